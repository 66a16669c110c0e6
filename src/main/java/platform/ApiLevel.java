/*
 * Read once in the static initializer. Catching Throwable covers the class-loading error on a
 * plain JVM, where the value is then null.
 */
package platform;

import android.os.Build;

/**
 * The Android API level the code runs on, or null off Android (where android.os.Build is absent).
 */
public final class ApiLevel {
    public static final Integer current = read();

    private ApiLevel() {
    }

    private static Integer read() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Throwable e) {
            return null;
        }
    }
}
