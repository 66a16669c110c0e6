/*
 * Interface whose single constant DEFAULT holds one shared DefaultImpl instance.
 */
package app.connect;

public interface ClientDefaults {
    DefaultImpl DEFAULT = new DefaultImpl();
}
