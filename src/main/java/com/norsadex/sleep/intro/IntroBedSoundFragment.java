/*
 * Intro step fragment that lists bedtime sounds through SoundSelectAdapter, backed by
 * SleepMusicViewModel, whose sleepMusic LiveData is observed for the view's lifetime. Content
 * picked through the GetContent launcher is delivered to BedSoundPickerCallback. Helpers here turn
 * a picked Uri into a private copy in the files directory, a display name without its extension,
 * and an optional album-art PNG in the cache directory; each helper except copyUriToFile returns
 * null instead of throwing. Hilt support is wired by hand: getContext and onGetLayoutInflater hand
 * out wrapped contexts, onAttach requests the component once, and get() builds the
 * FragmentComponentManager lazily under a lock.
 */
package com.norsadex.sleep.intro;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.alarm.listeners.ActionClickListener;
import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.ObserverCallback;
import app.alarm.listeners.ViewBindingFactory;

import common.ValueSupplier;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result.Failure;

import app.alarm.list.SoundSelectAdapter;

import room.OwnerProducer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import app.screens.ViewModelSupplier;
import app.screens.StoreSupplier;

import app.binding.RecyclerListLinearBinding;

import app.alarm2.SleepMusicViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import androidx.appcompat.app.AlertDialog;

import kotlin.collections.CollectionsKt;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.result.contract.ActivityResultContracts;

import intro.BedSoundPickerCallback;
import intro.SoundPlayerCallback;
import intro.DismissDialogListener;
import intro.GeneratedComponent;

import app.reminders.ReminderStore;

import alarm.ringtone.AlarmRingtoneManager;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

/**
 * Intro step for choosing a bedtime sound. It is also its own injection host: it wraps its context
 * and inflater in ComponentContext and builds a FragmentComponentManager on demand.
 */
public final class IntroBedSoundFragment extends Fragment implements ValueSupplier, GeneratedComponentManager {
    public final Lazy binding;
    /**
     * Resolved on the first getValue(). The owner lazy behind it uses LazyThreadSafetyMode.NONE,
     * which is not synchronized, so it should be read only from the main thread.
     */
    public final ViewModelLazy viewModel;
    public SoundSelectAdapter adapter;
    public final ActivityResultLauncher soundPickerLauncher;
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Volatile so that the double-checked locking in get() makes a fully built manager visible to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set in initContext from FragmentGetContextFix. When true, getContext keeps returning the
     * wrapper even after the base context has become null.
     */
    public boolean contextReady;
    /**
     * Makes sure the component is requested only once even if both onAttach overloads run.
     */
    public boolean injected = false;
    /**
     * Built once in initContext and reused; onAttach checks that it still belongs to the activity
     * being attached.
     */
    public ContextWrapper viewComponentContext;

    public IntroBedSoundFragment() {

        ViewBindingFactory bindingFactory = new ViewBindingFactory(22, this);
        this.binding = LazyKt.lazy(bindingFactory);

        OwnerProducer ownerSupplier = new OwnerProducer(10, this);
        // The owner is produced once and shared by the store, factory and extras suppliers passed
        // to ViewModelLazy.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(11, ownerSupplier));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SleepMusicViewModel.class), new ViewModelSupplier(8, ownerLazy), new StoreSupplier(this, 4, ownerLazy), new ViewModelSupplier(9, ownerLazy));

        // Both launchers are registered in the constructor, before the fragment is created, as the
        // Activity Result API requires. They share one callback class, told apart by index 0 and
        // 1.
        this.soundPickerLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.GetContent(), new BedSoundPickerCallback(this, 0));
        this.permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.RequestPermission(), new BedSoundPickerCallback(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ConstraintLayout constraintLayout = ((RecyclerListLinearBinding) binding.getValue()).list;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a component-aware context wrapper, so views inflated for this
        // fragment get the fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stop and release the sound if it is still playing
        MediaPlayer mediaPlayer = AlarmRingtoneManager.ringtonePlayer;
        // Only a player that is currently playing is stopped, released and cleared; a player that
        // exists but is not playing is left as it is.
        if (mediaPlayer != null ? mediaPlayer.isPlaying() : false) {
            MediaPlayer player = AlarmRingtoneManager.ringtonePlayer;
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
                // Clearing the shared field keeps other code from using the released player.
                AlarmRingtoneManager.ringtonePlayer = null;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // A new adapter is built each time the view is created, so it never outlives a destroyed
        // view.
        this.adapter = new SoundSelectAdapter(requireContext(), new ReminderStore(9, this));

        ((SleepMusicViewModel) viewModel.getValue()).sleepMusic.observe(getViewLifecycleOwner(), new ObserverCallback(6, new SoundPlayerCallback(this, 0)));

        ((RecyclerListLinearBinding) binding.getValue()).recyclerView.setAdapter(adapter);

        ((RecyclerListLinearBinding) binding.getValue()).rootView.setOnClickListener(new GenericActionClickListener(20, this));
    }

    /**
     * Copies the content behind the Uri into a new file in the app files directory, named sound_
     * plus the current millis plus an extension, and returns that file. It throws IOException when
     * the resolver returns no stream.
     */
    public final File copyUriToFile(Uri uri) throws IOException {
        InputStream openInputStream = requireContext().getContentResolver().openInputStream(uri);
        if (openInputStream != null) {
            StringBuilder sb = new StringBuilder("sound_");
            sb.append(System.currentTimeMillis());
            sb.append('.');
            String type = requireContext().getContentResolver().getType(uri);

            String extension;
            // The extension is whatever follows the last slash of the MIME type, so audio/mpeg
            // gives mpeg and a type with no slash is used whole. Only a null type falls back to
            // mp3, because lastOrNull on a split result is never null.
            if (type == null || (extension = (String) CollectionsKt.lastOrNull(StringsKt.split(type, new String[]{"/"}, false, 0))) == null) {
                extension = "mp3";
            }
            sb.append(extension);
            File file = new File(requireActivity().getFilesDir(), sb.toString());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies with an 8 KB buffer. On failure the output stream is closed with the
                // error attached and the error is rethrown to the caller.
                ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, error);
                }
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            return file;
        }
        throw new IOException("Invalid file");
    }

    /**
     * Looks up the display-name column and strips the last extension: song.mp3 becomes song, and a
     * name with no dot comes back unchanged. Returns null when the cursor is null or empty, or
     * when any step throws.
     */
    public final String getDisplayName(Uri uri) {
        Object trimName;
        try {
            Cursor query = requireContext().getContentResolver().query(uri, null, null, null, null);
            if (query == null) {
                trimName = null;
            } else {
                try {
                    if (query.moveToFirst()) {
                        String string = query.getString(query.getColumnIndex("_display_name"));
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        trimName = StringsKt.substringBeforeLast(string, ".", string);
                    } else {
                        trimName = null;
                    }
                } catch (Throwable cursorError) {
                    try {
                        throw cursorError;
                    } finally {
                        CloseableKt.closeFinally(query, cursorError);
                    }
                }
                CloseableKt.closeFinally(query, null);
            }
        } catch (Throwable error) {
            trimName = ResultKt.createFailure(error);
        }
        // The Failure marker works like Kotlin runCatching, so any caught error reaches the caller
        // as null.
        return (String) (!(trimName instanceof Failure) ? trimName : null);
    }

    /**
     * Reads the embedded picture from the audio metadata, decodes it and saves it with
     * saveBitmapToCache. Returns the cache Uri, or null when there is no picture, it cannot be
     * decoded, or anything throws.
     */
    public final Uri extractAlbumArt(Uri uri) {
        Object saveBitmapToCache;
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(requireContext(), uri);
            byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
            if (embeddedPicture != null) {
                Bitmap decodeByteArray = null;
                try {
                    decodeByteArray = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                } catch (Exception unused) {
                }
                saveBitmapToCache = decodeByteArray != null ? saveBitmapToCache(decodeByteArray) : null;
            } else {
                saveBitmapToCache = null;
            }
            mediaMetadataRetriever.release();
        } catch (Throwable error) {
            saveBitmapToCache = ResultKt.createFailure(error);
        }
        return (Uri) (!(saveBitmapToCache instanceof Failure) ? saveBitmapToCache : null);
    }

    /**
     * Writes the bitmap as PNG, where the quality value has no effect, to a millis-stamped file in
     * the cache directory, and returns its file Uri, or null if anything throws.
     */
    public final Uri saveBitmapToCache(Bitmap bitmap) {
        Object fromFile;
        try {
            File file = new File(requireContext().getCacheDir(), "album_art_" + System.currentTimeMillis() + ".png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Throwable compressError) {
                try {
                    throw compressError;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(fileOutputStream, compressError);
                    throw rethrown;
                }
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            fromFile = Uri.fromFile(file);
        } catch (Throwable error) {
            fromFile = ResultKt.createFailure(error);
        }
        return (Uri) (!(fromFile instanceof Failure) ? fromFile : null);
    }

    public final void showConfirmDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        String title = getResources().getString(2131952078);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(2131952100);
        // Because it is not cancelable, back presses and outside taps do not close it; the user
        // must pick one of the two buttons.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getResources().getString(2131952135), new ActionClickListener(4, this));
        String negativeText = getResources().getString(2131951732);
        DismissDialogListener dismissListener = new DismissDialogListener();
        alertDialogBuilder.setNegativeButton(negativeText, dismissListener);
        alertDialogBuilder.show();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so the view model is created through the
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is not set; otherwise
        // it returns the wrapper, built on first use.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return viewComponentContext;
    }

    public final void initContext() {
        if (viewComponentContext == null) {
            viewComponentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, together with creating the wrapper.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = viewComponentContext;
        // Fails fast if the fragment is attached again to a different activity, because the cached
        // wrapper is bound to the first one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            // The flag is set before the component is fetched, so a repeated attach does not
            // request it again; the getClass() call only forces get() to build the component.
            injected = true;
            ((GeneratedComponent) get()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((GeneratedComponent) get()).getClass();
        }
    }

    @Override
    public final Object get() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to get(), so both methods return the same component.
        return get();
    }
}
