/*
 * Turns stored alarms into system alarms. nextTrigger computes the next ringing time,
 * scheduleAlarms picks the earliest enabled alarm, and scheduleAlarm hands it to setExact with the
 * shared main PendingIntent. Every main intent matches on action, component and request code, so
 * the slot holds one alarm at a time and any id cancels it. The bedtime reminder goes through the
 * same setExact path with its own intent; snoozes are only cancelled here.
 */
package app.scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.norsadex.sleep.services.AlarmReceiver;
import com.norsadex.sleep.services.BedtimeReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.alarm.db.AlarmData;
import prefs.PrefsHolder;

/**
 * Puts alarms on the system AlarmManager as exact alarms that fire AlarmReceiver.
 * <p>
 * The main alarm uses one PendingIntent (request code 8032024, action TRIGGER_MAIN_ALARM, the alarm
 * id in "alarm_id"), so only the next alarm is ever armed: scheduling another one replaces it.
 * Snoozes use the alarm id as request code with action TRIGGER_SNOOZE_ALARM (see
 * ScheduleSnoozeAlarm.kt), and the bedtime reminder request code 21092002 with SLEEP_REMINDER_ACTION
 * on BedtimeReceiver.
 */
public final class AlarmScheduler {
    public static final String ACTION_MAIN_ALARM = "clock.alarmclock.sleep.TRIGGER_MAIN_ALARM";
    public static final String ACTION_SNOOZE_ALARM = "clock.alarmclock.sleep.TRIGGER_SNOOZE_ALARM";
    public static final String ACTION_SLEEP_REMINDER = "SLEEP_REMINDER_ACTION";
    /**
     * Shared by every main alarm; PendingIntent matching ignores extras, so every alarm id maps to
     * this one slot.
     */
    public static final int MAIN_REQUEST_CODE = 8032024;
    public static final int REMINDER_REQUEST_CODE = 21092002;

    /** Used to write trigger times into the log. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private AlarmScheduler() {
    }

    /** Arms the alarm at its next trigger time; null or a disabled alarm arms nothing. */
    public static void scheduleAlarm(Context context, AlarmData alarm) {
        // A one-time alarm whose time has passed is still armed here, one day after its stored
        // time.
        if (alarm == null || !alarm.isEnabled) {
            return;
        }
        Calendar trigger = nextTrigger(alarm, Calendar.getInstance());
        // FLAG_UPDATE_CURRENT rewrites the "alarm_id" extra of the existing PendingIntent, and
        // AlarmManager replaces an alarm set with an equal PendingIntent, so the alarm armed
        // before is dropped.
        setExact(context, trigger.getTimeInMillis(), mainIntent(context, alarm.id));
    }

    /**
     * Re-arms the list: the enabled alarm with the earliest next trigger gets the one main slot (a
     * one-time alarm only while its time is ahead); with none the slot is cleared.
     */
    public static void scheduleAlarms(Context context, List<AlarmData> alarms) {
        Calendar now = Calendar.getInstance();
        AlarmData earliest = null;
        long earliestTime = Long.MAX_VALUE;
        if (alarms != null) {
            for (AlarmData alarm : alarms) {
                // A one-time alarm whose time has passed is skipped, so nextTrigger returns the
                // stored time of each one-time alarm that remains; a repeating alarm always
                // qualifies.
                if (alarm != null && alarm.isEnabled && (alarm.alarmTime.after(now) || isRepeating(alarm))) {
                    long time = nextTrigger(alarm, now).getTimeInMillis();
                    // Strict less-than: on a tie the alarm listed first keeps the slot.
                    if (time < earliestTime) {
                        earliestTime = time;
                        earliest = alarm;
                    }
                }
            }
        }
        if (earliest == null) {
            // Cancelling goes through the same main intent, so whichever alarm holds the slot is
            // cleared.
            cancelAlarms(context, alarms);
        } else {
            scheduleAlarm(context, earliest);
        }
    }

    /** Arms the next occurrence of the alarm after now (for a repeating alarm, its next repeat day). */
    public static void scheduleNextAlarm(Context context, AlarmData alarm) {
        scheduleAlarm(context, alarm);
    }

    /** Clears the armed main alarm of each alarm in the list. */
    public static void cancelAlarms(Context context, List<AlarmData> alarms) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms == null || alarms.isEmpty()) {
            // Any id cancels the slot, because the extra is not part of the match.
            alarmManager.cancel(mainIntent(context, -1));
            return;
        }
        for (AlarmData alarm : alarms) {
            // Each pass targets the same main slot; cancelling a slot that is already clear does
            // nothing.
            alarmManager.cancel(mainIntent(context, alarm.id));
        }
    }

    /** Clears the pending snooze of the alarm. */
    public static void cancelSnooze(Context context, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(snoozeIntent(context, alarmId));
    }

    /** Clears the pending snooze of the alarm and its "snoozed" notification (notification id = alarm id). */
    public static void cancel(Context context, int alarmId) {
        cancelSnooze(context, alarmId);
        NotificationManagerCompat.from(context).cancel(alarmId);
    }

    /**
     * Arms the bedtime reminder at the time saved under "BedtimeReminderCalendar" (moved one day on
     * when it has passed); BedtimeReceiver re-arms it each day.
     */
    public static void schedule(Context context) {
        Calendar calendar = PrefsHolder.getReminderCalendar();
        // Example: reminder saved for 22:00 and now 23:15 moves it to 22:00 tomorrow; at 21:00 it
        // stays today.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }
        Intent intent = new Intent(context, BedtimeReceiver.class);
        intent.setAction(ACTION_SLEEP_REMINDER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Its own request code and receiver, so the reminder never replaces the main alarm slot.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REMINDER_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        setExact(context, calendar.getTimeInMillis(), pendingIntent);
    }

    public static void scheduleReminder(Context context) {
        schedule(context);
    }

    /**
     * The next time the alarm should ring after now: for a repeating alarm the nearest of its repeat
     * days at its time of day; otherwise its stored time, moved one day on when it has passed.
     */
    public static Calendar nextTrigger(AlarmData alarm, Calendar now) {
        Calendar time = alarm.alarmTime;
        List<Integer> repeatDays = alarm.repeatDays;
        if (isRepeating(alarm)) {
            Calendar best = null;
            for (Integer day : repeatDays) {
                // Starts from today's date at the alarm's hour and minute, with seconds cleared;
                // repeat days must use Calendar.DAY_OF_WEEK numbering (1 Sunday to 7 Saturday),
                // since they are subtracted from it.
                Calendar candidate = (Calendar) now.clone();
                candidate.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
                candidate.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
                candidate.set(Calendar.SECOND, 0);
                candidate.set(Calendar.MILLISECOND, 0);
                // Days ahead to that weekday, wrapped into 0..6; today counts only if the time is
                // still ahead, otherwise a week later. Example: Wednesday 10:00, alarm 07:00, days
                // [4, 2]: day 4 gives 7, day 2 gives 2 − 4 + 7 = 5, so Monday wins.
                int diff = day - candidate.get(Calendar.DAY_OF_WEEK);
                if (diff < 0) {
                    diff += 7;
                }
                if (diff == 0 && !candidate.after(now)) {
                    diff = 7;
                }
                candidate.add(Calendar.DAY_OF_YEAR, diff);
                if (best == null || candidate.before(best)) {
                    best = candidate;
                }
            }
            // Never null, because isRepeating ensures at least one day.
            return best;
        }
        Calendar trigger = (Calendar) time.clone();
        // Adds a single day: with a stored time of 06:00 today and now 07:00, the trigger becomes
        // 06:00 tomorrow.
        if (!trigger.after(now)) {
            trigger.add(Calendar.DAY_OF_YEAR, 1);
        }
        return trigger;
    }

    public static boolean isRepeating(AlarmData alarm) {
        // Repeat days count only while the repeat switch is on; a null or empty list makes the
        // alarm one-time.
        return alarm.isRepeatEnabled && alarm.repeatDays != null && !alarm.repeatDays.isEmpty();
    }

    static PendingIntent mainIntent(Context context, int alarmId) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(ACTION_MAIN_ALARM);
        intent.putExtra("alarm_id", alarmId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getBroadcast(context, MAIN_REQUEST_CODE, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    static PendingIntent snoozeIntent(Context context, int alarmId) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(ACTION_SNOOZE_ALARM);
        intent.putExtra("alarm_id", alarmId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code is the alarm id, so each alarm keeps its own snooze slot next to the
        // shared main one.
        return PendingIntent.getBroadcast(context, alarmId, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** Exact and allowed while idle; without the exact-alarm grant (API 31+) an inexact alarm is set instead. */
    static void setExact(Context context, long triggerAtMillis, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From API 31 exact alarms need the user's grant; without it the inexact idle-allowed call
        // is used, since the exact call would throw SecurityException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }
}
