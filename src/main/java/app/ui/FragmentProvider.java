/*
 * Builds objects on demand for HiltListFragment. Id 0 inflates a ListBinding through the
 * fragment's layout inflater; any other id creates a SoundPickerAdapter on the fragment's context,
 * which requires the fragment to be attached. The fragment keeps one of each behind a kotlin.Lazy.
 */
package app.ui;

import app.alarm.list.SoundPickerAdapter;

import binding.ListBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentProvider implements Function0 {
    public final HiltListFragment owner;
    public final int providerId;

    public FragmentProvider(HiltListFragment hiltListFragment, int i) {
        this.providerId = i;
        this.owner = hiltListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.providerId) {
            case 0:
                final HiltListFragment hiltListFragment = this.owner;
                Intrinsics.checkNotNullParameter(hiltListFragment, "this$0");
                return ListBinding.inflate(hiltListFragment.getLayoutInflater());
            default:
                HiltListFragment hiltListFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(hiltListFragment2, "this$0");
                return new SoundPickerAdapter(hiltListFragment2.requireContext());
        }
    }
}
