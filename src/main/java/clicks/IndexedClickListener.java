/*
 * Passes every click to a new CallOverlayClickListener of kind 0, built from the receiver and its
 * context, so this view gets the same toggle as that listener.
 */
package clicks;

import android.view.View;

import app.aftercall.ui.CallOverlayClickListener;

import com.norsadex.sleep.aftercall.workScheduler.PhoneStateReceiver;

/**
 * Click listener of the after-call overlay; kind 2 is the caller's picture, which switches the
 * overlay between its expanded and collapsed form, as the avatar does.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final PhoneStateReceiver receiver;

    public IndexedClickListener(int kind, PhoneStateReceiver receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed on unchanged.
        new CallOverlayClickListener(receiver, receiver.context, 0).onClick(view);
    }
}
