/*
 * Lets the user pick a bedtime sound. onCreate shows the stored sound duration and fills a list
 * from the view model's sleepMusic live data through SoundSelectAdapter. It also wires the choose,
 * reset, close and back actions. A GetContent launcher, registered in the constructor, returns
 * picked content, and the helper methods copy that content into app storage, read its display name
 * and save embedded album art as a cached PNG, turning most failures into null. The Hilt component
 * manager is created lazily under a lock, and onPause stops and frees the shared ringtone player
 * so previews end when the screen is left.
 */
package com.norsadex.sleep.activities.sleepfunction;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.alarm.listeners.ActivityResultHandler;
import app.alarm.listeners.ObserverCallback;
import app.alarm.listeners.ContextListener;
import app.alarm.listeners.ViewBindingFactory;

import dagger.hilt.internal.GeneratedComponentManager;

import sleepsound.SleepSoundCallback;
import sleepsound.SleepSoundClickListener;
import sleepsound.ViewModelComponentSupplier;

import kotlin.Result;
import kotlin.Lazy;
import kotlin.LazyKt;

import app.alarm.list.SoundSelectAdapter;

import app.ads.AdHelper;

import app.ads2.AdConfig;

import app.binding.SleepSoundSelectionBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.alarm2.SleepMusicViewModel;

import androidx.activity.OnBackPressedDispatcherKt;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import alarm.ringtone.AlarmRingtoneManager;

import app.eventbus.DelegatingHolder;

import prefs.PrefsHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.contract.ActivityResultContract;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public final class SleepSoundSelectionActivity extends AppCompatActivity implements GeneratedComponentManager {

   public static final int DEFAULT_SELECTION = 0;
   public static final int selectionState = 0;
   /**
    * Created on the first getBinding call, so the layout is inflated only once, when onCreate
    * first asks for it.
    */
   public final Lazy binding;
   /**
    * Resolved on the first getValue call, so the view model exists only after onCreate starts
    * using it; the three suppliers feed ViewModelLazy's store, factory and extras arguments.
    */
   public final ViewModelLazy viewModel;
   /**
    * Registered in the constructor because AndroidX requires result launchers to be registered
    * before the activity reaches the STARTED state.
    */
   public final ActivityResultLauncher pickSoundLauncher;
   public SoundSelectAdapter soundAdapter;
   /**
    * Set only when the application implements GeneratedComponentManager; onDestroy clears it only
    * if it was set.
    */
   public SavedStateHandleHolder soundPlayer;
   /**
    * Volatile, so the unlocked first check in componentManager sees a fully built instance
    * published by another thread.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   public SleepSoundSelectionActivity() {
      // Context-available listeners run before onCreate, so registering here makes the listener
      // fire ahead of any onCreate code.
      this.addOnContextAvailableListener(new ContextListener(this, 5));
      final ViewModelComponentSupplier factoryProducer = new ViewModelComponentSupplier(this, 0);
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SleepMusicViewModel.class), new ViewModelComponentSupplier(this, 1), factoryProducer, new ViewModelComponentSupplier(this, 2));
      final ViewBindingFactory factory = new ViewBindingFactory(18, this);
      this.binding = LazyKt.lazy(factory);
      final ActivityResultHandler onActivityResult = new ActivityResultHandler(10, this);
      final ActivityResultContract contract = new ActivityResultContracts.GetContent();
      // GetContent hands the chosen content Uri to the handler, or null when the user backs out of
      // the picker.
      this.pickSoundLauncher = (ActivityResultLauncher) this.registerForActivityResult(contract, onActivityResult);
   }

   /**
    * super.onCreate must run before the holder is fetched; an invalid holder is given the default
    * creation extras before any view model is made.
    */
   public final void initActivity(Bundle bundle) {
      super.onCreate(bundle);
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.soundPlayer = this.componentManager().getSavedStateHandleHolder();
         if (this.soundPlayer.isInvalid()) {
            this.soundPlayer.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   // Failures are reported as null.
   public final Uri saveBitmapToCache(Bitmap bitmap) {
      Object result;
      try {
         // The millisecond timestamp gives each call a new file name, so earlier art files are
         // never overwritten.
         File file = new File(this.getCacheDir(), "album_art_" + System.currentTimeMillis() + ".png");
         FileOutputStream stream = new FileOutputStream(file);
         try {
            // PNG is lossless, so the quality value of 100 is ignored by Bitmap.compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(stream, e);
            }
         }
         CloseableKt.closeFinally(stream, null);
         result = Uri.fromFile(file);
      } catch (Throwable e) {
         // Any throwable, including the one rethrown after closing the stream, ends here and
         // becomes null at the return.
         result = ResultKt.createFailure(e);
      }

      return (Uri) (!(result instanceof Result.Failure) ? result : null);
   }

   /**
    * Copies the picked content into the private files directory as sound_<millis>.<ext>. Unlike
    * the other helpers, failures are not mapped to null: any exception reaches the caller through
    * rethrow.
    */
   public final File saveSoundFile(Uri uri) {
      try {
         InputStream stream = this.getContentResolver().openInputStream(uri);
         if (stream == null) {
            throw new IOException("Invalid file");
         }
         StringBuilder builder = new StringBuilder("sound_").append(System.currentTimeMillis()).append('.');
         String type = this.getContentResolver().getType(uri);
         String extension;
         // The extension is the MIME subtype: "audio/ogg" splits to ["audio", "ogg"] and gives
         // "ogg". A null type, or one with no slash such as "audio", leaves getOrNull at index 1
         // returning null, so "mp3" is used.
         if (type == null || (extension = (String) CollectionsKt.getOrNull(StringsKt.split(type, new String[]{"/"}, false, 0), 1)) == null) {
            extension = "mp3";
         }
         String fileName = builder.append(extension).toString();
         File file = new File(this.getFilesDir(), fileName);
         FileOutputStream output = new FileOutputStream(file);
         try {
            // Copies the whole stream using an 8192-byte buffer.
            ByteStreamsKt.copyTo(stream, output, 8192);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(output, e);
            }
         }
         CloseableKt.closeFinally(output, null);
         return file;
      } catch (Throwable e) {
         // Written as throw so the compiler treats this path as ending here; the original
         // exception, checked or not, is what the caller receives.
         throw rethrow(e);
      }
   }

   // Failures are reported as null.
   public final Uri extractAlbumArt(Uri uri) {
      Object result;
      try {
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         retriever.setDataSource(this, uri);
         byte[] embeddedPicture = retriever.getEmbeddedPicture();
         if (embeddedPicture != null) {
            Bitmap bitmap;
            try {
               // decodeByteArray returns null for data it cannot decode, which the null check
               // below handles the same way as a thrown exception.
               bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
            } catch (Exception e) {
               bitmap = null;
            }

            if (bitmap != null) {
               result = this.saveBitmapToCache(bitmap);
            } else {
               result = null;
            }
         } else {
            result = null;
         }

         retriever.release();
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      return (Uri) (!(result instanceof Result.Failure) ? result : null);
   }

   /**
    * The first call triggers inflation through the lazy factory; later calls return the same
    * binding.
    */
   public final SleepSoundSelectionBinding getBinding() {
      return (SleepSoundSelectionBinding)this.binding.getValue();
   }

   // Failures are reported as null.
   public final String getFileName(Uri uri) {
      Object result;
      try {
         Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
         if (cursor == null) {
            result = null;
         } else {
            try {
               if (cursor.moveToFirst()) {
                  String name = cursor.getString(cursor.getColumnIndex("_display_name"));
                  Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                  result = StringsKt.substringBeforeLast(name, ".", name);
               } else {
                  result = null;
               }
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  CloseableKt.closeFinally(cursor, e);
               }
            }
            // Closes the cursor on the success path; the catch branch above closes it with the
            // exception attached.
            CloseableKt.closeFinally(cursor, null);
         }
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      return (String) (!(result instanceof Result.Failure) ? result : null);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      // Must come first because it calls super.onCreate, which AppCompatActivity needs before
      // setContentView.
      this.initActivity(bundle);
      this.setContentView(this.getBinding().root);
      TextView durationText = this.getBinding().durationText;
      StringBuilder builder = new StringBuilder();
      SharedPreferences preferences = PrefsHolder.preferences;
      if (preferences != null) {
         // Shows the stored minutes, for example "10 Mins." when BedtimeSoundDuration was never
         // saved.
         durationText.setText(builder.append(preferences.getInt("BedtimeSoundDuration", 10)).append(" Mins.").toString());
         // The adapter is built before the observer is attached, so the observer never runs before
         // soundAdapter is set.
         this.soundAdapter = new SoundSelectAdapter(this, new DelegatingHolder(4, this));
         ((SleepMusicViewModel) this.viewModel.getValue()).sleepMusic.observe(this, new ObserverCallback(2, new SleepSoundCallback(this, 0)));
         RecyclerView recyclerView = this.getBinding().recyclerView;
         SoundSelectAdapter adapter = this.soundAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         recyclerView.setAdapter(adapter);
         this.getBinding().chooseButton.setOnClickListener(new SleepSoundClickListener(this, 0));
         this.getBinding().resetButton.setOnClickListener(new SleepSoundClickListener(this, 1));
         this.getBinding().closeButton.setOnClickListener(new SleepSoundClickListener(this, 2));
         // The callback is enabled from the start and removed with the activity's lifecycle.
         OnBackPressedDispatcherKt.addCallback(this.getOnBackPressedDispatcher(), this, true, new SleepSoundCallback(this, 1));
      } else {
         // Reached when PrefsHolder.preferences was never initialised; PrefsHolder must be set up
         // before this activity is created.
         Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
         throw null;
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder presenter = this.soundPlayer;
      if (presenter != null) {
         presenter.clear();
      }

   }

   @Override
   public final void onPause() {
      super.onPause();
      AdHelper.pauseBanner("SleepSoundSelectionActivity");
      // The ringtone player is a static shared across screens, so it is stopped, released and set
      // to null. Later previews must create a new player, and a released player is never reused.
      MediaPlayer player = AlarmRingtoneManager.ringtonePlayer;
      if (player != null) {
         if (player.isPlaying()) {
            player.stop();
         }

         player.release();
         AlarmRingtoneManager.ringtonePlayer = null;
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // The banner is loaded on every resume under this screen's key, the same key that onPause
      // uses to pause it.
      AdConfig.loadBannerAd(this, "SleepSoundSelectionActivity", this.getBinding().adContainer);
      AdHelper.resumeBanner("SleepSoundSelectionActivity");
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models obtained by this activity come from Hilt's
      // activity-level factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

   }

   /**
    * Double-checked locking: the unlocked check skips the lock after the first creation, and the
    * locked check stops two threads from each creating a manager.
    */
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity) this);
            }
         }
      }

      return this.componentManager;
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
      // clause; the cast is erased at runtime and the original exception is thrown unchanged.
      throw (T) thrown;
   }
}
