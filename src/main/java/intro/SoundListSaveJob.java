package intro;

import app.alarm.listeners.UiActionCallback;

import kotlin.Unit;

import java.util.List;

/**
 * Suspendable job that saves a sound list through the repository. It does nothing else.
 */
public final class SoundListSaveJob extends M6.g_2 implements S6.Function2 {
    public final UiActionCallback repository;
    public final List sounds;

    public SoundListSaveJob(UiActionCallback repository, List sounds, K6.f_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.sounds = sounds;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        c7.v_2 scope = (c7.v_2) p0;
        // Builds a fresh job for the given completion, then runs it immediately.
        SoundListSaveJob job = (SoundListSaveJob) k((K6.f_2) p1, scope);
        Unit unit = Unit.INSTANCE;
        job.m(unit);
        return unit;
    }

    @Override
    public final K6.f_2 k(K6.f_2 p0, Object receiver$0) {
        // The scope receiver is ignored.
        return new SoundListSaveJob(repository, sounds, p0);
    }

    @Override
    public final Object m(Object p0) {
        com.bumptech.glide.d_2.s(p0);
        // Saves the list exactly as passed at construction.
        repository.save(sounds);
        return Unit.INSTANCE;
    }
}
