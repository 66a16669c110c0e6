/*
 * Serializable contact with a display name, an id and a list of values. addValue keeps out values
 * that differ from a stored one only in spaces, surrounding whitespace or letter case. Two
 * contacts are equal when their contactId matches. toString joins the name, each value and the
 * name's letters mapped through TransliterationTable.LETTER_TO_DIGIT.
 */
package app.contact;

import contacts.TransliterationTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class Contact implements Serializable {
    public String displayName;
    public ArrayList values;
    public String sortKey;
    public ArrayList extras;
    public long contactId;
    public String phoneticName;

    /**
     * Needs values to be non-null. Example: with "555 1234" stored, adding "5551234" or " 555 1234
     * " finds a match and returns without adding it.
     */
    public final void addValue(ContactValue contactValue) {
        int index = 0;
        if (this.values.size() != 0) {
            while (index < this.values.size()) {
                String existing = ((ContactValue) this.values.get(index)).value.replace(" ", "").trim();
                String replace = contactValue.value.replace(" ", "").trim();
                if (!existing.equalsIgnoreCase(replace)) {
                    index++;
                } else {
                    return;
                }
            }
            this.values.add(contactValue);
            return;
        }
        this.values.add(contactValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof Contact)) {
            // Compares ids only, so names and values play no part.
            return Long.valueOf(this.contactId).equals(((Contact) obj).contactId);
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(displayName);
        stringBuffer.append(' ');
        for (ContactValue contactValue : (ArrayList<ContactValue>) values) {
            stringBuffer.append(contactValue.value);
            stringBuffer.append(' ');
        }
        // The name's letters are added as codes; spaces stay, characters without a code are dropped.
        String name = displayName;
        StringBuffer codes = new StringBuffer();
        // displayName must be non-null here, or toCharArray throws.
        for (char c : name.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                codes.append(" ");
            } else {
                HashMap letterCodes = TransliterationTable.LETTER_TO_DIGIT;
                // Letters are looked up in upper case, so lower and upper case give the same code.
                if ((Integer) letterCodes.get(Character.toUpperCase(c)) == null) {
                    codes.append("");
                } else {
                    codes.append(letterCodes.get(Character.valueOf(Character.toUpperCase(c))));
                }
            }
        }
        return stringBuffer.append(codes.toString()).toString();
    }
}
