/*
 * Describes a reflective Method together with its event type, thread mode, priority and sticky
 * flag. Equality compares a lazily built string of declaring class, method name and event type,
 * while the hash comes from the Method itself.
 */
package app.eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod {
    public String methodString;
    public final Method method;
    public final int priority;
    public final boolean sticky;
    public final Class<?> eventType;
    public final ThreadMode threadMode;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Built at most once under the instance lock. For example, method onEvent in a.B taking a.Msg
     * gives a.B#onEvent(a.Msg with no closing parenthesis.
     */
    public final synchronized void checkMethodString() {
        if (this.methodString == null) {
            StringBuilder sb = new StringBuilder(64);
            sb.append(this.method.getDeclaringClass().getName());
            sb.append('#');
            sb.append(this.method.getName());
            sb.append('(');
            sb.append(this.eventType.getName());
            this.methodString = sb.toString();
        }
    }

    /**
     * Two instances match when their strings match, even if they wrap distinct Method objects.
     * Both strings are built first, so neither is null.
     */
    @Override
    public final boolean equals(Object otherObj) {
        if (otherObj == this) {
            return true;
        }
        if (otherObj instanceof SubscriberMethod) {
            checkMethodString();
            app.eventbus.SubscriberMethod otherSubscriberMethod = (app.eventbus.SubscriberMethod) otherObj;
            otherSubscriberMethod.checkMethodString();
            return this.methodString.equals(otherSubscriberMethod.methodString);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Method.hashCode depends only on the declaring class and method name, both part of the
        // string, so equal instances share a hash.
        return this.method.hashCode();
    }
}
