/*
 * Generic block view holding one data item of type T. The constructor inflates a shared frame with
 * an attachment container and a bottom divider, then asks the subclass to inflate its own content.
 * updateView stores the data and edit flag, then setView runs setViewImpl followed by
 * setTrashIcon. A click on the trash icon asks the listeners to show a delete dialog for this
 * block's position. Static helpers enable or disable an attachment block and restyle its children
 * to match.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public abstract class AssessmentBlockBaseView<T> extends AssessmentBaseView implements OnClickListener {

    protected Context mContext;
    protected T mData;
    protected ViewGroup mAttachmentViewContainer; //元素的容器
    protected ViewGroup mContentView;
    //删除图标
    protected ImageView mTrashIcon;
    //底部划线
    protected View mBottomDivider;

    public AssessmentBlockBaseView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.bbassessment_submission_block_base, this, true);

        mAttachmentViewContainer = findViewById(R.id.assignment_attachment_item_view_container);
        mBottomDivider = findViewById(R.id.bbassessment_block_list_item_bottom_divider);

        // inflateView runs inside the superclass constructor, before a subclass's own field
        // initializers, so it cannot rely on those fields being set.
        if (mContentView == null) {
            inflateView();
        }
    }

    public T getData() {
        return mData;
    }

    public abstract void setViewImpl();

    public abstract void inflateView();

    public final void setView() {
        setViewImpl();
        // The trash icon is handled after the content, once mData and mIsEditable are in place.
        setTrashIcon();
    }

    public abstract void setTrashIcon();

    public void setBottomDividerVisibility(boolean visibility) {
        mBottomDivider.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void updateView(T newData, boolean isEditable) {
        mData = newData;
        // Set before setView so both subclass steps read the new edit state.
        mIsEditable = isEditable;

        setView();
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.submission_block_trash_icon) {
            if (mAssessmentSubmissionViewListeners != null) {
                // The position comes from setPosition, so it must be kept current for the right
                // block to be deleted.
                mAssessmentSubmissionViewListeners.showDeleteBlockDialog(getPosition());
            }
        }
    }

    /**
     * A valid attachment, one with a remote URL or local path, enables the block and routes clicks
     * on viewForClick to the block's onClick. An invalid one disables and greys the block and logs
     * the attachment.
     */
    public static void setupAttachmentView(Attachment attachment, AssessmentBlockBaseView baseView, View viewForClick) {
        boolean isValid = AssessmentAttachmentUtil.isValid(attachment);
        baseView.setEnabled(isValid);
        applyEnabledStyle(baseView, isValid);
        if (isValid) {
            if (viewForClick != null) {
                viewForClick.setOnClickListener(baseView);
            }
        } else {
            Logr.error("invalid attachment, " + attachment);
        }
    }

    /**
     * Recurses into nested groups. Text gets the default selector or the disabled color. Images
     * other than the trash icon drop to 0.4 alpha when disabled, so the delete control stays fully
     * visible.
     */
    public static void applyEnabledStyle(ViewGroup viewGroup, boolean enabled) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                applyEnabledStyle((ViewGroup) child, enabled);
            } else if (child instanceof TextView) {
                if (enabled) {
                    ((TextView) child).setTextColor(viewGroup.getResources().getColorStateList(R.color.bbassessment_text_default_selector));
                } else {
                    ((TextView) child).setTextColor(AssessmentResUtil.getColor(R.color.bbassessment_submission_text_color_disable));
                }
            } else if (child instanceof ImageView && child.getId() != R.id.submission_block_trash_icon) {
                child.setAlpha(enabled ? 1f : 0.4f);
            }
        }
    }
}
