/*
 * Mutable pair of a section and a user-and-app-data field, equal when both parts are identical.
 * Its hash counts a null field as 0, but section has no null handling.
 */
package app.events;

import com.facebook.appevents.cloudbridge.ConversionsAPISection;
import com.facebook.appevents.cloudbridge.ConversionsAPIUserAndAppDataField;

public final class SectionFieldMapping {
    public ConversionsAPISection section;
    public ConversionsAPIUserAndAppDataField field;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SectionFieldMapping) && this.section == ((SectionFieldMapping) obj).section && this.field == ((SectionFieldMapping) obj).field;
    }

    @Override
    public final int hashCode() {
        // Dereferences section, so it must be set before hashing. Changing either field after the
        // object is used as a hash key changes its hash.
        int hash = this.section.hashCode() * 31;
        ConversionsAPIUserAndAppDataField field = this.field;
        return hash + (field == null ? 0 : field.hashCode());
    }

    @Override
    public final String toString() {
        return "SectionFieldMapping(section=" + this.section + ", field=" + this.field + ')';
    }
}
