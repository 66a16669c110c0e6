/*
 * of builds two separate caches from one snapshot of the remote config. Each key goes to activated
 * or to defaults according to the source Firebase reports for it. keysOf and lookup read a cache's
 * map directly, and lookup returns null for a key that is absent, which tells a caller to try the
 * other cache.
 */
package configstore;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Map;
import java.util.Set;

/**
 * Looks config keys up in the activated values, then in the defaults, as the copied remote-config
 * code does; of() reads both sets from a FirebaseRemoteConfig through its public values.
 */
public final class ValueResolver {
    public final ConfigCache activated = new ConfigCache();
    public final ConfigCache defaults = new ConfigCache();

    public static ValueResolver of(FirebaseRemoteConfig remoteConfig) {
        ValueResolver resolver = new ValueResolver();
        for (Map.Entry<String, FirebaseRemoteConfigValue> e : remoteConfig.getAll().entrySet()) {
            int source = e.getValue().getSource();
            // Static-source entries, which have neither a remote nor a default value, match
            // neither branch and are left out of both caches.
            if (source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                resolver.activated.container.configs.put(e.getKey(), e.getValue().asString());
            } else if (source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) {
                resolver.defaults.container.configs.put(e.getKey(), e.getValue().asString());
            }
        }
        return resolver;
    }

    public static Set<String> keysOf(ConfigCache cache) {
        return cache.getCached().configs.keySet();
    }

    public static String lookup(ConfigCache cache, String key) {
        return cache.getCached().configs.get(key);
    }

    /** Called for each activated value read; nothing listens for it here. */
    public void onActivatedValue(String key, ConfigContainer container) {
    }
}
