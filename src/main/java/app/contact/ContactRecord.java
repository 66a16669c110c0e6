/*
 * Mutable record of a type, label, modification time, flags and data; the no-argument constructor
 * leaves zeros and nulls.
 */
package app.contact;

public final class ContactRecord {
    public int flags;
    public String label;
    public long lastModified;
    public String data;
    public int type;

    public ContactRecord() {}

    public ContactRecord(int type, String label, long lastModified, int flags, String data) {
        this.type = type;
        this.label = label;
        this.lastModified = lastModified;
        this.flags = flags;
        this.data = data;
    }
}
