/*
 * Runs as a suspend lambda that wraps the given alarm, or a new empty AlarmData when none is
 * given, in an AlarmDraft and stores it on the activity. It then binds that draft to the
 * activity's detail layout. invoke builds a fresh instance through create, passing the
 * continuation as the second argument, and starts it with Unit; the first argument is ignored. The
 * activity's binding must already be set, or an uninitialized-property exception is thrown after
 * the draft is stored.
 */
package app.alarm.listeners;

import com.norsadex.sleep.activities.AlarmCreationActivity;
import app.alarm.db.AlarmData;
import app.alarm2.AlarmDraft;
import app.binding.AlarmCreationBinding;
import app.binding.AlarmDetailBinding;
import app.coroutine.Lambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmBindingCoroutine extends Lambda implements Function2 {
    public final AlarmCreationActivity activity;
    public final AlarmData alarm;

    public AlarmBindingCoroutine(AlarmCreationActivity alarmCreationActivity, AlarmData alarmData, Continuation continuation) {
        super(2, continuation);
        this.activity = alarmCreationActivity;
        this.alarm = alarmData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlarmBindingCoroutine) create((Continuation) obj2, obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new AlarmBindingCoroutine(this.activity, this.alarm, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);

        this.activity.alarmEditor = new AlarmDraft(this.alarm == null ? new AlarmData() : this.alarm);

        final AlarmCreationActivity activity = this.activity;
        AlarmCreationBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // The throw null is never reached, because the call above always throws.
            throw null;
        }
        AlarmDraft alarmDraft = activity.alarmEditor;
        if (alarmDraft == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observableAlarm");
            throw null;
        }

        // Re-register the observer on slot 0 only when the bound alarm changed
        AlarmDetailBinding view = (AlarmDetailBinding) binding;
        view.updateRegistration(0, alarmDraft);
        view.alarm = alarmDraft;
        synchronized (view) {
            // Setting bit 1 marks the alarm variable as changed. The update runs under the
            // binding's own monitor because dirtyFlags is a shared bit mask.
            view.dirtyFlags |= 1L;
        }
        view.notifyChange();
        view.requestRebind();
        return Unit.INSTANCE;
    }
}
