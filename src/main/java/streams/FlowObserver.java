package streams;

import kotlin.jvm.functions.Function1;

/** The function that ObserverCallback's default kind forwards each value to. */
public interface FlowObserver extends Function1 {
}
