/*
 * Holds one keyframe of a widget's motion: position, size, path settings and continuous custom
 * attributes. Its values are read from a ConstraintSet constraint. Other methods rebuild the
 * widget's center or four corners from stored values overridden by interpolated ones, keyed 1 to 4
 * for x, y, width and height. Once applyRelativeTo has run, x and y hold a radius and an angle
 * around another widget, and getPos and getBounds turn them back into coordinates. The order of
 * calls therefore matters.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.motion.widget.Key;
import androidx.constraintlayout.motion.widget.MotionController;
import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.LinkedHashMap;
import java.util.Set;

public final class MotionConstrainedPoint implements Comparable<MotionConstrainedPoint> {
    /**
     * These attribute names appear in the same order as the 1 to 4 keys for x, y, width and
     * height, after "position" at index 0.
     */
    public static final String[] names = {"position", "x", "y", "width", "height", "pathRotate"};
    /**
     * Key.UNSET until applyParameters copies the constraint's value.
     */
    public int animateRelativeTo;
    public Easing easing;
    public int pathMotionArc;
    public float time;
    /**
     * Top edge normally; after applyRelativeTo, the angle in radians around the other widget.
     */
    public float y;
    /**
     * Left edge normally; after applyRelativeTo, the distance between the two centers.
     */
    public float x;
    public float width;
    public float height;
    public int drawPath;
    public float pathRotate;
    /**
     * NaN means no fixed angle, so applyRelativeTo works the angle out from the positions.
     */
    public float circleAngle;
    /**
     * When set, x and y are read as polar coordinates around this controller's center.
     */
    public MotionController motionController;
    /**
     * Insertion order is kept, and only continuous attributes are added here.
     */
    public LinkedHashMap<String, ConstraintAttribute> customAttributes;
    public int pointCount;
    public double[] values;
    public double[] tempValues;
    /**
     * compareTo orders points by this key alone.
     */
    public float sortKey;

    /**
     * Values count as different when they are more than 1e-6 apart, or when exactly one is NaN;
     * two NaNs are equal. For example, diff(1.0f, 1.0000005f) is false and diff(NaN, 0f) is true.
     */
    public static boolean diff(float a, float b) {
        final float MAX_DIFFERENCE = 0.000001f;
        if (!Float.isNaN(a) && !Float.isNaN(b)) {
            return Math.abs(a - b) > MAX_DIFFERENCE;
        }
        // one is NaN and the other isn't
        return Float.isNaN(a) != Float.isNaN(b);

    }



    /**
     * NaN for pathRotate and circleAngle means not set.
     */
    public MotionConstrainedPoint() {
        pathMotionArc = Key.UNSET;
        drawPath = 0;
        pathRotate = Float.NaN;

        animateRelativeTo = Key.UNSET;
        circleAngle = Float.NaN;
        motionController = null;
        customAttributes = new LinkedHashMap<>();
        pointCount = 0;
        // Both buffers hold 18 slots.
        values = new double[18];
        tempValues = new double[18];

    }

    /**
     * This constructor skips all setup, so customAttributes, values and tempValues stay null and
     * the NaN and UNSET markers are not applied.
     */
    public MotionConstrainedPoint(int ignored) {
    }

    @Override
    public final int compareTo(MotionConstrainedPoint other) {
        // Float.compare gives a total order: NaN sorts after every number, and -0.0 sorts before
        // 0.0.
        return Float.compare(this.sortKey, other.sortKey);
    }

    /**
     * Interpolates the point at (_x1, _y1) inside the box described by the given values;
     * keys 1..4 select x, y, width and height.
     */
    public static void phi(float _x1,
                           float _y1,
                           float[] oval_path,
                           int[] toUse,
                           double[] deltaTime,
                           double[] oscillator) {

        // Keys not present in toUse stay 0, so a missing width or height gives a zero-sized box.
        float va = 0;
        float vb = 0;
        float vc = 0;
        float vd = 0;
        // deltaTime must be at least as long as toUse; oscillator is read at the same index.
        for (int i = 0; i < toUse.length; i++) {
            float value = (float) deltaTime[i];
            double dTime = oscillator[i];
            switch (toUse[i]) {
                case 1:
                    va = value;
                    break;
                case 2:
                    vb = value;
                    break;
                case 3:
                    vc = value;
                    break;
                case 4:
                    vd = value;
                    break;
            }
        }
        // Multiplying by 0 makes left equal va for any finite width.
        float left = va - 0 * vc / 2.0f;
        float top = vb - 0 * vd / 2.0f;

        // Interpolation runs from the left edge to the right edge: with va=10, vc=20 and _x1=0.5
        // the result is 20, the horizontal midpoint.
        oval_path[0] = (vc * 1.0f + left) * _x1 + (1.0f - _x1) * left + 0.0f;
        // Same for the vertical axis, with _y1 running from the top edge to the bottom edge.
        oval_path[1] = (vd * 1.0f + top) * _y1 + (1.0f - _y1) * top + 0.0f;

    }

    /**
     * Sets the position and size of this point.
     */
    public final void setBounds(float left, float top, float width, float height) {
        this.x = left;
        this.y = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Copies easing, arc mode, relative target, path rotation and draw mode from the constraint's
     * motion block, and the circle angle from its layout.
     */
    public final void applyParameters(ConstraintSet.Constraint c) {
        easing = Easing.getInterpolator(c.motion.mTransitionEasing);
        pathMotionArc = c.motion.mPathMotionArc;
        animateRelativeTo = c.motion.mAnimateRelativeTo;
        pathRotate = c.motion.mPathRotate;
        drawPath = c.motion.mDrawPath;
        int animateCircleAngleTo = c.motion.mAnimateCircleAngleTo;
        float progress = c.propertySet.mProgress;

        circleAngle = c.layout.circleAngle;
        Set<String> s = c.mCustomConstraints.keySet();
        // Null and non-continuous attributes are skipped; a name already in the map is
        // overwritten.
        for (String str : s) {
            ConstraintAttribute ca = c.mCustomConstraints.get(str);
            if (ca == null || !ca.isContinuous()) {
                continue;
            }
            customAttributes.put(str, ca);
        }

    }

    /**
     * Writes the widget's center at time position into out[offset] and out[offset + 1], starting
     * from stored values and replacing any keyed in t with oscillator values.
     */
    public final void getPos(double position, int[] t, double[] oscillator, float[] out, int offset) {
        float x = this.x;
        float y = this.y;
        float width = this.width;
        float height = this.height;

        for (int i = 0; i < t.length; i++) {
            float value = (float) oscillator[i];
            switch (t[i]) {
                case 1:
                    x = value;
                    break;
                case 2:
                    y = value;
                    break;
                case 3:
                    width = value;
                    break;
                case 4:
                    height = value;
                    break;
            }
        }

        MotionController motionController = this.motionController;
        if (motionController != null) {
            // relative placement: x is the radius and y the angle around the other widget's center
            float[] pos = new float[2];
            // The other widget's center is taken at the same position, so the relative point
            // follows it as it moves.
            motionController.getCenter(position, pos, new float[2]);
            float pathX = pos[0];
            float pathY = pos[1];
            double radius = x;
            double angle = y;
            // Angle 0 points straight up: with radius 10, angle 0, a center of (50, 50) and width
            // 20, x becomes 40, a left edge whose center is at 50.
            x = (float) (Math.sin(angle) * radius + pathX - width / 2.0f);
            y = (float) (pathY - Math.cos(angle) * radius - height / 2.0f);
        }
        // Left and top are turned back into a center; in the example above the center ends up at
        // (50, 40), 10 units above the other widget.
        out[offset] = width / 2.0f + x + 0.0f;
        out[offset + 1] = height / 2.0f + y + 0.0f;
    }

    /**
     * Writes the four corners, eight floats from bounds[index] on, in the order top-left,
     * top-right, bottom-right, bottom-left, using the same key overrides as getPos.
     */
    public final void getBounds(int[] keys, double[] values, float[] bounds, int index) {

        float _x = this.x;
        float _y = this.y;
        float width = this.width;
        float height = this.height;

        for (int i = 0; i < keys.length; i++) {
            float value = (float) values[i];
            switch (keys[i]) {
                case 1:
                    _x = value;
                    break;
                case 2:
                    _y = value;
                    break;
                case 3:
                    width = value;
                    break;
                case 4:
                    height = value;
                    break;
            }
        }
        MotionController motionController = this.motionController;
        if (motionController != null) {
            // Unlike getPos, this reads the controller's current center and takes no time
            // position.
            float cx = motionController.getCenterX();
            float cy = this.motionController.getCenterY();
            double radius = _x;
            double angle = _y;
            _x = (float) (Math.sin(angle) * radius + cx - width / 2.0f);
            _y = (float) (cy - Math.cos(angle) * radius - height / 2.0f);

        }
        // The far edges are the near edges plus size, so a negative width or height reverses the
        // corners.
        float end_x = width + _x;
        float end_y = height + _y;
        Float.isNaN(Float.NaN);
        Float.isNaN(Float.NaN);
        bounds[index] = _x + 0.0f;
        bounds[index + 1] = _y + 0.0f;
        bounds[index + 2] = end_x + 0.0f;
        bounds[index + 3] = _y + 0.0f;
        bounds[index + 4] = end_x + 0.0f;
        bounds[index + 5] = end_y + 0.0f;
        bounds[index + 6] = _x + 0.0f;
        bounds[index + 7] = end_y + 0.0f;
    }

    /**
     * Converts this point to polar form around toPoint: x becomes the distance between the two
     * centers and y the angle, in the form getPos and getBounds expect once the controller is set.
     */
    public final void applyRelativeTo(MotionController controller, MotionConstrainedPoint toPoint) {
        // These are center-to-center offsets, taken from left and top plus half the size.
        float x = this.width / 2 + this.x - toPoint.x - toPoint.width / 2;
        float y = this.height / 2 + this.y - toPoint.y - toPoint.height / 2;
        this.motionController = controller;
        // The argument order does not matter for the length: an offset of (0, -10), directly
        // above, gives 10.
        this.x = (float) Math.hypot(y, x);
        if (Float.isNaN(this.circleAngle)) {
            // Adding π/2 makes "directly above" come out as 0: atan2(-10, 0) = -π/2, which turns
            // into 0, matching the sin and -cos used in getPos.
            this.y = (float) (Math.atan2(y, x) + Math.PI / 2);
        } else {
            // A fixed circle angle in degrees takes precedence over the measured one.
            this.y = (float) Math.toRadians(this.circleAngle);
        }


    }
 }
