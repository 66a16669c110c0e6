/*
 * Serves as one click listener class for nine settings-screen buttons, with kind choosing the
 * action in onClick. The actions open screens or external pages, start activity-result launchers
 * held by the fragment, show a time picker, or flip one of two boolean preferences and update its
 * toggle image. Several paths set AdConfig.nativeLoading to true just before starting an intent
 * that leaves for another app or system screen. Preferences are read and written through the
 * shared PrefsHolder.sharedPreferences instance.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.ads2.AdConfig;
import app.alarm.listeners.UiActionCallback;
import helpers.PermissionUtils;
import prefs.PrefsHolder;
import utils.ToastUtils;

import com.norsadex.sleep.activities.LanguageActivity;
import com.norsadex.sleep.activities.ThemeSelectionActivity;
import com.norsadex.sleep.activities.WallpaperSettingActivity;
import com.norsadex.sleep.fragments.SettingsFragment;

import ui.TimePickerDialog;

public final class SettingsClickHandler implements View.OnClickListener  {
   public final SettingsFragment fragment;
   /**
    * 0 to 6 map to the same-numbered handlers, 7 to the news toggle, and any other value to the
    * after-call toggle.
    */
   public final int kind;

   public SettingsClickHandler(SettingsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0:
            this.$0$onViewCreated(this.fragment);
            return;
         case 1:
            this.$1$onViewCreated(this.fragment);
            return;
         case 2:
            this.$2$onViewCreated(this.fragment);
            return;
         case 3:
            this.$3$onViewCreated(this.fragment);
            return;
         case 4:
            this.$4$onViewCreated(this.fragment);
            return;
         case 5:
            this.$5$onBinding(this.fragment);
            return;
         case 6:
            this.$6$onResume(this.fragment);
            return;
         case 7:
            this.$8$onViewCreated(this.fragment);
            return;
         default:
            this.$7$onViewCreated(this.fragment);
            return;
      }
   }

   private static void $0$onViewCreated(SettingsFragment fragment) {
      fragment.startActivity(new Intent(fragment.requireContext(), WallpaperSettingActivity.class));
   }

   // Opens the store page, falling back to the web page without a store app
   private static void $1$onViewCreated(SettingsFragment fragment) {
      // Set before the intent starts, and it stays set when the store app is missing and the web
      // fallback runs.
      AdConfig.nativeLoading = true;
      try {
         Intent i = new Intent(Intent.ACTION_VIEW);
         i.setData(Uri.parse("market://details?id=" + fragment.requireContext().getPackageName()));
         // The store page opens as its own document task and is not kept in history once the user
         // leaves it.
         i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
         fragment.startActivity(i);
      } catch (ActivityNotFoundException e) {
         Intent i = new Intent(Intent.ACTION_VIEW);
         i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName()));
         fragment.startActivity(i);
      }
   }

   private static void $2$onViewCreated(SettingsFragment fragment) {
      Context requireContext = fragment.requireContext();
      AdConfig.nativeLoading = true;
      Intent sendIntent = new Intent();
      sendIntent.setAction("android.intent.action.SEND");
      // The shared text ends with a store link built from this app's package name.
      sendIntent.putExtra("android.intent.extra.TEXT", "Its easy to download now Alarm Clock App & share with friends. Try it Now! " +
            ": https://play.google.com/store/apps/details?id=" + requireContext.getPackageName());
      sendIntent.setType("text/plain");
      fragment.startActivity(sendIntent);
   }

   private static void $3$onViewCreated(SettingsFragment fragment) {
      // When offline, a toast from a string resource is shown and no page opens.
      if (ToastUtils.isNetworkAvailable(fragment.requireContext())) {
         AdConfig.nativeLoading = true;
         fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/page")));
      } else {
         Context cs = fragment.requireContext();
         String msg = fragment.getString(2131952038);
         ToastUtils.showToast(cs, msg);
      }
   }

   private static void $4$onViewCreated(SettingsFragment fragment) {
      fragment.startActivity(new Intent(fragment.requireContext(), LanguageActivity.class));
   }

   private static void $5$onBinding(SettingsFragment fragment) {
      Intent sound = new Intent(fragment.requireContext(), ThemeSelectionActivity.class);
      // Started through the fragment's launcher, so the result goes to the callback registered
      // with it.
      fragment.firstLauncher.launch(sound);
   }

   private static void $6$onResume(SettingsFragment fragment) {
      // The picked time is reported through a UiActionCallback bound to this fragment.
      new TimePickerDialog(fragment.requireContext(), new UiActionCallback(11, fragment)).show();
   }

   private static void $7$onViewCreated(SettingsFragment fragment) {
      SharedPreferences sp = PrefsHolder.sharedPreferences;
      // Turning on needs two permissions, requested one per click: phone state first, then
      // overlay. Each request returns early, so this method sets the flag only when both are
      // already granted at click time.
      if (!sp.getBoolean("isAfterCallActive", false)) {
         if (!PermissionUtils.hasPhoneStatePermission(fragment.requireContext())) {
            String permissionList = "android.permission.READ_PHONE_STATE";
            fragment.secondLauncher.launch(permissionList);
            return;
         }
         // Check overlay permission
         if (!Settings.canDrawOverlays(fragment.requireContext())) {
            AdConfig.nativeLoading = true;
            // Opens the system overlay setting for this package; the outcome comes back through
            // fourthLauncher.
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + fragment.requireContext().getPackageName()));
            fragment.fourthLauncher.launch(intent);
            return;
         }
         // All permissions OK, enable after call
         sp = PrefsHolder.sharedPreferences;
         sp.edit().putBoolean("isAfterCallActive", true).apply();
         fragment.getBinding().afterCallToggle.setImageResource(2131231059);
         fragment.getBinding().afterCallText.setText(fragment.getResources().getString(2131952069));
      } else {
         sp = PrefsHolder.sharedPreferences;
         sp.edit().putBoolean("isAfterCallActive", false).apply();
         fragment.getBinding().afterCallToggle.setImageResource(2131231058);
         fragment.getBinding().afterCallText.setText(fragment.getResources().getString(2131952059));
      }
   }

   private static void $8$onViewCreated(SettingsFragment fragment) {
      SharedPreferences sp = PrefsHolder.sharedPreferences;
      // Example: a stored false becomes true, is saved, and the toggle shows the same image the
      // after-call toggle uses when enabled. The image is chosen from a fresh read of the key, not
      // from newState.
      boolean newState = !sp.getBoolean("openNewsAfterDismiss", false);
      sp = PrefsHolder.sharedPreferences;
      sp.edit().putBoolean("openNewsAfterDismiss", newState).apply();
      fragment.getBinding().newsToggle.setImageResource(PrefsHolder.sharedPreferences.getBoolean("openNewsAfterDismiss", false) ? 2131231059 : 2131231058);
   }
}
