/*
 * Abstract row view for one curriculum item: subclasses inflate their layout once and bind an
 * AptCurriculumItemData to it. The constructor calls setView, which inflates when no content view
 * exists yet and binds only when data is present. updateView stores new data and runs that same
 * path again. Clicks become a ClickType and go to the registered listener with the wrapped
 * curriculum data. getCurrentItemIcon picks a status icon from the item's group type and item
 * type.
 */
package com.melnofen.android.bbaptprograms.view.curriculum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumItemData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

public abstract class AptCurriculumBaseView extends LinearLayout implements View.OnClickListener{

    protected static final String TAG = AptCurriculumBaseView.class.getSimpleName();

    protected Context mContext;

    protected AptCurriculumItemData mData;
    protected ViewGroup mContentView;

    /**
     * Unchecked cast to whatever type the caller assigns the result to, so a mismatched target
     * fails with ClassCastException at the call site; mData must be non-null.
     */
    protected <T extends AptCurriculumData> T getData(){
        return (T)mData.getAptCurriculumData();
    }


    protected AptCurriculumBaseView$OnItemClickListener mOnItemClickListener;

    public AptCurriculumBaseView(Context context) {
        super(context);
        this.mContext = context;
        // Runs inside the superclass constructor, so a subclass's inflateView executes before the
        // subclass's own field initialisers; fields it assigns must have no initialisers, or those
        // would overwrite them.
        setView();
    }

    protected final void setView() {
        // Inflation happens only once; later calls reuse the existing content view.
        if (mContentView == null){
            inflateView();
        }

        // At construction mData is still null, so binding waits until updateView supplies data.
        if (mData != null){
            setViewImpl();
        }
    }

    public abstract void setViewImpl();

    public abstract void inflateView();

    public void setOnItemClickListener(AptCurriculumBaseView$OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public void updateView(AptCurriculumItemData data) {
        this.mData = data;
        setView();
    }

    @Override
    public void onClick(View view) {
        // The instanceof test also rules out a null mData. A tap is dropped when no listener is
        // set or when the item type has no ClickType.
        if (mData instanceof AptCurriculumItemData  && mOnItemClickListener != null){
            AptCurriculumBaseView$OnItemClickListener$ClickType clickType = AptCurriculumBaseView$OnItemClickListener$ClickType.fromAptCurriculumItemData(mData);
            if (clickType != null) {
                mOnItemClickListener.onItemClick(getData(), clickType);
            }
        }
    }

    /**
     * Defaults to the normal icon when there is no data or the group type has no case. For
     * example, a CURRICULUM_REMAINING group with a GENERAL_ELECTIVE item gives the elective icon.
     * CURRICULUM_UNUSED shares the checked icon with CURRICULUM_COMPLETED.
     */
    protected int getCurrentItemIcon(){
        int icon = R.drawable.apt_curriculum_icon_info_normal;
        if (mData != null){
            switch (mData.getGroupType()){
                case CURRICULUM_COMPLETED:
                case CURRICULUM_UNUSED:
                    icon = R.drawable.apt_curriculum_icon_info_checked;
                    break;
                case CURRICULUM_INPROGRESS:
                    icon = R.drawable.apt_curriculum_icon_info_current;
                    break;
                case CURRICULUM_REQUIRED:
                case CURRICULUM_REMAINING:
                    switch (mData.getItemType()){
                        case COURSE:
                            icon = R.drawable.apt_curriculum_icon_info_normal;
                            break;
                        case GENERAL_ELECTIVE:
                        case REQUIREMENT_ELECTIVE_1_2:
                        case REQUIREMENT_ELECTIVE_X_Y:
                            icon = R.drawable.apt_curriculum_icon_info_elective;
                            break;
                    }
                    break;
            }
        }

        return icon;
    }
}
