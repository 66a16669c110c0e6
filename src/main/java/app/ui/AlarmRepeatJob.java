/*
 * Refreshes the fragment's next-alarm display from one alarm record inside a coroutine. invoke
 * makes a fresh copy through create and runs invokeSuspend on it, which finishes without
 * suspending. The fragment's scope field holds the single countdown job: every run cancels the job
 * it holds, then stores either a newly launched countdown or null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import app.alarm.db.AlarmData;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import app.coroutine.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.norsadex.sleep.fragments.MyAlarmFragment;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body with two arguments. A non-null alarm is moved to its next repeat day, its time is
 * shown and a new countdown is started. A null alarm shows the empty text and stops any countdown.
 */
public final class AlarmRepeatJob extends Lambda implements Function2 {
   public final AlarmData alarmData;
   public final MyAlarmFragment fragment;

   public AlarmRepeatJob(Continuation continuation, AlarmData alarmData, MyAlarmFragment fragment) {
      super(2, continuation);
      this.alarmData = alarmData;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object scope, Object cont) {
      // Each call runs on a new instance bound to the caller's continuation and carrying the same
      // alarm and fragment.
      return ((AlarmRepeatJob)this.create((Continuation)cont, (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation cont, Object scope) {
      return new AlarmRepeatJob(cont, alarmData, fragment);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the incoming result carries a failure; otherwise the value is ignored.
      ResultKt.throwOnFailure(result);
      MyAlarmFragment fragment;
      AlarmData alarmData;
      fragment = this.fragment;
      alarmData = this.alarmData;

      if (alarmData != null) {
         // Moves a repeating alarm to its nearest upcoming weekday
         if (alarmData.isRepeatEnabled && !alarmData.repeatDays.isEmpty()) {
            // Read once before the loop so every candidate is compared against the same current
            // instant.
            Calendar cal = Calendar.getInstance();
            int hour = alarmData.alarmTime.get(Calendar.HOUR_OF_DAY);
            int minute = alarmData.alarmTime.get(Calendar.MINUTE);
            List<Calendar> triggers = new ArrayList<>();
            for (int day : alarmData.repeatDays) {
               Calendar trigger = Calendar.getInstance();
               trigger.set(Calendar.HOUR_OF_DAY, hour);
               trigger.set(Calendar.MINUTE, minute);
               trigger.set(Calendar.SECOND, 0);
               trigger.set(Calendar.MILLISECOND, 0);

               int currentDay = trigger.get(Calendar.DAY_OF_WEEK);
               // Each repeat day is used as a Calendar day-of-week number (Sunday 1 to Saturday
               // 7), and adding 7 keeps the difference non-negative. Example: repeat day 2 on
               // current day 6 gives (2 - 6 + 7) % 7 = 3 days ahead.
               int daysTillNext = (day - currentDay + 7) % 7;

               // A trigger today at or before now moves a full week ahead, so every candidate lies
               // in the future.
               if (daysTillNext == 0 && trigger.getTimeInMillis() <= cal.getTimeInMillis()) {
                  daysTillNext = 7;
               }

               trigger.add(Calendar.DAY_OF_MONTH, daysTillNext);
               triggers.add(trigger);
            }
            // Keeps the earliest candidate; on equal times the first in repeatDays order wins,
            // since only a strictly smaller time replaces it.
            Calendar nextTrigger = null;
            Iterator<Calendar> it = triggers.iterator();
            if (it.hasNext()) {
               Calendar min = it.next();
               long minTime = min.getTimeInMillis();
               while (it.hasNext()) {
                  Calendar c = it.next();
                  long t = c.getTimeInMillis();
                  if (minTime > t) {
                     min = c;
                     minTime = t;
                  }
               }
               nextTrigger = min;
            }
            if (nextTrigger != null) {
               // Overwrites the record in place, so later readers of this AlarmData see the
               // rolled-forward time; a non-repeating alarm keeps its time.
               alarmData.alarmTime = nextTrigger;
            }
         }
         fragment.getBinding().nextAlarmTime.setText(fragment.timeFormat.format(alarmData.alarmTime.getTimeInMillis()));
         Job job = fragment.scope;
         if (job != null) {
            job.cancel(null);
         }
         // Launched in the fragment's lifecycle scope, so the countdown is cancelled when that
         // lifecycle is destroyed.
         fragment.scope = BuildersKt.launch(
            LifecycleOwnerKt.getLifecycleScope(fragment),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            (s, c) -> new CountdownTicker(fragment, alarmData).run(c));
      } else {
         // With no alarm the empty-state text is shown, the time label is cleared and scope
         // becomes null.
         String string = fragment.getString(2131952041);
         fragment.getBinding().emptyText.setText(string);
         fragment.getBinding().nextAlarmTime.setText(null);
         Job job = fragment.scope;
         if (job != null) {
            job.cancel(null);
         }
         fragment.scope = null;
      }
      return Unit.INSTANCE;
   }
}
