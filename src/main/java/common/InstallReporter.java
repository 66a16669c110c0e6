/*
 * A singleton with one public static flag that callers read and write directly; nothing here
 * changes it.
 */
package common;

/** One-time install report of the copied Facebook SDK code: started marks that it was scheduled. */
public final class InstallReporter {
    public static final InstallReporter INSTANCE = new InstallReporter();
    public static boolean started;

    private InstallReporter() {
    }
}
