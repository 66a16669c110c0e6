/*
 * Callbacks for the alarm creation screen, switched on the kind fixed at construction. Kind 0 runs
 * after a save attempt. On success it routes through the app's interstitial-ad pacing before
 * handing control to an ActivityResultHandler, whose onDismiss continues the flow. Any other kind
 * takes a new label string, writes it into the activity's draft and schedules the draft through
 * the view model on the IO dispatcher. The ad branch reads and writes shared static state on
 * AdHelper and AdConfig: the pending dismiss listener, the last ad time and the click counter.
 */
package app.alarm.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.norsadex.sleep.activities.AlarmCreationActivity;
import com.norsadex.sleep.admodule.AdsResponse;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdHelper;
import app.ads.DialogShowRunnable;
import app.ads.OnAdDismissListener;
import app.ads2.AdConfig;
import app.alarm2.AlarmDraft;
import app.alarm2.AlarmScheduleCoroutine;
import app.alarm2.AlarmViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmCreationHandler implements Function1 {
    public final int kind;
    public final AlarmCreationActivity activity;

    public AlarmCreationHandler(AlarmCreationActivity alarmCreationActivity, int kind) {
        this.kind = kind;
        this.activity = alarmCreationActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Nothing happens when the flag is false; a null value would throw on unboxing.
                Boolean saved = (Boolean) obj;
                AlarmCreationActivity alarmCreationActivity = this.activity;
                int defaultValue = AlarmCreationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(alarmCreationActivity, "this$0");
                if (saved.booleanValue()) {
                    // Kind 3 of ActivityResultHandler is the continuation. Each path below either
                    // calls its onDismiss now or, in the loading-dialog path, leaves it stored
                    // only in AdHelper.adLoader.
                    ActivityResultHandler activityResultHandler = new ActivityResultHandler(alarmCreationActivity, 3);
                    // Ads are considered only when the loaded response enables them, an
                    // interstitial unit id is configured and canShowAds agrees; otherwise the
                    // continuation runs at once.
                    if (AdConfig.loadAdsResponse().getAdsStatus() && AdConfig.loadAdsResponse().getGoogleInterstitial().length() > 0 && AdConfig.canShowAds(alarmCreationActivity)) {
                        InterstitialAd interstitialAd = AdHelper.interstitialAd;
                        AdsResponse adsResponse = AdConfig.loadAdsResponse();
                        // Stored globally before branching, so the dismiss calls below and any
                        // other reader of AdHelper.adLoader reach this continuation.
                        AdHelper.adLoader = activityResultHandler;
                        int adsClick = adsResponse.getAdsClick();
                        long elapsed = System.currentTimeMillis() - AdHelper.lastAdTime;
                        // Pacing by count: with adsClick 3 and the counter at 0, the first three
                        // passes only bump the counter to 3 and continue; after that, each pass
                        // checks for an ad.
                        if (AdConfig.adClickCount >= adsClick) {
                            // Pacing by time: interInterval is in seconds, so a value of 30 needs
                            // 30000 ms since lastAdTime. A missing ad or too short a gap loads a
                            // new ad and continues without one.
                            if (AdHelper.interstitialAd != null && elapsed >= adsResponse.getInterInterval() * 1000) {
                                // Short loading dialog before the interstitial is shown
                                Dialog dialog = new Dialog(alarmCreationActivity);
                                View view = alarmCreationActivity.getLayoutInflater().inflate(2131558507, null, false);
                                if (view == null) {
                                    throw new NullPointerException("rootView");
                                }
                                dialog.setContentView((FrameLayout) view);
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                // DialogShowRunnable kind 0 is posted to the main looper to run
                                // 1500 ms later, holding the activity and this dialog; this branch
                                // leaves adClickCount unchanged.
                                new Handler(Looper.getMainLooper()).postDelayed(new DialogShowRunnable(alarmCreationActivity, dialog, 0), 1500L);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // Full screen (MATCH_PARENT both ways) with a transparent
                                    // background and centred content (17 is Gravity.CENTER).
                                    window.setLayout(-1, -1);
                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                    window.setGravity(17);
                                }
                                dialog.show();
                            } else {
                                // Starts loading an ad for a later pass, then resumes the flow
                                // right away instead of waiting for the load.
                                AdHelper.loadInterstitialAd(alarmCreationActivity, adsResponse);
                                OnAdDismissListener dismissListener = AdHelper.adLoader;
                                if (dismissListener != null) {
                                    dismissListener.onDismiss();
                                }
                                AdConfig.adClickCount++;
                            }
                        } else {
                            OnAdDismissListener dismissListener2 = AdHelper.adLoader;
                            if (dismissListener2 != null) {
                                dismissListener2.onDismiss();
                            }
                            AdConfig.adClickCount++;
                        }
                    } else {
                        activityResultHandler.onDismiss();
                    }
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                AlarmCreationActivity alarmCreationActivity2 = this.activity;
                int defaultValue2 = AlarmCreationActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(alarmCreationActivity2, "this$0");
                Intrinsics.checkNotNullParameter(str, "it");
                AlarmDraft alarmDraft = alarmCreationActivity2.alarmEditor;
                if (alarmDraft != null) {
                    // The property-change notice fires only when the text actually differs; the
                    // scheduling below runs either way.
                    if (!Intrinsics.areEqual(alarmDraft.label, str)) {
                        alarmDraft.label = str;
                        alarmDraft.notifyPropertyChanged(6);
                    }
                    AlarmViewModel alarmViewModel = (AlarmViewModel) alarmCreationActivity2.viewModel.getValue();
                    AlarmDraft alarmDraft2 = alarmCreationActivity2.alarmEditor;
                    if (alarmDraft2 != null) {
                        // Runs AlarmScheduleCoroutine for the draft on the IO dispatcher inside
                        // the view model scope, so the work is cancelled with the view model
                        // rather than with this activity.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(alarmViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new AlarmScheduleCoroutine(alarmViewModel, alarmDraft2).invoke(scope, continuation));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("observableAlarm");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("observableAlarm");
                    throw null;
                }
                return Unit.INSTANCE;
        }
    }
}
