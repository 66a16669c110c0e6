/*
 * Handles two kinds of activity result for an IntroBedSoundFragment, with $r8$classId choosing the
 * branch. With 0 the result is a picked audio Uri: the fragment copies it to a local file, looks
 * up a display name and album art, builds a SleepSoundEntity and hands it to the fragment's
 * SleepMusicViewModel in a coroutine on the IO dispatcher. With any other value the result is a
 * Boolean that either starts the fragment's soundPickerLauncher for audio types or shows its
 * confirm dialog. Failures in the Uri branch end in a long toast instead of propagating.
 */
package intro;

import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.activity.result.ActivityResultCallback;

import app.alarm2.SleepMusicClearContinuation;
import app.alarm2.SleepMusicViewModel;
import app.sleepdata.SleepSoundEntity;

import com.norsadex.sleep.intro.IntroBedSoundFragment;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final /* synthetic */ class BedSoundPickerCallback implements ActivityResultCallback {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ IntroBedSoundFragment f$0;

    public /* synthetic */ BedSoundPickerCallback(IntroBedSoundFragment introBedSoundFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = introBedSoundFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Any classId other than 0 falls to the Boolean branch, so an instance must be built with
        // the id that matches the result type it is registered for; otherwise the cast throws
        // ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                Uri uri = (Uri) obj;
                IntroBedSoundFragment introBedSoundFragment = this.f$0;
                Intrinsics.checkNotNullParameter(introBedSoundFragment, "this$0");
                // A null result returns without touching the view model or showing any message.
                if (uri != null) {
                    String str = "Unknown Sound";
                    try {
                        String uri2 = Uri.fromFile(introBedSoundFragment.copyUriToFile(uri)).toString();
                        Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                        String fileName = introBedSoundFragment.getDisplayName(uri);
                        if (fileName != null) {
                            str = fileName;
                        }
                        Uri uriExtractAlbumArt = introBedSoundFragment.extractAlbumArt(uri);
                        String coverUri;
                        // If there is no art, or its string form is null, the cover falls back to
                        // a fixed drawable resource Uri inside the app package.
                        if (uriExtractAlbumArt == null || (coverUri = uriExtractAlbumArt.toString()) == null) {
                            coverUri = "android.resource://com.norsadex.sleep/drawable/sleep_thumb";
                        }
                        SleepSoundEntity sleepSoundEntity = new SleepSoundEntity(0L, str, coverUri, uri2, false, false);
                        SleepMusicViewModel sleepMusicViewModel = (SleepMusicViewModel) introBedSoundFragment.viewModel.getValue();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(sleepMusicViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SleepMusicClearContinuation(sleepMusicViewModel, sleepSoundEntity, null));
                        return;
                    } catch (SecurityException e) {
                        Toast.makeText(introBedSoundFragment.requireContext(), "Permission error: " + e.getMessage(), 1).show();
                        return;
                    } catch (IOException e2) {
                        Toast.makeText(introBedSoundFragment.requireContext(), "File handling error: " + e2.getMessage(), 1).show();
                        return;
                    } catch (Exception e3) {
                        Toast.makeText(introBedSoundFragment.requireContext(), "Unexpected error: " + e3.getMessage(), 1).show();
                        return;
                    }
                }
                return;
            default:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                IntroBedSoundFragment introBedSoundFragment2 = this.f$0;
                Intrinsics.checkNotNullParameter(introBedSoundFragment2, "this$0");
                if (!zBooleanValue) {
                    introBedSoundFragment2.showConfirmDialog();
                    return;
                } else {
                    try {
                        introBedSoundFragment2.soundPickerLauncher.launch("audio/*");
                        return;
                    } catch (Exception e4) {
                        return;
                    }
                }
        }
    }
}
