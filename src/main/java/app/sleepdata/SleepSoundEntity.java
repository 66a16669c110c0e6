/*
 * One sleep sound record: id, title, cover and sound URIs, plus default and availability flags.
 * Equality is by value over all six fields, and the hash is built from those same six fields.
 */
package app.sleepdata;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashHelper;

public final class SleepSoundEntity {
    public final long id;
    public final String title;
    public final String coverUri;
    public final String soundUri;
    public final boolean isDefault;
    public final boolean isAvailable;

    /**
     * Rejects a null title, coverUri or soundUri; id and the two flags are not range-checked.
     */
    public SleepSoundEntity(long id, String title, String coverUri, String soundUri, boolean isDefault, boolean isAvailable) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(coverUri, "coverUri");
        Intrinsics.checkNotNullParameter(soundUri, "soundUri");
        this.id = id;
        this.title = title;
        this.coverUri = coverUri;
        this.soundUri = soundUri;
        this.isDefault = isDefault;
        this.isAvailable = isAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SleepSoundEntity)) {
            return false;
        }
        SleepSoundEntity sleepSoundEntity = (SleepSoundEntity) obj;
        // Strings are compared by value through Intrinsics.areEqual; id and the flags are compared
        // with ==.
        return this.id == sleepSoundEntity.id && Intrinsics.areEqual(this.title, sleepSoundEntity.title) && Intrinsics.areEqual(this.coverUri, sleepSoundEntity.coverUri) && Intrinsics.areEqual(this.soundUri, sleepSoundEntity.soundUri) && this.isDefault == sleepSoundEntity.isDefault && this.isAvailable == sleepSoundEntity.isAvailable;
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(id) * 31, passes 31 with each string to
        // HashHelper.combineHash, then mixes in isDefault and isAvailable with further
        // multiplications by 31.
        int hash = HashHelper.combineHash(HashHelper.combineHash(HashHelper.combineHash(Long.hashCode(this.id) * 31, 31, this.title), 31, this.coverUri), 31, this.soundUri);
        return Boolean.hashCode(this.isAvailable) + ((Boolean.hashCode(this.isDefault) + hash) * 31);
    }

    @Override
    public final String toString() {
        return "SleepSoundEntity(id=" + this.id + ", title=" + this.title + ", coverUri=" + this.coverUri + ", soundUri=" + this.soundUri + ", isDefault=" + this.isDefault + ", isAvailable=" + this.isAvailable + ")";
    }
}
