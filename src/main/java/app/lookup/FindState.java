/*
 * Holds the buffers and maps that one subscriber-method search needs, and checkAdd decides for
 * each candidate whether a same-named method for the same event type, from a subclass, already
 * claimed its slot. The collections are raw, so readers cast what they take out, as checkAdd does.
 */
package app.lookup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * State of one search for the @Subscribe methods of a subscriber class (EventBus's
 * SubscriberMethodFinder.FindState, which the library keeps package-private), reused through
 * SharedPools.findStates. CallerInfoActivity.onStart fills it while it walks the class and its
 * superclasses.
 */
public final class FindState {
    public final ArrayList subscriberMethods = new ArrayList();
    /** Per event type: the first method found for it, or this state once a second one was seen. */
    public final HashMap anyMethodByEventType = new HashMap();
    /** Per "methodName>eventType" key: the class whose method was kept. */
    public final HashMap subscriberClassByMethodKey = new HashMap();
    public final StringBuilder methodKeyBuilder = new StringBuilder(128);
    /** The class being scanned; null once the walk is over. */
    public Class<?> clazz;
    public boolean skipSuperClasses;

    /**
     * True when the method is the first with its name and event type, or overrides the one kept so
     * far (a subclass's method wins over the superclass method it overrides).
     */
    public boolean checkAdd(Method method, Class<?> eventType) {
        // The builder is reused across calls, so it is cleared first. Example: Sub.onEvent(Foo),
        // scanned first, stores "onEvent>Foo" → Sub and returns true; Base.onEvent(Foo), found
        // later, meets Sub, which is not assignable from Base, so Sub is put back and false is
        // returned.
        methodKeyBuilder.setLength(0);
        methodKeyBuilder.append(method.getName());
        methodKeyBuilder.append('>').append(eventType.getName());
        String methodKey = methodKeyBuilder.toString();
        Class<?> methodClass = method.getDeclaringClass();
        Class<?> methodClassOld = (Class<?>) subscriberClassByMethodKey.put(methodKey, methodClass);
        // A method of the same class checked again is assignable from itself, so it returns true
        // again.
        if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
            return true;
        }
        // Only the subclass's method is kept.
        subscriberClassByMethodKey.put(methodKey, methodClassOld);
        return false;
    }
}
