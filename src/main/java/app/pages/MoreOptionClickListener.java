/*
 * Handles taps on the options of the "more" page, one listener instance per option, chosen by
 * clickType. Every branch first logs a "MoreOption" analytics event naming the button, then starts
 * an activity through the owning MoreOptionFragment, reading its contactNumber where needed.
 * Values 0 to 4 select add-contact, SMS, e-mail, calendar and web search; any other value opens
 * the settings screen. The SMS, calendar and web branches catch launch failures and only print
 * them, while the e-mail branch shows a short toast.
 */
package app.pages;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

public final class MoreOptionClickListener implements View.OnClickListener{

    // Selects which option of the "more" page was tapped.
    public final int clickType;
    
    /**
     * Supplies analytics, contactNumber and the context used to start activities; its analytics
     * must be set before a click, which holds once its onCreateView has run.
     */
    public final MoreOptionFragment fragment;

    /**
     * n is stored unchecked; any value outside 0 to 4 falls through to the settings branch.
     */
    public MoreOptionClickListener(MoreOptionFragment fragment, int n) {
        clickType = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                MoreOptionFragment fragment = this.fragment;
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Add Contact");
                fragment.analytics.logEvent("MoreOption", bundle);
                // The insert intent opens the contacts editor prefilled with one phone row built
                // from contactNumber; a null contactNumber gives a row with a null number.
                Intent intent = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
                ArrayList<ContentValues> arrayList = new ArrayList<>();
                ContentValues contentValues = new ContentValues();
                contentValues.put("mimetype", "vnd.android.cursor.item/phone_v2");
                contentValues.put("data1", fragment.contactNumber);
                arrayList.add(contentValues);
                // Asks the contacts app to finish after saving, so the user comes back to this
                // page.
                intent.putExtra("finishActivityOnSaveCompleted", true);
                intent.putParcelableArrayListExtra("data", arrayList);
                fragment.startActivity(intent);
                break;
            case 1:
                MoreOptionFragment fragment2 = this.fragment;
                Bundle bundle2 = new Bundle();
                bundle2.putString("Button", "Message");
                fragment2.analytics.logEvent("MoreOption", bundle2);
                try {
                    // An "sms" URI with an empty recipient opens a compose screen with no number
                    // filled in; failures such as having no SMS app are printed and ignored.
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.fromParts("sms", "", (String) null));
                    intent2.putExtra("sms_body", "");
                    fragment2.startActivity(intent2);
                } catch (Exception ex) {
                    try {
                        ex.printStackTrace();
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                break;
            case 2:
                MoreOptionFragment fragment3 = this.fragment;
                Bundle bundle3 = new Bundle();
                bundle3.putString("Button", "Send Mail");
                fragment3.analytics.logEvent("MoreOption", bundle3);
                Intent intent3 = new Intent("android.intent.action.SENDTO");
                // SENDTO with a bare "mailto:" restricts matches to mail apps; recipient and
                // subject extras are left empty.
                intent3.setData(Uri.parse("mailto:"));
                intent3.putExtra("android.intent.extra.EMAIL", "");
                intent3.putExtra("android.intent.extra.SUBJECT", "");
                try {
                    fragment3.startActivity(intent3);
                } catch (ActivityNotFoundException e) {
                    // Shown only when no mail app can take the intent; a duration of 0 is
                    // Toast.LENGTH_SHORT.
                    Toast.makeText(fragment3.getContext(), fragment3.requireContext().getResources().getString(2131952037), 0).show();
                }
                break;
            case 3:
                MoreOptionFragment fragment4 = this.fragment;
                Bundle bundle4 = new Bundle();
                bundle4.putString("Button", "Calendar");
                fragment4.analytics.logEvent("MoreOption", bundle4);
                try {
                    // getContext is null when the fragment is detached; the resulting
                    // NullPointerException is caught by the outer catch, as is a missing calendar
                    // app.
                    Context context = fragment4.getContext();
                    Intent intent4 = new Intent("android.intent.action.EDIT");
                    // The event item type makes this open a calendar editor for a new event.
                    intent4.setType("vnd.android.cursor.item/event");
                    intent4.setFlags(1946681344);
                    context.startActivity(intent4);
                } catch (Exception ex3) {
                    try {
                        ex3.printStackTrace();
                    } catch (ActivityNotFoundException | NullPointerException ex4) {
                        ex4.printStackTrace();
                    }
                }
                break;
            case 4:
                MoreOptionFragment fragment5 = this.fragment;
                Bundle bundle5 = new Bundle();
                bundle5.putString("Button", "Web");
                fragment5.analytics.logEvent("MoreOption", bundle5);
                try {
                    Intent intent5 = new Intent("android.intent.action.WEB_SEARCH");
                    // Searches the web for the contact number itself, not the contact name.
                    intent5.putExtra("query", fragment5.contactNumber);
                    fragment5.startActivity(intent5);
                } catch (Exception ex5) {
                    ex5.printStackTrace();
                }
                break;
            // Reached for clickType 5, as wired by MoreOptionFragment, and for any other unmatched
            // value.
            default:
                MoreOptionFragment fragment6 = this.fragment;
                Bundle bundle6 = new Bundle();
                bundle6.putString("Button", "Call Information Settings");
                fragment6.analytics.logEvent("MoreOption", bundle6);
                Intent intent6 = new Intent();
                intent6.putExtra("openSettings", true);
                // An explicit class name within this app's own package targets one activity
                // directly, with the openSettings extra set to true for that activity to read.
                intent6.setClassName(fragment6.requireContext().getPackageName(), "com.norsadex.sleep.activities.MainActivity");
                fragment6.startActivity(intent6);
        }
    }
}
