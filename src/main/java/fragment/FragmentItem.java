/*
 * started is set by processStart and completed by commitOperations. Both begin false, and the
 * effects list stays empty until callers add to it.
 */
package fragment;

import java.util.ArrayList;
import java.util.List;

/** A pending operation of a special-effects controller: the fragment it moves and its effects. */
public final class FragmentItem {
    public final BaseFragment fragment;
    public final List<BackEventListener> effects = new ArrayList<>();
    public boolean started;
    public boolean completed;

    public FragmentItem(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
