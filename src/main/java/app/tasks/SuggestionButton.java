package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import a7.k;

import android.view.View;

import com.facebook.internal.G_2;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * Wraps a view's existing click listener: the original runs first, then the click is logged.
 */
public final class SuggestionButton implements View.OnClickListener {
    public static final HashSet trackedViews = new HashSet();
    public final View.OnClickListener originalListener;
    public final String screenName;
    public final WeakReference<View> viewRef;
    public final WeakReference<View> parentViewRef;

    public SuggestionButton(View view, View rootView, String activityName) {
        // Captured once at construction, so a listener set on the view later is not seen here.
        this.originalListener = Q2.g_2.e(view);
        this.parentViewRef = new WeakReference(rootView);
        this.viewRef = new WeakReference(view);
        // Lowercased before use as the screen name; toLowerCase() follows the default locale.
        String lowerCaseActivityName = activityName.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCaseActivityName, "(this as java.lang.String).toLowerCase()");
        this.screenName = k.D(lowerCaseActivityName, "activity", "");
    }

    @Override
    public void onClick(View view) {
        if (!e3.a.b(this)) {
            try {
                Intrinsics.checkNotNullParameter(view, "view");
                View.OnClickListener listener = this.originalListener;

                if (listener != null) {
                    listener.onClick(view);
                }

                // Logging runs after the original listener, so its failures cannot block the
                // original click handling.
                logClickEvent();
            } catch (Throwable th) {
                e3.a.a(this, th);
            }
        }
    }

    public final void logClickEvent() {
        if (!e3.a.b(this)) {
            try {
                // Either view may have been collected already; logging is then skipped silently.
                View rootView = (View) this.parentViewRef.get();
                View clickedView = (View) this.viewRef.get();

                if (rootView != null && clickedView != null) {
                    try {
                        String text = ViewDescriber.getText(clickedView);
                        String pathId = PathIdResolver.resolvePathId(clickedView, text);

                        // If no path id can be resolved or the event is skipped, nothing is
                        // logged.
                        if (pathId == null) {
                            return;
                        }

                        if (EventFilter.shouldSkip(pathId, text)) {
                            return;
                        }

                        JSONObject eventParams = new JSONObject();
                        eventParams.put("view", ViewDescriber.describe(rootView, clickedView));
                        eventParams.put("screenname", this.screenName);

                        if (!e3.a.b(this)) {
                            try {
                                G_2.K(new TaskRunnable(eventParams, text, this, pathId));
                            } catch (Throwable th) {
                                e3.a.a(this, th);
                            }
                        }
                    } catch (Exception e) {
                        // Ignore exceptions
                    }
                }
            } catch (Throwable th) {
                e3.a.a(this, th);
            }
        }
    }
}
