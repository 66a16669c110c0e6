package app.events;

import parsing.GradientStopsParser;
import parsing.KeyframeListParser;
import parsing.SimpleValueParser;

import app.binding.LanguageDialogBinding;

import anim.Composition;

import api.ApiClient;
import api.ConnectionFailedListener;
import api.ConnectionListener;

import collections.HashMapBuilder;
import collections.HashSetBuilder;

import connection.ConnectionHandler;

import kotlin.jvm.functions.Function1;

import gradient.GradientStops;

import kotlin.jvm.internal.Intrinsics;

import json.JsonSource;
import json.JsonStreamSource;

import keyframes.ValueFrame;

import logging.LogPrinter;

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
import com.facebook.LoggingBehavior;
import com.facebook.internal.L_2;
import com.facebook.internal.z_2;
import com.facebook.y_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import androidx.navigation.NavOptions;
import navigation.OptionsBuilder;
import navigation.OptionsDsl;

import transition.ViewAlphaApi;

import util.DisplayScale;

import values.KeyframeValue;
import values.ScalableKeyframeValue;

public abstract class SdkUtils {
    public static boolean isSdkInitialized;
    public static boolean useNativeAlpha = true;
    public static Field viewFlagsField;
    public static boolean viewFlagsFieldResolved;
    public static boolean isEnabledDefault = true;
    public static boolean isUnusedFlag;
    public static boolean isLoggingEnabled;

    public static void logEvent(String value){
        Bundle bundle = new Bundle();
        bundle.putString("value", "onCreate");

        // Log the event with the analytics instance
        MyApplication.analytics.logEvent(value, bundle);
    }

    /**
     * Returns the shared EMPTY instance when the backing map holds no entries after build();
     * otherwise it returns the builder itself.
     */
    public static HashSetBuilder resolveEmpty(HashSetBuilder it) {
        HashMapBuilder backing;
        backing = it.backing;
        backing.build();
        return backing.size <= 0 ? HashSetBuilder.EMPTY : it;
    }

    /**
     * Uses TimeUnit.convert, which truncates toward zero and saturates at Long.MIN_VALUE or
     * Long.MAX_VALUE on overflow.
     */
    public static final long convertTime(long value, time.TimeScale sourceUnit, time.TimeScale targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    /**
     * The block configures the DSL first, and its values are copied into the builder afterwards.
     * popUpToInclusive is always forced to false, whatever the block set.
     */
    public static final NavOptions buildConfig(Function1 block) {
        OptionsDsl dsl = new OptionsDsl();
        block.invoke(dsl);
        OptionsBuilder builder = dsl.builder;
        boolean launchSingleTop = dsl.launchSingleTop;
        builder.singleTop = launchSingleTop;
        builder.restoreState = dsl.restoreState;
        int popUpToId = dsl.popUpToId;
        builder.popUpToId = popUpToId;
        builder.popUpToInclusive = false;
        builder.popUpToSaveState = dsl.saveState;
        return new NavOptions(builder.singleTop, builder.restoreState, builder.popUpToId, builder.popUpToInclusive, builder.popUpToSaveState, builder.enterAnim, builder.exitAnim, builder.popEnterAnim, builder.popExitAnim);
    }

    public static GraphRequest createStagingRequest(AccessToken accessToken, Uri imageUri, L_2 callback) throws FileNotFoundException {
        String path = imageUri.getPath();
        Bundle parameters;
        if ("file".equalsIgnoreCase(imageUri.getScheme()) && path != null) {
            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY. A missing file throws
            // FileNotFoundException here.
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path), 268435456);
            y_2 resource = new y_2(descriptor);
            parameters = new Bundle(1);
            parameters.putParcelable("file", resource);
            return new GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback);
        }
        if (!"content".equalsIgnoreCase(imageUri.getScheme())) {
            throw new com.facebook.l("The image Uri must be either a file:// or content:// Uri");
        }
        y_2 resource = new y_2(imageUri);
        parameters = new Bundle(1);
        parameters.putParcelable("file", resource);
        return new GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback);
    }

    public static KeyframeValue createPointRequest(JsonStreamSource source, Composition key) {
        return new KeyframeValue(0, KeyframeListParser.parse(source, key, 1.0f, SimpleValueParser.INTEGER, false));
    }

    public static ScalableKeyframeValue createRangeRequest(JsonSource source, Composition key, boolean useDpScale) {
        // When useDpScale is false the values are left unscaled (factor 1.0).
        return new ScalableKeyframeValue(5, KeyframeListParser.parse(source, key, useDpScale ? DisplayScale.dpScale() : 1.0f, SimpleValueParser.FLOAT, false));
    }

    /**
     * Gradient frames whose start and end stop counts differ are rewritten so that both use the
     * same positions. The gradient can then be interpolated stop by stop.
     */
    public static KeyframeValue mergeCurves(JsonStreamSource sourceSet1, Composition sourceSet2, int offset) {
        GradientStopsParser parser = new GradientStopsParser(0);
        // The offset is passed to the parser as its colour count.
        parser.colorCount = offset;
        ArrayList frameList = KeyframeListParser.parse(sourceSet1, sourceSet2, 1.0f, parser, false);
        int i = 0;
        while (i < frameList.size()) {
            ValueFrame frame = (ValueFrame) frameList.get(i);
            GradientStops start = (GradientStops) frame.start;
            GradientStops end = (GradientStops) frame.end;
            // Align both stop lists on the sorted union of their positions
            if (start != null && end != null && start.positions.length != end.positions.length) {
                float[] startPositions = start.positions;
                int length = startPositions.length;
                float[] endPositions = end.positions;
                int total = endPositions.length + length;
                float[] merged = new float[total];
                System.arraycopy(startPositions, 0, merged, 0, length);
                System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                // Sorting brings equal positions next to each other, so one pass can drop the
                // duplicates. For example, [0, 0.5, 1] and [0, 1] merge to [0, 0, 0.5, 1, 1] and
                // then become [0, 0.5, 1].
                Arrays.sort(merged);
                int count = 0;
                // NaN is unequal to every float, so the first element is always kept.
                float previous = Float.NaN;
                for (int j = 0; j < total; j++) {
                    float current = merged[j];
                    if (current != previous) {
                        merged[count] = current;
                        count++;
                        previous = merged[j];
                    }
                }
                float[] unique = Arrays.copyOfRange(merged, 0, count);
                GradientStops newStart = start.withPositions(unique);
                GradientStops newEnd = end.withPositions(unique);
                frame = new ValueFrame(newStart, newEnd);
            }
            // Unchanged frames are written back as well, which keeps the list indexes the same.
            frameList.set(i, frame);
            i++;
        }
        return new KeyframeValue(1, frameList);
    }

    public static KeyframeValue createCurveRequest(JsonSource source, Composition key) {
        return new KeyframeValue(2, KeyframeListParser.parse(source, key, 1.0f, SimpleValueParser.COLOR, false));
    }

    public static KeyframeValue createAreaRequest(JsonStreamSource source, Composition key) {
        // Points are scaled by the display density, and the final true flag is passed only by this
        // parser.
        return new KeyframeValue(3, KeyframeListParser.parse(source, key, DisplayScale.dpScale(), SimpleValueParser.POINT, true));
    }

    public static Set singletonSet(Object element) {
        Set set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
        return set;
    }

    public static void saveCloudBridgeCredentials(HashMap credentials) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0);
        if (sharedPreferences == null) {
            return;
        }
        Object datasetId = credentials.get("dataset_id");
        Object endpoint = credentials.get("endpoint");
        Object accessKey = credentials.get("access_key");
        // Nothing is written unless all three credentials are present, so a partial set never
        // replaces the saved one.
        if (datasetId != null && endpoint != null && accessKey != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("dataset_id", datasetId.toString());
            editor.putString("endpoint", endpoint.toString());
            editor.putString("access_key", accessKey.toString());
            editor.apply();
            // The access key itself is kept out of the log
            Object[] logArgs = {datasetId, endpoint, "****"};
            LogPrinter printer = z_2.c;
            LogPrinter.log(LoggingBehavior.APP_EVENTS, "O2.d".toString(), " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ", logArgs);
        }
    }

    public static int resolveResourceId(Context context, int attrSet) {
        // Resolves one attribute against the Animation_Activity style and returns -1 when that
        // attribute is undefined.
        TypedArray attributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attrSet});
        int resourceId = attributes.getResourceId(0, -1);
        // The TypedArray must be recycled after reading it.
        attributes.recycle();
        return resourceId;
    }

    /**
     * Produces a C-style escaped string. Quotes, the backslash and the common control bytes get
     * named escapes, printable ASCII is copied as is, and every other byte becomes a three-digit
     * octal escape.
     */
    public static String escapeBytes(u_2 bytes) {
        StringBuilder sb = new StringBuilder(bytes.h());
        for (int i = 0; i < bytes.h(); i++) {
            byte value = bytes.a(i);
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
                        // The byte is signed, so values 128 to 255 arrive negative and fail this
                        // check. They fall through to the octal branch.
                        if (value >= 32 && value <= 126) {
                            sb.append((char) value);
                            break;
                        } else {
                            // Octal escape for non-printable bytes
                            sb.append('\\');
                            // The unsigned shift is masked, so the sign extension does not matter.
                            // For example, byte 200 (-56 signed) is written as \310.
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
     * The listeners are cast to ConnectionHandler, so passing anything else throws
     * ClassCastException.
     */
    public ApiClient buildClientFromListeners(Context context, Looper looper, LanguageDialogBinding binding, Object options, ConnectionListener connectionListener, ConnectionFailedListener failedListener) {
        return buildClient(context, looper, binding, options, (ConnectionHandler) connectionListener, (ConnectionHandler) failedListener);
    }

    public ApiClient buildClient(Context context, Looper looper, LanguageDialogBinding binding, Object options, ConnectionHandler connectedHandler, ConnectionHandler failedHandler) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }
    public float getViewAlpha(View view) {
        // Once the transition-alpha API is found missing, every later call uses plain getAlpha.
        if (!useNativeAlpha) {
            return view.getAlpha();
        }
        try {
            return ViewAlphaApi.getTransitionAlpha(view);
        } catch (NoSuchMethodError e) {
            // The flag is static, so a single failure switches every caller to the fallback.
            useNativeAlpha = false;
            return view.getAlpha();
        }
    }

    public void setViewAlpha(View view, float alpha) {
        if (!useNativeAlpha) {
            view.setAlpha(alpha);
            return;
        }
        try {
            ViewAlphaApi.setTransitionAlpha(view, alpha);
        } catch (NoSuchMethodError e) {
            useNativeAlpha = false;
            view.setAlpha(alpha);
        }
    }

    public void setViewVisibility(View view, int visibility) {
        // The reflection lookup runs only once. If the field is absent, viewFlagsField stays null
        // and this method does nothing.
        if (!viewFlagsFieldResolved) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
            }
            viewFlagsFieldResolved = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int flags = field.getInt(view);
                // The mask -13 clears bits 2 and 3, which hold View's visibility (VISIBLE 0,
                // INVISIBLE 4, GONE 8). The new value is then OR'ed in, and it should be one of
                // those three.
                viewFlagsField.setInt(view, (flags & (-13)) | visibility);
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
