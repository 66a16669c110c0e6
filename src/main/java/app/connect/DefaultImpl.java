/*
 * Empty implementation of ClientDefaults, created once as the ClientDefaults.DEFAULT instance.
 */
package app.connect;

public final class DefaultImpl implements ClientDefaults {
}
