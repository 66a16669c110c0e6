/*
 * Handles activity results for the sleep screen, chosen by kind. Both paths act only on result
 * code -1, the platform's RESULT_OK, and ignore cancels and other codes. Kind 0 follows up with a
 * time picker; any other kind redraws the sound background, name and duration from preferences.
 */
package app.ui;

import android.content.SharedPreferences;
import android.net.Uri;

import app.binding.MySleepBinding;
import app.eventbus.DelegatingHolder;
import prefs.PrefsHolder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norsadex.sleep.fragments.MySleepFragment;

import ui.TimePickerDialog;

public final class SleepResultHandler implements ActivityResultCallback {
   public final MySleepFragment fragment;
   public final int kind;

   public SleepResultHandler(MySleepFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      switch (kind) {
         case 0:
            $0$onBinding(this.fragment, (ActivityResult) result);
            return;
         default:
            $1$onStart(this.fragment, (ActivityResult) result);
            return;
      }
   }

   private static void $0$onBinding(MySleepFragment fragment, ActivityResult result) {
      if (result.getResultCode() == -1) {
         // The picked time is reported through a DelegatingHolder bound to this fragment.
         new TimePickerDialog(fragment.requireContext(), new DelegatingHolder(9, fragment)).show();
      }
   }

   // Refreshes the bedtime sound views from the saved preferences
   private static void $1$onStart(MySleepFragment fragment, ActivityResult result) {
      if (result.getResultCode() == -1) {
         MySleepBinding binding = fragment.getBinding();

         SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
         // Each key falls back to a default when unset: the bundled deep_sleep drawable, the name
         // Deep Sleep, and 10 minutes.
         String bedtimePhoto = sharedPreferences.getString("BedtimeSoundPhoto", "android.resource://com.norsadex.sleep/drawable/deep_sleep");
         binding.backgroundImage.setImageURI(Uri.parse(bedtimePhoto));

         SharedPreferences sp = PrefsHolder.sharedPreferences;
         String name = sp.getString("BedtimeSoundName", "Deep Sleep");

         binding.soundNameText.setText(name);

         // Example: a stored duration of 25 is shown as 25 Mins.
         StringBuilder sb = new StringBuilder();
         sb.append(PrefsHolder.sharedPreferences.getInt("BedtimeSoundDuration", 10));
         sb.append(" Mins.");
         binding.durationText.setText(sb.toString());
      }
   }
}
