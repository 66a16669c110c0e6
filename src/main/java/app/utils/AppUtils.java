/*
 * Static helpers with no shared data flow between them: building a Facebook Graph app-indexing
 * POST request, argument checks and placeholder formatting, resolving a Cursor column index with
 * fallbacks for quoted and table-prefixed names, and filling alarm TextViews with dates, weekday
 * lists, times and repeat units. The enclosing abstract type gives StartStopListener empty start
 * and stop hooks and leaves the result and error callbacks to subclasses. The only shared state is
 * two static fields caching the dynamite loader thread and its context class loader.
 * getDynamiteClassLoader fills these under the class lock and returns the cached loader on later
 * calls.
 */
package app.utils;

import com.google.android.gms.ads.AdLoader;

import app.alarm2.AlarmEnumMappings;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import app.alarm.db.AlarmData;

import graphcallbacks.RequestCallback;


import listeners.StartStopListener;

import app.alarm.task.AlarmType;

import com.facebook.appevents.codeless.CodelessManager;

import kotlin.text.StringsKt;

import com.norsadex.sleep.R;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

    /**
     * Subclasses must supply onResult and onError; onStart and onStop do nothing unless
     * overridden.
     */
    public abstract class AppUtils implements StartStopListener
    {

        @Override
        public void onStart() {}
        @Override
        public void onStop() {}
        public abstract void onResult(AdLoader loader);
        public abstract void onError(Throwable throwable);

        /**
         * Cached result of getDynamiteClassLoader; while it stays null, the next call repeats the
         * lookup.
         */
        public static ClassLoader classLoader = null;

        /**
         * Cached loader thread. Once it is non-null, later calls skip the thread-group search and
         * read its class loader directly.
         */
        public static Thread loaderThread = null;

        /**
         * Builds the request but does not send it: a POST to the Graph path appId followed by
         * "/app_indexing", so appId "123" gives "123/app_indexing". App is sent as the "tree"
         * parameter, together with the app version, platform, request type and device session id.
         */
        public static GraphRequest buildAppIndexingRequest(
			String App, AccessToken token, String appId)
		{
			String requestId = String.format(Locale.US, "%s/app_indexing", new Object[] { appId });
            GraphRequest request = GraphRequest.newPostRequest(token, requestId, null, null);

            Bundle parameters = request.getParameters();

            // A fresh Bundle only takes effect because setParameters below stores it back on the
            // request.
            if (parameters == null) parameters = new Bundle();

                parameters.putString("tree", App);

			String versionName;

            Context context = FacebookSdk.getApplicationContext();
            // Reads the installed versionName; if the package lookup fails, the parameter is sent
            // as an empty string.
            try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                versionName = "";
            }
            parameters.putString("app_version", versionName);
            parameters.putString("platform", "android");
            parameters.putString("request_type", "app_indexing");
            parameters.putString("device_session_id", CodelessManager.getCurrentDeviceSessionID$facebook_core_release());

            request.setParameters(parameters);

            request.setCallback(new RequestCallback(1));

            return request;
        }

        /**
         * The message is built with String.format, not lenientFormat, and only when the check
         * fails, so msg must use Formatter syntax.
         */
        public static void checkState(boolean condition, String msg, Object... args)
        {
            if (!condition) throw new IllegalStateException(String.format(msg, args));
        }

		/**
		 * Replaces each %s in seq with the next argument, in order, and appends any leftover
		 * arguments in brackets; other % sequences are left alone. For example, "a %s b %s" with
		 * 1, 2, 3 gives "a 1 b 2 [3]", and with too few arguments the remaining %s stay literal.
		 */
		public static String lenientFormat
        (String seq, Object... args)
        {
            // Declared outside the substitution loop so its final count is still available for the
            // leftover check.
            int i = 0;

            // This first pass turns every argument into a String in place, overwriting the
            // caller's args array.
            for (int index = 0; index < args.length; ++index)
            {

                Object obj = args[index];

                if (obj == null)
                {
                    obj = "null";
                }
                else
                {
                    try
                    {
                        // A throwing toString must not abort formatting, so the failure is logged
                        // and replaced with a marker string.
                        obj = obj.toString();
                    }
                    catch (Exception exception)
                    {
                        // Rebuilds the default Object.toString form, class name plus '@' plus hex
                        // identity hash, without calling the overridden method.
                        String className = obj.getClass().getName();

                        String hash = Integer.toHexString(System.identityHashCode(obj));

                        int capacity = className.length() + 1 + String.valueOf(hash).length();

                        String objectToString = new StringBuilder(capacity)
                                .append(className).append('@').append(hash).toString();

                        Logger logger = Logger.getLogger("com.google.common.base.Strings");

                        String described = String.valueOf(objectToString);

                        logger.log(Level.WARNING,
                                described.length() != 0 ? "Exception during lenientFormat for ".concat(described)
                                : new String("Exception during lenientFormat for "), exception);

                        String exceptionName = exception.getClass().getName();

                        // The constant 9 covers the fixed characters "<", " threw " and ">"; the
                        // result looks like <Name@hash threw ExceptionName>.
                        int resultCapacity = String.valueOf(objectToString).length() + 9 + exceptionName.length();

                        obj = new StringBuilder(resultCapacity).append("<").append(objectToString)
                                .append(" threw ").append(exceptionName).append(">").toString();
                    }
                }
                args[index] = obj;
            }

            // Capacity guesses 16 characters per argument; the StringBuilder grows if that is too
            // short.
            StringBuilder builder = new StringBuilder(seq.length() + 16 * args.length);

            int start = 0;

            for (; i < args.length; ++i)
            {
                // Searches from just past the previous placeholder, so substituted text is never
                // rescanned for %s.
                int placeholder = seq.indexOf("%s", start);
                if (placeholder == -1) break;
                builder.append(seq, start, placeholder);
                builder.append(args[i]);
                start = placeholder + 2;
            }

            // Copies whatever follows the last used placeholder, including any %s that had no
            // argument.
            builder.append(seq, start, seq.length());

            // i stops short of args.length only when seq ran out of %s, and the unused arguments
            // are then listed as " [x, y]".
            if (i < args.length)
            {
                builder.append(" [");
                builder.append(args[i]);

                for (int j = i + 1; j < args.length; ++j)
                {
                    builder.append(", ");
                    builder.append(args[j]);
                }

                builder.append(']');
            }
            return builder.toString();
        }

		/**
		 * Tries the exact name first, then the backtick-quoted name, then, on API 25 and below, a
		 * suffix match against every column. If none match, it throws IllegalArgumentException
		 * listing all column names.
		 */
		public static final int getColumnIndexOrThrow
        (Cursor cursor, String name)
        {
            int columnIndex = cursor.getColumnIndex(name);

            if (columnIndex < 0)
            {
                columnIndex = cursor.getColumnIndex("`" + name + "`");

                if (columnIndex < 0)
                {
                    columnIndex = -1;

                    // Older SQLite versions may report columns as "table.column".
                    if (Build.VERSION.SDK_INT <= 25 && name.length() != 0)
                    {
                        String[] names = cursor.getColumnNames();

                        String current = ".".concat(name);
                        String postFix = "." + name + "`";
                        int index = 0;
                        for (String columnName : names)
                        {
                            // The length check requires at least one character before the dot. For
                            // name "id", "t.id" or "`t.id`" matches but ".id" does not. The
                            // comparison is case-sensitive, and the first match in column order
                            // wins.
                            if (columnName.length() >= name.length() + 2
                                    && (StringsKt.endsWith(columnName, current, false)
                                    || columnName.charAt(0) == '`' && StringsKt.endsWith(columnName, postFix, false)))
                            {
                                columnIndex = index;
                                break;
                            }
                            index++;
                        }
                    }
                }
            }

            if (columnIndex >= 0) return columnIndex;

            String availableColumns;

            // Builds the comma-separated list for the error message; if reading the names itself
            // fails, the message says "unknown" instead of throwing a different exception.
            try
            {

                String[] columnNames = cursor.getColumnNames();

                StringBuilder builder = new StringBuilder();

                builder.append("");
                int count = 0;

                for (String str : columnNames)
                {
                    if (++count > 1) builder.append(", ");
                    StringsKt.appendElement(builder, str, null);
                }

                builder.append("");

                availableColumns = builder.toString();
            }
            catch (Exception ignored)
            {
                availableColumns = "unknown";
            }

            throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns);
        }

		/**
		 * Null alarmData leaves the text unchanged. A one-off alarm shows its full date; a
		 * repeating alarm shows short weekday names.
		 */
		public static final void setDaysText(
			TextView textView,
			AlarmData alarmData)
		{
            if (alarmData == null) return;

            if (!alarmData.isRepeatEnabled)
            {

                // A one-off alarm shows its single date as weekday, day, month and year in the
                // device locale.
                String dateText =
                        new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault())
                                .format(alarmData.alarmTime.getTime());

                textView.setText(dateText);
                return;
            }

            Iterable days = (Iterable) alarmData.repeatDays;
            // Pre-sizes the list to the collection's size, or to 10 when repeatDays is not a
            // Collection.
            ArrayList<String> dayNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
            for (Number day : (Iterable<Number>) days)
            {
                int dayOfWeek = day.intValue();
                SimpleDateFormat dayFormat
                        = new SimpleDateFormat("EEE", Locale.getDefault());
                // Only the weekday name of the adjusted date is formatted, so the week the date
                // falls in does not matter.
                Calendar dayCalendar = Calendar.getInstance();
                // Each value is expected to be in Calendar's 1
                // to 7 range.
                dayCalendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
                dayNames.add(
                        dayFormat.format(
                                dayCalendar.getTime()
                        )
                );
            }
            String text;
            // Exactly seven entries show "Everyday"; the check counts entries, not distinct days.
            // Otherwise the names are joined with ", " and no limit, so the "..." truncation never
            // applies. For example, 2 and 4 give "Mon, Wed" in an English locale, and an empty
            // list gives an empty string.
            if (dayNames.size() != 7) text = CollectionsKt.joinToString(dayNames, ", ", "", "", -1, "...", null);
            else text = "Everyday";
            textView.setText(text);
        }

        /**
         * A null calendar leaves the text unchanged.
         */
        public static final void setTimeText
        (TextView textView, Calendar calendar)
        {
            if (calendar == null) return;

            // Uses a 12-hour clock with the locale's AM/PM marker, then upper-cases it, so 14:05
            // shows as "02:05 PM" in an English locale.
            String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.getTime());

            String text = time.toUpperCase(Locale.getDefault());

            textView.setText(text);
        }

        /**
         * A null type maps to -1 and falls to the default, which shows the same week string as
         * case 1.
         */
        public static final void setRepeatText
        (TextView textView, AlarmType type)
        {
            Context context = textView.getContext();

            String text;

            // The mapping table converts the enum ordinal into a case number, so the cases follow
            // that table, not the raw ordinals.
            switch (type == null ? -1 : AlarmEnumMappings.$SwitchMap$app$database$AlarmType[type.ordinal()])
            {

                case 1:
                    text = ContextCompat.getString(context, R.string.week);
                    break;
                case 2:
                    text = ContextCompat.getString(context, R.string.month);
                    break;
                case 3:
                    text = ContextCompat.getString(context, R.string.year);
                    break;
                case 4:
                    text = ContextCompat.getString(context, R.string.day);
                    break;
                case 5:
                    text = ContextCompat.getString(context, R.string.minute);
                    break;
                case 6:
                    text = ContextCompat.getString(context, R.string.hour);
                    break;
                default:
                    text = ContextCompat.getString(context, R.string.week);
                    break;
            }

            textView.setText(text);
        }

        // Finds or starts the shared "GmsDynamite" thread and returns its context class loader.
        public static synchronized ClassLoader getDynamiteClassLoader()
        {
            // A null loader is never cached as a final answer, so this branch stays open and the
            // next call tries again.
            if (AppUtils.classLoader == null)
            {
                Thread thread = AppUtils.loaderThread;
                ClassLoader loader = null;
                if (thread == null)
                {
                    // The search always starts from the main looper thread's group, so each call
                    // finds a group or thread created earlier by looking it up by name.
                    ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
                    if (mainGroup != null)
                    {
                        synchronized (Void.class)
                        {
                            try
                            {
                                // The array is sized from the active-count estimate, and enumerate
                                // fills at most that many entries.
                                int activeGroupCount
                                        = mainGroup.activeGroupCount();

                                ThreadGroup[] groups = new ThreadGroup[activeGroupCount];

                                mainGroup.enumerate(groups);

                                ThreadGroup loaderGroup = null;

                                for (int i = 0; i < activeGroupCount; ++i)
                                {
                                    if ("dynamiteLoader".equals(groups[i].getName()))
                                    {
                                        loaderGroup = groups[i];
                                        break;
                                    }
                                }
                                // The group is created under the main group so that a later search
                                // by name finds it.
                                if (loaderGroup == null) loaderGroup = new ThreadGroup(mainGroup, "dynamiteLoader");

                                int activeCount = loaderGroup.activeCount();

                                Thread[] threads = new Thread[activeCount];

                                loaderGroup.enumerate(threads);

                                for (int i = 0; i < activeCount; ++i)
                                {
                                    if ("GmsDynamite".equals(threads[i].getName()))
                                    {
                                        thread = threads[i];
                                        break;
                                    }
                                }

                                // If no thread named GmsDynamite is running, an idle-mode
                                // PriorityThread is started; it waits forever and keeps the name
                                // findable. Its context class loader is set to null, so the loader
                                // read below is null for this thread unless something sets it
                                // later.
                                if (thread == null)
                                {
                                    thread = new PriorityThread(loaderGroup, "GmsDynamite");
                                    thread.setContextClassLoader(null);
                                    thread.start();
                                }
                            }
                            catch (SecurityException e)
                            {
                                // A SecurityException stops the search; whatever thread was found
                                // so far, possibly none, is cached below.
                                e.getMessage();
                            }
                        }
                    }
                    // The thread is cached even when null, so a failed search is retried on the
                    // next call.
                    AppUtils.loaderThread = thread;
                }
                if (thread != null)
                {
                    // Locks the thread object itself. An idle PriorityThread releases that monitor
                    // inside wait(), so taking the lock does not block on it.
                    synchronized (thread)
                    {
                        try
                        {
                            loader = AppUtils.loaderThread.getContextClassLoader();
                        }
                        catch (SecurityException e)
                        {
                            e.getMessage();
                        }
                    }
                }
                AppUtils.classLoader = loader;
            }
            return AppUtils.classLoader;
        }
    }
