/*
 * Abstract class with no members whose only code is a static initializer.
 */
package app.connect;

import java.util.Collections;
import java.util.WeakHashMap;

public abstract class WeakSets {
    static {
        Collections.newSetFromMap(new WeakHashMap());
    }
}
