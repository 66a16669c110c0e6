/*
 * Holds an email address with its type and label, and toString prints them as
 * ContactEmail{type=..., label='...', email='...'}.
 */
package app.contact;

import java.io.Serializable;

public final class ContactEmail implements Serializable {
    public final String email;
    public final String label;
    public final String type;

    public ContactEmail(String type, String label, String email) {
        this.type = type;
        this.label = label;
        this.email = email;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ContactEmail{type=").append(this.type).append(", label='").append(this.label).append("', email='")
                .append(this.email).append("'}").toString();
    }
}
