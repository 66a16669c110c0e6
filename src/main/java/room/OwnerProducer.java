/*
 * One Function0 class stands in for many producers, chosen by kind. Wrapping kinds call the held
 * producer on each invoke; all other kinds return the held object itself.
 */
package room;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The view-model owner producers of the fragments' viewModels() delegates. The first kind of each
 * pair gives the fragment itself (1 HomeFragment, 4 HiltRecyclerFragment, 6 MyAlarmFragment,
 * 8 MySleepFragment, 10 IntroBedSoundFragment, 12 IntroRingtoneSetFragment); the second (2, 5, 7,
 * 9, 11, 13) wraps such a producer and gives its result as the ViewModelStoreOwner, read lazily.
 */
public final class OwnerProducer implements Function0 {
    public final int kind;
    public final Object owner;

    public OwnerProducer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
            case 5:
            case 7:
            case 9:
            case 11:
            case 13:
                // For example, kind 5 holding a kind 4 producer returns the fragment. A result
                // that is not a ViewModelStoreOwner throws ClassCastException.
                return (ViewModelStoreOwner) ((Function0) owner).invoke();
            default:
                return owner;
        }
    }
}
