package com.melnofen.mobile.android.bbkit.view.listitem;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.CompositeGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;

/**
 * Composite list item view showing the to-grade and to-post counts in the secondary view
 */
public class BbKitCompositeListItemView extends BbKitListItemView {
    /**
     * BbKitTextViews for toPost and toGrade, cached in the composite view.
     */
    public BbKitTextView toGradeView;

    public BbKitTextView toPostView;

    /** Divider place holder view used to position the painted vertical divider. */
    public View dividerPlaceHolder;

    /** Paint for drawing the divider */
    public Paint dividerPaint;

    /**
     * Cached once in initCompositeViews. onDraw reads it to choose the divider's vertical span.
     */
    public boolean tablet = false;

    /**
     * Cached once in initCompositeViews. It decides which edge getHorizontalOffset measures and which way
     * the divider rect extends.
     */
    public boolean rtl = false;

    public BbKitCompositeListItemView(Context context) {
        super(context);
        // Runs after super() so mSecondaryGraphicalContainer already exists. Every constructor
        // ends the same way, so all four leave the view in the same state.
        initCompositeViews();
    }

    public BbKitCompositeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCompositeViews();
    }

    public BbKitCompositeListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCompositeViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbKitCompositeListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCompositeViews();
    }

    /**
     * Adds the view's edge to each ancestor's left edge up to this view, giving a position in this
     * view's coordinates. For example, left 8 inside a parent whose left is 300 gives 308. The
     * view must be a descendant of this view. Returns 0 when there is no divider placeholder.
     */
    public final float getHorizontalOffset(final View view) {
        if (dividerPlaceHolder != null) {
            if (view.getParent() == BbKitCompositeListItemView.this) {
                return rtl ? view.getRight() : view.getLeft();
            }

            float offset = rtl ? view.getRight() : view.getLeft();

            return offset + getLeftOffset((View) view.getParent());
        }
        return 0f;
    }

    private float getLeftOffset(final View view) {
        if (view.getParent() == BbKitCompositeListItemView.this) {
            return view.getLeft();
        }
        return view.getLeft() + getLeftOffset((View) view.getParent());
    }

    /**
     * Init the views like the toGrade and toPost TextViews
     */
    public final void initCompositeViews() {
        tablet = DeviceUtil.isTablet(getContext());
        rtl = BbRtlUtil.isRtl(BbKitCompositeListItemView.this);
        // The stub exists only until it is inflated, because inflate() replaces it. A later call
        // therefore finds null and leaves the cached views as they are.
        ViewStub secondaryGrahphicalViewTypeVS = (ViewStub) mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);

        if (secondaryGrahphicalViewTypeVS != null) {
            secondaryGrahphicalViewTypeVS.setLayoutResource(R.layout.bbkit_composite_list_item_right_layout);
            View layoutInflated = secondaryGrahphicalViewTypeVS.inflate();
            toGradeView = (BbKitTextView) layoutInflated.findViewById(R.id.bbkit_list_item_count_to_grade_tv);
            toPostView = (BbKitTextView) layoutInflated.findViewById(R.id.bbkit_list_item_count_to_post_tv);
            dividerPlaceHolder = layoutInflated.findViewById(R.id.divider_place_holder);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    @Override
    public void fillData(BbKitListItemData listItemData) {
        super.fillData(listItemData);

        GraphicalData secondaryGraphicalData = listItemData.getSecondaryGraphicalData();

        // Any other secondary data type leaves the count texts as they were.
        if (secondaryGraphicalData instanceof CompositeGraphicalData) {
            CompositeGraphicalData compositeGraphicalData = (CompositeGraphicalData) secondaryGraphicalData;
            View secondaryGradView = findViewById(R.id.bbkit_secondary_graphical_view);
            if (secondaryGradView != null && toGradeView != null && toPostView != null) {
                // A null or empty count shows "- -" instead of a blank.
                toGradeView.setText(StringUtil.isEmpty(compositeGraphicalData.getToGrade()) ? "- -" : compositeGraphicalData.getToGrade());

                toPostView.setText(StringUtil.isEmpty(compositeGraphicalData.getToPost()) ? "- -" : compositeGraphicalData.getToPost());
            }
        }
    }

    public BbKitTextView getToGrade() {
        return toGradeView;
    }

    public BbKitTextView getToPost() {
        return toPostView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dividerPlaceHolder != null) {
            // Created on the first draw and reused for every later draw.
            if (dividerPaint == null) {
                dividerPaint = new Paint();
                dividerPaint.setColor(getResources().getColor(R.color.bbkit_divider_grey));
                dividerPaint.setAntiAlias(true);
            }

            float horizontalOffset = getHorizontalOffset(dividerPlaceHolder);
            // On tablets the line spans the whole item height. On phones it runs from the main
            // content top down to the additional info bottom, or to the main content bottom when
            // the additional info container has zero height.
            int lineTop = tablet ? 0 : mMainContentContainer.getTop();
            int lineBottom = mAdditionalInfoContainer.getHeight() == 0 ? mMainContentContainer.getBottom() : mAdditionalInfoContainer.getBottom();
            if (tablet) {
                lineBottom = getHeight();
            }

            // The divider is as wide as the placeholder. In RTL it extends left from the offset,
            // otherwise right.
            canvas.drawRect(rtl ? horizontalOffset - dividerPlaceHolder.getWidth() : horizontalOffset,
                    lineTop,
                    !rtl ?  horizontalOffset + dividerPlaceHolder.getWidth() : horizontalOffset,
                    lineBottom,
                    dividerPaint);
        }
    }
}
