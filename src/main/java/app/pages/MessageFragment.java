/*
 * Builds a message page whose layout is inflated and checked for a fixed set of child views before
 * use; if any is absent, creation stops with a NullPointerException naming the first missing
 * resource. Four of the found views are kept in a MessageBinding that later callbacks read through
 * its first to fourth slots. onCreateView must run before onViewCreated, which reads that binding,
 * loads a string resource into messageText and gives the radio group and a layout listeners that
 * receive this fragment. Each resume logs a page-view analytics event tagged "Message".
 */
package app.pages;


import androidx.viewbinding.ViewBindings;
import app.alarm.listeners.CheckedChangeListener;
import app.alarm.listeners.GenericActionClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.firebase.analytics.FirebaseAnalytics;

import holders.MessageBinding;

import androidx.fragment.app.Fragment;

public class MessageFragment extends Fragment{

    /**
     * Holds the root, the clickable layout, the radio group and the text input; it stays null
     * until onCreateView passes all its checks, so nothing may read it earlier.
     */
    public MessageBinding binding;

    /**
     * Set in both onCreateView and onResume, so it is available whichever callback reaches it
     * first.
     */
    public FirebaseAnalytics analytics;

    /**
     * Starts empty and is replaced from a string resource in onViewCreated; listeners built with
     * this fragment can read it.
     */
    public String messageText = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager, not this method, adds the
        // returned view to the container.
        View view = getLayoutInflater().inflate(2131558497, container, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int id = 2131362196;
        if ((ImageView) ViewBindings.findChildViewById(view, 2131362196) != null) {
            // id is advanced before each lookup so that, when a lookup fails and the nesting
            // unwinds, id still names the missing view; for example, if the radio group is absent,
            // id holds 2131362330 at the throw.
            id = 2131362326;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362326);
            if (layout != null) {
                id = 2131362329;
                if ((ScrollView) ViewBindings.findChildViewById(view, 2131362329) != null) {
                    id = 2131362330;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131362330);
                    if (radioGroup != null) {
                        id = 2131362331;
                        if ((RadioButton) ViewBindings.findChildViewById(view, 2131362331) != null) {
                            id = 2131362332;
                            if ((RadioButton) ViewBindings.findChildViewById(view, 2131362332) != null) {
                                id = 2131362333;
                                if ((RadioButton) ViewBindings.findChildViewById(view, 2131362333) != null) {
                                    id = 2131362334;
                                    if ((RadioButton) ViewBindings.findChildViewById(view, 2131362334) != null) {
                                        id = 2131362335;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362335) != null) {
                                            id = 2131362391;
                                            EditText input = (EditText) ViewBindings.findChildViewById(view, 2131362391);
                                            if (input != null) {
                                                id = 2131362635;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362635) != null) {
                                                    id = 2131362636;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362636) != null) {
                                                        // The inflated root itself is cast, so the layout's
                                                        // top element must be a RelativeLayout or this
                                                        // throws ClassCastException.
                                                        RelativeLayout root = (RelativeLayout) view;
                                                        // Only four views are stored; the image, scroll,
                                                        // radio button and other layout checks just confirm
                                                        // those views are present.
                                                        MessageBinding messageBinding = new MessageBinding();
                                                        messageBinding.first = root;
                                                        messageBinding.second = layout;
                                                        messageBinding.third = radioGroup;
                                                        messageBinding.fourth = input;
                                                        binding = messageBinding;
                                                        // requireContext throws if the fragment is not
                                                        // attached, which does not happen while onCreateView
                                                        // is running.
                                                        analytics = FirebaseAnalytics.getInstance(requireContext());
                                                        return (RelativeLayout) binding.first;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its resource name for a readable message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        analytics=FirebaseAnalytics.getInstance(requireContext());
        Bundle bundle = new Bundle();
        bundle.putString("Page", "Message");
        // Logged on every resume, so returning to this page from another screen counts as a new
        // view.
        analytics.logEvent("PageView", bundle);
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is set here; the radio group then gets a
        // CheckedChangeListener and the second layout a GenericActionClickListener, each given
        // this fragment and a selector number.
        messageText = requireContext().getResources().getString(2131951730);
        
        ((RadioGroup) binding.third).setOnCheckedChangeListener(new CheckedChangeListener(2, this));
        
        ((LinearLayout) binding.second).setOnClickListener(new GenericActionClickListener(7, this));
    }
}
