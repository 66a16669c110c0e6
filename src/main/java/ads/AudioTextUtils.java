/*
 * Static wrappers around Android platform calls: the minimum volume of one audio stream, creating
 * and building PrecomputedText parameters for a paint, and setting a window's display-cutout
 * layout mode.
 */
package ads;

import android.media.AudioManager;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class AudioTextUtils {
    public static int minStreamVolume(AudioManager manager)
    {
        // Stream type 3 is AudioManager.STREAM_MUSIC.
        return manager.getStreamMinVolume(3);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint)
    {
        var builder = new PrecomputedText.Params.Builder(paint);
        return builder;
    }

    public static void buildParams(PrecomputedText.Params.Builder builder)
    {
        builder.build();
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int display)
    {
        layoutParams.layoutInDisplayCutoutMode = display;
    }
}
