/*
 * Finds component initializer classes listed as keys in a metadata Bundle and runs them,
 * dependencies first, all with one application Context. discoverAndInitialize keeps the keys whose
 * value equals a string resource and whose class implements Initializer, then passes each class to
 * doInitialize. doInitialize builds the class through reflection, initializes its declared
 * dependencies recursively, calls create, and caches the result in mInitialized so later requests
 * reuse it. A set of classes still in progress is shared across one discovery pass and is used to
 * detect dependency cycles.
 */
package init;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import kotlin.NoWhenBranchMatchedException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class AppInitializer {

    /**
     * Monitor that getInstance synchronizes on, so that only one thread constructs the singleton.
     */
    public static final Object LOCK = new Object();

    /**
     * Volatile so that a thread reading a non-null reference outside the lock in getInstance sees
     * a fully constructed object.
     */
    public static volatile AppInitializer sInstance;

    /**
     * Comes from getApplicationContext, so the long-lived singleton does not hold the caller's own
     * context; every Initializer.create receives this one.
     */
    public final Context mContext;
    public final HashSet mDiscovered;
    /**
     * Maps each Initializer class to the object its create returned; once a class is a key here,
     * it is not created again.
     */
    public final HashMap mInitialized;

    public AppInitializer(Context context) {
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    /**
     * Gets an instance of {@link AppInitializer}.
     *
     * @param context A {@link Context}.
     * @return The singleton instance of {@link AppInitializer}.
     */
    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two threads that both saw null from each building one. Only the
        // first caller's context is used; later contexts are ignored.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    // Discover and initialize the Initializers listed in the given metadata.
    public final void discoverAndInitialize(Bundle metadata) {
        try {
            // Metadata entries count as initializers only when their value equals this resource
            // string; all other entries are skipped.
            String startup = mContext.getString(2131951701);

            // A null bundle means nothing is discovered and nothing runs.
            if (metadata != null) {
                HashSet<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    // Absent or non-string values come back as null, which never equals the
                    // resource string, so those keys are ignored.
                    String value = metadata.getString(key, null);
                    if (Objects.equals(startup, value)) {
                        // The key must be a fully qualified class name; an unknown name throws
                        // ClassNotFoundException, which is rethrown wrapped below.
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            mDiscovered.add(clazz);
                        }
                    }
                }

                // Covers every class discovered so far, including classes from earlier calls;
                // classes already in mInitialized return their cached result.
                for (Object component : mDiscovered) {
                    // Initialize whatever was discovered
                    doInitialize((Class<?>) component, initializing);
                }
            }
        } catch (ClassNotFoundException exception) {
            throw new NoWhenBranchMatchedException(exception);
        }
    }

    /**
     * Returns the object for component and creates it on the first request. Example: if A lists B
     * as a dependency, A goes into initializing, B is created and cached, and then A.create runs.
     * If B also listed A, the nested doInitialize(A) would find A still in initializing and throw.
     */
    public final Object doInitialize(Class<?> component, HashSet initializing) {
        boolean traceEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Meeting a class that is still in initializing means it was reached again through its
            // own dependency chain.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            } else {
                Object result;
                if (!mInitialized.containsKey(component)) {
                    initializing.add(component);
                    try {
                        // Needs an accessible no-argument constructor; any reflection failure is
                        // caught and wrapped below.
                        Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();

                        List<Class<?>> dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<?> clazz : dependencies) {
                                // The dependency's result is not used here; the call only makes
                                // sure it exists before create runs.
                                if (!mInitialized.containsKey(clazz)) {
                                    doInitialize(clazz, initializing);
                                }
                            }
                        }

                        result = initializer.create(mContext);
                        // Removed once create returns, so a later sibling that depends on the same
                        // class hits the cache rather than the cycle check.
                        initializing.remove(component);
                        mInitialized.put(component, result);
                    } catch (Throwable throwable) {
                        // This also catches a cycle IllegalStateException thrown by a nested call,
                        // so that error reaches the caller wrapped.
                        throw new NoWhenBranchMatchedException(throwable);
                    }
                } else {
                    result = mInitialized.get(component);
                }
                return result;
            }
        } finally {
            Trace.endSection();
        }
    }
}
