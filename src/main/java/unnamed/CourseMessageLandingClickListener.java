/*
 * Click listener that opens a bottom sheet listing the landing fragment's drop-down titles. Item
 * clicks go to a recipient sheet listener, which is given both this listener and the dialog.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageLandingListFragment;
import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageRecipientSheetListener;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;

public final class CourseMessageLandingClickListener implements View.OnClickListener {
    public final CourseMessageLandingListFragment fragment;

    public CourseMessageLandingClickListener(CourseMessageLandingListFragment courseMessageLandingListFragment) {
        this.fragment = courseMessageLandingListFragment;
    }

    @Override
    public void onClick(View view) {
        CourseMessageLandingListFragment courseMessageLandingListFragment = this.fragment;
        // Each click builds a new dialog, using the fragment's current activity as its context; no
        // earlier dialog is reused.
        BbKitBottomSheetDialog bbKitBottomSheetDialog = new BbKitBottomSheetDialog(courseMessageLandingListFragment.getActivity());
        bbKitBottomSheetDialog.updateArrayListData(courseMessageLandingListFragment.dropDownTitles);
        bbKitBottomSheetDialog.show();
        bbKitBottomSheetDialog.setListItemClickListener(new CourseMessageRecipientSheetListener(this, bbKitBottomSheetDialog));
        bbKitBottomSheetDialog.setOnDismissListener(new CollabSessionDismissListener(1));
    }
}
