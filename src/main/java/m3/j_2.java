package m3;

/**
 * A transport context: a is the name of the backend that sends its events.
 */
public class j_2 {
    public final String a;

    public j_2(String backendName) {
        this.a = backendName;
    }
}
