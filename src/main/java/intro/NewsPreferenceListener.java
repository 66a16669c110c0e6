/*
 * Writes the openNewsAfterDismiss flag whenever the checked button of a RadioGroup changes:
 * 2131362565 stores true, 2131362555 stores false, and any other id leaves the flag unchanged.
 */
package intro;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

public final class NewsPreferenceListener implements RadioGroup.OnCheckedChangeListener {
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == 2131362565) {
            SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
            // PrefsHolder.sharedPreferences must be set before any check change; otherwise
            // UninitializedPropertyAccessException is thrown and nothing is written.
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            editorEdit.putBoolean("openNewsAfterDismiss", true);
            // apply updates memory at once and writes to disk in the background without reporting
            // errors.
            editorEdit.apply();
            return;
        }
        if (i == 2131362555) {
            SharedPreferences sharedPreferences2 = PrefsHolder.sharedPreferences;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            SharedPreferences.Editor editorEdit2 = sharedPreferences2.edit();
            editorEdit2.putBoolean("openNewsAfterDismiss", false);
            editorEdit2.apply();
        }
    }
}
