/*
 * Sets up the intro step for the alarm wallpaper. It keeps one list of wallpaper options, the
 * built-in images followed by the user's saved ones, and shows them in a horizontal RecyclerView
 * through an ImageListAdapter. After building the list it restores the stored choice, matched by
 * URI if one is stored and by resource id otherwise, and falls back to the first option.
 * selectWallpaper is the single path that changes the selection. It updates the preview image and
 * tells the adapter which rows to redraw. A photo picker launcher is registered at construction.
 */
package com.norsadex.sleep.intro;

import app.alarm.list.ImageListAdapter;

import app.binding.IntroWallpaperSetBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.collections.CollectionsKt;

import listeners.CallbackListener;
import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.ItemListener;
import app.alarm.listeners.ViewBindingFactory;

import app.model.OptionItem;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

public final class IntroWallpaperSetFragment extends Fragment {

    public final Lazy binding;
    /**
     * Filled in onViewCreated and given to the adapter; its order decides which item becomes the
     * fallback selection.
     */
    public final ArrayList wallpapers;
    public final ActivityResultLauncher pickImageLauncher;
    public ImageListAdapter wallpaperAdapter;
    /**
     * Null until the first selectWallpaper call; the field keeps its value when the view of the
     * same fragment instance is recreated.
     */
    public OptionItem selectedWallpaper;

    public IntroWallpaperSetFragment() {
        ViewBindingFactory bindingProducer = new ViewBindingFactory(28, this);
        binding = LazyKt.lazy(bindingProducer);
        this.wallpapers = new ArrayList();

        ActivityResultContracts.PickVisualMedia contract = new ActivityResultContracts.PickVisualMedia();
        // registerForActivityResult must be called before the fragment reaches the created state,
        // which the constructor satisfies.
        this.pickImageLauncher = (ActivityResultLauncher) registerForActivityResult(contract, new CallbackListener(14, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        Context ctx = requireContext();

        ItemListener onSelect = new ItemListener(1, this, IntroWallpaperSetFragment.class, "handleWallpaperSelection", "handleWallpaperSelection(Lcom/norsadex/sleep/modelclass/WallpaperItem;)V", 0, 2);
        ItemListener onRemove = new ItemListener(1, this, IntroWallpaperSetFragment.class, "handleWallpaperDeletion", "handleWallpaperDeletion(Lcom/norsadex/sleep/modelclass/WallpaperItem;)V", 0, 3);

        // The adapter must exist before selectWallpaper runs, because that method throws when
        // wallpaperAdapter is unset.
        this.wallpaperAdapter = new ImageListAdapter(ctx, this.wallpapers, onSelect, onRemove);

        RecyclerView rv = getBinding().wallpaperList;
        requireContext();
        // Orientation 0 is horizontal, and the layout is not reversed.
        rv.setLayoutManager(new LinearLayoutManager(ctx, 0, false));

        ImageListAdapter adapterLocal = this.wallpaperAdapter;
        if (adapterLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
            throw null;
        }
        rv.setAdapter(adapterLocal);

        getBinding().wallpaperButton.setOnClickListener(new GenericActionClickListener(22, this));

        // Because the list has just been cleared, the emptiness check below always finds it empty
        // and the built-in images are added at the front.
        this.wallpapers.clear();
        // Built-in wallpapers are added unless the last of them is already in the list
        defaults: {
            if (!this.wallpapers.isEmpty()) {
                Iterator iterator = this.wallpapers.iterator();
                while (iterator.hasNext()) {
                    Integer resId = ((OptionItem) iterator.next()).resId;
                    if (resId != null && resId.intValue() == 2131230870) {
                        break defaults;
                    }
                }
            }
            // The built-in images go in this fixed order, so the first of them is the fallback
            // when no stored choice matches.
            this.wallpapers.add(new OptionItem(2131230876));
            this.wallpapers.add(new OptionItem(2131230875));
            this.wallpapers.add(new OptionItem(2131230874));
            this.wallpapers.add(new OptionItem(2131230873));
            this.wallpapers.add(new OptionItem(2131230871));
            this.wallpapers.add(new OptionItem(2131230872));
            this.wallpapers.add(new OptionItem(2131230870));
        }

        // Saved wallpapers follow the built-in ones, so they can never be the fallback while the
        // built-in images are present.
        this.wallpapers.addAll((Collection) PrefsHolder.getSavedWallpapers());

        // Picks the first option only when nothing has been selected yet; a selection kept from an
        // earlier view of this instance is left alone here.
        if (this.selectedWallpaper == null && !this.wallpapers.isEmpty()) {
            selectWallpaper((OptionItem) CollectionsKt.first(this.wallpapers));
        }

        RecyclerView.Adapter adaplocal2 = this.wallpaperAdapter;
        if (adaplocal2 != null) {
            // The whole list was rebuilt, so the adapter is told to redraw everything rather than
            // single rows.
            adaplocal2.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
            throw null;
        }

        SharedPreferences prefs;
        OptionItem toSelect = null;

        SharedPreferences prefsX = PrefsHolder.sharedPreferences;
        if (prefsX == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // A stored URI takes priority; only when it is null is the stored resource id used for
        // matching.
        String uriPref = prefsX.getString("alarmWallPaperUri", null);

        if (uriPref == null) {
            prefs = PrefsHolder.sharedPreferences;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            prefs.getInt("alarmWallPaperRes", -1);

            Iterator iterator = this.wallpapers.iterator();
            while (iterator.hasNext()) {
                OptionItem w = (OptionItem) iterator.next();
                Integer resId = w.resId;
                SharedPreferences sp = PrefsHolder.sharedPreferences;
                if (sp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // The stored id defaults to -1 and is compared by value with the item's boxed id;
                // an item with a null resId never matches.
                int theirRes = sp.getInt("alarmWallPaperRes", -1);

                // The first equal item wins and the loop stops, so duplicates later in the list
                // are never chosen.
                if (Intrinsics.areEqual(resId, theirRes)) {
                    toSelect = w;
                    break;
                }
            }
        } else {
            Iterator iterator = this.wallpapers.iterator();
            while (iterator.hasNext()) {
                OptionItem w = (OptionItem) iterator.next();
                String theirUri = w.uri;
                SharedPreferences sp = PrefsHolder.sharedPreferences;
                if (sp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                String switchuri = sp.getString("alarmWallPaperUri", null);

                // Compared with equals, so the stored string must match the item's uri exactly;
                // items without a uri never match a stored one.
                if (Intrinsics.areEqual(theirUri, switchuri)) {
                    toSelect = w;
                    break;
                }
            }
        }

        // A stored choice that matches nothing leaves the selection made earlier unchanged.
        if (toSelect != null) {
            selectWallpaper(toSelect);
        }

        if (this.selectedWallpaper == null && !this.wallpapers.isEmpty()) {
            selectWallpaper((OptionItem) CollectionsKt.first(this.wallpapers));
        }
    }

    public final IntroWallpaperSetBinding getBinding() {
        return (IntroWallpaperSetBinding) binding.getValue();
    }

    /**
     * Sets the field and shows the item in the preview, then moves the adapter's selected item and
     * notifies only the rows of the old and new selection.
     */
    public final void selectWallpaper(OptionItem item) {
        this.selectedWallpaper = item;
        try {
            String uriStr = item.uri;
            // A URI wins over a resource id, and an item with neither leaves the preview as it
            // was. Errors while loading the image are caught, so the selection still moves.
            if (uriStr != null) {
                getBinding().wallpaperPreview.setImageURI(Uri.parse(uriStr));
            } else {
                Integer resId = item.resId;
                if (resId != null) {
                    int resource = resId.intValue();
                    getBinding().wallpaperPreview.setImageResource(resource);
                }
            }
        } catch (Exception e) {
        }

        ImageListAdapter adapterLocal = this.wallpaperAdapter;
        if (adapterLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
            throw null;
        }

        Intrinsics.checkNotNullParameter(item, "item");
        ArrayList arrayList = adapterLocal.items;
        // The old position must be found before selectedItem is replaced. The search uses equals,
        // and -1 means the previous selection is not in the list, as on the first call when it is
        // null.
        int oldPosition = -1;
        Iterator it = arrayList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual((OptionItem) next, adapterLocal.selectedItem)) {
                oldPosition = i;
                break;
            }
            i++;
        }

        adapterLocal.selectedItem = item;
        Iterator it2 = arrayList.iterator();
        int newPosition = -1;
        int j = 0;
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            if (Intrinsics.areEqual((OptionItem) next2, item)) {
                newPosition = j;
                break;
            }
            j++;
        }

        // Example: moving from index 2 to index 5 redraws rows 2 and 5 with one-item ranges.
        // Reselecting the same item notifies that row twice, and a position of -1 is skipped.
        RecyclerView.Adapter notifier = adapterLocal;
        if (oldPosition != -1) {
            notifier.notifyItemRangeChanged(oldPosition, 1, null);
        }
        if (newPosition != -1) {
            notifier.notifyItemRangeChanged(newPosition, 1, null);
        }
    }
}
