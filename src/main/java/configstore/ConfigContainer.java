/*
 * Starts with an empty, mutable HashMap that callers fill and read directly.
 */
package configstore;

import java.util.HashMap;
import java.util.Map;

/** One set of config values (key to string) of the copied remote-config code. */
public final class ConfigContainer {
    public final Map<String, String> configs = new HashMap<>();
}
