/*
 * A bound function reference that turns a tapped wallpaper OptionItem into an action on its
 * receiver, with the action chosen by kind. Kinds 0 and 2 select the wallpaper on a
 * WallpaperSettingActivity or an IntroWallpaperSetFragment. Kind 1 and any value above 2 ask for
 * delete confirmation on those same two screens, handing a PendingAction to the positive button.
 * Each branch casts the receiver, so its type must match the kind.
 */
package app.alarm.listeners;

import com.norsadex.sleep.activities.WallpaperSettingActivity;
import com.norsadex.sleep.intro.IntroWallpaperSetFragment;

import app.model.OptionItem;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListener extends FunctionReference implements Function1 {
    public final int kind;

    /**
     * The first six arguments go straight to FunctionReference (arity, bound receiver, owner
     * class, name, signature, flags); kind only picks the branch.
     */
    public ItemListener(int arity, Object obj, Class cls, String str, String str2, int flags, int kind) {
        super(arity, obj, cls, str, str2, flags);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                OptionItem optionItem = (OptionItem) obj;
                // Throws if the item is null, before the receiver is touched.
                Intrinsics.checkNotNullParameter(optionItem, "p0");
                WallpaperSettingActivity wallpaperSettingActivity = (WallpaperSettingActivity) this.receiver;
                int defaultIndex = WallpaperSettingActivity.defaultIndex;
                wallpaperSettingActivity.selectWallpaper(optionItem);
                return Unit.INSTANCE;
            case 1:
                OptionItem optionItem2 = (OptionItem) obj;
                Intrinsics.checkNotNullParameter(optionItem2, "p0");
                WallpaperSettingActivity wallpaperSettingActivity2 = (WallpaperSettingActivity) this.receiver;
                int defaultIndex2 = WallpaperSettingActivity.defaultIndex;
                wallpaperSettingActivity2.getClass();
                // PendingAction kind 0 removes the item from the activity's wallpaper list when
                // run, and ActionClickListener kind 2 runs it from the positive button.
                PendingAction pendingAction = new PendingAction(wallpaperSettingActivity2, 0, optionItem2);
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(wallpaperSettingActivity2);
                String title = wallpaperSettingActivity2.getString(2131951809);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(wallpaperSettingActivity2.getString(2131951810));
                dialogBuilder.setPositiveButton(wallpaperSettingActivity2.getString(2131951804), new ActionClickListener(2, pendingAction));
                // A null listener leaves the negative button to close the dialog with no further
                // effect.
                dialogBuilder.setNegativeButton(2131951733, null);
                dialogBuilder.show();
                return Unit.INSTANCE;
            case 2:
                OptionItem optionItem3 = (OptionItem) obj;
                Intrinsics.checkNotNullParameter(optionItem3, "p0");
                ((IntroWallpaperSetFragment) this.receiver).selectWallpaper(optionItem3);
                return Unit.INSTANCE;
            default:
                OptionItem optionItem4 = (OptionItem) obj;
                Intrinsics.checkNotNullParameter(optionItem4, "p0");
                IntroWallpaperSetFragment introWallpaperSetFragment = (IntroWallpaperSetFragment) this.receiver;
                introWallpaperSetFragment.getClass();
                // PendingAction kind 3 reaches its default branch, which removes the item from the
                // fragment's list; unlike kind 1, this dialog's texts are literal strings rather
                // than resources.
                PendingAction pendingAction2 = new PendingAction(introWallpaperSetFragment, 3, optionItem4);
                MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(introWallpaperSetFragment.requireActivity());
                dialogBuilder2.setTitle("Delete ?");
                dialogBuilder2.setMessage("Are You sure you want to delete ?");
                dialogBuilder2.setPositiveButton("Delete", new ActionClickListener(5, pendingAction2));
                dialogBuilder2.setNegativeButton("Cancel", null);
                dialogBuilder2.show();

                return Unit.INSTANCE;
        }
    }
}
