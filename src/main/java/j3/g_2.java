package j3;

/**
 * Told once whether an event was scheduled: a(null) when it was, a(error) when not.
 */
public interface g_2 {
    void a(Exception error);
}
