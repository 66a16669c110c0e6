/*
 * Builds objects on demand for HiltRecyclerFragment. Id 0 creates a SoundPickerAdapter on the
 * fragment's context; any other id inflates a ListBinding through the fragment's layout inflater.
 * The fragment keeps one of each behind a kotlin.Lazy.
 */
package app.ui;

import app.alarm.list.SoundPickerAdapter;

import binding.ListBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleProvider implements Function0 {
    public final HiltRecyclerFragment owner;
    public final int providerId;

    public ModuleProvider(HiltRecyclerFragment hiltRecyclerFragment, int i) {
        this.providerId = i;
        this.owner = hiltRecyclerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.providerId) {
            case 0:
                final HiltRecyclerFragment hiltRecyclerFragment = this.owner;
                Intrinsics.checkNotNullParameter(hiltRecyclerFragment, "this$0");
                // requireContext throws if the fragment is not yet attached, so the adapter must
                // first be requested after attach.
                return new SoundPickerAdapter(hiltRecyclerFragment.requireContext());
            default:
                HiltRecyclerFragment hiltRecyclerFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(hiltRecyclerFragment2, "this$0");
                return ListBinding.inflate(hiltRecyclerFragment2.getLayoutInflater());
        }
    }
}
