/*
 * Static helpers for a caller-info screen: a letter-to-phone-keypad-digit table, a routine that
 * disables a View and posts a delayed action for it, a contact lookup, and a relative date label.
 * loadContact finds the contact that matches a phone number through PhoneLookup. It then uses that
 * row's id to query the contact's data rows for structured name, phones, organization, emails,
 * websites and notes, and stores the name, phones and emails in a Contact. A failure before the
 * Contact exists gives null; a failure after that gives the contact as filled so far.
 */
package contacts;

import actions.DelayedViewAction;

import app.contact.Contact;
import app.contact.ContactEmail;
import app.contact.ContactValue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.norsadex.sleep.aftercall.CallerInfoActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public abstract class TransliterationTable {
    /**
     * Raw map from upper-case Character to Integer keypad digit, filled once when the class loads;
     * lower-case letters have no key and look up as null.
     */
    public static final HashMap LETTER_TO_DIGIT = new HashMap();

    static {
        // Standard keypad grouping: ABC 2, DEF 3, GHI 4, JKL 5, MNO 6, PQRS 7, TUV 8, WXYZ 9. For
        // example 'S' is 'A'+18, and index 18 holds 7.
        final int[] LETTER_DIGITS = {2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 9, 9, 9, 9};
        // The loop bound of 26 matches the array length, so every letter A to Z gets exactly one
        // entry.
        for (int i = 0; i < 26; i += 1) {
            LETTER_TO_DIGIT.put((char) ('A' + i), LETTER_DIGITS[i]);
        }
    }

    /**
     * Leaves the view disabled and posts a DelayedViewAction with code 2 to run after 1000 ms. new
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one, such as the main thread.
     */
    public static void disableBriefly(final View view) {
        // After these two calls the view is disabled, whatever its state was before.
        view.setEnabled(true);
        view.setEnabled(false);
        final Handler handler = new Handler();
        handler.postDelayed(new DelayedViewAction(2, view), 1000);
    }



    /**
     * Returns the matching Contact, or null when the lookup fails, finds no row or cannot build
     * the Contact; contact stays null until the end unless a row was found.
     */
    public static Contact loadContact(final CallerInfoActivity context, final String phoneNumber) {
        String givenName = null;
        Contact contact = null;
        Cursor cursor;
        boolean hasFirstRow;
        ContentResolver contentResolver;

        try
        {
            // Columns read from the PhoneLookup row; each is fetched later by name through
            // getColumnIndex, not by position.
            final String[] projection = new String[]{"_id", "display_name", "photo_uri", "has_phone_number", "starred"};

            contentResolver = context.getContentResolver();
            // The number is Uri-encoded so characters such as '+' or '#' stay inside one path
            // segment of the filter URI.
            cursor = contentResolver.query(
                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)),
                    projection, null, null, null
            );

            // A null cursor ends the lookup with null; nothing has been opened that would need
            // closing.
            if (cursor == null){
                return null;
            }

            hasFirstRow = cursor.moveToFirst();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return contact;
        }

        // With no matching row contact stays null, but the cursor is still closed below.
        if (hasFirstRow)
        {
            String[] selectionArgs = null;
            Contact loaded = null;
            try
            {
                // Slot 0 holds the structured-name mimetype; slot 1 gets the contact id once it
                // has been read from the row.
                selectionArgs = new String[2];
                selectionArgs[0] = "vnd.android.cursor.item/name";
                // Defaults give the contact id 0, an empty sort key and empty value and extra
                // lists, so these fields are non-null even if a later step throws.
                loaded = new Contact();
                loaded.contactId = 0L;
                loaded.sortKey = "";
                loaded.values = new ArrayList();
                loaded.extras = new ArrayList();
                final List organizations = new ArrayList();
            }
            catch (Exception exception)
            {
                // Without a fully initialised contact nothing is returned
                loaded = null;
            }

            if (loaded != null)
            {
                try
                {
                    // A non-numeric _id throws here and lands in the catch below, which still
                    // returns the contact with its defaults.
                    String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                    loaded.contactId = Long.parseLong(contactId);
                    // phoneticName is taken from the photo_uri column of the lookup row.
                    loaded.phoneticName = cursor.getString(cursor.getColumnIndex("photo_uri"));
                    selectionArgs[1] = String.valueOf(loaded.contactId);
                    Uri uri = ContactsContract.Data.CONTENT_URI;
                    // Structured-name rows sorted by data2. For this mimetype, data1 is the
                    // display name, data2 the given name, data3 the family name and data5 the
                    // middle name. A null cursor throws in moveToNext and ends loading through the
                    // catch.
                    Cursor organizationProfileDataCursor = contentResolver.query(uri, null, "mimetype = ? AND contact_id = ?", selectionArgs, "data2");

                    while(organizationProfileDataCursor.moveToNext()) {
                        // Each row overwrites sortKey and displayName, so the last row wins.
                        loaded.sortKey = organizationProfileDataCursor.getString(organizationProfileDataCursor.getColumnIndex("data1"));
                        givenName = organizationProfileDataCursor.getString(organizationProfileDataCursor.getColumnIndex("data2"));
                        loaded.displayName = givenName;
                        String middleName = organizationProfileDataCursor.getString(organizationProfileDataCursor.getColumnIndex("data5"));
                        String lastName = organizationProfileDataCursor.getString(organizationProfileDataCursor.getColumnIndex("data3"));
                    }

                    organizationProfileDataCursor.close();
                    String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                    // If the last name row had no given name, or there were no rows, displayName
                    // falls back to the lookup row's display_name. For example, a contact with no
                    // name row gets that value for both displayName and sortKey.
                    if (TextUtils.isEmpty(givenName)) {
                        loaded.displayName = displayName;
                    }

                    if (TextUtils.isEmpty(loaded.sortKey)) {
                        loaded.sortKey = displayName;
                    }

                    // Phone rows are queried only when the lookup row reports at least one number.
                    int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex("has_phone_number"));
                    if (hasPhoneNumber > 0) {
                        // Phone rows for this contact, where data1 is the number, data2 the type
                        // and data3 the custom label.
                        Cursor phoneDataCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{String.valueOf(loaded.contactId)}, null);

                        // The outer loop runs once: the inner loop drains all phone rows, then the
                        // cursor is closed and break leaves the loop.
                        while(true) {
                            while(phoneDataCursor.moveToNext()) {

                                int phoneType = phoneDataCursor.getInt(phoneDataCursor.getColumnIndex("data2"));
                                String phoneLabel = phoneDataCursor.getString(phoneDataCursor.getColumnIndex("data3"));
                                String phoneValue = phoneDataCursor.getString(phoneDataCursor.getColumnIndex("data1"));
                                String rawId = phoneDataCursor.getString(phoneDataCursor.getColumnIndex("_id"));
                                // Only an empty number is skipped; a null value passes, because
                                // "".equalsIgnoreCase(null) is false.
                                if (!"".equalsIgnoreCase(phoneValue)) {

                                    ContactValue phoneEntry;
                                    // Every branch, whatever the type, parses the row's _id and
                                    // wraps only the number. A non-numeric id throws, which ends
                                    // loading through the catch and leaves the phones added so
                                    // far.
                                    switch(phoneType) {
                                        case 1:
                                            Long.parseLong(rawId);
                                            phoneEntry = new ContactValue(phoneValue);

                                            break;
                                        case 2:
                                            Long.parseLong(rawId);
                                            phoneEntry = new ContactValue(phoneValue);

                                            break;
                                        case 3:
                                            Long.parseLong(rawId);
                                            phoneEntry = new ContactValue(phoneValue);

                                            break;
                                        case 4:
                                            Long.parseLong(rawId);
                                            phoneEntry = new ContactValue(phoneValue);

                                            break;
                                        case 5:
                                            Long.parseLong(rawId);
                                            phoneEntry = new ContactValue(phoneValue);

                                            break;
                                        case 6:
                                            Long.parseLong(rawId);
                                            phoneEntry = new ContactValue(phoneValue);

                                            break;
                                        case 7:
                                            Long.parseLong(rawId);
                                            phoneEntry = new ContactValue(phoneValue);

                                            break;
                                        case 8:
                                            Long.parseLong(rawId);
                                            phoneEntry = new ContactValue(phoneValue);

                                            break;
                                        default:
                                            Long.parseLong(rawId);
                                            phoneEntry = new ContactValue(phoneValue);

                                    }

                                    loaded.addValue(phoneEntry);
                                }
                            }

                            phoneDataCursor.moveToFirst();
                            phoneDataCursor.close();
                            break;
                        }
                    }

                    // selectionArgs is rebuilt with the organization mimetype and the same contact
                    // id.
                    selectionArgs = new String[]{"vnd.android.cursor.item/organization", String.valueOf(loaded.contactId)};
                    Cursor organizationCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, "mimetype = ? AND contact_id = ?", selectionArgs, "data1");

                    while(organizationCursor.moveToNext()) {
                        String organizationName = organizationCursor.getString(organizationCursor.getColumnIndex("data1"));
                        String organizationTitle = organizationCursor.getString(organizationCursor.getColumnIndex("data5"));
                    }

                    organizationCursor.close();
                    // Queried with the id string from the lookup row, which holds the same value
                    // as loaded.contactId.
                    Cursor emailCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                    // A null cursor or one with no rows skips the email section entirely.
                    if (emailCursor != null && emailCursor.getCount() > 0) {
                        while(emailCursor.moveToNext()) {
                            int emailType = emailCursor.getInt(emailCursor.getColumnIndex("data2"));
                            String emailLabel = emailCursor.getString(emailCursor.getColumnIndex("data3"));
                            String emailValue = emailCursor.getString(emailCursor.getColumnIndex("data1"));
                            String rawId = emailCursor.getString(emailCursor.getColumnIndex("_id"));
                            // Email types 1 to 4 (home, work, other, mobile in ContactsContract)
                            // map to their labels, and any other type is labelled Home. For
                            // example, type 2 gives ContactEmail("Work", label, address).
                            switch(emailType) {
                                case 1:
                                    Long.parseLong(rawId);
                                    ContactEmail entry0 = new ContactEmail("Home", emailLabel, emailValue);
                                    loaded.extras.add(entry0);
                                    break;
                                case 2:
                                    Long.parseLong(rawId);
                                    ContactEmail entry1 = new ContactEmail("Work", emailLabel, emailValue);
                                    loaded.extras.add(entry1);
                                    break;
                                case 3:
                                    Long.parseLong(rawId);
                                    ContactEmail entry2 = new ContactEmail("Other", emailLabel, emailValue);
                                    loaded.extras.add(entry2);
                                    break;
                                case 4:
                                    Long.parseLong(rawId);
                                    ContactEmail entry3 = new ContactEmail("Mobile", emailLabel, emailValue);
                                    loaded.extras.add(entry3);
                                    break;
                                default:
                                    Long.parseLong(rawId);
                                    ContactEmail entry4 = new ContactEmail("Home", emailLabel, emailValue);
                                    loaded.extras.add(entry4);
                                    break;
                            }
                        }

                        emailCursor.moveToFirst();
                        emailCursor.close();
                    }

                    // Website and note rows are queried the same way, by mimetype and contact id,
                    // and sorted by data1.
                    selectionArgs = new String[]{"vnd.android.cursor.item/website", String.valueOf(loaded.contactId)};
                    Cursor websiteCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, "mimetype = ? AND contact_id = ?", selectionArgs, "data1");

                    while(websiteCursor.moveToNext()) {
                        String website = websiteCursor.getString(websiteCursor.getColumnIndex("data1"));
                    }

                    websiteCursor.close();
                    selectionArgs = new String[]{"vnd.android.cursor.item/note", String.valueOf(loaded.contactId)};
                    Cursor noteCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null, "mimetype = ? AND contact_id = ?", selectionArgs, "data1");

                    while(noteCursor.moveToNext()) {
                        String note = noteCursor.getString(noteCursor.getColumnIndex("data1"));
                    }

                    noteCursor.close();
                    int starred = cursor.getInt(cursor.getColumnIndex("starred"));
                }
                catch (Exception exception)
                {
                    // A partly loaded contact is still returned
                }

                // Reached both after a full load and after an exception in the block above, so a
                // partly filled contact is returned as it stands.
                contact = loaded;
            }
        }

        // The lookup cursor is closed on every path that got past the first query, whether or not
        // a contact was built.
        try
        {
            if (!cursor.isClosed())
            {
                cursor.close();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return contact;

    }

    /**
     * Compares only day of year, so the year plays no part. For example, if today is day 64, a
     * date on day 64 gives "Today", a date on day 65 gives "Tomorrow", and any other day gives an
     * abbreviated weekday and date without year, formatted for the device locale.
     */
    public static String formatRelativeDate(final Context context, final long date) {
        final Calendar nowDate = Calendar.getInstance();
        final Calendar givenDate = Calendar.getInstance();
        givenDate.setTimeInMillis(date);
        return (givenDate.get(Calendar.DAY_OF_YEAR) == nowDate.get(Calendar.DAY_OF_YEAR)) ? "Today"
                : (givenDate.get(Calendar.DAY_OF_YEAR) - (long) 1 == nowDate.get(Calendar.DAY_OF_YEAR)) ? "Tomorrow"
                : DateUtils.formatDateTime(context, date, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_24HOUR | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH);
    }

}
