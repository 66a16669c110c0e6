/*
 * Carries only an int kind fixed at construction, so separate instances can serve as distinct
 * markers or monitors told apart by that number.
 */
package common;

/**
 * The companion instance of a class (R8 merged several companions into this one class; the kind
 * tells them apart). ConsentManager's (kind 6) is the lock that guards the creation of the shared
 * ConsentManager.
 */
public final class InstanceHolder {
    public final int kind;

    public InstanceHolder(int kind) {
        this.kind = kind;
    }
}
