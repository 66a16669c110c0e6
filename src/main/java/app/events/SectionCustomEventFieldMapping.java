/*
 * Immutable pair of a section and a custom event field that can serve as a map key. Equality
 * compares both parts by identity, and the hash combines them, counting a null section as 0.
 */
package app.events;

import com.facebook.appevents.cloudbridge.ConversionsAPICustomEventField;
import com.facebook.appevents.cloudbridge.ConversionsAPISection;
import kotlin.jvm.internal.Intrinsics;

public final class SectionCustomEventFieldMapping {
    public final ConversionsAPISection section;
    public final ConversionsAPICustomEventField field;

    /**
     * field must be non-null; section is not checked and may be null.
     */
    public SectionCustomEventFieldMapping(ConversionsAPISection section, ConversionsAPICustomEventField field) {
        Intrinsics.checkNotNullParameter(field, "field");
        this.section = section;
        this.field = field;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SectionCustomEventFieldMapping) && this.section == ((SectionCustomEventFieldMapping) obj).section && this.field == ((SectionCustomEventFieldMapping) obj).field;
    }

    @Override
    public final int hashCode() {
        ConversionsAPISection section = this.section;
        // With a null section the hash is just field.hashCode(); otherwise it is the section hash
        // times 31 plus the field hash.
        return this.field.hashCode() + ((section == null ? 0 : section.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "SectionCustomEventFieldMapping(section=" + this.section + ", field=" + this.field + ')';
    }
}
