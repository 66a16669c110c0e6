/*
 * A Runnable that CallerInfoActivity's pager setup runs. It copies the activity's current mobile
 * number into the adapter and tells the pager to rebuild its pages.
 */
package app.tasks;

import app.screens.CallerPagerAdapter;

import com.norsadex.sleep.aftercall.CallerInfoActivity;

/**
 * Delayed second setup pass of CallerInfoActivity's pages (kind 5): when the number was not known
 * at first, the pages get the activity's number now and are rebuilt.
 */
public final class IndexedRunnable implements Runnable {
    public final CallerPagerAdapter adapter;
    public final CallerInfoActivity activity;
    public final int kind;

    public IndexedRunnable(CallerPagerAdapter adapter, CallerInfoActivity activity, int kind, boolean unused) {
        this.adapter = adapter;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The number is read when the task runs, not when it is built, so a number the activity
        // got in the meantime is used.
        adapter.contactNumber = activity.getMobileNumber();
        adapter.notifyDataSetChanged();
    }
}
