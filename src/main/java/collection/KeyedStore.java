package collection;

import java.util.HashMap;

/** The pending-request map of the copied Firebase topics subscriber: entries keyed by topic. */
public class KeyedStore<K, V> extends HashMap<K, V> {
}
