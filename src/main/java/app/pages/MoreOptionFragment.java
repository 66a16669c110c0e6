/*
 * Shows the "more" options page for one contact, whose name and number arrive in the fragment
 * arguments during onCreate. onCreateView inflates the layout, confirms each required child exists
 * in a fixed order, throws a NullPointerException naming the first missing one, and wraps the
 * found views in a MoreOptionBinding. onViewCreated then adapts the add-contact row to whether a
 * name is known and attaches one MoreOptionClickListener per option, numbered 0 to 5, which reads
 * contactNumber and analytics back from this fragment. Each resume logs a "MoreOption" page view.
 */
package app.pages;


import androidx.viewbinding.ViewBindings;
import layoutbinding.MoreOptionBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.fragment.app.Fragment;

public class MoreOptionFragment extends Fragment{

    /**
     * Null until onCreateView succeeds; onViewCreated dereferences it, relying on the fragment
     * lifecycle calling onCreateView first.
     */
    public MoreOptionBinding binding=null;

    public FirebaseAnalytics analytics;

    /**
     * Used by the add-contact and web-search actions; it becomes null if the arguments lack the
     * key.
     */
    public String contactNumber = "";

    /**
     * Empty or null means no name is known, which keeps the add-contact row visible.
     */
    public String contactName="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are mandatory; opening this page without them fails here instead of later with
        // no contact.
        if (getArguments() == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        // Bundle.getString returns null when the key is absent, so a missing name is not treated
        // as an error.
        contactName = getArguments().getString("contactName");
        if (getArguments() == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        contactNumber = getArguments().getString("contactNumber");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = getLayoutInflater().inflate(2131558498, container, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int id = 2131362112;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362112);
        if (icon != null) {
            // id is updated before each lookup so the throw below reports the view that was
            // missing; for example, if the add-contact row is absent, id holds 2131362322.
            id = 2131362113;
            TextView label = (TextView) ViewBindings.findChildViewById(view, 2131362113);
            if (label != null) {
                id = 2131362318;
                LinearLayout calendarLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362318);
                if (calendarLayout != null) {
                    id = 2131362319;
                    LinearLayout settingsLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362319);
                    if (settingsLayout != null) {
                        id = 2131362322;
                        LinearLayout addContactLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362322);
                        if (addContactLayout != null) {
                            id = 2131362324;
                            LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362324);
                            if (messageLayout != null) {
                                id = 2131362325;
                                LinearLayout mailLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362325);
                                if (mailLayout != null) {
                                    id = 2131362328;
                                    LinearLayout webLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362328);
                                    if (webLayout != null) {
                                        id = 2131362656;
                                        // These last two views are only checked for presence and
                                        // are not stored in the binding.
                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362656) != null) {
                                            id = 2131362657;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131362657) != null) {
                                                // The root is cast to LinearLayout, so the layout's
                                                // top element must be one; the binding keeps the
                                                // icon, label and six option rows.
                                                binding = new MoreOptionBinding((LinearLayout) view, icon, label, calendarLayout, settingsLayout,
                                                        addContactLayout, messageLayout, mailLayout, webLayout);
                                                analytics = FirebaseAnalytics.getInstance(requireContext());
                                                return (LinearLayout) binding.root;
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
        // getResourceName converts the id into its readable resource name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    
    @Override
    public final void onResume() {
        super.onResume();
        // Fetched again on resume, so the click listeners find a set instance even if the fragment
        // was recreated.
        analytics=FirebaseAnalytics.getInstance(requireContext());
        Bundle bundle = new Bundle();
        bundle.putString("Page", "MoreOption");
        analytics.logEvent("PageView", bundle);
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // TextUtils.isEmpty treats null as empty, so a null or "" name shows the add-contact row
        // and sets its icon and label from resources, while any other name hides it; the listener
        // is attached either way, but a GONE row takes no taps. The six rows then get selectors 0
        // to 5, matching add contact, message, mail, calendar, web and settings in
        // MoreOptionClickListener.
        if(!TextUtils.isEmpty(contactName)){
            ((LinearLayout) binding.addContactLayout).setVisibility(View.GONE);
        }else{
            ((LinearLayout) binding.addContactLayout).setVisibility(View.VISIBLE);
            ((ImageView) binding.icon).setImageResource(2131230974);
            ((TextView) binding.label).setText(getResources().getString(2131951673));
        }
    
        ((LinearLayout) binding.addContactLayout).setOnClickListener(new MoreOptionClickListener(this, 0));
    
        ((LinearLayout) binding.messageLayout).setOnClickListener(new MoreOptionClickListener(this, 1));
    
        ((LinearLayout) binding.mailLayout).setOnClickListener(new MoreOptionClickListener(this, 2));
    
        ((LinearLayout) binding.calendarLayout).setOnClickListener(new MoreOptionClickListener(this, 3));
    
        ((LinearLayout) binding.webLayout).setOnClickListener(new MoreOptionClickListener(this, 4));
    
        ((LinearLayout) binding.settingsLayout).setOnClickListener(new MoreOptionClickListener(this, 5));
    }
}
