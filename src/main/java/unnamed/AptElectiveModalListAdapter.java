/*
 * Feeds an AdapterView with the entries of an AptElectiveModalDataWrapper. Each row is built in
 * code as a vertical LinearLayout holding two TextViews, and recycled rows are reused.
 * getItemViewType decides the kind of row from the item alone, and getView fills the same two text
 * views differently for each kind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.bbaptprograms.view.electivemodal.AptElectiveModalData;
import com.melnofen.android.bbaptprograms.view.electivemodal.AptElectiveModalDataWrapper;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

/**
 * Rows of the elective modal. A row with a header title is a section header (title, optional
 * description); any other row is a course (name, serial code), marked when it is the chosen one.
 */
public final class AptElectiveModalListAdapter extends BaseAdapter {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_COURSE = 1;

    public final AptElectiveModalDataWrapper data;
    public final Context context;

    public AptElectiveModalListAdapter(AptElectiveModalDataWrapper data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // A null wrapper means zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public final AptElectiveModalData getItem(int position) {
        return data.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // A nonzero header title resource id marks a header, and 0 means none. For example, an
        // item whose title id is 0 is drawn as a course.
        return getItem(position).getHeaderTitleResId() != 0 ? TYPE_HEADER : TYPE_COURSE;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Every row reports itself as disabled, so no row responds to taps or shows a selection.
        return false;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // The padding is 12 dp on the sides and half of that in pixels at the top and bottom.
            // For example, 25 px becomes 12 px after integer division.
            int padding = PixelUtil.getPXFromDIP(context, 12);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.addView(new TextView(context));
            row.addView(new TextView(context));
        }
        TextView first = (TextView) row.getChildAt(0);
        TextView second = (TextView) row.getChildAt(1);
        AptElectiveModalData item = getItem(position);
        if (getItemViewType(position) == TYPE_HEADER) {
            first.setText(item.getHeaderTitleResId());
            // The typeface and visibility are set on every branch because a recycled row may still
            // carry the style of its previous item.
            first.setTypeface(null, Typeface.BOLD);
            if (item.getHeaderDescResId() != 0) {
                second.setText(item.getHeaderDescResId());
                second.setVisibility(View.VISIBLE);
            } else {
                second.setVisibility(View.GONE);
            }
        } else {
            first.setText(item.getName());
            first.setTypeface(null, item.isChecked() ? Typeface.BOLD : Typeface.NORMAL);
            second.setText(item.getSerialCode());
            // A null serial code hides the second line instead of leaving an empty gap.
            second.setVisibility(item.getSerialCode() == null ? View.GONE : View.VISIBLE);
        }
        return row;
    }
}
