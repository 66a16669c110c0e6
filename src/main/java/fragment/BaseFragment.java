/*
 * container keys the manager's controller map, and a null container gets no controller.
 * PredictiveBackDispatch sets transitioning and prepareForRecommit clears it.
 */
package fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment as the copied fragment-manager code (FragmentBackCallback kind 6) reads it: the
 * container its view is placed in, and whether it takes part in a back transition that has started
 * and not yet been committed or cancelled.
 */
public class BaseFragment extends Fragment {
    public ViewGroup container;
    public boolean transitioning;
}
