package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.xwray.groupie.GroupieViewHolder;

/**
 * The view holder of a group title row (appkit_group_title_item): its title text.
 */
public final class GroupTitleViewHolder2 extends GroupieViewHolder {
    public final TextView groupTitle;

    public GroupTitleViewHolder2(@NonNull View itemView) {
        super(itemView);
        groupTitle = itemView.findViewById(R.id.id_course_assessments_group_title);
    }
}
