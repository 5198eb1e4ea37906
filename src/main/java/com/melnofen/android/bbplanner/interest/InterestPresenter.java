/*
 * Drives an interest-picking screen with three groups, a foundation and two interest lists A and
 * B, and keeps the chosen type id of each group in one array while pushing list and selection
 * changes to the view. The constructor builds the full option lists once and restores earlier
 * choices from stored user preferences. initView or startRandomInterest must then fill the shown A
 * and B lists before interestASelected or interestBSelected runs, because those index into the
 * shown lists. Each selection, whether made by the user or drawn at random, rebuilds the other
 * interest list from the full data with the new pick removed, so the same option is not offered in
 * both lists. It then writes all three choices back to preferences and reports whether every group
 * is answered.
 */
package com.melnofen.android.bbplanner.interest;

import android.os.Parcel;
import android.support.annotation.Nullable;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.UserPreferenceHandler;
import com.melnofen.android.bbplanner.data.BaseOptionData;
import com.melnofen.android.bbplanner.interest.data.FoundationOptionData;
import com.melnofen.android.bbplanner.interest.data.InterestInfoData;
import com.melnofen.android.bbplanner.interest.data.InterestOptionData;
import com.melnofen.android.bbplanner.interest.data.RoadTripNationData;
import com.melnofen.android.bbplanner.interest.util.InterestOptionBuildUtil;
import com.melnofen.android.bbplanner.util.UserPreferenceDataUtil;

import java.util.List;

import unnamed.RandomGenerator;

public class InterestPresenter implements InterestContract$Presenter
{
    /**
     * Full, unfiltered option lists; every filtered list is built from clones of these, so the
     * code here does not change them.
     */
    protected InterestInfoData mRawData;

    protected InterestContract$View mView;

    /**
     * One slot per group, indexed by the group's ordinal, holding the type id of the chosen option
     * rather than its list position; positions are recomputed with getIndexFromTypeId when needed.
     */
    protected int[] mSelectedOptionIds = new int[InterestContract$Presenter$InterestGroup.values().length];

    protected RandomGenerator mRandomGenerator;

    /**
     * The A list as the view currently shows it; indices passed to interestASelected refer to this
     * list, which can be one entry shorter than the raw list because B's pick is removed.
     */
    protected List<InterestOptionData> mRealInterestADataList;

    protected List<InterestOptionData> mRealInterestBDataList;

    /**
     * mView is assigned first because building the raw data reads the view's context. Stored
     * interests are read by position: entry 0 for foundation, 1 for A, 2 for B, and a missing
     * entry is looked up as "". For example, a stored list of two entries resolves B from "".
     */
    public InterestPresenter(InterestContract$View fragment)
    {
        mView = fragment;
        initRawDataIfNeeded();
        List<String> userPrefInterests = UserPreferenceHandler.getUserPreferenceDataInstance().getInterests();

        initSelectedIndex(InterestOptionBuildUtil.FoundationType.fromId(UserPreferenceDataUtil.getIndexFromUserPreferenceSdkId(
                mRawData.getFoundationOptionList(), CollectionUtil.size(userPrefInterests) > 0 ? userPrefInterests.get(0) : "")),
                InterestOptionBuildUtil.InterestType.fromId(UserPreferenceDataUtil.getIndexFromUserPreferenceSdkId(
                        mRawData.getInterestAList(), CollectionUtil.size(userPrefInterests) > 1 ? userPrefInterests.get(1) : "")),
                InterestOptionBuildUtil.InterestType.fromId(UserPreferenceDataUtil.getIndexFromUserPreferenceSdkId(
                        mRawData.getInterestBList(), CollectionUtil.size(userPrefInterests) > 2 ? userPrefInterests.get(2) : "")));
        initRandomGenerator(new RandomGenerator(this));
    }

    protected void initRandomGenerator(RandomGenerator generator)
    {
        mRandomGenerator = generator;
    }

    /**
     * Maps a random value into 1..totalCount so index 0, the question entry, is never drawn; for
     * example totalCount 4 and a value of -10 give 10 % 4 + 1 = 3.
     */
    protected int getRandomIndex(int totalCount)
    {
        int absRandomValue = Math.abs(mRandomGenerator.nextRandomValue());
        return absRandomValue % totalCount + 1; // skip question index
    }

    @Override
    public void startRandomInterest()
    {
        // Foundation is drawn from 1..(FoundationType count - 1) and each interest from 1..(list
        // size - 2). The loop redraws B until it differs from A, because equal indices would pick
        // the same position in both lists.
        int foundationRandomIndex = getRandomIndex(InterestOptionBuildUtil.FoundationType.values().length - 1);
        int interestARandomIndex = getRandomIndex(mRawData.getInterestAList().size() - 2);
        int interestBRandomIndex = getRandomIndex(mRawData.getInterestBList().size() - 2);
        while (interestBRandomIndex == interestARandomIndex)
        {
            interestBRandomIndex = getRandomIndex(mRawData.getInterestBList().size() - 2);
        }

        // Working on clones lets the removals below leave the raw lists untouched.
        mRealInterestADataList = cloneInterestDataList(mRawData.getInterestAList());
        mRealInterestBDataList = cloneInterestDataList(mRawData.getInterestBList());

        // Ids are read before any removal so the drawn indices still match the unmodified lists.
        mSelectedOptionIds[InterestContract$Presenter$InterestGroup.FOUNDATION.ordinal()] = mRawData.getFoundationOptionList().get(foundationRandomIndex)
                .getFoundationType().getId();
        mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_A.ordinal()] = mRealInterestADataList.get(interestARandomIndex)
                .getInterestOptionType().getId();
        mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_B.ordinal()] = mRealInterestBDataList.get(interestBRandomIndex)
                .getInterestOptionType().getId();

        // A drops the entry at B's index and B drops the entry at A's index, hiding each pick from
        // the other list; this cross-removal relies on both lists being built by the same call
        // with matching positions.
        mRealInterestADataList.remove(interestBRandomIndex);
        mRealInterestBDataList.remove(interestARandomIndex);
        mView.notifyOptionSectionDataChanged(InterestContract$Presenter$InterestGroup.INTEREST_A, mRealInterestADataList);
        mView.notifyOptionSectionDataChanged(InterestContract$Presenter$InterestGroup.INTEREST_B, mRealInterestBDataList);

        UserPreferenceDataUtil.setUserPreferenceInterestsToSdk(UserPreferenceHandler.getUserPreferenceDataInstance(),
                InterestOptionBuildUtil.convertTypeToSdkId(InterestOptionBuildUtil.FoundationType
                        .fromId(mSelectedOptionIds[InterestContract$Presenter$InterestGroup.FOUNDATION.ordinal()])),
                InterestOptionBuildUtil.convertTypeToSdkId(InterestOptionBuildUtil.InterestType
                        .fromId(mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_A.ordinal()])),
                InterestOptionBuildUtil.convertTypeToSdkId(InterestOptionBuildUtil.InterestType
                        .fromId(mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_B.ordinal()])));
        mView.onInterestsChanged(allOptionSelected(), isSelectionAllowed());

        // After the removals, the pick that sat later shifts down one place in its own list.
        // Example: A=2, B=4; the B list loses index 2, so B's pick moves to 3, while the A list
        // loses index 4 and A stays at 2. The indices are never equal, so the else branch means A
        // > B.
        if (interestARandomIndex < interestBRandomIndex)
        {
            //need to -1 after remove
            interestBRandomIndex -= 1;
        }
        else
        {
            interestARandomIndex -= 1;
        }

        mView.updateSelectedIndex(InterestContract$Presenter$InterestGroup.FOUNDATION, foundationRandomIndex, false);
        mView.updateSelectedIndex(InterestContract$Presenter$InterestGroup.INTEREST_A, interestARandomIndex, false);
        mView.updateSelectedIndex(InterestContract$Presenter$InterestGroup.INTEREST_B, interestBRandomIndex, false);

        // A fresh generator is created after every draw.
        initRandomGenerator(new RandomGenerator(this));
    }

    @Override
    public void interestASelected(int index)
    {
        selectOption(InterestContract$Presenter$InterestGroup.INTEREST_A, index);
    }

    @Override
    public void interestBSelected(int index)
    {
        selectOption(InterestContract$Presenter$InterestGroup.INTEREST_B, index);
    }

    @Override
    public void foundationSelected(int index)
    {
        selectOption(InterestContract$Presenter$InterestGroup.FOUNDATION, index);
    }

    @Override
    public void initView()
    {
        // Without raw data nothing is pushed to the view.
        if (mRawData == null) return;
        InterestInfoData showingData;
        // While both A and B are still at the question entry there is nothing to hide, so the raw
        // data is shown as it is.
        if (mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_A.ordinal()] == InterestOptionBuildUtil.InterestType.QUESTION.getId() &&
                mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_B.ordinal()] == InterestOptionBuildUtil.InterestType.QUESTION.getId())
        {
            showingData = mRawData;
        }
        else
        {
            // The A list shown is raw A minus B's pick, so the filter is keyed by group B and B's
            // id, and the reverse for the B list.
            List<InterestOptionData> filterInterestAList = filterConflictOptionData(InterestContract$Presenter$InterestGroup.INTEREST_B,
                    mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_B.ordinal()]);
            List<InterestOptionData> filterInterestBList = filterConflictOptionData(InterestContract$Presenter$InterestGroup.INTEREST_A,
                    mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_A.ordinal()]);
            showingData = new InterestInfoData();
            showingData.setInterestAList(filterInterestAList);
            showingData.setInterestBList(filterInterestBList);
            showingData.setFoundationOptionList(mRawData.getFoundationOptionList());
            showingData.setRoadTripNationData(mRawData.getRoadTripNationData());
        }

        // Stored as clones so later removals do not alter the lists handed to the view in
        // showingData.
        mRealInterestADataList = cloneInterestDataList(showingData.getInterestAList());
        mRealInterestBDataList = cloneInterestDataList(showingData.getInterestBList());

        mView.notifyPageDataChanged(showingData);

        //showing selected
        int foundationResId = getIndexFromTypeId(InterestContract$Presenter$InterestGroup.FOUNDATION, "" + mSelectedOptionIds[InterestContract$Presenter$InterestGroup.FOUNDATION.ordinal()],
                false);
        // Stored type ids are turned back into positions by string match, e.g. id 3 is compared
        // with "3". A and B are searched in the shown lists and foundation in the raw list; no
        // match gives position 0.
        mView.updateSelectedIndex(InterestContract$Presenter$InterestGroup.FOUNDATION, foundationResId, true);

        int interestAIndex = getIndexFromTypeId(InterestContract$Presenter$InterestGroup.INTEREST_A, "" + mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_A.ordinal()],
                false);
        mView.updateSelectedIndex(InterestContract$Presenter$InterestGroup.INTEREST_A, interestAIndex, true);
        // Re-running the selection rebuilds B from raw minus A's pick, notifies the view and
        // writes preferences. The B index below is therefore computed against the refreshed B
        // list.
        interestASelected(interestAIndex);

        int interestBIndex = getIndexFromTypeId(InterestContract$Presenter$InterestGroup.INTEREST_B, "" + mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_B.ordinal()],
                false);
        mView.updateSelectedIndex(InterestContract$Presenter$InterestGroup.INTEREST_B, interestBIndex, true);
        interestBSelected(interestBIndex);

        mView.onInterestsInitialized(allOptionSelected());
    }

    /**
     * Stores type ids, not positions; each argument is dereferenced.
     */
    protected void initSelectedIndex(@Nullable InterestOptionBuildUtil.FoundationType foundation,
            @Nullable InterestOptionBuildUtil.InterestType interestA, @Nullable InterestOptionBuildUtil.InterestType interestB)
    {
        mSelectedOptionIds[InterestContract$Presenter$InterestGroup.FOUNDATION.ordinal()] = foundation.getId();
        mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_A.ordinal()] = interestA.getId();
        mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_B.ordinal()] = interestB.getId();
    }

    //returns 0 when no option matches the type id
    protected int getIndexFromTypeId(InterestContract$Presenter$InterestGroup groupKey, String typeId, boolean isFromRawData)
    {
        // For A and B, isFromRawData chooses between the raw list and the shown list; foundation
        // is always looked up in the raw list.
        List<? extends BaseOptionData> targetList = null;
        switch (groupKey)
        {
            case FOUNDATION:
                targetList = mRawData.getFoundationOptionList();
                break;

            case INTEREST_A:
                targetList = isFromRawData ? mRawData.getInterestAList() : mRealInterestADataList;
                break;

            case INTEREST_B:
                targetList = isFromRawData ? mRawData.getInterestBList() : mRealInterestBDataList;
                break;
        }
        if (targetList != null)
            for (BaseOptionData optionData : targetList)
            {
                if (StringUtil.equals(optionData.getId(), typeId))
                {
                    // Returns the first position whose element equals the matched one, using the
                    // elements' equals.
                    return targetList.indexOf(optionData);
                }
            }
        return 0;
    }

    private void initRawDataIfNeeded()
    {
        // Built only once; later calls keep the existing data. Both interest lists come from the
        // same builder call, differing only in the question string resource passed.
        if (mRawData == null)
        {
            mRawData = new InterestInfoData();
            RoadTripNationData roadTripNationData = buildRoadTripNationData();

            List<FoundationOptionData> foundationDataList = InterestOptionBuildUtil
                    .buildFoundationOptionData(mView.getContext());
            List<InterestOptionData> interestAList = InterestOptionBuildUtil
                    .buildInterestOptionData(mView.getContext(), R.string.student_planner_ftue_interest_page_interest_a_selection_question);
            List<InterestOptionData> interestBList = InterestOptionBuildUtil
                    .buildInterestOptionData(mView.getContext(), R.string.student_planner_ftue_interest_page_interest_b_selection_question);

            mRawData.setRoadTripNationData(roadTripNationData);
            mRawData.setFoundationOptionList(foundationDataList);
            mRawData.setInterestAList(interestAList);
            mRawData.setInterestBList(interestBList);
        }
    }

    private RoadTripNationData buildRoadTripNationData()
    {
        RoadTripNationData roadTripNationData = new RoadTripNationData();
        // Attribution text comes from a string resource, and the URL is fixed.
        roadTripNationData.setText(mView.getContext().getString(R.string.student_planner_discover_page_powered_by_roadtrip_nation));
        roadTripNationData.setUrl("http://www.google.com");
        return roadTripNationData;
    }

    private void selectOption(InterestContract$Presenter$InterestGroup groupId, int selectedIndex)
    {
        // A negative index is logged and ignored: no id changes, no preference write and no view
        // callback.
        if (selectedIndex < 0)
        {
            Logr.debug(getClass().getName(), "invalid index to select !!!");
            return;
        }
        switch (groupId)
        {
            case FOUNDATION:
                // Foundation reads from the raw list because that list is never filtered.
                mSelectedOptionIds[groupId.ordinal()] = mRawData.getFoundationOptionList().get(selectedIndex).getFoundationType().getId();
                break;

            case INTEREST_A:
                // The index refers to the shown A list. B is then rebuilt from raw rather than
                // from the previous B list, so an option hidden by an earlier A pick comes back.
                mSelectedOptionIds[groupId.ordinal()] = mRealInterestADataList.get(selectedIndex).getInterestOptionType().getId();
                List<InterestOptionData> interestBListWillShow = filterConflictOptionData(InterestContract$Presenter$InterestGroup.INTEREST_A, mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_A.ordinal()]);
                mRealInterestBDataList = interestBListWillShow;
                mView.notifyOptionSectionDataChanged(InterestContract$Presenter$InterestGroup.INTEREST_B, interestBListWillShow);
                break;

            case INTEREST_B:
                mSelectedOptionIds[groupId.ordinal()] = mRealInterestBDataList.get(selectedIndex).getInterestOptionType().getId();
                List<InterestOptionData> interestAListWillShow = filterConflictOptionData(InterestContract$Presenter$InterestGroup.INTEREST_B, mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_B.ordinal()]);
                mRealInterestADataList = interestAListWillShow;
                mView.notifyOptionSectionDataChanged(InterestContract$Presenter$InterestGroup.INTEREST_A, interestAListWillShow);
                break;
        }

        // All three choices are saved on every selection, each converted from type id to its SDK
        // id.
        UserPreferenceDataUtil.setUserPreferenceInterestsToSdk(UserPreferenceHandler.getUserPreferenceDataInstance(),
                InterestOptionBuildUtil.convertTypeToSdkId(InterestOptionBuildUtil.FoundationType
                        .fromId(mSelectedOptionIds[InterestContract$Presenter$InterestGroup.FOUNDATION.ordinal()])),
                InterestOptionBuildUtil.convertTypeToSdkId(InterestOptionBuildUtil.InterestType
                        .fromId(mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_A.ordinal()])),
                InterestOptionBuildUtil.convertTypeToSdkId(InterestOptionBuildUtil.InterestType
                        .fromId(mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_B.ordinal()])));

        mView.onInterestsChanged(allOptionSelected(), isSelectionAllowed());
    }

    @SuppressWarnings("ConstantConditions")
    private boolean isSelectionAllowed()
    {
        // Constant true, so onInterestsChanged always receives true as its second argument.
        return true;
    }

    protected boolean allOptionSelected()
    {
        // The flags are chained, so the result is true only when none of the three groups is at
        // QUESTION; for example, foundation and B chosen but A still at QUESTION gives false.
        boolean foundationSelected = !(InterestOptionBuildUtil.FoundationType.
                fromId(mSelectedOptionIds[InterestContract$Presenter$InterestGroup.FOUNDATION.ordinal()]) == InterestOptionBuildUtil.FoundationType.QUESTION);
        boolean interestSectionASelected = foundationSelected && !(
                InterestOptionBuildUtil.InterestType.fromId(mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_A.ordinal()])
                        == InterestOptionBuildUtil.InterestType.QUESTION);
        boolean interestSectionBSelected = interestSectionASelected && !(
                InterestOptionBuildUtil.InterestType.fromId(mSelectedOptionIds[InterestContract$Presenter$InterestGroup.INTEREST_B.ordinal()])
                        == InterestOptionBuildUtil.InterestType.QUESTION);

        return interestSectionBSelected;
    }

    @Nullable
    protected List<InterestOptionData> filterConflictOptionData(InterestContract$Presenter$InterestGroup groupId, int selectedId)
    {
        List<InterestOptionData> target = null;
        InterestOptionData targetRemoveItem = null;
        // Position of the selected id in the raw list of groupId, or 0 when it is not found.
        int filterIndex = getIndexFromTypeId(groupId, "" + selectedId, true);
        // Both raw lists are cloned, so removing from the returned list never touches the raw
        // data, and the caller gets a fresh list it may keep.
        List<InterestOptionData> rawInterestAList = cloneInterestDataList(mRawData.getInterestAList());
        List<InterestOptionData> rawInterestBList = cloneInterestDataList(mRawData.getInterestBList());
        List<InterestOptionData> filterListTarget = groupId == InterestContract$Presenter$InterestGroup.INTEREST_A ? rawInterestAList : rawInterestBList;
        List<InterestOptionData> listRemoveRef = groupId == InterestContract$Presenter$InterestGroup.INTEREST_A ? rawInterestBList : rawInterestAList;
        // An unusable position, such as 0 on an empty raw list, returns null.
        if (filterListTarget == null || filterIndex >= filterListTarget.size() || filterIndex < 0)
        {
            Logr.debug(getClass().getName(), "invalid index parameter !!!");
            return target;
        }
        target = listRemoveRef;
        // A question pick hides nothing and yields a full copy of the other list.
        if (filterListTarget.get(filterIndex).getInterestOptionType() != InterestOptionBuildUtil.InterestType.QUESTION)
        {
            for (InterestOptionData data : listRemoveRef)
            {
                // Matches on both id and option type, and only the first match is removed.
                if (filterListTarget.get(filterIndex).getId()
                        .equals(data.getId()) && filterListTarget.get(filterIndex).getInterestOptionType() == data.getInterestOptionType())
                {
                    targetRemoveItem = data;
                    break;
                }
            }
        }
        if (targetRemoveItem != null)
        {
            target.remove(targetRemoveItem);
        }
        return target;
    }

    protected List<InterestOptionData> cloneInterestDataList(List<InterestOptionData> originList)
    {
        // Copies through a Parcel, so every element is recreated by CREATOR and the copy is
        // independent of the source. The position is rewound before reading, since reading would
        // otherwise start at the end of the written data, and recycle returns the parcel to the
        // pool.
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(originList);
        parcel.setDataPosition(0);
        List<InterestOptionData> ret = parcel.createTypedArrayList(InterestOptionData.CREATOR);
        parcel.recycle();
        return ret;
    }
}
