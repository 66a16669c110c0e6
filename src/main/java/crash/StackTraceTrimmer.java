/*
 * Takes a trace and returns an array that may be shorter; each implementation decides what to
 * drop.
 */
package crash;

/** Shortens a stack trace before a crash report stores it (MultiTypeFactory drops repeated runs). */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
