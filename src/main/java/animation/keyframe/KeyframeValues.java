/*
 * Plain mutable holder for a pair of start and end values, their coordinates and a duration.
 */
package animation.keyframe;

public final class KeyframeValues {
  public Object startValue;
  public Object endValue;
  public float startX;
  public float startY;
  public float endX;
  public float endY;
  public float duration;
}
