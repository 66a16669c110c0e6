/*
 * An immutable record of four values set once in the constructor. The class isn't final, so a
 * subclass can add fields but can't change these.
 */
package connection;

/**
 * A lookup result read by MultiParcelCreator (type 15): two codes, a message and an enabled flag.
 */
public class ResultInfo {
    public final int primaryCode;
    public final int secondaryCode;
    public final String text;
    public final boolean enabled;

    public ResultInfo(int primaryCode, int secondaryCode, String text, boolean enabled) {
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
        this.text = text;
        this.enabled = enabled;
    }
}
