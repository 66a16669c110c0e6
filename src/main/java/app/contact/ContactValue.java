/*
 * Serializable holder of one contact value string, compared in Contact.addValue.
 */
package app.contact;

import java.io.Serializable;

public final class ContactValue implements Serializable {
    public final String value;

    public ContactValue(String value) {
        this.value = value;
    }
}
