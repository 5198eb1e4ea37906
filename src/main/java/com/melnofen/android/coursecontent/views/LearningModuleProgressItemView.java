/*
 * Progress row for a learning module, filled from its conditional availability settings and the
 * viewer's role. For a sequential module it shows a progress bar and a status line. That line is a
 * formatted count of the current item index out of coursesCount, followed by a state string. At
 * index 0 it shows only a not-available string. For instructor roles the progress block is hidden
 * afterwards, and a sequence label shows only when the module is sequential.
 */
package com.melnofen.android.coursecontent.views;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LMCurrentAvailableItemState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceSpan;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class LearningModuleProgressItemView extends LinearLayout{

    public LinearLayout progressContainer;
    public ProgressBar progressBar;
    public BbKitTextView statesView;
    public BbKitTextView sequenceOnView;

    public LearningModuleProgressItemView(Context context) {
        super(context);
        initViews(context);
    }

    public LearningModuleProgressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LearningModuleProgressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LearningModuleProgressItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        inflate(context, R.layout.course_content_learning_module_progress_item, this);
        sequenceOnView = (BbKitTextView) findViewById(R.id.text_sequence_on);
        progressContainer = (LinearLayout) findViewById(R.id.progress_container);
        progressBar = (ProgressBar) findViewById(R.id.course_content_item_progressbar);
        statesView = (BbKitTextView) findViewById(R.id.content_item_states);
    }

    /**
     * settings must not be null, since it is read at once; coursesCount is only the total in the
     * count text.
     */
    public void fillData(ConditionalAvailabilitySettings settings, int coursesCount , RoleMembershipType type){
        if(settings.isSequential()) {
            progressContainer.setVisibility(VISIBLE);
            // The int cast drops any fraction, so 66.7 percent draws as 66.
            progressBar.setProgress((int) settings.getPercentageComplete());
            int state = settings.getCurrentAvailableItemState();
            int stateResId = 0;
            // When this stays true the line shows the count followed by the state; only index 0
            // sets it to false.
            boolean isGoneState = true;
            // Index 0 means no item is reached yet, so it uses the not-available title and skips
            // the state switch.
            if (settings.getCurrentItemIndex() == 0) {
                isGoneState = false;
                stateResId = R.string.bbcourse_content_content_not_available_title;
            } else {
                switch (LMCurrentAvailableItemState.fromValue(state)) {
                    case AVAILABLE:
                        stateResId = R.string.bbcourse_content_items_available_status;
                        break;
                    case PROGRESS:
                        stateResId = R.string.bbcourse_content_items_inprogress_status;
                        break;
                    case COMPLETED:
                        stateResId = R.string.bbcourse_content_items_completed_status;
                        break;
                    default:
                        break;
                }
            }

            // The count resource receives the current index and coursesCount, for example 2 and 5.
            String format = String.format(getResources()
                            .getString(R.string.bbcourse_content_progress_item_count),
                                    settings.getCurrentItemIndex(), coursesCount);

            String stateInfo = getResources().getString(stateResId);
            String status = format + " " + stateInfo;
            SpannableString spanFormat = new SpannableString(status);
            // The semi-bold span runs from 0 to format.length(), so only the count is emphasised;
            // for a six-character count the span covers characters 0 to 5, and the space and state
            // keep the view's own font.
            if (isGoneState) {
                spanFormat.setSpan(new BbKitTypefaceSpan(statesView.getContext(), BbKitFontFamily.OPEN_SANS, BbKitFontStyle.SEMI_BOLD),
                        0, format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Drops the combined text so only the not-available title shows, set in regular
                // weight.
                spanFormat = new SpannableString(stateInfo);
                spanFormat.setSpan(new BbKitTypefaceSpan(statesView.getContext(), BbKitFontFamily.OPEN_SANS, BbKitFontStyle.REGULAR),
                        0, stateInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            statesView.setText(spanFormat);
        }
        // Runs after the learner branch, whatever it did, so for instructors the progress block
        // ends up hidden even if it was just shown. For other roles nothing here changes, and the
        // sequence label keeps whatever visibility it had.
        if (CommonUtil.isInstructorRole(type)) {
            if (settings.isSequential()) {
                sequenceOnView.setVisibility(VISIBLE);
            } else {
                sequenceOnView.setVisibility(GONE);
            }
            progressContainer.setVisibility(GONE);
        }
    }

    /**
     * Lets a caller hide the label after fillData has shown it.
     */
    public void hideSequenceOnView() {
        sequenceOnView.setVisibility(GONE);
    }
}
