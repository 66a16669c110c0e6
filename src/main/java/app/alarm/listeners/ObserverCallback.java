/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer, with kind choosing which function
 * class the target is cast to. onChanged passes each new value straight to the target. equals,
 * hashCode and getTarget also delegate to the target, so two wrappers around the same function
 * compare equal and hash alike. That matters when an observer has to be found again in a
 * collection, for example to remove it. The target must be an instance of the class its kind
 * names, or every method throws ClassCastException.
 */
package app.alarm.listeners;

import androidx.lifecycle.Observer;

import app.ui.NewsActionHandler;
import kotlin.jvm.functions.Function1;
import intro.SoundPlayerCallback;
import sleepsound.SleepSoundObserver;
import streams.FlowObserver;

public final class ObserverCallback implements Observer {

    /**
     * Kinds 1, 3 and 4 all expect a BooleanSetter; kinds 7 and above, and negative kinds, expect a
     * FlowObserver.
     */
    public final int kind;
    public final Function1 target;

    public ObserverCallback(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (kind) {
            // obj is forwarded exactly as received, including null.
            case 0: {

                ((AlarmCreationHandler) target).invoke(obj);

                break;
            }
            case 1: {

                ((BooleanSetter) target).invoke(obj);

                break;
            }
            case 2: {

                ((SleepSoundObserver) target).invoke(obj);

                break;
            }
            case 3: {

                ((BooleanSetter) target).invoke(obj);

                break;
            }
            case 4: {

                ((BooleanSetter) target).invoke(obj);

                break;
            }
            case 5: {

                ((NewsActionHandler) target).invoke(obj);

                break;
            }
            case 6: {

                ((SoundPlayerCallback) target).invoke(obj);

                break;
            }
            default: {

                ((FlowObserver) target).invoke(obj);

                break;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Starts false, so any other object that is not an ObserverCallback, including null, is
        // unequal.
        boolean result = false;
        switch (kind) {
            case 0: {

                // other must itself be an ObserverCallback; a plain Observer wrapping the same
                // function is not equal. Only the targets are compared, not the kinds, so wrappers
                // of different kinds around one function are equal.
                if (other instanceof Observer && other instanceof ObserverCallback) {
                    // getTarget runs the other wrapper's own cast, so that wrapper's target must
                    // match its kind too.
                    result = ((AlarmCreationHandler) target).equals(((ObserverCallback) other).getTarget());
                }
                return result;
            }
            case 1: {

                if (other instanceof Observer && other instanceof ObserverCallback) {
                    result = ((BooleanSetter) target).equals(((ObserverCallback) other).getTarget());
                }
                return result;
            }
            case 2: {

                if (other instanceof Observer && other instanceof ObserverCallback) {
                    result = ((SleepSoundObserver) target).equals(((ObserverCallback) other).getTarget());
                }
                return result;
            }
            case 3: {

                if (other instanceof Observer && other instanceof ObserverCallback) {
                    result = ((BooleanSetter) target).equals(((ObserverCallback) other).getTarget());
                }
                return result;
            }
            case 4: {

                if (other instanceof Observer && other instanceof ObserverCallback) {
                    result = ((BooleanSetter) target).equals(((ObserverCallback) other).getTarget());
                }
                return result;
            }
            case 5: {

                if (other instanceof Observer && other instanceof ObserverCallback) {
                    result = ((NewsActionHandler) target).equals(((ObserverCallback) other).getTarget());
                }
                return result;
            }
            case 6: {

                if (other instanceof Observer && other instanceof ObserverCallback) {
                    result = ((SoundPlayerCallback) target).equals(((ObserverCallback) other).getTarget());
                }
                return result;
            }
            default: {

                if (other instanceof Observer && other instanceof ObserverCallback) {
                    result = ((FlowObserver) target).equals(((ObserverCallback) other).getTarget());
                }
                return result;
            }
        }
    }

    @Override
    public final int hashCode() {

        // Returning the target's hash keeps hashCode consistent with equals, which compares
        // targets.
        switch (kind) {
            case 0:
                return ((AlarmCreationHandler) target).hashCode();
            case 1:
                return ((BooleanSetter) target).hashCode();
            case 2:
                return ((SleepSoundObserver) target).hashCode();
            case 3:
                return ((BooleanSetter) target).hashCode();
            case 4:
                return ((BooleanSetter) target).hashCode();
            case 5:
                return ((NewsActionHandler) target).hashCode();
            case 6:
                return ((SoundPlayerCallback) target).hashCode();
            default:
                return ((FlowObserver) target).hashCode();
        }
    }

    /**
     * Returns the target after casting it to the class its kind names, so a mismatch fails here.
     */
    public final Function1 getTarget() {

        // For example, kind 6 returns the target as a SoundPlayerCallback and kind 9 returns it as
        // a FlowObserver.
        switch (kind) {
            case 0:
                return (AlarmCreationHandler) target;
            case 1:
                return (BooleanSetter) target;
            case 2:
                return (SleepSoundObserver) target;
            case 3:
                return (BooleanSetter) target;
            case 4:
                return (BooleanSetter) target;
            case 5:
                return (NewsActionHandler) target;
            case 6:
                return (SoundPlayerCallback) target;
            default:
                return (FlowObserver) target;
        }
    }
}
