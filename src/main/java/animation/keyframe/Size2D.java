/*
 * Mutable width and height pair; the no-argument constructor gives 1x1, and toString prints
 * "widthxheight".
 */
package animation.keyframe;

public final class Size2D {

  public float width;
  public float height;

  public Size2D(float width, float height) {
    this.width = width;
    this.height = height;
  }

  public Size2D() {
    this(1, 1);
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
