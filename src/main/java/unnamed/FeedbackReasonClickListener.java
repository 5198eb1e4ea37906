package unnamed;

import com.melnofen.android.feedback.activity.FeedbackNewActivity;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;

import java.util.List;

/**
 * A pick in the feedback category list: the category row shows the picked title and the list
 * closes. Kind 0 serves the tablet popup, kind 1 the phone bottom sheet.
 */
public final class FeedbackReasonClickListener implements BbKitClickListener {
    public final FeedbackNewActivity activity;
    public final List<BbKitFilterModel> typeList;
    public final int kind;

    public FeedbackReasonClickListener(FeedbackNewActivity activity, List<BbKitFilterModel> typeList, int kind) {
        this.activity = activity;
        this.typeList = typeList;
        this.kind = kind;
    }

    @Override
    public final void onFilterClick(int index) {
        activity.reasonLabel.setText(typeList.get(index).getFilterTitle());
        if (kind == 0) {
            activity.popupMenuDialog.dismissDialog();
        } else {
            activity.bottomFilterDialog.dismiss();
        }
    }
}
