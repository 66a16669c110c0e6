/*
 * Routes taps on a sound row to the adapter's source, which must implement ItemActionCallbacks.
 * Kind 0 calls onEdit and any other kind calls onDelete.
 */
package app.alarm.list;

import app.sleepdata.SleepSoundEntity;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {

    public final int kind;
    public final SoundSelectAdapter adapter;
    public final MarqueeItemHolder holder;

    public RowClickListener(SoundSelectAdapter adapter, MarqueeItemHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                SoundSelectAdapter sAdapter = this.adapter;
                MarqueeItemHolder sHolder = this.holder;

                // The sound is read at tap time from the holder's current position, so the
                // callback gets the row now shown even after recycling. A source that is not an
                // ItemActionCallbacks throws ClassCastException at the cast below.
                SleepSoundEntity sound = (SleepSoundEntity) sAdapter.getItem(sHolder.getAdapterPosition());

                ((ItemActionCallbacks) sAdapter.source).onEdit(sound);
            }

            default -> {
                SoundSelectAdapter sAdapter = this.adapter;
                MarqueeItemHolder sHolder = this.holder;

                SleepSoundEntity sound = (SleepSoundEntity) sAdapter.getItem(sHolder.getAdapterPosition());

                ((ItemActionCallbacks) sAdapter.source).onDelete(sound);
            }
        }
    }
}
