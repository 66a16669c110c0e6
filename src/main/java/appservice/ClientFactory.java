/*
 * A one-method factory that gives a service component's client as a plain Object.
 */
package appservice;

/**
 * Makes the client object of a service component (TaggedDelegate kinds 9 and 11).
 */
public interface ClientFactory {
    Object createInstance();
}
