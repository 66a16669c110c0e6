/*
 * An immutable pair: both fields are final and set only by the constructor.
 */
package token;

/**
 * A text with a number, read by MultiParcelCreator (type 4) from safe-parcel fields 1 and 2.
 */
public class TokenInfo {
    public final String text;
    public final int number;

    public TokenInfo(String text, int number) {
        this.text = text;
        this.number = number;
    }
}
