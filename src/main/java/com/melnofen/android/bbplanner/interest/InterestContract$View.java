/*
 * Callbacks through which the presenter drives the interest page. It can push all three option
 * lists or just one group's list, and move a group's selector. It also reports when preferences
 * are first set up or later changed, and can ask for a Context.
 */
package com.melnofen.android.bbplanner.interest;

import android.content.Context;

import com.melnofen.android.bbplanner.data.BaseOptionData;
import com.melnofen.android.bbplanner.interest.data.InterestInfoData;

import java.util.List;

public interface InterestContract$View {
    public void notifyPageDataChanged(InterestInfoData info);

    public void notifyOptionSectionDataChanged(InterestContract$Presenter$InterestGroup group, List<? extends BaseOptionData> optionList);

    /**
     * The fragment passes the negation of programmatically on to the selector view.
     */
    public void updateSelectedIndex(InterestContract$Presenter$InterestGroup group, int index, boolean programmatically);

    public void onInterestsInitialized(boolean handledLogin);

    public void onInterestsChanged(boolean isHandledLogin, boolean needChange);

    public Context getContext();
}
