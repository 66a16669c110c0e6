/*
 * Routes clicks from many screens through one listener. The int action chosen at construction
 * picks a switch branch. That branch casts target to the type it expects, such as an activity,
 * fragment, dialog, view holder, text-field delegate or callback. Branches return a result and
 * finish, log an analytics event and open a dialog, start an activity or intent, toggle radio
 * buttons and save the clock type, or launch a permission request or media picker. An action
 * paired with a target of the wrong type fails with ClassCastException at the cast.
 */
package app.alarm.listeners;


import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norsadex.sleep.activities.AlarmCreationActivity;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.activities.SnoozeSelectionActivity;
import com.norsadex.sleep.activities.SoundPickerActivity;
import com.norsadex.sleep.activities.TopNewsActivity;
import com.norsadex.sleep.activities.missions.MemoryTileActivity;
import com.norsadex.sleep.activities.missions.ShakeActivity;
import com.norsadex.sleep.activities.missions.StepsCounterActivity;
import com.norsadex.sleep.fragments.MyAlarmFragment;
import com.norsadex.sleep.fragments.MyNewsFragment;
import com.norsadex.sleep.intro.IntroBedSoundFragment;
import com.norsadex.sleep.intro.IntroClockFragment;
import com.norsadex.sleep.intro.IntroWallpaperSetFragment;
import app.binding.ClockTypeDialogBinding;

import androidx.core.app.ActivityCompat;
import app.alarm.list.WallpaperPrefs;
import app.pages.MessageFragment;
import app.pages.ReminderFragment;
import app.screens.HomeFragment;
import app.ui.NewsActionHandler;
import callbacks.VibrationListener;
import androidx.core.content.ContextCompat;
import dialogs.ColorAdapter;
import dialogs.ColorViewHolder;
import dialogs.ReminderDialog;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;
import app.alarm.task.RepeatMode;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import prefs.PrefsHolder;
import kotlin.jvm.internal.Intrinsics;
import android.os.ext.SdkExtensions;
import permissions.AlarmPermissionUtils;
import textfield.ClearTextDelegate;
import textfield.IconClickDelegate;
import textfield.PasswordToggleDelegate;
import ui.CountryClickListener;
import ui.CountryPopupWindow;
import ui.TimePickerDialog;

public final class GenericActionClickListener
implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 24 have their own case, and any other value falls
     * to the default branch.
     */
    public final int action;
    /**
     * Must have the runtime type the chosen action's branch casts to. No branch checks the type
     * before casting.
     */
    public final Object target;

    public GenericActionClickListener(int n, Object object) {
        this.action = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                int defaultValue = SnoozeSelectionActivity.DEFAULT_VALUE;
                SnoozeSelectionActivity activity = (SnoozeSelectionActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.returnSnoozeResult();
                return;
            }
            case 1: {
                String tag = SoundPickerActivity.TAG;
                SoundPickerActivity activity = (SoundPickerActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.returnRingtoneResult();
                return;
            }
            case 2: {
                Activity activity = (TopNewsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 3: {
                int noSelection = MemoryTileActivity.NO_SELECTION;
                MemoryTileActivity activity = (MemoryTileActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Actions 3, 4 and 5 treat the three mission screens alike. They set RESULT_OK
                // (-1) and finish only when the screen was not opened from a service. Otherwise
                // the click does nothing.
                if (!activity.fromService) {
                    activity.setResult(-1);
                    activity.finish();
                }
                return;
            }
            case 4: {
                int defaultValue = ShakeActivity.DEFAULT_VALUE;
                ShakeActivity activity = (ShakeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.fromService) {
                    activity.setResult(-1);
                    activity.finish();
                }
                return;
            }
            case 5: {
                int defaultValue = StepsCounterActivity.DEFAULT_VALUE;
                StepsCounterActivity activity = (StepsCounterActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.fromService) {
                    activity.setResult(-1);
                    activity.finish();
                }
                return;
            }
            case 6: {
                ColorViewHolder holder = (ColorViewHolder) target;
                holder.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("Button", "Color");
                ColorAdapter adapter = holder.adapter;
                // The "Color" button event is logged on every click, even when the position check
                // below skips the selection.
                adapter.dialog.analytics.logEvent("SetReminderDialog", bundle);
                // A negative position is skipped, so selectedColor never takes a negative value. A
                // valid position becomes the dialog's selected colour index, and the adapter is
                // refreshed to redraw the choice.
                if (holder.getItemPosition() > -1) {
                    int position = holder.getItemPosition();
                    adapter.dialog.selectedColor = position;
                    adapter.refresh();
                }
                return;
            }
            case 7: {
                MessageFragment fragment = (MessageFragment) target;
                // Falls back to fragment.messageText when the input field is empty. For example,
                // an empty field sends the stored text, and "hi" sends "hi".
                String message = TextUtils.isEmpty(((EditText) fragment.binding.fourth).getText().toString()) ? fragment.messageText
                        : ((EditText) fragment.binding.fourth).getText().toString();
                try {
                    // Opens a VIEW intent on an sms URI with no recipient, with the message in
                    // sms_body. Any exception from startActivity, such as no app handling the
                    // intent, is printed and the click ends quietly.
                    Uri uri = Uri.fromParts("sms", "", null);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.putExtra("sms_body", message);
                    fragment.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 8: {
                ReminderFragment fragment = (ReminderFragment) target;
                fragment.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("Button", "AddReminder");
                fragment.analytics.logEvent("Reminder", bundle);
                FragmentActivity activity = fragment.getActivity();
                String query = fragment.query;
                String label = fragment.label;
                // Builds a fresh dialog on each click with colour index 0 and the fragment's query
                // and label. It is shown only if not already showing. BadTokenException, thrown
                // when the activity's window is no longer valid, is printed instead of crashing.
                ReminderDialog dialog = new ReminderDialog(activity);
                dialog.selectedColor = 0;
                dialog.activity = activity;
                dialog.query = query;
                dialog.label = label;
                try {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                } catch (WindowManager.BadTokenException badTokenException) {
                    badTokenException.printStackTrace();
                }
                return;
            }
            case 9: {
                ((Function0) target).invoke();
                return;
            }
            case 10: {
                ((Function0) target).invoke();
                return;
            }
            case 11: {
                ((WallpaperPrefs) target).listener.invoke();
                return;
            }
            case 12: {
                HomeFragment fragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, MainActivity.class));
                return;
            }
            case 13: {
                TimePickerDialog dialog = (TimePickerDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                int n = view.getId();
                ClockTypeDialogBinding radioViews = (ClockTypeDialogBinding) dialog.binding;
                // The clicked view's id is checked against two sets of three resource ids. The
                // first set checks the analog radio button, and the second set checks the digital
                // one. Any other id changes nothing.
                if (n != 2131362222 && n != 2131362533 && n != 2131362795) {
                    if (n == 2131362228 || n == 2131362534 || n == 2131362806) {
                        radioViews.digitalRadio.setChecked(true);
                    }
                } else {
                    radioViews.analogRadio.setChecked(true);
                }
                return;
            }
            case 14: {
                TimePickerDialog dialog = (TimePickerDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Maps the checked button in vibrationGroup to a RepeatMode on the dialog's
                // listener. If no button is checked (id -1) or the id matches none of the six
                // buttons, no mode is set. The dialog is still dismissed in every case.
                int n = dialog.getBinding().vibrationGroup.getCheckedRadioButtonId();
                int noneId = dialog.getBinding().noneButton.getId();
                VibrationListener listener = (VibrationListener) dialog.listener;
                if (n == noneId) {
                    listener.setRepeatMode(RepeatMode.NONE);
                } else if (n == dialog.getBinding().basicButton.getId()) {
                    listener.setRepeatMode(RepeatMode.BASIC);
                } else if (n == dialog.getBinding().longBuzzButton.getId()) {
                    listener.setRepeatMode(RepeatMode.LONG_BUZZ);
                } else if (n == dialog.getBinding().heartbeatButton.getId()) {
                    listener.setRepeatMode(RepeatMode.HEARTBEAT);
                } else if (n == dialog.getBinding().zigZagButton.getId()) {
                    listener.setRepeatMode(RepeatMode.ZIG_ZIG_ZIG);
                } else if (n == dialog.getBinding().shortBeatButton.getId()) {
                    listener.setRepeatMode(RepeatMode.SHORT_BEAT);
                }
                dialog.dismiss();
                return;
            }
            case 15: {
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                EditText editText = delegate.editText;
                // Does nothing when the delegate has no EditText. Otherwise the text is cleared in
                // place and updateState runs, even if getText returned null.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    delegate.updateState();
                }
                return;
            }
            case 16: {
                ((IconClickDelegate) target).handleClick();
                return;
            }
            case 17: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                TextView field = delegate.editText;
                if (field != null) {
                    // The selection end is read before the transformation method is switched and
                    // set back afterwards. This keeps the cursor where it was. A negative value
                    // means no selection, and then nothing is restored.
                    int n = field.getSelectionEnd();
                    TextView current = delegate.editText;
                    // Toggles visibility: a field showing password dots becomes plain text. A
                    // field with any other or no transformation becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (n >= 0) {
                        delegate.editText.setSelection(n);
                    }
                    delegate.updateState();
                }
                return;
            }
            case 18: {
                MyAlarmFragment fragment = (MyAlarmFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, AlarmCreationActivity.class));
                return;
            }
            case 19: {
                MyNewsFragment fragment = (MyNewsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                // The popup's item clicks are passed to this handler.
                NewsActionHandler callback = new NewsActionHandler(fragment, 3);
                CountryPopupWindow popupWindow = new CountryPopupWindow();
                // Inflates the popup layout and finds its six TextViews one by one. n always holds
                // the id being looked up. If any lookup returns null, the code falls through to
                // the NullPointerException below, which names the first missing id.
                View root = LayoutInflater.from(context).inflate(2131558614, null, false);
                int n = 2131362786;
                View firstItem = (TextView) ViewBindings.findChildViewById(root, 2131362786);
                if (firstItem != null) {
                    n = 2131362796;
                    View secondItem = (TextView) ViewBindings.findChildViewById(root, 2131362796);
                    if (secondItem != null) {
                        n = 2131362807;
                        View thirdItem = (TextView) ViewBindings.findChildViewById(root, 2131362807);
                        if (thirdItem != null) {
                            n = 2131362810;
                            View fourthItem = (TextView) ViewBindings.findChildViewById(root, 2131362810);
                            if (fourthItem != null) {
                                n = 2131362836;
                                View fifthItem = (TextView) ViewBindings.findChildViewById(root, 2131362836);
                                if (fifthItem != null) {
                                    n = 2131362837;
                                    View sixthItem = (TextView) ViewBindings.findChildViewById(root, 2131362837);
                                    if (sixthItem != null) {
                                        // The cast requires the layout's root to be a FrameLayout.
                                        // Width and height -2 are WRAP_CONTENT.
                                        popupWindow.setContentView((FrameLayout) root);
                                        popupWindow.setWidth(-2);
                                        popupWindow.setHeight(-2);
                                        popupWindow.setFocusable(true);
                                        // Each item gets a fixed index for the callback. The index
                                        // is not the layout order: fifth item 0, sixth 1, fourth
                                        // 2, first 3, second 4, third 5.
                                        fifthItem.setOnClickListener(new CountryClickListener(callback, popupWindow, 0));
                                        sixthItem.setOnClickListener(new CountryClickListener(callback, popupWindow, 1));
                                        fourthItem.setOnClickListener(new CountryClickListener(callback, popupWindow, 2));
                                        firstItem.setOnClickListener(new CountryClickListener(callback, popupWindow, 3));
                                        secondItem.setOnClickListener(new CountryClickListener(callback, popupWindow, 4));
                                        thirdItem.setOnClickListener(new CountryClickListener(callback, popupWindow, 5));
                                        // The popup opens as a dropdown anchored below the
                                        // fragment's country button.
                                        popupWindow.showAsDropDown(fragment.getBinding().countryButton);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(n));
                throw new NullPointerException(message);
            }
            case 20: {
                IntroBedSoundFragment fragment = (IntroBedSoundFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Android 13 (Tiramisu) and later use READ_MEDIA_AUDIO. Older versions use
                // READ_EXTERNAL_STORAGE.
                String permission = AlarmPermissionUtils.isTiramisuOrAbove() ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE";
                ActivityResultLauncher audioPickerLauncher = fragment.soundPickerLauncher;
                ActivityResultLauncher permissionLauncher = fragment.permissionLauncher;
                // A result other than 0 (PERMISSION_GRANTED) means the permission is missing. When
                // the system asks for a rationale, the fragment's confirm dialog is shown.
                // Otherwise the permission request is launched directly, and the picker is not
                // opened on this click.
                if (ContextCompat.checkSelfPermission(fragment.requireActivity(), permission) != 0) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), permission)) {
                        fragment.showConfirmDialog();
                        return;
                    }
                    permissionLauncher.launch(permission);
                } else {
                    try {
                        // Opens the audio picker for any audio type, but only when the permission
                        // is already granted.
                        audioPickerLauncher.launch("audio/*");
                    }
                    catch (Exception exception) {
                        // a failure to open the audio picker is ignored
                    }
                }
                return;
            }
            case 21: {
                IntroClockFragment fragment = (IntroClockFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int n = view.getId();
                // Uses the same two sets of ids as action 13. An analog id checks analog, unchecks
                // digital and saves clockType "analog". A digital id does the reverse and saves
                // "digital". Other ids change nothing.
                if (n != 2131362222 && n != 2131362533 && n != 2131362795) {
                    if (n == 2131362228 || n == 2131362534 || n == 2131362806) {
                        fragment.getBinding().digitalButton.setChecked(true);
                        fragment.getBinding().analogButton.setChecked(false);
                        // PrefsHolder.sharedPreferences must be initialised before this click. If
                        // it is null, an UninitializedPropertyAccessException is thrown and
                        // nothing is saved.
                        SharedPreferences preferences = PrefsHolder.sharedPreferences;
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("clockType", "digital");
                        // apply writes the preference in the background and does not report
                        // failure.
                        editor.apply();
                    }
                } else {
                    fragment.getBinding().analogButton.setChecked(true);
                    fragment.getBinding().digitalButton.setChecked(false);
                    SharedPreferences preferences = PrefsHolder.sharedPreferences;
                    if (preferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("clockType", "analog");
                    editor.apply();
                }
                return;
            }
            case 22: {
                IntroWallpaperSetFragment fragment = (IntroWallpaperSetFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PickVisualMedia.VisualMediaType defaultType = PickVisualMedia.ImageAndVideo.INSTANCE;
                int sdkInt = Build.VERSION.SDK_INT;
                // the picker limit is only queried where the system photo picker exists
                if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // The request is built with ImageAndVideo and then set to ImageOnly. The built
                // request carries the last type set, so only images are offered.
                PickVisualMedia.VisualMediaType imageType = PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                request.setMediaType(defaultType);
                if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                request.setMediaType(imageType);
                fragment.pickImageLauncher.launch(request.build());
                return;
            }
            case 23: {
                com.facebook.internal.WebDialog dialog = (com.facebook.internal.WebDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Cancels the web dialog.
                dialog.cancel();
                return;
            }
            case 24: {
                com.facebook.login.DeviceAuthDialog loginFragment = (com.facebook.login.DeviceAuthDialog) target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Runs the login dialog's cancel handling.
                loginFragment.onCancel();
                return;
            }
            // Every action number without its own case ends here.
            default: {
                ((com.google.android.material.datepicker.l) target).b0();
                throw null;
            }
        }
    }
}
