/*
 * Click handling for the wallpaper settings screen, branched on kind. Kind 0 opens the system
 * photo picker and kind 1 closes the screen. Any other kind saves the wallpaper list and selection
 * to PrefsHolder, then closes. The picker result arrives through the activity's pickImageLauncher
 * callback.
 */
package app.alarm.listeners;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.View;

import com.norsadex.sleep.activities.WallpaperSettingActivity;

import app.model.OptionItem;
import prefs.PrefsHolder;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final WallpaperSettingActivity activity;

    public WallpaperSettingClickListener(WallpaperSettingActivity wallpaperSettingActivity, int kind) {
        this.kind = kind;
        this.activity = wallpaperSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final WallpaperSettingActivity wallpaperSettingActivity = this.activity;
        switch (this.kind) {
            case 0:
                int defaultIndex = WallpaperSettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(wallpaperSettingActivity, "this$0");
                ActivityResultContracts.PickVisualMedia.VisualMediaType initialType = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest.Builder pickerRequest = new PickVisualMediaRequest.Builder();
                // The request's media type is set twice and the later call wins, so the picker is
                // limited to images.
                pickerRequest.setMediaType(initialType);
                if (sdkInt >= 33 || (sdkInt >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                    MediaStore.getPickImagesMaxLimit();
                }
                pickerRequest.setMediaType(mediaType);
                wallpaperSettingActivity.pickImageLauncher.launch(pickerRequest.build());

                return;
            case 1:
                int defaultIndex2 = WallpaperSettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(wallpaperSettingActivity, "this$0");
                wallpaperSettingActivity.finish();
                return;
            default:
                int defaultIndex3 = WallpaperSettingActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(wallpaperSettingActivity, "this$0");
                // The list is saved before the selection, so it persists even when nothing is
                // selected.
                PrefsHolder.saveWallpapers(wallpaperSettingActivity.wallpapers);
                OptionItem optionItem = wallpaperSettingActivity.selectedItem;
                if (optionItem != null) {
                    // A uri on the selected item takes precedence over its resourceId; whichever
                    // source is saved, the other preference is set to null so only one stays
                    // stored.
                    if (optionItem.uri != null) {
                        PrefsHolder.setCustomWallpaperUri(optionItem.uri);
                        PrefsHolder.setWallpaperResource(null);
                    } else {
                        PrefsHolder.setWallpaperResource(optionItem.resourceId);
                        PrefsHolder.setCustomWallpaperUri(null);
                    }
                } else {
                    // No selection clears both preferences.
                    PrefsHolder.setCustomWallpaperUri(null);
                    PrefsHolder.setWallpaperResource(null);
                }
                wallpaperSettingActivity.finish();
                wallpaperSettingActivity.finish();
                return;
        }
    }
}
