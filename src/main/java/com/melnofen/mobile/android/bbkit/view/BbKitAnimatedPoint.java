/*
 * Mutable point with left and right control points and an isTopBottom flag. calculatePoint blends
 * two such points linearly, moving the point and both control points by the same fraction, and
 * turns fractions outside 0 to 1 into copies of the end points. equals and hashCode cover all
 * seven fields.
 */
package com.melnofen.mobile.android.bbkit.view;

public class BbKitAnimatedPoint {
    public float x;
    public float y;
    // left control point
    public float lCPx;
    public float lCPy;
    // right control point
    public float rCPx;
    public float rCPy;
    public boolean isTopBottom;

    public BbKitAnimatedPoint(float x, float y, float lCPx, float lCPy,
                              float rCPx, float rCPy, boolean isTopBottom) {
        this.x = x;
        this.y = y;
        this.lCPx = lCPx;
        this.lCPy = lCPy;
        this.rCPx = rCPx;
        this.rCPy = rCPy;
        this.isTopBottom = isTopBottom;
    }

    public BbKitAnimatedPoint(float x, float y, boolean isTopBottom) {
        this.x = x;
        this.y = y;
        this.lCPx =0;
        this.lCPy = 0;
        this.rCPx = 0;
        this.rCPy = 0;
        this.isTopBottom = isTopBottom;
    }

    /**
     * isTopBottom stays false here, as in the empty constructor, where every field keeps its Java
     * default of zero or false.
     */
    public BbKitAnimatedPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.lCPx =0;
        this.lCPy = 0;
        this.rCPx = 0;
        this.rCPy = 0;
    }

    public BbKitAnimatedPoint() {
    }

    // copy obj
    public BbKitAnimatedPoint(BbKitAnimatedPoint point){
        this(point.x, point.y, point.lCPx, point.lCPy, point.rCPx, point.rCPy,
                point.isTopBottom);
    }

    // use linear calculate the waypoint base percent
    public static BbKitAnimatedPoint calculatePoint(BbKitAnimatedPoint prePoint, BbKitAnimatedPoint nextPoint, float percent){
        // if percent greater - return next point
        if (percent >= 1){
            return new BbKitAnimatedPoint(nextPoint);
        }

        // if percent smaller - return a initial point
        if (percent <= 0){
            return new BbKitAnimatedPoint(prePoint);
        }

        float nextX,nextY;

        // Worked example: prePoint x 10, nextPoint x 30 and percent 0.25 give 20 * 0.25 + 10 = 15;
        // both control points follow the same formula.
        float diffx = nextPoint.x - prePoint.x;
        float diffy = nextPoint.y - prePoint.y;


        // get control point
        float diffLx = nextPoint.lCPx - prePoint.lCPx;
        float diffLy = nextPoint.lCPy - prePoint.lCPy;
        float diffRx = nextPoint.rCPx - prePoint.rCPx;
        float diffRy = nextPoint.rCPy - prePoint.rCPy;

        // do not want to instantiate class before sure input is in correct range
        BbKitAnimatedPoint next = new BbKitAnimatedPoint();

        // get next point
        nextX =  (diffx * percent) + prePoint.x;
        nextY =  (diffy * percent) + prePoint.y;

        next.setXY(nextX,nextY);

        nextX = (diffLx * percent) + prePoint.lCPx;
        nextY = (diffLy * percent) + prePoint.lCPy;
        float lcpx = nextX;
        float lcpy = nextY;

        nextX = (diffRx * percent) + prePoint.rCPx;
        nextY = (diffRy * percent) + prePoint.rCPy;
        float rcpx = nextX;
        float rcpy = nextY;

        next.setCP(lcpx,lcpy,rcpx,rcpy);
        // The flag is true only when both ends are true, and it does not switch partway through
        // the blend.
        next.setIsTopBottom(prePoint.isTopBottom && nextPoint.isTopBottom);

        return next;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BbKitAnimatedPoint bbKitAnimatedPoint = (BbKitAnimatedPoint) o;

        if (Float.compare(bbKitAnimatedPoint.x, x) != 0) return false;
        if (Float.compare(bbKitAnimatedPoint.y, y) != 0) return false;
        if (Float.compare(bbKitAnimatedPoint.lCPx, lCPx) != 0) return false;
        if (Float.compare(bbKitAnimatedPoint.rCPx, rCPx) != 0) return false;
        if (Float.compare(bbKitAnimatedPoint.lCPy, lCPy) != 0) return false;
        if (Float.compare(bbKitAnimatedPoint.rCPy, rCPy) != 0) return false;
        return isTopBottom == bbKitAnimatedPoint.isTopBottom;

    }

    @Override
    public int hashCode() {
        // The != test treats -0.0 like +0.0, so both hash to 0 while equals still tells them apart
        // via Float.compare; equal hashes for unequal points keep the hashCode contract.
        int result = (x!= +0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y!= +0.0f ? Float.floatToIntBits(y) : 0);
        result = 31 * result + (lCPx!= +0.0f ? Float.floatToIntBits(lCPx) : 0);
        result = 31 * result + (rCPx!= +0.0f ? Float.floatToIntBits(rCPx) : 0);
        result = 31 * result + (lCPy!= +0.0f ? Float.floatToIntBits(lCPy) : 0);
        result = 31 * result + (rCPy!= +0.0f ? Float.floatToIntBits(rCPy) : 0);
        result = 31 * result + (isTopBottom ? 1 : 0);
        return result;
    }

    // set x and y of the point
    public void setXY(float x, float y){
        this.x = x;
        this.y = y;
    }

    // set control point
    public void setCP(float lcpx, float lcpy, float rcpx, float rcpy){
        this.lCPx = lcpx;
        this.lCPy = lcpy;
        this.rCPx = rcpx;
        this.rCPy = rcpy;
    }

    public void setIsTopBottom(boolean isTopBottom){
        this.isTopBottom = isTopBottom;
    }
}
