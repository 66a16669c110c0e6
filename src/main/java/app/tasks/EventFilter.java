/*
 * Connects the click logger to the Facebook SDK's suggested-events classes. shouldSkip consults
 * the prediction history before a new prediction, and addPrediction records a result.
 * processPredictedResult sends a prediction either to local event logging or to a blocking Graph
 * API post. denseFeatures and textFeature only forward to the SDK's feature extractor.
 */
package app.tasks;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.suggestedevents.PredictionHistoryManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The history check and result handling of the suggested-events click logger (SuggestionButton,
 * TaskRunnable): a view path already predicted is not predicted again.
 */
public final class EventFilter {
    private EventFilter() {
    }

    /**
     * True when the path already has a predicted event; that event (unless it is "other") is then
     * processed again on a background thread, with no dense features.
     */
    public static boolean shouldSkip(String pathId, final String text) {
        final String queriedEvent = PredictionHistoryManager.queryEvent(pathId);
        if (queriedEvent == null) {
            return false;
        }
        // The "other" label is recorded but not acted on; any other label is replayed off the UI
        // thread, because the post path blocks on the network.
        if (!queriedEvent.equals("other")) {
            Utility.runOnNonUiThread(new Runnable() {
                @Override
                public void run() {
                    // No view hierarchy exists for a replay, so an empty dense array goes out,
                    // which gives an empty "dense" string.
                    processPredictedResult(queriedEvent, text, new float[0]);
                }
            });
        }
        return true;
    }

    /**
     * A production event is logged as a suggested event; an eligible one is posted with its dense
     * features to the app's suggested_events edge.
     */
    public static void processPredictedResult(String predictedEvent, String buttonText, float[] dense) {
        // Production events are logged locally and never posted; a label that is neither
        // production nor eligible is dropped.
        if (SuggestedEventsManager.isProductionEvents$facebook_core_release(predictedEvent)) {
            new InternalAppEventsLogger(FacebookSdk.getApplicationContext()).logEventFromSE(predictedEvent, buttonText);
        } else if (SuggestedEventsManager.isEligibleEvents$facebook_core_release(predictedEvent)) {
            sendPredictedResult(predictedEvent, buttonText, dense);
        }
    }

    private static void sendPredictedResult(String eventToPost, String buttonText, float[] dense) {
        Bundle publishParams = new Bundle();
        try {
            publishParams.putString("event_name", eventToPost);
            JSONObject metadata = new JSONObject();
            StringBuilder denseText = new StringBuilder();
            // Each value is followed by a comma: {0.5, 1.0} gives "0.5,1.0,", and an empty array
            // gives "".
            for (float value : dense) {
                denseText.append(value).append(",");
            }
            metadata.put("dense", denseText.toString());
            metadata.put("button_text", buttonText);
            publishParams.putString("metadata", metadata.toString());
            // The Graph path is the app id plus "/suggested_events", with no access token or
            // callback; Locale.US keeps the formatting independent of the device locale.
            // executeAndWait blocks, so this must not run on the UI thread.
            GraphRequest postRequest = GraphRequest.newPostRequest(null, String.format(Locale.US, "%s/suggested_events", FacebookSdk.getApplicationId()), null, null);
            postRequest.setParameters(publishParams);
            postRequest.executeAndWait();
        } catch (JSONException ignored) {
        }
    }

    /** The dense features of a view hierarchy for the app (the library keeps its extractor internal to Kotlin). */
    public static float[] denseFeatures(org.json.JSONObject viewHierarchy, String appName) {
        return com.facebook.appevents.suggestedevents.FeatureExtractor.getDenseFeatures(viewHierarchy, appName);
    }

    /** The text feature of a button in a screen of the app. */
    public static String textFeature(String buttonText, String activityName, String appName) {
        return com.facebook.appevents.suggestedevents.FeatureExtractor.getTextFeature(buttonText, activityName, appName);
    }

    /** Remembers the event predicted for a view path. */
    public static void addPrediction(String pathId, String predictedEvent) {
        // What is recorded here is what shouldSkip later reads through queryEvent.
        PredictionHistoryManager.addPrediction(pathId, predictedEvent);
    }
}
