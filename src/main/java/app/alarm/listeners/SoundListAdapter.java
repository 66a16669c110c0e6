package app.alarm.listeners;

import com.norsadex.sleep.activities.SoundPickerActivity;

import java.util.ArrayList;

import fragment.BaseFragment;
import pager.PageAdapter;

/**
 * Pager adapter whose pages are the fragments held in items. The entries list is not read here.
 */
public final class SoundListAdapter
extends PageAdapter {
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
    public final BaseFragment createFragment(int n) {
        // The position must be below items.size(), and each element must be a BaseFragment.
        return (BaseFragment) this.items.get(n);
    }
}
