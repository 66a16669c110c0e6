/*
 * A one-method factory that builds an object, taking whatever it needs from the given lookup.
 */
package components;

import registry.DependencyLookup;

/** Builds one component of the copied component registry from its dependencies. */
public interface InstanceFactory {
    Object create(DependencyLookup lookup);
}
