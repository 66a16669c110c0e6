/*
 * Types that produce another Copyable through their copy method.
 */
package app.coroutine;

public interface Copyable {
    Copyable copy();
}
