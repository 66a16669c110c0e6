/*
 * value starts as null and is a plain mutable field.
 */
package entries;

/**
 * An entry of an object pool, made empty by the pool's factory (MultiTypeFactory.create) and
 * filled by whoever takes it.
 */
public final class PooledEntry {
    public Object value;
}
