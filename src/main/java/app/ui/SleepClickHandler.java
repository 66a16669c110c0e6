/*
 * Acts as one click listener class for four sleep-screen buttons, chosen by kind. The handlers
 * gate their actions on runtime state: whether exact alarms may be scheduled, whether the
 * fragment's sound service is running, and whether permissions are granted. Two paths start
 * SleepSoundSelectionActivity through the fragment's soundPickerLauncher when the service is not
 * running, so the result goes to the callback registered on that launcher.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.MySleepBinding;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import helpers.PermissionUtils;
import permissions.AlarmPermissionUtils;
import app.wrap.TaggedDelegate;

import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;
import com.norsadex.sleep.fragments.MySleepFragment;

import ui.TimePickerDialog;

public final class SleepClickHandler implements View.OnClickListener {
   public final MySleepFragment fragment;
   /**
    * 0 sets a time, 1 toggles playback or picks a sound, 2 starts the bedtime sound, and any other
    * value loads state or picks a sound.
    */
   public final int kind;

   public SleepClickHandler(MySleepFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0:
            $0$onBinding(this.fragment);
            return;
         case 1:
            $1$onBinding(this.fragment);
            return;
         case 2:
            $2$onBinding(this.fragment);
            return;
         default:
            $3$onStart(this.fragment);
            return;
      }
   }

   // Opens the dialog, or first asks for the exact alarm permission
   private static void $0$onBinding(MySleepFragment fragment) {
      if (PermissionUtils.canScheduleExactAlarms(fragment.requireContext())) {
         new TimePickerDialog(fragment.requireContext(), new TaggedDelegate(8, fragment)).show();
      } else {
         try {
            // When no request is needed, or an exception is caught and dropped, the click has no
            // visible effect.
            if (AlarmPermissionUtils.shouldRequestExactAlarm()) {
               Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
               intent.setData(Uri.parse("package:" + fragment.requireContext().getPackageName()));
               fragment.alarmPermissionLauncher.launch(intent);
            }
         } catch (Exception e) {
            e.toString();
         }
      }
   }

   private static void $1$onBinding(MySleepFragment fragment) {
      if (fragment.isServiceRunning()) {
         fragment.togglePlayback();
      } else {
         Intent intent = new Intent(fragment.requireActivity(), SleepSoundSelectionActivity.class);
         fragment.soundPickerLauncher.launch(intent);
      }
   }

   private static void $2$onBinding(MySleepFragment fragment) {
      // If no permission check is required the sound starts directly; otherwise it starts only
      // when all permissions are held, and the click does nothing if any is missing.
      if (!AlarmPermissionUtils.requiresPermissionCheck()) {
         fragment.startBedtimeSound();
         MySleepBinding binding = fragment.getBinding();
         // The options are hidden when the service is running after the start call.
         binding.optionsLayout.setVisibility(fragment.isServiceRunning() ? View.GONE : View.VISIBLE);
      } else if (PermissionUtils.hasAllPermissions(fragment.requireContext())) {
         fragment.startBedtimeSound();
         MySleepBinding binding = fragment.getBinding();
         binding.optionsLayout.setVisibility(fragment.isServiceRunning() ? View.GONE : View.VISIBLE);
      }
   }

   private static void $3$onStart(MySleepFragment fragment) {
      if (fragment.isServiceRunning()) {
         // With the service running, a SleepFragmentLoader runs on the IO dispatcher in the
         // fragment's lifecycle scope and is cancelled with that lifecycle.
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new SleepFragmentLoader(fragment).load(c));
      } else {
         Intent intent = new Intent(fragment.requireActivity(), SleepSoundSelectionActivity.class);
         fragment.soundPickerLauncher.launch(intent);
      }
   }
}
