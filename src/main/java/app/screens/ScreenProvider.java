/*
 * Lazy producer for HomeFragment's list parts. Kind 0 builds the alarm adapter; any other kind
 * inflates the list layout and binds its views, throwing if a required child is missing.
 */
package app.screens;


import androidx.viewbinding.ViewBindings;
import actions.DialogAction;
import app.alarm.list.AlarmAdapter;
import app.binding.RecyclerListBinding;
import androidx.fragment.app.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenProvider implements Function0 {
    public final int kind;
    public final HomeFragment owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            {
                Fragment this_ = this.owner;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // requireContext throws unless the fragment is attached, so this lazy must first
                // be read after attach.
                AlarmAdapter adapter = new AlarmAdapter(this_.requireContext(), new DialogAction(7, this_));
                return adapter;
            }
            default:
            {
                Fragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Inflated without a parent; the root must be a ConstraintLayout for the cast in
                // the binding to succeed.
                View view = fragment.getLayoutInflater().inflate(2131558482, null, false);
                // id always holds the child currently being looked up, so the error below names
                // the one that was missing.
                int id = 2131361924;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131361924);
                if (recyclerView != null) {
                    id = 2131362275;
                    LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362275);
                    if (layout != null) {
                        return new RecyclerListBinding(layout, (ConstraintLayout) view, recyclerView);
                    }
                }
                // For example, if the RecyclerView is found but the LinearLayout is not, id has
                // already moved to the second value, and that resource name is reported.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    public ScreenProvider(HomeFragment homeFragment, int n8) {
        this.kind = n8;
        this.owner = homeFragment;
    }
}
