/*
 * Shows a list of degree programs in a RecyclerView, grouped under sticky title headers. The
 * adapter keeps its own copy of the program list, and every lookup goes through getItem. Rows take
 * their icon from the program's degree type, their text from the data, and a completeness line
 * that depends on a feature flag. Headers are grouped by title id, and the "my program" header is
 * highlighted while myProgramValid is set. The bottom divider of each row shows only when the next
 * row has the same title.
 */
package com.melnofen.android.bbaptprograms.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.BbKit.view.BbPriorityTextView;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.AptProgramItemData;
import com.melnofen.android.bbaptprograms.util.AptProgramCompletenessStatementHelper;
import com.melnofen.android.bbaptprograms.util.AptProgramOverviewItemDataHelper;
import com.melnofen.android.bblearnshared.adapter.StickyHeaderBaseAdapter;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import java.util.ArrayList;

import unnamed.AptProgramHeaderViewHolder;
import unnamed.AptProgramItemViewHolder;
import unnamed.BaseViewHolder;

public class AptProgramListAdapter extends StickyHeaderBaseAdapter {
    private Context context = null;

    private LayoutInflater inflater;

    private AptProgramListAdapter$OnRecyclerViewItemClickListener itemClickListener;

    /**
     * Owned by the adapter. Callers' lists are copied into it, so changes to the caller's list are
     * not seen until updateData is called.
     */
    private ArrayList<AptProgramItemData> programs = new ArrayList<AptProgramItemData>();

    /**
     * When true, the header whose text matches the "my program" string gets the dark style. It
     * takes effect only on the next header bind.
     */
    private boolean myProgramValid;

    public AptProgramListAdapter(Context ctx, ArrayList<AptProgramItemData> programs, boolean myProgramValid) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        // Copying the elements rather than keeping the caller's reference keeps the adapter's
        // contents stable.
        this.programs.clear();
        this.programs.addAll(programs);
        this.myProgramValid = myProgramValid;
    }

    public void updateData(ArrayList<AptProgramItemData> programs) {
        this.programs.clear();
        this.programs.addAll(programs);

        // Header state is cleared before the notify so that headers are rebuilt for the new
        // grouping instead of reusing those of the old list.
        clearHeader();
        notifyDataSetChanged();
    }

    /**
     * Static access to the private listener from holder code given only an adapter reference. It
     * returns null until setOnRecyclerViewItemClickListener has been called.
     */
    public static AptProgramListAdapter$OnRecyclerViewItemClickListener getOnRecyclerViewItemClickListener(AptProgramListAdapter adapter) {
        return adapter.itemClickListener;
    }

    public void setOnRecyclerViewItemClickListener(AptProgramListAdapter$OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setIsMyProgramValid(boolean isMyProgramValid) {
        myProgramValid = isMyProgramValid;
    }

    /**
     * Only one row layout is used, so viewType is ignored and every holder is an item holder.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.apt_program_list_item_view, parent, false);
        AptProgramItemViewHolder viewHolder = new AptProgramItemViewHolder(this, view);
        viewHolder.icon = (ImageView) view.findViewById(R.id.apt_program_list_item_icon);
        viewHolder.title = (BbPriorityTextView) view.findViewById(R.id.apt_program_list_item_title);
        viewHolder.completenessStatement = (TextView) view.findViewById(R.id.apt_program_list_item_completeness_statement);

        viewHolder.borderBottom = view.findViewById(R.id.apt_program_list_item_border_bottom);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AptProgramItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list.
        return CollectionUtil.isNotEmpty(programs) ? programs.size() : 0;
    }

    /**
     * Returns null for any index outside 0..size-1, for example -1 or size, instead of throwing.
     * Callers such as the divider check depend on this.
     */
    public AptProgramItemData getItem(int position) {
        if (CollectionUtil.isNotEmpty(programs) && position > -1 && position < programs.size()) {
            return programs.get(position);
        }

        return null;
    }

    /**
     * Rows that share a title id share a tag, and that tag decides which header sits above them. A
     * position with no item maps to tag 0.
     */
    @Override
    public long getStickyHeaderTag(int position) {
        AptProgramItemData data = getItem(position);
        return data == null ? 0L : data.getTitle().getTitleId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateStickyHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.apt_program_list_item_header_view, parent, false);
        AptProgramHeaderViewHolder viewHolder = new AptProgramHeaderViewHolder(this, view);
        viewHolder.header = (ViewGroup) view.findViewById(R.id.apt_program_list_item_header);
        viewHolder.headerText = (TextView) view.findViewById(R.id.apt_program_list_item_header_text);

        return viewHolder;
    }

    @Override
    public void onBindStickyHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        bindHeaderViewHolder((AptProgramHeaderViewHolder) viewholder, position);
    }

    private void bindHeaderViewHolder(final AptProgramHeaderViewHolder holder, int position) {
        final AptProgramItemData data = getItem(position);
        if (data == null) {
            Logr.error("AptProgramsProgramListAdapter", "setViewHolderHeader item is null with position : " + position);
        }

        holder.headerText.setText(data.getTitle().getTitleString());
        // The comparison is with the localized resource string, so the match follows the device
        // language rather than a fixed literal.
        if (myProgramValid && StringUtil.equals(data.getTitle().getTitleString(), context.getResources()
                .getString(R.string.student_apt_program_list_my_program))) {
            holder.header.setBackgroundColor(context.getResources().getColor(R.color.dark_grey_transparent));
            holder.headerText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.header.setBackgroundColor(context.getResources().getColor(R.color.light_grey_transparent));
            holder.headerText.setTextColor(context.getResources().getColor(R.color.dark_grey));
        }
    }

    private void bindItemViewHolder(final AptProgramItemViewHolder holder, int position) {
        final AptProgramItemData data = getItem(position);

        if (data == null) {
            Logr.error("AptProgramsProgramListAdapter", "setViewHolderItem item is null with position : " + position);
        }

        // ASSOCIATE is the fallback when the stored type can't be used as an index.
        BbAptConstantEnum.BbProgramDegreeType type = BbAptConstantEnum.BbProgramDegreeType.ASSOCIATE;
        try{
            BbAptConstantEnum.BbProgramDegreeType degreeType[] = BbAptConstantEnum.BbProgramDegreeType.values();
            // getType() is taken as an ordinal of the enum. For a value of 99, or any value that
            // is negative or too large, an ArrayIndexOutOfBoundsException is thrown and caught, so
            // the type stays ASSOCIATE.
            type = degreeType[data.getType()];
        }catch (Exception e){
            Logr.error("AptProgramsProgramListAdapter", "invalid degree type");
        }

        int icon = AptProgramOverviewItemDataHelper.getIconResIdByDegree(type);

        // Show the bottom border only when the next item belongs to the same title group
        if (position + 1 < getItemCount()) {
            final AptProgramItemData nextData = getItem(position + 1);
            if (nextData == null) {
                holder.borderBottom.setVisibility(View.INVISIBLE);
            }

            // The divider is visible when both titles are null, or when both are non-null with
            // equal title strings. For example, titles "A" and "A" give VISIBLE, titles "A" and
            // "B" give INVISIBLE, and a null title next to "A" gives INVISIBLE.
            if (nextData != null && (!(data.getTitle() == null && nextData.getTitle() != null)) && (!(data.getTitle() != null && nextData.getTitle() == null))
                    && (data.getTitle() == null || StringUtil.equals(data.getTitle().getTitleString(), nextData.getTitle().getTitleString()))) {
                holder.borderBottom.setVisibility(View.VISIBLE);
            } else {
                holder.borderBottom.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.borderBottom.setVisibility(View.INVISIBLE);
        }

        holder.icon.setImageResource(icon);

        // Rows without data text get an empty title. Without this, a recycled holder would keep
        // the previous row's text.
        if (CollectionUtil.isNotEmpty(data.getDataText())) {
            holder.title.setDataText(true, data.getDataText());
        }else{
            holder.title.setText("");
        }

        if (data.isProgressValid()) {
            // The visibility depends on the feature flag, but the text below is still set, so the
            // statement is ready whenever the flag turns on.
            if (FeatureFactoryStudentBase.getFeatureAvailabilityFlag(FeatureType.APT_MILE_STONE_II)) {
                holder.completenessStatement.setVisibility(View.VISIBLE);
            } else {
                holder.completenessStatement.setVisibility(View.GONE);
            }

            // The string resource is chosen from both the program id and its progress.
            int completenessStatementId = AptProgramCompletenessStatementHelper.getStringId(data.getId(), data.getProgress());

            holder.completenessStatement.setText(BbSpannableStringUtil.getString(context.getString(completenessStatementId), context));
        } else {
            holder.completenessStatement.setVisibility(View.GONE);
        }

        // Inactive programs get a disabled row view, which the background selector can draw
        // differently.
        if (data.isActive()) {
            holder.itemView.setEnabled(true);
        } else {
            holder.itemView.setEnabled(false);
        }

        // The selector drawable is set again on every bind, so recycled rows don't carry over a
        // background from another state.
        holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.apt_program_list_item_background_selector));
    }
}
