/*
 * Renders setting options as rows with a title, a check mark and a divider, and turns taps into
 * callbacks on the owning fragment. The fragment fills the public fields before attaching the
 * adapter; items holds SettingsOptionsMenu objects and is cast on every use. selectedPosition
 * tracks the single checked row. While isSequential is set, a tap on an enabled option goes to the
 * fragment's confirmation instead of selecting it directly.
 */
package com.melnofen.android.bbcoursecontentsettings.optionsfragment;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SettingsOptionsMenu;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckedTextView;

import java.util.List;

public class OptionsListAdapter extends RecyclerView.Adapter<OptionsListAdapter.ViewHolder> {
    public List items;
    public CourseContentSettingsConstants.DetailsType detailsType;
    public FragmentActivity activity;
    public CourseContentSettingsInputFragment fragment;
    /**
     * NO_POSITION until a row is chosen; while it is, any row whose option reports checked takes
     * the mark.
     */
    public int selectedPosition;
    public boolean isSequential;

    public interface ContentItemClick {
        void removeSequenceOption(CourseContentSettingsConstants.DetailsType detailsType, int position);
        void onContentClick(CourseContentSettingsConstants.DetailsType detailsType, SettingsOptionsMenu menu);
    }

    @Override
    public OptionsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbcoursecontentsettings_adapter, parent, false);
        return new OptionsListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OptionsListAdapter.ViewHolder holder, int position) {
        SettingsOptionsMenu menu = (SettingsOptionsMenu) items.get(position);
        BbKitCheckedTextView titleText = holder.titleText;
        ImageView checkIcon = holder.checkIcon;
        titleText.setText(menu.getTitle());
        if (menu.isIsDisabled()) {
            titleText.setTextColor(activity.getResources().getColor(R.color.bbcourse_content_settings_btn_color_ghost_grey_tablet_create_bg_disable));
            titleText.setEnabled(false);
        } else {
            titleText.setTextColor(holder.defaultTextColors);
            titleText.setEnabled(true);
        }
        // With no selection yet, the first checked option to be bound claims selectedPosition, and
        // later bindings compare against that stored position. For example, with rows 0 to 2 and
        // only row 1 checked, binding row 1 sets selectedPosition to 1, and rows 0 and 2 show no
        // mark.
        if (selectedPosition == RecyclerView.NO_POSITION && menu.isChecked() || selectedPosition == position) {
            selectedPosition = holder.getAdapterPosition();
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            checkIcon.setVisibility(View.GONE);
        }
        // The last row hides its divider.
        holder.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final BbKitCheckedTextView titleText;
        public final ImageView checkIcon;
        public final View divider;
        /**
         * Captured once from the layout so that enabled rows can be restored after a recycled view
         * was greyed out for a disabled option.
         */
        private final ColorStateList defaultTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleText = itemView.findViewById(R.id.tv_list_text);
            defaultTextColors = titleText.getTextColors();
            checkIcon = itemView.findViewById(R.id.iv_check);
            divider = itemView.findViewById(R.id.divider);
        }

        @Override
        public void onClick(View v) {
            CourseContentSettingsConstants.DetailsType type = detailsType;
            SettingsOptionsMenu menu = (SettingsOptionsMenu) items.get(this.getAdapterPosition());
            // Taps on disabled options are ignored entirely.
            if (!menu.isIsDisabled()) {
                if (isSequential) {
                    // Passes the position on and returns without changing the selection; the
                    // fragment applies it only if the dialog is confirmed.
                    fragment.removeSequenceOption(type, this.getAdapterPosition());
                    return;
                }
                isSequential = false;
                selectedPosition = this.getAdapterPosition();
                // A full refresh clears the old mark and draws the new one, because the previously
                // selected row is not tracked separately.
                notifyDataSetChanged();
                fragment.onContentClick(type, (SettingsOptionsMenu) items.get(selectedPosition));
            }
        }
    }
}
