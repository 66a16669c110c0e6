/*
 * Holds one span of an animated value: start and end values, optional interpolators, start and end
 * frames, and optional tangents. Progress within the whole composition is worked out from the
 * frames on first request and cached in startProgress and endProgress. Float.MIN_VALUE in those
 * fields marks a value that has not been computed yet. A keyframe without a composition always
 * spans progress 0 to 1.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/**
 * Keyframe class which holds a start and end value to be used in an animation. Also optionally
 * holds an interpolator which will be used during the time between this
 * keyframe and the next.
 */
public class Keyframe<T> {

  public final LottieComposition composition;

  public final T startValue;

  /**
   * endValue and endFrame are not final, so they can be filled in after construction, unlike the
   * start values.
   */
  public T endValue;

  public final Interpolator startInterpolator;
  public final Interpolator endInterpolator;
  public final Interpolator xInterpolator;

  public final float startFrame;

  public Float endFrame;

  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public float startFloatValue = -3987645.8f;
  public float endFloatValue = -3987645.8f;

  public int startIntValue = 784923401;
  public int endIntValue = 784923401;

  public PointF startTangent = null;
  public PointF endTangent = null;

  /**
   * Sets only the start interpolator; the end and x interpolators stay null.
   */
  public Keyframe(
      LottieComposition composition,
      T startValue,
      T endValue,
      Interpolator startInterpolator,
      float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = startInterpolator;
    this.endInterpolator = null;
    this.xInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Leaves endFrame null, so getEndProgress returns 1 whenever a composition is present.
   */
  public Keyframe(
      LottieComposition composition,
      T startValue,
      T endValue,
      Interpolator endInterpolator,
      Interpolator xInterpolator,
      float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = null;
    this.endInterpolator = endInterpolator;
    this.xInterpolator = xInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  public Keyframe(LottieComposition composition, T startValue, T endValue,
      Interpolator startInterpolator, Interpolator endInterpolator,
      Interpolator xInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = startInterpolator;
    this.endInterpolator = endInterpolator;
    this.xInterpolator = xInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Constructor for creating static Keyframes, where the value remains unchanged over the time
   * range.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.startInterpolator = null;
    this.endInterpolator = null;
    this.xInterpolator = null;
    // Float.MIN_VALUE is the smallest positive float, not the most negative one, so this static
    // range starts just above frame zero.
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * The casts are unchecked and erased, so this constructor only fits T of Size2D; any other T
   * fails with ClassCastException where a caller reads the values as T.
   */
  @SuppressWarnings("unchecked")
  public Keyframe(Size2D pointStartValue, Size2D pointEndValue) {
    this.composition = null;
    this.startValue = (T) pointStartValue;
    this.endValue = (T) pointEndValue;
    this.startInterpolator = null;
    this.endInterpolator = null;
    this.xInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public final boolean isEmptyInterpolators() {
    // True only when all three interpolators are null, as the two static-value constructors leave
    // them.
    return startInterpolator == null && endInterpolator == null && xInterpolator == null;
  }

  public final float getStartProgress() {
    // Without a composition there is no frame range, so the keyframe counts as starting at the
    // beginning.
    if (composition == null) {
      return 0f;
    }
    // Example: with composition.getStartFrame() 0, composition.getEndFrame() 100 and startFrame 25, this gives 0.25.
    if (startProgress == Float.MIN_VALUE) {
      startProgress = (startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
    }
    return startProgress;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      // A null endFrame means the keyframe is treated as running to progress 1.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // Example: composition frames 0 to 100, startFrame 25 and endFrame 75 give 0.25 plus
        // 50/100, so endProgress is 0.75.
        float startProgress = getStartProgress();
        float durationProgress =
            (endFrame - startFrame) / (composition.getEndFrame() - composition.getStartFrame());
        endProgress = startProgress + durationProgress;
      }
    }
    return endProgress;
  }

  @Override
  public final String toString() {
    // Only startInterpolator is printed as the interpolator; the end and x interpolators are left
    // out.
    return "Keyframe{" + "startValue=" +
        startValue +
        ", endValue=" +
        endValue +
        ", startFrame=" +
        startFrame +
        ", endFrame=" +
        endFrame +
        ", interpolator=" +
        startInterpolator +
        '}';
  }
}
