/*
 * Coroutine body that, when run, passes its stored list of sounds once to the stored
 * UiActionCallback and finishes with Unit.
 */
package intro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.alarm.listeners.UiActionCallback;

import kotlin.Unit;

import java.util.List;

public final class SoundListSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UiActionCallback repository;
    public final List sounds;

    public SoundListSaveJob(UiActionCallback repository, List sounds, Continuation completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.repository = repository;
        this.sounds = sounds;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p0;
        // create builds a fresh job bound to the given continuation, so each run has its own
        // state; the result of invokeSuspend is discarded and Unit is returned.
        SoundListSaveJob job = (SoundListSaveJob) create(scope, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object receiver$0, Continuation p0) {
        return new SoundListSaveJob(repository, sounds, p0);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // If the job is resumed with a failure result, that failure is rethrown before the
        // callback runs.
        kotlin.ResultKt.throwOnFailure(p0);
        repository.invoke(sounds);
        return Unit.INSTANCE;
    }
}
