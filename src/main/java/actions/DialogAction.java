/*
 * Acts as a two-way binding listener, a javax Provider and a rating-result handler; callers use
 * the method that fits the kind, and each method casts target to the type it needs. fragment and
 * value hold the same reference as target, so reading any of them gives the same object.
 */
package actions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.databinding.InverseBindingListener;

import app.alarm.listeners.DispatchAdapter;
import app.alarm2.AlarmDraft;
import app.binding.AlarmDetailBinding;
import playreview.ReviewClient;

import javax.inject.Provider;

/**
 * Listener shared by several screens; kind picks the role, and target (also read as fragment or
 * value) is what it acts on:
 * 2 = the result of MainActivity's rating dialog, 4 = the reminder list of ReminderFragment,
 * 7 = the alarm list of HomeFragment, 9 = the volume seek bar of AlarmDetailBinding (two-way
 * binding into the draft), 11 = the in-app update graph's provider of the update manager.
 */
public final class DialogAction implements InverseBindingListener, Provider {
    public final int kind;
    public final Object target;
    public final Object fragment;
    public final Object value;

    public DialogAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.fragment = target;
        this.value = target;
    }

    /**
     * Kind 2: the rating dialog was submitted with rating stars (submitted true) or closed
     * (rating -1, submitted false). Four or five stars request the review info and run the in-app
     * review flow on MainActivity.
     */
    public final void onResult(int rating, boolean submitted) {
        // The cast comes before the submitted check, so target must be a Context even when the
        // dialog was only closed.
        Context context = (Context) target;
        if (!submitted) {
            return;
        }
        // Ratings below four end here with a short thanks toast; for example 3 stars never reaches
        // the review request.
        if (rating < 4) {
            Toast.makeText(context, "Thanks for your feedback!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The client gets a Handler on the main looper; DispatchAdapter receives the same client,
        // kind 0 and the context, and acts when the request completes.
        ReviewClient client = new ReviewClient(new Handler(Looper.getMainLooper()));
        client.requestReviewFlow().addOnCompleteListener(new DispatchAdapter(client, 0, context));
    }

    /** Kind 9: the seek bar moved; its progress becomes the draft's volume. */
    @Override
    public final void onChange() {
        AlarmDetailBinding binding = (AlarmDetailBinding) target;
        int progress = binding.seekBar.getProgress();
        AlarmDraft draft = binding.alarm;
        // Writing and notifying only on a real change means a value set back from the draft does
        // not notify again; a null draft, not yet bound, is left alone.
        if (draft != null && draft.volume != progress) {
            draft.volume = progress;
            // 16 is the volume field id that AlarmDetailBinding listens for.
            draft.notifyPropertyChanged(16);
        }
    }

    /** Kind 11: the update manager, from the provider it wraps. */
    @Override
    public final Object get() {
        Object manager = ((Provider) target).get();
        // A null from the wrapped provider becomes a NullPointerException here, so get never
        // returns null.
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return manager;
    }
}
