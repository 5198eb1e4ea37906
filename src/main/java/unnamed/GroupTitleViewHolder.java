/*
 * At construction, sets the sticky-header divider line as the bottom divider and looks up the
 * group title view once, so binding code can reuse it.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

/** View holder for a course assessments group title. */
public final class GroupTitleViewHolder extends DividerViewHolder {
  public final BbKitTextView groupTitle;

  public GroupTitleViewHolder(View itemView) {
    super(itemView);
    setBottomDividerRes(R.drawable.appkit_sticky_header_list_divider_line);

    // Null if the item layout has no view with this id.
    groupTitle = (BbKitTextView) itemView.findViewById(R.id.id_course_assessments_group_title);
  }
}
