package sleepsound;

import kotlin.jvm.functions.Function1;

/** An observer of the sleep sounds, as ObserverCallback kind 2 holds it (SleepSoundCallback). */
public interface SleepSoundObserver extends Function1 {
}
