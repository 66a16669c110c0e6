/*
 * Looks up, once at class load, the platform members needed to relaunch an activity by reflection,
 * and keeps each in a static field made accessible. Every lookup swallows any failure and yields
 * null, so callers must null-check each handle before using it.
 */
package relaunch;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective handles that relaunching an activity on API 26 and 27 needs (as ActivityRecreator
 * looks them up); a handle that the platform lacks stays null.
 */
public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must stay declared above the method handles. Static fields initialize in order and method()
     * reads this one, so moving it below would leave every method handle null.
     */
    public static final Class<?> activityThreadClass = find("android.app.ActivityThread");
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    public static final Method performStopMethod = method("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    /**
     * Same method name with one fewer parameter; only the signature the platform actually has
     * resolves, and the other stays null.
     */
    public static final Method performStopLegacyMethod = method("performStopActivity", android.os.IBinder.class, boolean.class);
    public static final Method relaunchMethod = method("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
            java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
            android.content.res.Configuration.class, boolean.class, boolean.class);

    private RecreateHelper() {
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Looks only at fields declared on Activity itself, not on its superclasses.
     */
    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        // Without the class no method can be found, so this returns null at once.
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method m = activityThreadClass.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
