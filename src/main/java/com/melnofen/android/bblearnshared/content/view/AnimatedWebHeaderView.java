/*
 * Draws a header whose outline is a closed path: a curved edge made of two quadratic segments
 * through three edge points, then straight lines along y = 0 and back to the start. The inherited
 * point and control-point lists are the shared state. initPoints fills them, and updateLayout and
 * onSizeChanged rewrite their edge entries as the header collapses, then invalidate so the outline
 * is redrawn. Collapsing also shrinks the buttons and the title, and button clicks are forwarded
 * to an optional listener.
 */
package com.melnofen.android.bblearnshared.content.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.base.view.BbAnimatedRelativeLayout;

import java.util.ArrayList;

public final class AnimatedWebHeaderView extends BbAnimatedRelativeLayout
        implements View.OnClickListener {

    private TextView titleTextView;
    private ImageButton discussionButton;
    private ImageButton closeButton;
    private OnHeaderClickedListener headerClickedListener;
    /**
     * Half of the full header height in pixels; the uncollapsed edge sits at this y and a fully
     * collapsed edge at about half of it.
     */
    private int halfHeight;
    /**
     * Last value passed to updateLayout, from 0 (expanded) to 1 (collapsed); onSizeChanged
     * reapplies it so a resize keeps the current collapse.
     */
    private float collapseAmount = 0f;

    public AnimatedWebHeaderView(Context context) {
        super(context);
    }

    public AnimatedWebHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedWebHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void preInit() {
        // Runs before init, so halfHeight is ready before any point is built; the full height
        // comes from a dimension resource.
        mViewHeight = getContext().getResources().getDimensionPixelOffset(
                com.melnofen.android.appkit.R.dimen.content_link_header_height_double);
        halfHeight = mViewHeight / 2;
    }

    @Override
    protected void init() {
        super.init();

        inflate(getContext(), R.layout.shared_content_link_header_layout, this);
        titleTextView = (TextView) this.findViewById(R.id.content_link_header_title_text);
        discussionButton = (ImageButton) this.findViewById(R.id.content_link_header_button_discussion);
        discussionButton.setOnClickListener(this);
        closeButton = (ImageButton) this.findViewById(R.id.content_link_header_button_close);
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void initPoints() {
        // Indices matter: 0 to 2 form the curved edge at y = halfHeight, and 3 to 5 run back along
        // y = 0; getOutlinePath, updateTopEdge and updateCurveHeight all address points by these
        // positions.
        Point topLeft = new Point(0, halfHeight);
        Point topMiddle = new Point(mViewWidth / 2, halfHeight);
        Point topRight = new Point(mViewWidth, halfHeight);
        Point bottomRight = new Point(mViewWidth, 0);
        Point bottomMiddle = new Point(mViewWidth / 2, 0);
        Point bottomLeft = new Point(0, 0);

        points.add(topLeft);
        points.add(topMiddle);
        points.add(topRight);
        points.add(bottomRight);
        points.add(bottomMiddle);
        points.add(bottomLeft);

        // Control points sit at the edge height, two thirds of the way from the x = 0 corner to
        // the middle and one third of the way from the middle to the far corner; with width 300
        // they land at x 99 and 199.
        Point control1 = new Point((int) (topLeft.x + 0.66 * (topMiddle.x - topLeft.x)), halfHeight);
        Point control2 = new Point((int) (topMiddle.x + 0.33 * (topRight.x - topMiddle.x)), halfHeight);

        controlPoints.add(control1);
        controlPoints.add(control2);
    }

    @Override
    protected Path getOutlinePath(ArrayList<Point> pointList, ArrayList<Point> controlPointList) {
        Path path = new Path();

        // Points 1 and 2 are reached by a quadratic curve through control point i − 1, so the
        // control list needs at least two entries; later points are joined with straight lines.
        for (int i = 0; i < pointList.size(); i++) {
            Point point = pointList.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                if (i < 3) {
                    Point controlPoint = controlPointList.get(i - 1);
                    path.quadTo(controlPoint.x, controlPoint.y, point.x, point.y);
                } else {
                    path.lineTo(point.x, point.y);
                }
            }
        }

        // Closes the outline back at the first edge point.
        path.lineTo(pointList.get(0).x, pointList.get(0).y);

        return path;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // If designated mViewWidth is different from the resulting onSizeChanged w, adjust view width
        mViewWidth = w;
        // Forces the height back to the value fixed in preInit when layout produced a different
        // one.
        if (h != mViewHeight) {
            setHeight(mViewHeight);
        }

        // Points are rebuilt from scratch because their x values depend on the new width.
        resetPoints();
        initPoints();
        setChildrenViewPositions();

        // Reapplies the stored collapse without easing, truncating instead of rounding up;
        // halfHeight 100 and collapseAmount 0.5 put the corners and the middle at 75.
        int desiredHeaderHeight = (int) ((1 - collapseAmount / 2) * halfHeight);
        updateTopEdge(desiredHeaderHeight);
        updateCurveHeight(desiredHeaderHeight, false);
    }

    public void setChildrenViewPositions() {
        // Posted so each child has been measured and getWidth gives its real size for the
        // horizontal pivot; every child is lifted by a quarter of the full header height.
        titleTextView.post(new Runnable() {
            @Override
            public void run() {
                titleTextView.setTranslationY(-halfHeight / 2);
                // The title pivots on its top, while the buttons pivot a quarter of the full
                // height down, so scaling shrinks them toward different anchors.
                titleTextView.setPivotY(0);
                titleTextView.setPivotX(titleTextView.getWidth() / 2);
            }
        });

        discussionButton.post(new Runnable() {
            @Override
            public void run() {
                discussionButton.setTranslationY(-halfHeight / 2);
                discussionButton.setPivotY(halfHeight / 2);
                discussionButton.setPivotX(discussionButton.getWidth() / 2);
            }
        });

        closeButton.post(new Runnable() {
            @Override
            public void run() {
                closeButton.setTranslationY(-halfHeight / 2);
                closeButton.setPivotY(halfHeight / 2);
                closeButton.setPivotX(closeButton.getWidth() / 2);
            }
        });
    }

    @Override
    public synchronized void updateLayout(float percentCollapsed, boolean ease) {
        // percentCollapsed 0 gives scale 1 and an edge at halfHeight; 1 gives scale 0.5 and an
        // edge at halfHeight / 2, rounded up.
        float scale = 1 - percentCollapsed / 2;

        // New top edge between double height and single height.
        int desiredHeaderHeight = (int) Math.ceil(halfHeight * scale);

        // The curve reads only the x values of the corners, which stay fixed, so calling it before
        // updateTopEdge gives the same result as calling it after.
        updateCurveHeight(desiredHeaderHeight, true);
        updateTopEdge(desiredHeaderHeight);
        applyScale(scale, percentCollapsed);

        collapseAmount = percentCollapsed;
    }

    private void applyScale(float scale, float percentCollapsed) {
        closeButton.setScaleX(scale);
        closeButton.setScaleY(scale);

        discussionButton.setScaleX(scale);
        discussionButton.setScaleY(scale);

        // The title shrinks half as much as the buttons: to 0.75 when fully collapsed, against
        // 0.5.
        float smallerScale = 1 - percentCollapsed / 4;

        titleTextView.setScaleX(smallerScale);
        titleTextView.setScaleY(smallerScale);
    }

    private void updateTopEdge(int topEdge) {
        Point topLeft = new Point(0, topEdge);
        Point topRight = new Point(mViewWidth, topEdge);

        // Only the corners of the edge move; the middle point and the control points are set by
        // updateCurveHeight.
        points.set(0, topLeft);
        points.set(2, topRight);

        invalidate();
    }

    private void updateCurveHeight(int desiredHeaderHeight, boolean animate) {
        if (animate) {
            // The middle of the curve follows an ease-out of the collapse, so it stays further
            // from y = 0 than the corners while collapsing: with halfHeight 100 and edge 75, t is
            // 0.5, easeOut gives 0.75, and the middle lands at 37 + 50 = 87. At edges 100 and 50
            // it matches the corners.
            float easeOutBias = easeOut(((float) desiredHeaderHeight / halfHeight - 0.5f) * 2f);
            desiredHeaderHeight = (int) (easeOutBias * (halfHeight / 2f)) + halfHeight / 2;
        }

        // Despite the names, index 0 is the corner at x = 0 and index 2 the corner at the full
        // width; control points are placed between these and the new middle, as in initPoints.
        Point topRight = points.get(0);
        Point topMiddle = new Point(mViewWidth / 2, desiredHeaderHeight);
        Point topLeft = points.get(2);

        points.set(1, topMiddle);

        Point control1 = new Point((int) (topRight.x + 0.66 * (topMiddle.x - topRight.x)), desiredHeaderHeight);
        Point control2 = new Point((int) (topMiddle.x + 0.33 * (topLeft.x - topMiddle.x)), desiredHeaderHeight);

        controlPoints.set(0, control1);
        controlPoints.set(1, control2);

        invalidate();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks are ignored while no listener is set, and ids other than the two buttons do
        // nothing.
        if (headerClickedListener != null) {
            if (id == R.id.content_link_header_button_close) {
                headerClickedListener.onCloseClicked();
            } else if (id == R.id.content_link_header_button_discussion) {
                headerClickedListener.onDiscussionClicked();
            }
        }
    }

    public void setOnHeaderClickedListener(OnHeaderClickedListener headerClickedListener) {
        this.headerClickedListener = headerClickedListener;
    }

    public void setTitleText(String title) {
        titleTextView.setText(title);
    }

    public interface OnHeaderClickedListener {
        void onCloseClicked();

        void onDiscussionClicked();
    }

    /**
     * Quadratic ease-out mapping 0 to 0 and 1 to 1, moving fastest at the start; 0.5 maps to 0.75.
     */
    private float easeOut(float time) {
        return 1 - (1 - time) * (1 - time);
    }
}
