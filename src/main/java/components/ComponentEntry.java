/*
 * Wraps one InstanceFactory in an immutable holder so a registry can keep it and call it later.
 */
package components;

/** One registered component of the copied component registry: the factory that builds it. */
public final class ComponentEntry {
    public final InstanceFactory factory;

    public ComponentEntry(InstanceFactory factory) {
        this.factory = factory;
    }
}
