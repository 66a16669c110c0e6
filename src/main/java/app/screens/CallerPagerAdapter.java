/*
 * Supplies the four pages of the caller-info pager and builds each fragment on demand from the
 * contact name, number and id, which the caller stores in the public fields before pages are
 * requested. Position 1 is the message page, 2 the reminder page and 3 the more-options page;
 * position 0 and any other position give the home page.
 */
package app.screens;

import android.os.Bundle;

import com.norsadex.sleep.aftercall.CallerInfoActivity;

import app.pages.MessageFragment;
import app.pages.MoreOptionFragment;
import app.pages.ReminderFragment;

import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class CallerPagerAdapter
extends FragmentStateAdapter {
    public CallerInfoActivity backupActivity;
    /**
     * Must be set before position 3 is built, since its fragment factory and class loader create
     * that page.
     */
    public CallerInfoActivity hostActivity;
    public String contactNumber;
    public String contactName;
    public String contactId;

    @Override
    public final int getItemCount() {
        return 4;
    }

    @Override
    public final Fragment createFragment(int n8) {
        if (n8 != 1) {
            if (n8 != 2) {
                if (n8 != 3) {
                    return new HomeFragment();
                }
                FragmentFactory fragmentFactory = this.hostActivity.getSupportFragmentManager().getFragmentFactory();
                ClassLoader.getSystemClassLoader();
                // Built through the host's FragmentFactory and given its contact data as arguments
                // under the keys contactNumber, contactName and contactID.
                Fragment moreOptionFragment = (MoreOptionFragment) fragmentFactory.instantiate(this.hostActivity.getClassLoader(), MoreOptionFragment.class.getName());
                Bundle bundle = new Bundle();
                bundle.putString("contactNumber", this.contactNumber);
                bundle.putString("contactName", this.contactName);
                bundle.putString("contactID", this.contactId);
                moreOptionFragment.setArguments(bundle);
                return moreOptionFragment;
            }
            String name = this.contactName;
            String number = this.contactNumber;
            ReminderFragment reminderFragment = new ReminderFragment();
            // The name goes to query and the number to label; both are set directly on fields, not
            // passed as arguments.
            reminderFragment.query = name;
            reminderFragment.label = number;
            return reminderFragment;
        }
        return new MessageFragment();
    }

    public CallerPagerAdapter(FragmentActivity hostActivity) {
        super(hostActivity);
    }
}
