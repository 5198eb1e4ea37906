package unnamed;

import android.view.View;

import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;

/**
 * A tap on a grade pill whose text is cut short widens the list item so the whole grade shows
 * (icon type 2); the next tap puts it back (icon type 3).
 */
public final class GradePillExpansionClickListener implements View.OnClickListener {
    public final BbKitGradePillView pillView;
    public final BbKitListItemData data;
    public final BbKitListItemView listItemView;
    public boolean expanded;

    public GradePillExpansionClickListener(BbKitGradePillView pillView, BbKitListItemData data, BbKitListItemView listItemView) {
        this.pillView = pillView;
        this.data = data;
        this.listItemView = listItemView;
    }

    @Override
    public void onClick(View view) {
        Object graphicalData = data.getSecondaryGraphicalData();
        if (!(graphicalData instanceof GradePillGraphicalData)) {
            return;
        }
        expanded = !expanded;
        pillView.fillGradePill((GradePillGraphicalData) graphicalData, expanded ? 2 : 3, listItemView);
    }
}
