/*
 * Vertical LinearLayout that inflates an image and a text into itself and fills them from
 * PersonalInfoData at a given position through PersonalSwipeDataViewUtil. While measuring, it adds
 * up the height the text and the image need and hides the image when that total exceeds the height
 * offered, so the text keeps its room. updateLayout makes the image visible again whenever it gets
 * a nonzero image resource.
 */
package com.melnofen.android.bbplanner.personalinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.personalinfo.data.PersonalInfoData;
import com.melnofen.android.bbplanner.personalinfo.util.PersonalSwipeDataViewUtil;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

/**
 * Swipe item with an image and a text stacked vertically; the image is hidden
 * when both do not fit into the available height.
 */
public class PersonalSwipeLayout extends LinearLayout
{
    /**
     * Kept from construction so updateLayout can pass it to the resource lookups.
     */
    private Context           context;
    private ImageView swipeImage;
    private TextView           swipeText;

    public PersonalSwipeLayout(Context context)
    {
        this(context, null);
    }

    public PersonalSwipeLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PersonalSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context c)
    {
        context = c;
        // Inflating with this view as root attaches the item's children here, so the two lookups
        // below search this layout.
        LayoutInflater.from(context).inflate(R.layout.bb_personal_swipe_item_layout, this);

        swipeImage = ViewUtil.findViewById(this, R.id.iv_image);
        swipeText = ViewUtil.findViewById(this, R.id.tv_text);
    }

    public void updateLayout(PersonalInfoData data, int position)
    {
        int imageResId = PersonalSwipeDataViewUtil.getSwipeDataImageResId(context, data, position);
        swipeImage.setImageResource(imageResId);
        // A resource id of 0 means no image, so the view is taken out of the layout rather than
        // left empty.
        swipeImage.setVisibility(imageResId == 0 ? View.GONE : View.VISIBLE);
        String text = PersonalSwipeDataViewUtil.getSwipeDataText(context, data, position);
        swipeText.setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Only the size part of the spec is read; with a size of 0 any positive total exceeds it
        // and the image is hidden.
        int myHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        //measure the text
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(myHeight, View.MeasureSpec.AT_MOST);
        swipeText.measure(widthMeasureSpec, childHeightSpec);

        LayoutParams textParam = (LayoutParams) swipeText.getLayoutParams();
        LayoutParams imageParam = (LayoutParams) swipeImage.getLayoutParams();

        //calculate groups height
        int middleBottom = imageParam.height + imageParam.topMargin + imageParam.bottomMargin;
        // The image counts with its layout-param height, not a measured one. Example: offered 200
        // px, text 120 with margins 8 and 8, image 48 with margins 4 and 4, padding 10 and 10
        // gives 8+120+8+56+20 = 212, above 200.
        int whole = textParam.topMargin + swipeText.getMeasuredHeight() + textParam.bottomMargin + middleBottom + getPaddingTop() + getPaddingBottom();

        //if it is bigger than calculated parent size
        if (whole > myHeight)
        {
            // Hiding happens before the super call, so LinearLayout then measures without the
            // image; onMeasure itself never shows it again.
            swipeImage.setVisibility(GONE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
