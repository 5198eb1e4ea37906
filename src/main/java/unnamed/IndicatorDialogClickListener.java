package unnamed;

import android.view.View;

import com.melnofen.android.feature.vertical.fragment.VerticalViewPagerIndicatorFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;

/**
 * <p>Indicator widget dialog fragment's click listener</p>
 */
public final class IndicatorDialogClickListener implements View.OnClickListener{

    public final VerticalViewPagerIndicatorFragment fragment;

    public IndicatorDialogClickListener(VerticalViewPagerIndicatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Builds a new dialog on every click from the fragment's current termList. getActivity()
        // returns null once the fragment is detached.
        BbKitBottomSheetDialog dialog = new BbKitBottomSheetDialog(fragment.getActivity());
        dialog.updateArrayListData(fragment.termList);
        dialog.show();
        // A picked term closes the sheet and moves the pager to that term's page.
        dialog.setListItemClickListener((item, position) -> {
            dialog.dismiss();
            fragment.onTermsChanged(item, position);
        });
        dialog.setOnDismissListener(new LoginDismissListener(0));
    }
}
