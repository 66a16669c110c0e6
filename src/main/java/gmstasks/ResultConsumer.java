/*
 * setValue stores the holder; getWrappedValue returns the value as an untyped object.
 */
package gmstasks;

/** Keeps the latest result, and hands out the value a supplier gives. */
public interface ResultConsumer {
    void setValue(ResultHolder resultHolder);

    Object getWrappedValue();
}
