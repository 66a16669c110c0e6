package m3;

/**
 * An event to send: its name and payload.
 */
public class i_2 {
    public final String name;
    public final byte[] payload;

    public i_2(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }
}
