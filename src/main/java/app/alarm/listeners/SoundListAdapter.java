/*
 * Supplies ViewPager2 pages from a list of prebuilt fragments. The page count is the size of
 * items, and each page is the fragment stored at that index.
 */
package app.alarm.listeners;

import com.norsadex.sleep.activities.SoundPickerActivity;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class SoundListAdapter
extends FragmentStateAdapter {
    /**
     * Must hold only Fragment instances, because createFragment casts each element without
     * checking.
     */
    public final ArrayList items = new ArrayList<>();
    public final ArrayList entries = new ArrayList<>();

    public SoundListAdapter(SoundPickerActivity soundPickerActivity) {
        super(soundPickerActivity);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Fragment createFragment(int n) {
        // The position must be below items.size(), or ArrayList throws IndexOutOfBoundsException.
        return (Fragment) this.items.get(n);

    }
}
