/*
 * Builds objects on demand for a MyAlarmFragment, with providerId choosing the branch. Id 0
 * inflates fragment_my_alarm and wraps its views in a MyAlarmBinding; any other id builds an
 * AlarmCardAdapter on the fragment's context with an AlarmPresenter. Every invoke builds a fresh
 * object, so a caller that needs a single instance must keep the result.
 */
package app.ui;


import androidx.viewbinding.ViewBindings;
import app.alarm.list.AlarmCardAdapter;

import app.binding.MyAlarmBinding;

import presenters.AlarmPresenter;

import com.norsadex.sleep.R;
import com.norsadex.sleep.fragments.MyAlarmFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class AlarmBindingProvider implements Function0 {
    public final MyAlarmFragment fragment;
    /**
     * Only 0 is told apart; any other value, negative included, yields the adapter.
     */
    public final int providerId;

    public AlarmBindingProvider(MyAlarmFragment myAlarmFragment, int i) {
        this.providerId = i;
        this.fragment = myAlarmFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.providerId) {
            case 0:
                MyAlarmFragment myAlarmFragment = this.fragment;
                Intrinsics.checkNotNullParameter(myAlarmFragment, "this$0");
                // Inflated with no parent and attachToRoot false, so the view is not attached
                // here. Its root must be a ConstraintLayout for the cast on return to succeed.
                View inflate = myAlarmFragment.getLayoutInflater().inflate(R.layout.fragment_my_alarm, (ViewGroup) null, false);
                // Tracks the id being looked up so a missing view can be reported.
                int i2 = R.id.icon_up;
                // The lookups form a chain: each must find its view before the next is tried, so
                // the first missing id ends the chain with i2 still holding it.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_up);
                if (imageView != null) {
                    i2 = R.id.itemMyAlarmContainer;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.itemMyAlarmContainer);
                    if (recyclerView != null) {
                        i2 = R.id.iv_up;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_up);
                        if (imageView2 != null) {
                            i2 = R.id.iv_up1;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_up1);
                            if (imageView3 != null) {
                                i2 = R.id.setAlarmName;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.setAlarmName);
                                if (textView != null) {
                                    i2 = R.id.setAlarmReminderName;
                                    Group group = (Group) ViewBindings.findChildViewById(inflate, R.id.setAlarmReminderName);
                                    if (group != null) {
                                        i2 = R.id.tv_times;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_times);
                                        if (textView2 != null) {
                                            // iv_up and iv_up1 are only checked for presence;
                                            // they are not passed to the binding.
                                            return new MyAlarmBinding((ConstraintLayout) inflate, imageView, recyclerView, textView, group, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id left in
                // i2 into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            default:
                MyAlarmFragment myAlarmFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(myAlarmFragment2, "this$0");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch must run after attach.
                return new AlarmCardAdapter(myAlarmFragment2.requireContext(), new AlarmPresenter(9, myAlarmFragment2));
        }
    }
}
