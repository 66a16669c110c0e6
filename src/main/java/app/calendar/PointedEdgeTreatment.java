/*
 * Draws an edge as a small pointed triangle centered on the edge, in place of the straight line
 * the parent draws.
 */
package app.calendar;

import com.google.android.material.shape.ShapePath;

public final class PointedEdgeTreatment extends MultiTypeFactory {
    public final float triangleHeight;

    public PointedEdgeTreatment(float height) {
        super(0);
        // The stored height is 0.001 less than the height given.
        this.triangleHeight = height - 0.001f;
    }

    @Override
    public final void drawEdge(float length, float center, float interpolation, ShapePath path) {
        double height = this.triangleHeight;
        // Both legs come to h·√2/2. For h=10 the feet are about ±7.07 from center at y≈2.93 and
        // the apex is at y≈−4.14. length and interpolation are ignored.
        float halfWidth = (float) ((Math.sqrt(2.0d) * height) / 2.0d);
        float offset = (float) Math.sqrt(Math.pow(height, 2.0d) - Math.pow(halfWidth, 2.0d));
        path.reset(center - halfWidth, ((float) (((-Math.sqrt(2.0d)) * height) + height)) + offset, 270.0f, 0.0f);
        path.lineTo(center, (float) (((-Math.sqrt(2.0d)) * height) + height));
        path.lineTo(center + halfWidth, ((float) (((-Math.sqrt(2.0d)) * height) + height)) + offset);
    }
}
