/*
 * Lists saved reminders in a RecyclerView and shows a placeholder when there are none.
 * onViewCreated loads all reminders from a ReminderStore, copies them into a new ReminderAdapter
 * wired with a context, analytics and a DialogAction listener, and toggles the empty view by the
 * count. The most recently created instance is kept in a static field for other code to reach.
 * Each resume logs a "Reminder" page view.
 */
package app.pages;

import app.alarm.listeners.GenericActionClickListener;

import reminder.list.ReminderAdapter;

import actions.DialogAction;
import app.reminders.ReminderStore;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

public class ReminderFragment extends Fragment{

    /**
     * Overwritten by every onCreate and not cleared in this class, so it can still refer to a
     * fragment whose view has been destroyed.
     */
    public static ReminderFragment instance=null;

    public LinearLayout addButton;

    public LinearLayout emptyView;

    public RecyclerView recyclerView;

    public FirebaseAnalytics analytics;

    public ReminderStore reminderStore;

    public ReminderAdapter adapter;

    public String query = "";

    public String label = "";

    public ArrayList reminders;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        instance = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558502, container, false);
        // findViewById returns null for an absent id, which would only fail later in
        // onViewCreated.
        addButton = (LinearLayout)view.findViewById(2131362317);
        emptyView = (LinearLayout)view.findViewById(2131362306);
        recyclerView = (RecyclerView)view.findViewById(2131362344);
        analytics = FirebaseAnalytics.getInstance(requireContext());
        return view;
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        analytics = FirebaseAnalytics.getInstance(requireContext());
        Bundle bundle = new Bundle();
        bundle.putString("Page", "Reminder");
        analytics.logEvent("PageView", bundle);
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        reminderStore = new ReminderStore(getContext(), 2);
        reminders = new ArrayList<>();
        // The empty list above is replaced by the store's result, which must be non-null for the
        // isEmpty check below.
        reminders = reminderStore.getAll();
        
        Context adapterContext = getContext();
        ReminderAdapter reminderAdapter = new ReminderAdapter();
        // The adapter starts with its own empty list and is filled by copying, so later changes to
        // reminders do not reach it.
        reminderAdapter.reminders = new ArrayList<>();
        reminderAdapter.context = adapterContext;
        reminderAdapter.analytics = FirebaseAnalytics.getInstance(adapterContext);
        adapter = reminderAdapter;
        reminderAdapter.listener = new DialogAction(4, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Items are added after the adapter is attached, so notifyDataSetChanged is needed for the
        // list to draw them.
        adapter.reminders.addAll(reminders);
        adapter.notifyDataSetChanged();
        // The placeholder is shown only when the store returned no reminders.
        if (!reminders.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        
        addButton.setOnClickListener(new GenericActionClickListener(8, this));
    }
}
