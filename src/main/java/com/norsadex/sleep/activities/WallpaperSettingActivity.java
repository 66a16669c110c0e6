/*
 * The activity keeps its own wallpapers list and gives the adapter a copy on each change.
 * selectWallpaper is the single path for a selection: onCreate calls it for the stored choice, and
 * onImagePicked calls it once the adapter has taken the new list. The ItemListeners route adapter
 * clicks back to selectWallpaper and confirmDeletion by method name. Banners are loaded in
 * onResume and paused in onPause under the activity's name.
 */
package com.norsadex.sleep.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.ads.AdHelper;
import app.ads2.AdConfig;
import app.alarm.list.WallpaperAdapter;
import app.alarm.listeners.ItemListener;
import app.alarm.listeners.LocaleActivity;
import app.alarm.listeners.ViewBindingFactory;
import app.alarm.listeners.WallpaperSettingClickListener;
import app.binding.GalleryBinding;
import app.model.OptionItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import prefs.PrefsHolder;

/**
 * The ring-screen wallpaper chooser (layout 0x7f0d001d, GalleryBinding): the built-in wallpapers,
 * then the images the user added, with the chosen one in the large preview. The add button picks
 * an image from the gallery; the remove icon of an added image asks before removing it. Save stores the list
 * and the choice (alarmWallPaperUri or alarmWallPaperRes) and closes; back closes without saving.
 */
public final class WallpaperSettingActivity extends LocaleActivity {
    public static final int defaultIndex = 0;
    public static final int defaultValue = 0;


    /**
     * The binding is created on the first getValue; setContentView in onCreate makes that first
     * call through getBinding.
     */
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(8, this));
    public final ArrayList<OptionItem> wallpapers = new ArrayList<>();
    public WallpaperAdapter wallpaperAdapter;
    public OptionItem selectedItem;
    /**
     * A field initializer registers the launcher before the activity starts, which
     * registerForActivityResult requires. The picker returns a Uri, or null when nothing was
     * chosen.
     */
    public final ActivityResultLauncher pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> onImagePicked((Uri) uri));

    public final GalleryBinding getBinding() {
        return (GalleryBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        ItemListener onSelect = new ItemListener(1, this, WallpaperSettingActivity.class, "selectWallpaper",
                "selectWallpaper(Lapp/model/OptionItem;)V", 0, 0);
        ItemListener onRemove = new ItemListener(1, this, WallpaperSettingActivity.class, "confirmDeletion",
                "confirmDeletion(Lapp/model/OptionItem;)V", 0, 1);
        wallpaperAdapter = new WallpaperAdapter(this, onSelect, onRemove);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().recyclerView.setAdapter(wallpaperAdapter);

        // The built-in wallpapers in display order, then the ones the user added earlier.
        wallpapers.add(new OptionItem(2131230876));
        wallpapers.add(new OptionItem(2131230875));
        wallpapers.add(new OptionItem(2131230874));
        wallpapers.add(new OptionItem(2131230873));
        wallpapers.add(new OptionItem(2131230871));
        wallpapers.add(new OptionItem(2131230872));
        wallpapers.add(new OptionItem(2131230870));
        // Added images follow the seven built-ins, so the built-ins keep positions 0 to 6.
        wallpapers.addAll(PrefsHolder.getSavedWallpapers());
        // The adapter gets a copy, so later changes to wallpapers reach it only through another
        // submitList.
        wallpaperAdapter.submitList(new ArrayList<>(wallpapers));

        // The stored choice: a picked image's uri wins over a built-in resource; without a match
        // the first wallpaper is selected.
        SharedPreferences prefs = PrefsHolder.sharedPreferences;
        // Missing keys give null and -1. No item has -1 as its resId, so by default no resource
        // matches.
        String storedUri = prefs.getString("alarmWallPaperUri", null);
        int storedRes = prefs.getInt("alarmWallPaperRes", -1);
        OptionItem stored = null;
        for (OptionItem item : wallpapers) {
            // With a stored uri, only uri equality counts. Without one, items whose resId is null
            // (added images) are skipped before the int comparison, which would otherwise unbox
            // null.
            if (storedUri != null ? storedUri.equals(item.uri) : item.resId != null && item.resId == storedRes) {
                stored = item;
                break;
            }
        }
        // For example, a stored uri whose image is no longer saved matches nothing, so the first
        // built-in at position 0 is selected.
        if (stored == null && !wallpapers.isEmpty()) {
            stored = wallpapers.get(0);
        }
        if (stored != null) {
            selectWallpaper(stored);
        }

        getBinding().iconImage.setOnClickListener(new WallpaperSettingClickListener(this, 1));
        getBinding().thumbnailImage.setOnClickListener(new WallpaperSettingClickListener(this, 0));
        getBinding().titleText.setOnClickListener(new WallpaperSettingClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdConfig.loadBannerAd(this, "WallpaperSettingActivity", getBinding().frameContainer);
        AdHelper.resumeBanner("WallpaperSettingActivity");
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdHelper.pauseBanner("WallpaperSettingActivity");
    }

    /**
     * Shows the item in the preview (its uri when it has one, else its resource) and moves the
     * list's highlight to it.
     */
    public final void selectWallpaper(OptionItem item) {
        selectedItem = item;
        // Any exception while setting the preview is printed and swallowed, so the list highlight
        // below still moves.
        try {
            if (item.uri != null) {
                getBinding().avatarImage.setImageURI(Uri.parse(item.uri));
            } else if (item.resId != null) {
                getBinding().avatarImage.setImageResource(item.resId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The old position is read before setSelectedItem replaces the selection, and a position
        // of -1 means the item is not in the list and skips its notify. Selecting the same item
        // again notifies the same position twice.
        int oldPosition = wallpaperAdapter.getCurrentList().indexOf(wallpaperAdapter.getSelectedItem());
        wallpaperAdapter.setSelectedItem(item);
        int newPosition = wallpaperAdapter.getCurrentList().indexOf(item);
        if (oldPosition != -1) {
            wallpaperAdapter.notifyItemChanged(oldPosition);
        }
        if (newPosition != -1) {
            wallpaperAdapter.notifyItemChanged(newPosition);
        }
    }

    /** A picked image joins the list as a user-added wallpaper and becomes the selection. */
    private void onImagePicked(Uri uri) {
        // null: the picker was closed without a choice.
        if (uri == null) {
            return;
        }
        // When the picker gave no persistable grant, the SecurityException is ignored and the
        // image is still added, readable while the current grant lasts.
        try {
            // Keeps read access to the picked image after a restart.
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException ignored) {
        }
        // An added image has no resource id; its uri string is what onCreate compares with
        // alarmWallPaperUri.
        OptionItem item = new OptionItem(null, uri.toString(), true);
        wallpapers.add(item);
        // selectWallpaper runs in the commit callback, once the adapter's current list holds the
        // item, so indexOf finds it instead of returning -1.
        wallpaperAdapter.submitList(new ArrayList<>(wallpapers), () -> selectWallpaper(item));
    }
}
