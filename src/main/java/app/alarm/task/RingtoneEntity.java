/*
 * Immutable ringtone row made of an int id, a name and a uri, with value equality over all three
 * and a toString that lists them.
 */
package app.alarm.task;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashHelper;

public final class RingtoneEntity {
    public final int id;
    public final String name;
    public final String uri;

    public RingtoneEntity(int id, String name, String uri) {
        // Both strings are rejected when null, so every instance has a non-null name and uri,
        // which hashCode relies on.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.id = id;
        this.name = name;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RingtoneEntity)) {
            return false;
        }
        RingtoneEntity ringtoneEntity = (RingtoneEntity) obj;
        return this.id == ringtoneEntity.id && Intrinsics.areEqual(this.name, ringtoneEntity.name) && Intrinsics.areEqual(this.uri, ringtoneEntity.uri);
    }

    @Override
    public final int hashCode() {
        // Starts from id * 31, folds in name through HashHelper, then adds uri's hash, covering
        // the same three fields that equals compares.
        return this.uri.hashCode() + HashHelper.combineHash(Integer.hashCode(this.id) * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        return "RingtoneEntity(id=" + this.id + ", name=" + this.name + ", uri=" + this.uri + ")";
    }
}
