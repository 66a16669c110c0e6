/*
 * Wraps a view's existing click listener: on a click it runs that listener first, then describes
 * the clicked view and hands that event to a background thread. The view and its root are held
 * weakly, so logging is skipped once either has been collected. A click is dropped when no path ID
 * can be computed or when EventFilter.shouldSkip says so. Every step runs inside the crash shield.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.view.View;

import com.facebook.internal.Utility;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.suggestedevents.PredictionHistoryManager;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.json.JSONObject;

public final class SuggestionButton implements View.OnClickListener {
    public static final HashSet trackedViews = new HashSet();
    public final View.OnClickListener originalListener;
    public final String screenName;
    public final WeakReference<View> viewRef;
    public final WeakReference<View> parentViewRef;

    public SuggestionButton(View view, View rootView, String activityName) {
        // The listener already set on the view when this object is built; onClick calls it first,
        // so the view's existing behavior is kept.
        this.originalListener = ViewHierarchy.getExistingOnClickListener(view);
        this.parentViewRef = new WeakReference(rootView);
        this.viewRef = new WeakReference(view);
        // Lowercasing uses the default locale. Example: activityName MainActivity becomes
        // mainactivity, and the case-sensitive removal of every activity substring then leaves
        // main.
        String lowerCaseActivityName = activityName.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCaseActivityName, "(this as java.lang.String).toLowerCase()");
        this.screenName = StringsKt.replace(lowerCaseActivityName, "activity", "", false);
    }

    @Override
    public void onClick(View view) {
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            try {
                Intrinsics.checkNotNullParameter(view, "view");
                View.OnClickListener listener = this.originalListener;

                // If the original listener throws, logging is skipped and the throwable goes to
                // the crash shield.
                if (listener != null) {
                    listener.onClick(view);
                }

                logClickEvent();
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, this);
            }
        }
    }

    public final void logClickEvent() {
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            try {
                View rootView = (View) this.parentViewRef.get();
                View clickedView = (View) this.viewRef.get();

                // Either weak reference may already be cleared; in that case nothing is logged.
                if (rootView != null && clickedView != null) {
                    // Exceptions from text extraction, path lookup or JSON building are swallowed
                    // by the inner catch, so a failed log does not disturb the click.
                    try {
                        String text = SuggestedEventViewHierarchy.getTextOfViewRecursively(clickedView);
                        String pathId = PredictionHistoryManager.getPathID(clickedView, text);

                        if (pathId == null) {
                            return;
                        }

                        if (EventFilter.shouldSkip(pathId, text)) {
                            return;
                        }

                        JSONObject eventParams = new JSONObject();
                        eventParams.put("view", SuggestedEventViewHierarchy.getDictionaryOfView(rootView, clickedView));
                        eventParams.put("screenname", this.screenName);

                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                // The event parameters, the text, this listener and the path ID go
                                // to a TaskRunnable that runs off the UI thread.
                                Utility.runOnNonUiThread(new TaskRunnable(eventParams, text, this, pathId));
                            } catch (Throwable th) {
                                CrashShieldHandler.handleThrowable(th, this);
                            }
                        }
                    } catch (Exception e) {
                        // Ignore exceptions
                    }
                }
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, this);
            }
        }
    }
}
