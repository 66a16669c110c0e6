/*
 * One click handler class serves two RecyclerView lists. kind decides how first and second are
 * cast, and the holder's adapter position, read at click time, finds the row in the adapter's
 * current list. Reading the position on each click rather than at bind time keeps taps correct
 * after rows move.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.list.LanguageAdapter;
import app.alarm.list.LanguageViewHolder;
import app.alarm.list.WallpaperPrefs;
import app.alarm.model.NewsItem;
import app.alarm.list.ThemeViewHolder;

/**
 * Row click listener of two lists; kind picks the list:
 * 2 = a language row (holder, adapter): the row becomes the selected language and the adapter's
 * listener receives it; 3 = a news card (WallpaperPrefs adapter, holder): the story opens through the adapter's
 * select listener.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public SharedClickListener(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 2 takes the news-card path, where first and second swap roles.
        if (kind == 2) {
            LanguageViewHolder holder = (LanguageViewHolder) first;
            LanguageAdapter adapter = (LanguageAdapter) second;
            int position = holder.getAdapterPosition();
            // -1: the row is no longer bound (it is being removed), so the tap is dropped.
            if (position != RecyclerView.NO_POSITION) {
                // Selection is set before the listener runs, so the listener sees the adapter
                // already updated.
                adapter.setSelectedPosition(position);
                adapter.listener.invoke(adapter.getCurrentList().get(position));
            }
            return;
        }
        WallpaperPrefs adapter = (WallpaperPrefs) first;
        ThemeViewHolder holder = (ThemeViewHolder) second;
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            Object item = adapter.getCurrentList().get(position);
            // Only NewsItem rows react; a tap on any other item type in the list does nothing.
            if (item instanceof NewsItem) {
                adapter.selectListener.invoke(((NewsItem) item).link.link);
            }
        }
    }
}
