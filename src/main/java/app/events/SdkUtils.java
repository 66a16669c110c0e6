/*
 * Static helpers that wrap library calls for analytics logging, time unit conversion, navigation
 * options, a Graph staging upload request, Lottie keyframe parsing, Cloudbridge credential
 * storage, theme attribute lookup and byte escaping; these helpers share no state. The instance
 * methods for view alpha and visibility are different: they cache what the platform supports in
 * static fields. useNativeAlpha drops to false after the first missing transition alpha method.
 * viewFlagsField is looked up by reflection only once. buildClientFromListeners forwards to
 * buildClient, which throws unless a subclass overrides it.
 */
package app.events;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.protobuf.ByteString;

import parsing.KeyframeListParser;

import collections.HashMapBuilder;
import collections.HashSetBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.norsadex.sleep.utils.MyApplication;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.FacebookException;
import com.facebook.LoggingBehavior;
import com.facebook.internal.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public abstract class SdkUtils {
    public static boolean isSdkInitialized;
    /**
     * Shared by getViewAlpha and setViewAlpha: starts true and turns false for the rest of the
     * process once either call hits NoSuchMethodError, after which both go straight to plain
     * alpha.
     */
    public static boolean useNativeAlpha = true;
    /**
     * Reflective handle on View's mViewFlags; stays null if the lookup failed, and
     * viewFlagsFieldResolved stops the lookup from being retried.
     */
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldResolved;
    public static boolean isEnabledDefault = true;
    public static boolean isUnusedFlag;
    public static boolean isLoggingEnabled;

    /**
     * The event name comes from the argument, while the bundle always carries "onCreate" under
     * "value", whatever the event is.
     */
    public static void logEvent(String value){
        Bundle bundle = new Bundle();
        bundle.putString("value", "onCreate");

        // Log the event with the analytics instance
        MyApplication.analytics.logEvent(value, bundle);
    }

    /**
     * Calls build() on the set's backing map builder, then returns the shared EMPTY set when that
     * map's size is zero or less, and the argument itself otherwise.
     */
    public static HashSetBuilder resolveEmpty(HashSetBuilder it) {
        HashMapBuilder backing;
        backing = it.backing;
        backing.build();
        return backing.size <= 0 ? HashSetBuilder.EMPTY : it;
    }

    /**
     * Goes through java.util.concurrent.TimeUnit, so the result truncates toward zero and
     * saturates at Long.MAX_VALUE or Long.MIN_VALUE on overflow; for example 1500 milliseconds to
     * seconds gives 1.
     */
    public static final long convertTime(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return DurationUnitKt.toTimeUnit(targetUnit).convert(value, DurationUnitKt.toTimeUnit(sourceUnit));
    }

    /**
     * Runs the navOptions builder block, then rebuilds a NavOptions from its result, copying every
     * option except the fourth constructor argument, which is always false here.
     */
    public static final NavOptions buildConfig(Function1 block) {
        NavOptions dsl = NavOptionsBuilderKt.navOptions(block);
        boolean launchSingleTop = dsl.shouldLaunchSingleTop();
        int popUpToId = dsl.getPopUpToId();
        return new NavOptions(launchSingleTop, dsl.shouldRestoreState(), popUpToId, false, dsl.shouldPopUpToSaveState(), dsl.getEnterAnim(), dsl.getExitAnim(), dsl.getPopEnterAnim(), dsl.getPopExitAnim());
    }

    /**
     * Builds a POST to me/staging_resources carrying the image as one "file" parameter labelled
     * image/png. A file URI with a path is opened as a descriptor, which throws
     * FileNotFoundException if the file is missing. A content URI is passed as is, and any other
     * scheme throws FacebookException. A file URI whose path is null also ends in that throw,
     * since its scheme is not content.
     */
    public static GraphRequest createStagingRequest(AccessToken accessToken, Uri imageUri, GraphRequest.Callback callback) throws FileNotFoundException {
        String path = imageUri.getPath();
        Bundle parameters;
        if ("file".equalsIgnoreCase(imageUri.getScheme()) && path != null) {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path), 268435456);
            GraphRequest.ParcelableResourceWithMimeType resource = new GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png");
            parameters = new Bundle(1);
            parameters.putParcelable("file", resource);
            return new GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback);
        }
        if (!"content".equalsIgnoreCase(imageUri.getScheme())) {
            throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
        }
        GraphRequest.ParcelableResourceWithMimeType resource = new GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png");
        parameters = new Bundle(1);
        parameters.putParcelable("file", resource);
        return new GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback);
    }

    /**
     * Integer keyframes parsed at scale 1.0.
     */
    public static AnimatableIntegerValue createPointRequest(JsonReader source, LottieComposition key) {
        return new AnimatableIntegerValue(KeyframeListParser.parse(source, key, 1.0f, IntegerParser.INSTANCE, false));
    }

    /**
     * Float keyframes, multiplied by the device dp scale only when useDpScale is set.
     */
    public static AnimatableFloatValue createRangeRequest(JsonReader source, LottieComposition key, boolean useDpScale) {
        return new AnimatableFloatValue(KeyframeListParser.parse(source, key, useDpScale ? Utils.dpScale() : 1.0f, FloatParser.INSTANCE, false));
    }

    /**
     * Parses gradient keyframes with offset handed to GradientColorParser. Then, for each keyframe
     * whose start and end gradients have different stop counts, it rebuilds both on one shared
     * list of positions.
     */
    public static AnimatableGradientColorValue mergeCurves(JsonReader sourceSet1, LottieComposition sourceSet2, int offset) {
        GradientColorParser parser = new GradientColorParser(offset);
        ArrayList frameList = KeyframeListParser.parse(sourceSet1, sourceSet2, 1.0f, parser, false);
        int i = 0;
        while (i < frameList.size()) {
            Keyframe frame = (Keyframe) frameList.get(i);
            GradientColor start = (GradientColor) frame.startValue;
            GradientColor end = (GradientColor) frame.endValue;
            // Align both stop lists on the sorted union of their positions
            if (start != null && end != null && start.getPositions().length != end.getPositions().length) {
                float[] startPositions = start.getPositions();
                int length = startPositions.length;
                float[] endPositions = end.getPositions();
                int total = endPositions.length + length;
                float[] merged = new float[total];
                System.arraycopy(startPositions, 0, merged, 0, length);
                System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                // Sorting puts equal positions side by side so the loop below keeps one of each;
                // e.g. start [0, 0.5, 1] and end [0, 1] merge to [0, 0, 0.5, 1, 1] and collapse to
                // [0, 0.5, 1].
                Arrays.sort(merged);
                int count = 0;
                // NaN compares unequal to every float, so the first merged value is always kept.
                float previous = Float.NaN;
                // count never passes j, so each in-place write lands on a slot the loop has
                // already read.
                for (int j = 0; j < total; j++) {
                    float current = merged[j];
                    if (current != previous) {
                        merged[count] = current;
                        count++;
                        previous = merged[j];
                    }
                }
                float[] unique = Arrays.copyOfRange(merged, 0, count);
                GradientColor newStart = start.copyWithPositions(unique);
                GradientColor newEnd = end.copyWithPositions(unique);
                frame = frame.copyWith(newStart, newEnd);
            }
            // Every frame is written back; frames with a null side or equal stop counts keep their
            // parsed values.
            frameList.set(i, frame);
            i++;
        }
        return new AnimatableGradientColorValue(frameList);
    }

    /**
     * Color keyframes at scale 1.0.
     */
    public static AnimatableColorValue createCurveRequest(JsonReader source, LottieComposition key) {
        return new AnimatableColorValue(KeyframeListParser.parse(source, key, 1.0f, ColorParser.INSTANCE, false));
    }

    /**
     * Point keyframes scaled by dp; this is the only parser call here that passes true as the last
     * argument.
     */
    public static AnimatablePointValue createAreaRequest(JsonReader source, LottieComposition key) {
        return new AnimatablePointValue(KeyframeListParser.parse(source, key, Utils.dpScale(), PointFParser.INSTANCE, true));
    }

    /**
     * Collections.singleton gives an immutable one-element set and accepts a null element.
     */
    public static Set singletonSet(Object element) {
        Set set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
        return set;
    }

    /**
     * Saves the three credentials only when dataset_id, endpoint and access_key are all non-null;
     * otherwise nothing is written or logged. Values are stored through toString(), and apply()
     * writes them in the background.
     */
    public static void saveCloudBridgeCredentials(HashMap credentials) {
        SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0);
        if (sharedPreferences == null) {
            return;
        }
        Object datasetId = credentials.get("dataset_id");
        Object endpoint = credentials.get("endpoint");
        Object accessKey = credentials.get("access_key");
        if (datasetId != null && endpoint != null && accessKey != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("dataset_id", datasetId.toString());
            editor.putString("endpoint", endpoint.toString());
            editor.putString("access_key", accessKey.toString());
            editor.apply();
            // The access key itself is kept out of the log
            Object[] logArgs = {datasetId, endpoint, "****"};
            Logger.Companion printer = Logger.Companion;
            Logger.log(LoggingBehavior.APP_EVENTS, "O2.d".toString(), " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", logArgs);
        }
    }

    public static int resolveResourceId(Context context, int attrSet) {
        // Reads one attribute from the platform Animation_Activity style. getResourceId yields -1
        // when that style lacks the attribute, and the TypedArray is recycled before returning.
        TypedArray attributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attrSet});
        int resourceId = attributes.getResourceId(0, -1);
        attributes.recycle();
        return resourceId;
    }

    /**
     * Renders bytes as a C-style escaped string. Quote, apostrophe and backslash get a leading
     * backslash, and bytes 7 to 13 get their letter escapes. Printable ASCII from 32 to 126 passes
     * through, and every other byte becomes a three-digit octal escape.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        if (value >= 32 && value <= 126) {
                            sb.append((char) value);
                            break;
                        } else {
                            // Octal escape for non-printable bytes
                            sb.append('\\');
                            // Bytes are signed, so int promotion fills the high bits with ones;
                            // masking the top digit with 3 keeps it within 0 to 3. Byte 200 (held
                            // as -56) gives digits 3, 1, 0, i.e. \310, and byte 1 gives \001.
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Both listeners are cast to the internal callback types before delegating, so a listener that
     * doesn't implement them fails with ClassCastException.
     */
    public Api.Client buildClientFromListeners(Context context, Looper looper, ClientSettings binding, Object options, GoogleApiClient.ConnectionCallbacks connectionListener, GoogleApiClient.OnConnectionFailedListener failedListener) {
        return buildClient(context, looper, binding, options, (ConnectionCallbacks) connectionListener, (OnConnectionFailedListener) failedListener);
    }

    /**
     * Always throws here; only a subclass override produces a client.
     */
    public Api.Client buildClient(Context context, Looper looper, ClientSettings binding, Object options, ConnectionCallbacks connectedHandler, OnConnectionFailedListener failedHandler) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }
    /**
     * Tries getTransitionAlpha first; if the platform lacks it, the NoSuchMethodError switches the
     * shared flag off and plain alpha is returned.
     */
    public float getViewAlpha(View view) {
        if (!useNativeAlpha) {
            return view.getAlpha();
        }
        try {
            return view.getTransitionAlpha();
        } catch (NoSuchMethodError e) {
            useNativeAlpha = false;
            return view.getAlpha();
        }
    }

    /**
     * Same fallback as getViewAlpha: writes through setTransitionAlpha until it proves missing,
     * then uses setAlpha.
     */
    public void setViewAlpha(View view, float alpha) {
        if (!useNativeAlpha) {
            view.setAlpha(alpha);
            return;
        }
        try {
            view.setTransitionAlpha(alpha);
        } catch (NoSuchMethodError e) {
            useNativeAlpha = false;
            view.setAlpha(alpha);
        }
    }

    /**
     * Writes visibility bits straight into View's private mViewFlags by reflection, bypassing
     * View.setVisibility. If the lookup or the access fails, the call does nothing.
     */
    public void setViewVisibility(View view, int visibility) {
        if (!viewFlagsFieldResolved) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
            }
            // Marked resolved even when the field is missing, so a failed lookup is not repeated
            // on every call.
            viewFlagsFieldResolved = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int flags = field.getInt(view);
                // -13 clears only the bits worth 4 and 8, the values View.INVISIBLE and View.GONE
                // use, before ORing in the new value; e.g. flags 14 with visibility 4 give (14 &
                // -13) | 4 = 2 | 4 = 6.
                viewFlagsField.setInt(view, (flags & (-13)) | visibility);
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
