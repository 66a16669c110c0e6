/*
 * Adapts the Play tasks completion callback to StartupHook by forwarding each finished task to a
 * new StartupHook built with the same kind.
 */
package handlers;

import app.startup.StartupHook;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of the in-app review flow (kind 3): once the flow ends, whether or not a
 * review was left, the rating is stored (StartupHook.markAppRated).
 */
public final class IndexedListener implements OnCompleteListener {
    public final int kind;

    public IndexedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // A fresh hook per completion, so this listener carries no state besides kind.
        new StartupHook(kind).onComplete(task);
    }
}
