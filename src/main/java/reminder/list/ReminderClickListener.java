/*
 * Routes clicks from several unrelated lists and dialogs through one listener, choosing the
 * behavior by the action code given at construction. Each code expects target and extra to be
 * particular types and casts them unchecked, so a wrong pair fails with ClassCastException on
 * click; Intrinsics checks throw on nulls. Code 0 deletes a reminder and 1 starts step counting.
 * Code 2 selects a language, 3 passes on a news link, 5 previews or restores a ringtone and 6
 * reports a sound link. Code 7 forwards a snackbar action, and any code without its own case
 * reports an analog or digital clock choice.
 */
package reminder.list;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.norsadex.sleep.activities.SoundPickerActivity;
import com.norsadex.sleep.activities.missions.StepsCounterActivity;
import com.callerid.aftercall.receivers.CallerReminderReceiver;
import com.google.android.gms.internal.ads.It;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import alarm.ringtone.AlarmRingtoneManager;

import app.alarm.list.ClickableItemHolder;
import app.alarm.list.ImageItemHolder;
import app.alarm.list.LanguageAdapter;
import app.alarm.list.LanguageViewHolder;
import app.alarm.list.SoundOptionHolder;
import app.alarm.list.SoundPickerAdapter;
import app.alarm.list.SoundSelectAdapter;
import app.alarm.list.ThemeViewHolder;
import app.alarm.list.WallpaperPrefs;

import app.alarm.listeners.DialogClickListener;
import app.alarm.listeners.UiActionCallback;

import app.binding.StepsCounterBinding;

import actions.DialogAction;
import app.reminders.ReminderStore;

import app.contact.ContactRecord;

import items.ChipItem;
import app.model.GroupItem;
import app.alarm.model.LinkItem;
import app.alarm.list.ListItem;
import app.alarm.model.NewsItem;

import app.pages.ReminderFragment;

import utils.ToastUtils;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ui.TimePickerDialog;

public final class ReminderClickListener implements View.OnClickListener {

  public final Object target;
  public final Object extra;
  public final int action;

  public ReminderClickListener(Object target, int action, Object extra) {
    this.action = action;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        ReminderAdapter this$0 = (ReminderAdapter) target;
        Context context = this$0.context;
        Bundle parameters = new Bundle();
        parameters.putString("Button", "Delete");
        // The delete is logged before the position checks, so a click on a row that is already
        // gone is still counted.
        this$0.analytics.logEvent("ReminderAdapter", parameters);
        ReminderViewHolder holder = (ReminderViewHolder) extra;
        // -1 is RecyclerView.NO_POSITION, returned while a row is being removed or rebound. The
        // size check also rejects a position past the end of the list.
        if (holder.getAdapterPosition() != -1) {
          if (this$0.reminders.size() > holder.getAdapterPosition()) {
            ArrayList arrayList = this$0.reminders;
            // The record is fetched before removal because the cleanup below needs its type. That
            // value serves as the database _id, the notification id and the alarm request code.
            ContactRecord toDelete = (ContactRecord) arrayList.get(holder.getAdapterPosition());
            arrayList.remove(holder.getAdapterPosition());
            this$0.notifyItemRangeRemoved(holder.getAdapterPosition(), 1);
            DialogAction dialogAction = this$0.listener;
            // With no listener the row leaves the list but its database row stays; the
            // notification and alarm are still cancelled.
            if (dialogAction != null) {
              ReminderFragment this$02 = (ReminderFragment) dialogAction.target;
              ReminderStore reminderStore = this$02.reminderStore;
              ((SQLiteDatabase) reminderStore.database).
                  delete("Reminder", "_id=?", new String[] {String.valueOf(toDelete.type)});
              // The empty view is shown only when the fragment's adapter has no reminders left.
              if (this$02.adapter.reminders.size() > 0) {
                this$02.emptyView.setVisibility(View.GONE);
              } else {
                this$02.emptyView.setVisibility(View.VISIBLE);
              }
            }
            try {
              NotificationManager notificationManager =
                  (NotificationManager) context.getSystemService(
                      Context.NOTIFICATION_SERVICE);
              notificationManager.cancel(toDelete.type);
              Intent i = new Intent(context, CallerReminderReceiver.class);
              // The PendingIntent is rebuilt with the same receiver class and request code, so
              // AlarmManager.cancel can match an alarm scheduled that way.
              PendingIntent
                  pendingIntent =
                  PendingIntent.getBroadcast(context, toDelete.type, i,
                      PendingIntent.FLAG_UPDATE_CURRENT
                          | PendingIntent.FLAG_IMMUTABLE);
              AlarmManager alarmManager =
                  (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
              alarmManager.cancel(pendingIntent);
              break;

            } catch (Exception exception) {
              // A failure while cancelling is printed and ignored; the list and database changes
              // above are already done.
              exception.printStackTrace();
              break;
            }
          }
        }
        break;
      case 1:
        int defaultIndex = StepsCounterActivity.defaultIndex;
        StepsCounterActivity this_ = (StepsCounterActivity) target;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        StepsCounterBinding this_apply = (StepsCounterBinding) extra;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // Without a step sensor, the prepare layout goes to show and the step layout to hide, and
        // a toast says counting is unavailable.
        if (this_.stepSensor == null) {
          LinearLayout llPrepare = this_apply.llPrepare;
          Intrinsics.checkNotNullExpressionValue(llPrepare, "llPrepare");
          ToastUtils.show(llPrepare);
          RelativeLayout rlStep = this_apply.rlStep;
          Intrinsics.checkNotNullExpressionValue(rlStep, "rlStep");
          ToastUtils.hide(rlStep);
          ToastUtils.toast(this_, "Step counting sensor is not available");
        } else {
          LinearLayout llPrepare2 = this_apply.llPrepare;
          Intrinsics.checkNotNullExpressionValue(llPrepare2, "llPrepare");
          ToastUtils.hide(llPrepare2);
          RelativeLayout rlStep2 = this_apply.rlStep;
          Intrinsics.checkNotNullExpressionValue(rlStep2, "rlStep");
          ToastUtils.show(rlStep2);
          // countingSteps is set even when sensorManager is null and no listener gets registered.
          this_.countingSteps = true;
          SensorManager sensorManager = this_.sensorManager;
          if (sensorManager != null) {
            // Rate 2 is SensorManager.SENSOR_DELAY_UI; the activity itself receives the step
            // events.
            sensorManager.registerListener(this_, this_.stepSensor, 2);
          }
        }
        break;
      case 2:
        RecyclerView.ViewHolder languageHolder = (LanguageViewHolder) target;
        Intrinsics.checkNotNullParameter(languageHolder, "this$0");
        LanguageAdapter adapter = (LanguageAdapter) extra;
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        int adapterPosition = languageHolder.getAdapterPosition();
        // Clicks on a row with no adapter position are ignored. Otherwise the selection is updated
        // before the listener receives the chosen ChipItem.
        if (adapterPosition != -1) {
          adapter.setSelectedPosition(adapterPosition);
          ChipItem language = (ChipItem) adapter.getItem(adapterPosition);
          Intrinsics.checkNotNullExpressionValue(language, "access$getItem(...)");
          adapter.listener.invoke(language);
        } break;
      case 3:
        WallpaperPrefs this$03 = (WallpaperPrefs) target;
        Intrinsics.checkNotNullParameter(this$03, "this$0");
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) extra;
        Intrinsics.checkNotNullParameter(themeViewHolder, "this$1");
        ListItem listItem = (ListItem) this$03.getItem(themeViewHolder.getAdapterPosition());
        NewsItem newsItem = null;
        // Only a NewsItem with a non-null link yields a url. Any other item makes checkNotNull
        // throw before the select listener runs.
        if (listItem instanceof NewsItem) {
          newsItem = (NewsItem) listItem;
        }
        String url = null;
        if (newsItem != null) {
          LinkItem link = newsItem.link;
          if (link != null) {
            url = link.link;
          }
        }
        Intrinsics.checkNotNull(url);
        this$03.selectListener.invoke(url);
        break;
      case 4:
        WallpaperPrefs this$04 = (WallpaperPrefs) target;
        Intrinsics.checkNotNullParameter(this$04, "this$0");
        ImageItemHolder imageItemHolder = (ImageItemHolder) extra;
        Intrinsics.checkNotNullParameter(imageItemHolder, "this$1");
        ListItem listItem2 =
            (ListItem) this$04.getItem(imageItemHolder.getAdapterPosition());
        // no value is ever taken from the item here, so the null check always throws
        Intrinsics.checkNotNull(null);
        throw null;
      case 5:
        SoundPickerAdapter this$05 = (SoundPickerAdapter) target;
        Intrinsics.checkNotNullParameter(this$05, "this$0");
        SoundOptionHolder soundOptionHolder = (SoundOptionHolder) extra;
        Intrinsics.checkNotNullParameter(soundOptionHolder, "this$1");
        // A name different from the stored ringtoneName counts as a new choice. The same name only
        // stops the alarm preview and resumes the ringtone player.
        if (!((GroupItem) this$05.getItem(soundOptionHolder.getAdapterPosition())).name.equals(
            SoundPickerActivity.ringtoneName)) {
          // If the uri matches the stored ringtoneUri although the name differs, nothing new
          // plays. The alarm player is stopped and released, and the ringtone player resumes if it
          // has a current uri and is idle.
          if (Intrinsics.areEqual(SoundPickerActivity.ringtoneUri,
              ((GroupItem) this$05.getItem(soundOptionHolder.getAdapterPosition())).uri)) {
            MediaPlayer mediaPlayer = AlarmRingtoneManager.alarmPlayer;
            if (mediaPlayer != null) {
              if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
              }
              mediaPlayer.release();
              // Clearing the static field after release() lets the null checks here treat the
              // player as gone.
              AlarmRingtoneManager.alarmPlayer = null;
            }
            MediaPlayer mediaPlayer2 = AlarmRingtoneManager.ringtonePlayer;
            if (mediaPlayer2 != null &&
                AlarmRingtoneManager.currentUri != null && !mediaPlayer2.isPlaying()) {
              mediaPlayer2.start();
            }
          } else {
            AlarmRingtoneManager.playAlarm(50,
                ((GroupItem) this$05.getItem(soundOptionHolder.getAdapterPosition())).uri);
          }
          // The static selection is updated for each new choice. notifyDataSetChanged then rebinds
          // every row against it.
          SoundPickerActivity.ringtoneName =
              ((GroupItem) this$05.getItem(soundOptionHolder.getAdapterPosition())).name;
          SoundPickerActivity.ringtoneUri =
              ((GroupItem) this$05.getItem(soundOptionHolder.getAdapterPosition())).uri;
          this$05.notifyDataSetChanged();
        } else {
          MediaPlayer mediaPlayer3 = AlarmRingtoneManager.alarmPlayer;
          if (mediaPlayer3 != null) {
            if (mediaPlayer3.isPlaying()) {
              mediaPlayer3.stop();
            }
            mediaPlayer3.release();
            AlarmRingtoneManager.alarmPlayer = null;
          }
          MediaPlayer mediaPlayer4 = AlarmRingtoneManager.ringtonePlayer;
          if (mediaPlayer4 != null && AlarmRingtoneManager.currentUri != null
              && !mediaPlayer4.isPlaying()) {
            mediaPlayer4.start();
          }
        }
        break;
      case 6:
        SoundSelectAdapter this$06 = (SoundSelectAdapter) target;
        Intrinsics.checkNotNullParameter(this$06, "this$0");
        ClickableItemHolder clickableItemHolder = (ClickableItemHolder) extra;
        Intrinsics.checkNotNullParameter(clickableItemHolder, "this$1");
        // The clicked item is cast to LinkItem, and its link is passed to the adapter's
        // selected-sound callback.
        String soundUrl = ((LinkItem) this$06.getItem(clickableItemHolder.getAdapterPosition())).link;
        ((UiActionCallback) this$06.getSelectedSound()).invoke(soundUrl);
        break;
      case 7:
        Snackbar holder2 = (Snackbar) target;
        ((DialogClickListener) extra).onClick(v);
        holder2.dismiss();
        break;
      default:
        It binding = (It) target;
        TimePickerDialog
            timePickerDialog = (TimePickerDialog) extra;
        Intrinsics.checkNotNullParameter(timePickerDialog, "this$0");
        // The radio button's checked state gives "analog", otherwise "digital". The listener gets
        // the string before the dialog is dismissed.
        String string =
            ((RadioButton) binding.A)
                .isChecked() ? "analog" : "digital";
        ((UiActionCallback) timePickerDialog.listener).invoke(string);
        timePickerDialog.dismiss();
    }
  }
}
