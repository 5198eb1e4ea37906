/*
 * Holds the edit-mode flag for the fragment, and on init sends the data provider's term to the
 * viewer as a non-lazy course list update.
 */
package com.melnofen.android.bbgrades.instructor.base;

import com.melnofen.android.appkit.BbPresenter;

public class InstGradesItemPresenter extends BbPresenter<InstGradesItemViewer, InstGradesItemDataProvider>
{
    protected boolean mIsEdit = false;

    public InstGradesItemPresenter(InstGradesItemViewer viewer, InstGradesItemDataProvider provider) {
        super(viewer, provider);
    }

    public void init() {
        this.mViewer.updateCourseList(this.getDataProvider().getTerm(), false);
    }

    public boolean isEdit() {
        return mIsEdit;
    }

    public void setEdit(boolean edit) {
        this.mIsEdit = edit;
    }

}
