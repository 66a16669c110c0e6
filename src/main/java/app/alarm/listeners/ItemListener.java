package app.alarm.listeners;

import com.norsadex.sleep.activities.WallpaperSettingActivity;
import com.norsadex.sleep.intro.IntroWallpaperSetFragment;

import app.model.OptionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference for wallpaper item callbacks. Kind sets both receiver and action. Kind 0 and
 * 2 select the item, and kind 1 and others ask before deleting. Kinds 0 and 1 act on
 * WallpaperSettingActivity, kinds 2 and others on IntroWallpaperSetFragment.
 */
public final class ItemListener extends FunctionReference implements Function1 {
    public final int kind;

    public ItemListener(int arity, Object obj, Class cls, String str, String str2, int flags, int kind) {
        super(arity, obj, cls, str, str2, flags);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                OptionItem optionItem = (OptionItem) obj;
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
                // The deletion is only wrapped here. It runs from the dialog's positive button,
                // never directly from this callback.
                PendingAction pendingAction = new PendingAction(wallpaperSettingActivity2, 0, optionItem2);
                A4.b_2 dialogBuilder = new A4.b_2(wallpaperSettingActivity2);
                String title = wallpaperSettingActivity2.getString(2131951809);
                j.b_2 dialogParams = (j.b_2) dialogBuilder.z;
                dialogParams.d = title;
                dialogParams.f = wallpaperSettingActivity2.getString(2131951810);
                // The positive button carries the wrapped deletion through ActionClickListener
                // kind 2.
                dialogBuilder.r(wallpaperSettingActivity2.getString(2131951804), new ActionClickListener(2, pendingAction));
                dialogParams.i = dialogParams.a.getText(2131951733);
                dialogParams.j = null;
                dialogBuilder.i();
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
                // Same confirm-then-delete flow as kind 1, but the dialog texts here are fixed
                // English strings, not resources.
                PendingAction pendingAction2 = new PendingAction(introWallpaperSetFragment, 3, optionItem4);
                A4.b_2 dialogBuilder2 = new A4.b_2(introWallpaperSetFragment.R());
                j.b_2 dialogParams2 = (j.b_2) dialogBuilder2.z;
                dialogParams2.d = "Delete ?";
                dialogParams2.f = "Are You sure you want to delete ?";
                // The intro flow uses ActionClickListener kind 5 for its positive button.
                dialogBuilder2.r("Delete", new ActionClickListener(5, pendingAction2));
                dialogParams2.i = "Cancel";
                dialogParams2.j = null;
                dialogBuilder2.i();
                return Unit.INSTANCE;
        }
    }
}
