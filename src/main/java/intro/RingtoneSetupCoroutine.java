/*
 * A two-parameter suspend lambda. invoke builds a fresh copy through create and runs
 * invokeSuspend, which has a single state and never suspends itself. The ringtone list is read on
 * the calling coroutine's thread. A second coroutine in the fragment's lifecycle scope then
 * delivers the list.
 */
package intro;

import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;

import app.alarm.listeners.UiActionCallback;
import app.alarm2.AlarmViewModel;
import app.alarm2.RingtoneLoader;

import com.norsadex.sleep.intro.IntroRingtoneSetFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads the device's ringtones for IntroRingtoneSetFragment (RingtoneLoader, on the dispatcher this
 * job was launched on) and hands the list to the fragment's callback on the main thread, which
 * builds the tone list from it.
 */
public final class RingtoneSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntroRingtoneSetFragment fragment;
    public final UiActionCallback callback;

    public RingtoneSetupCoroutine(IntroRingtoneSetFragment fragment, UiActionCallback callback, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the result before any work starts.
        ResultKt.throwOnFailure(result);
        AlarmViewModel alarmViewModel = (AlarmViewModel) fragment.viewModelProvider.getValue();
        // RingtoneLoader does not suspend, so its invoke returns the list itself.
        final List tones = (List) ((Function2) new RingtoneLoader(alarmViewModel.context, null)).invoke(null, this);
        // Because the coroutine is tied to the fragment's lifecycle scope, a fragment destroyed
        // before the main thread runs it cancels the delivery and drops the list.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> callback.invoke(tones));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each create returns a new instance carrying the same fragment and callback, so this
        // lambda can be started more than once.
        return new RingtoneSetupCoroutine(fragment, callback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create ignores p1. Unit is passed as the first result, which throwOnFailure accepts.
        return ((RingtoneSetupCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
