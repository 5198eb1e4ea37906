/*
 * Plans and applies the card changes shown when curriculum items are added to or removed from a
 * RecyclerView list. createAptCourseCardAnimationInfo compares the old list with the new one and
 * records the items to add or remove, with their positions, in an AptCurriculumCardAnimationInfo.
 * It also rewrites the new list into its before-change layout. startAptCourseCardAnimation posts a
 * CourseCardAnimationRunnable with that info, list and adapter after 500 ms. updateDataSilent
 * applies the recorded changes straight to the list and adapter, and resetCourseCardAnimation
 * applies them to a list and empties the info. The info is Parcelable, so a plan can be copied
 * through cloneAnimationInfo.
 */
package com.melnofen.android.bblearncourses.util;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearncourses.adapter.apt.AnimateAdapter;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

import java.util.ArrayList;
import java.util.List;

import unnamed.CourseCardAnimationRunnable;
import android.os.Parcel;
import android.os.Parcelable;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData.AptCurriculumDataType;
import unnamed.AnimationInfoCreator;

public class AptCurriculumCardAnimationHelper
{
    private static String logTag = AptCurriculumCardAnimationHelper.class.getSimpleName();

    /**
     * Only one side is planned per call. With isAdd, each id in modifyCourseIdList becomes a
     * placeholder holding just that id; otherwise every srcData item whose id is in the list is
     * marked for removal. When modifyCourseIdList is empty, the returned info carries only
     * updateItemId and desData is untouched. A null srcData is treated as empty, and desData is
     * changed in place.
     */
    public static <T extends AptCurriculumData> AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo createAptCourseCardAnimationInfo(List<String> modifyCourseIdList, String updateItemId, List<T> srcData, List<T> desData, boolean isAdd)
    {
        if (srcData == null) {
            srcData = new ArrayList();
        }
        AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo animationInfo = new AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo();
        animationInfo.mUpdatedId = updateItemId;
        AptCourseData temCourseData;
        if (!CollectionUtil.isEmpty(modifyCourseIdList)) {
            if (isAdd) {
                int i = 0;
                while (i < modifyCourseIdList.size()) {
                    temCourseData = new AptCourseData();
                    temCourseData.setId(modifyCourseIdList.get(i));
                    animationInfo.mToAddCourseList.add(temCourseData);
                    i++;
                }

            } else {
                // An id listed twice adds the same item twice, since every match is kept.
                for (T t : srcData) {
                    String courseId = t.getId();
                    for (int j = 0; j < modifyCourseIdList.size(); j++) {
                        if (courseId.equals(modifyCourseIdList.get(j))) {
                            animationInfo.mToRemoveCourseList.add(t);
                        }
                    }
                }
            }

            List<AptCurriculumData> tmpList = new ArrayList();
            // Each desData item matching a placeholder replaces it, and its position in the full
            // list is recorded; walking desData in order makes the indices ascend. indexOf finds
            // the first equal item. Example: desData A, B, C with B and C added gives indices 1
            // and 2 and leaves desData as A. Inserting B at 1 and then C at 2 rebuilds A, B, C.
            for (T t : desData) {
                for (AptCurriculumData addAClassData : animationInfo.mToAddCourseList) {
                    if (addAClassData.getId().equals(t.getId())) {
                        animationInfo.mToAddCourseIndexList.add(Integer.valueOf(desData.indexOf(t)));
                        tmpList.add(t);
                    }
                }
            }
            // From here desData lacks the added items, so it shows the layout before the add.
            desData.removeAll(tmpList);
            animationInfo.mToAddCourseList = tmpList;
            if (CollectionUtil.isNotEmpty(srcData)) {
                // Works on a copy so that srcData keeps its order for the insert positions looked
                // up below.
                List<AptCurriculumData> srcCalendarData = new ArrayList(srcData);
                List<AptCurriculumData> tmpRemoveList = new ArrayList();

                int i = 0;
                // Collects, in srcData order, every source item that shares an id with a removal
                // entry.
                for (AptCurriculumData aptCurriculumData : srcCalendarData) {
                    for (int j = 0; j < animationInfo.mToRemoveCourseList.size(); ) {
                        AptCurriculumData aptCurriculumData2 = animationInfo.mToRemoveCourseList.get(j);
                        if (aptCurriculumData.getId().equals(aptCurriculumData2.getId())) {
                            tmpRemoveList.add(aptCurriculumData);
                        }

                        j++;
                    }

                }
                srcCalendarData.removeAll(tmpRemoveList);

                // isChange stays false only when the source minus the removed items matches
                // desData id by id and in the same order, meaning the removal is the only
                // difference.
                boolean isChange = false;
                if (srcCalendarData.size() !=desData.size())
                {
                    isChange = true;
                }
                else
                {

                    for (i = 0; i < srcCalendarData.size(); ) {
                        AptCurriculumData tmpSrcCourseData = srcCalendarData.get(i);
                        AptCurriculumData tmpDestCourseData = (AptCurriculumData)desData.get(i);
                        if (!StringUtil.equals(tmpSrcCourseData.getId(),tmpDestCourseData.getId()))
                        {
                            isChange = true;
                            break;
                        }
                        i++;
                    }
                }

                // When other items also differ, the removed cards are put at the top of desData
                // and their positions there are recorded. Otherwise each one goes back to its
                // srcData position, so desData again shows the source layout. Example: srcData A,
                // B, C with B removed and desData A, C inserts B at 1 and records index 1.
                if (isChange)
                {
                    ((List) desData).addAll(0, tmpRemoveList);
                    for (AptCurriculumData aptCurriculumData : tmpRemoveList) {
                        animationInfo.mToRemoveCourseIndexList.add(Integer.valueOf(desData.indexOf(aptCurriculumData)));
                    }
                }
                else
                {
                    // Inserting in srcData order, with ascending indices, keeps earlier inserts
                    // from shifting later ones off their source positions. Example: source A, B,
                    // C, D with B and D removed turns A, C into A, B, C and then A, B, C, D.
                    for (AptCurriculumData aptCurriculumData : tmpRemoveList) {
                        for (T t : srcData) {
                            int insertIndex = -1;
                            if (t.getId().equals(aptCurriculumData.getId())) {
                                insertIndex = srcData.indexOf(t);
                            }
                            if (insertIndex >= 0) {
                                ((List) desData).add(insertIndex, aptCurriculumData);
                                animationInfo.mToRemoveCourseIndexList.add(Integer.valueOf(insertIndex));
                            }
                        }
                    }
                }
            }
        }
        return animationInfo;
    }

    /**
     * True when either side has non-empty item and index lists of equal length; a side whose two
     * lists differ in size counts as having nothing pending.
     */
    private static boolean hasPendingChanges(AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo animationInfo) {
        boolean hasPendingChanges = false;
        if (animationInfo != null) {
            boolean hasAddIds = !(!(CollectionUtil.isNotEmpty(animationInfo.mToAddCourseList)) || !(CollectionUtil.isNotEmpty(animationInfo.mToAddCourseIndexList))) && (CollectionUtil.size(animationInfo.mToAddCourseList) == CollectionUtil.size(animationInfo.mToAddCourseIndexList));

            boolean hasRemoveIds = CollectionUtil.isNotEmpty(animationInfo.mToRemoveCourseList) && CollectionUtil.isNotEmpty(animationInfo.mToRemoveCourseIndexList) && (CollectionUtil.size(animationInfo.mToRemoveCourseList) == CollectionUtil.size(animationInfo.mToRemoveCourseIndexList));

            hasPendingChanges = (hasAddIds) || (hasRemoveIds);
        }
        return hasPendingChanges;
    }

    /**
     * Applies the plan to srcData: adds are inserted at their recorded indices in ascending order,
     * then removal items are dropped by equality. An empty srcData is left as is. Either way the
     * info is emptied and mUpdatedId set to an empty string, so hasPendingChanges returns false
     * afterwards.
     */
    public static <T extends AptCurriculumData> void resetCourseCardAnimation(List<T> srcData, AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo animationInfo) {
        if (animationInfo != null) {
            if (CollectionUtil.isNotEmpty(srcData)) {
                for (int i = 0; i < animationInfo.mToAddCourseList.size(); i++) {
                    T item = (T)animationInfo.mToAddCourseList.get(i);
                    srcData.add(animationInfo.mToAddCourseIndexList.get(i).intValue(), item);
                }

                srcData.removeAll(animationInfo.mToRemoveCourseList);
            }

            animationInfo.mToAddCourseList.clear();
            animationInfo.mToRemoveCourseList.clear();
            animationInfo.mToAddCourseIndexList.clear();
            animationInfo.mToRemoveCourseIndexList.clear();
            animationInfo.mUpdatedId = "";
        }
    }

    public static void startAptCourseCardAnimation(List data, RecyclerView mRvCourses, AnimateAdapter mAdapter, AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo animationInfo) {
        if (hasPendingChanges(animationInfo)) {
            AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo info = animationInfo;
            List list = data;
            AnimateAdapter adapter = mAdapter;
            // View.postDelayed runs the runnable on the UI thread after 500 ms; nothing is posted
            // when no change is pending.
            mRvCourses.postDelayed(new CourseCardAnimationRunnable(info, list, adapter), 500L);
        }
    }

    /**
     * Applies the plan without animation, handing the list to the adapter once after the inserts
     * and again after the removals.
     */
    public static void updateDataSilent(List<AptCurriculumData> data, RecyclerView mRvCourses, AnimateAdapter mAdapter, AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo animationInfo) {
        if (hasPendingChanges(animationInfo)) {
            int i = 0;
            while (i < animationInfo.mToAddCourseIndexList.size()) {
                AptCurriculumData temCourseData = animationInfo.mToAddCourseList.get(i);
                data.add(animationInfo.mToAddCourseIndexList.get(i).intValue(), temCourseData);
                i++;
            }
            mAdapter.updateData(data);

            // Removes from the last recorded index down, so each removal leaves the lower indices
            // in place. intValue makes the call use List.remove(int) rather than remove(Object).
            i = animationInfo.mToRemoveCourseIndexList.size() - 1;
            while (i >= 0) {
                data.remove(animationInfo.mToRemoveCourseIndexList.get(i).intValue());
                i--;
            }

            mAdapter.updateData(data);
            // The adds are already in data, so clearing them first stops resetCourseCardAnimation
            // from inserting them a second time; that call still runs removeAll and empties the
            // rest of the info.
            animationInfo.mToAddCourseList.clear();
            resetCourseCardAnimation(data, animationInfo);
        }
    }

    /**
     * Change plan passed between the helper methods. Each item list runs in step with its index
     * list, and mUpdatedId holds the updateItemId given at planning time.
     */
    public static class AptCurriculumCardAnimationInfo
      implements Parcelable
    {
      public static final Parcelable.Creator<AptCurriculumCardAnimationInfo> CREATOR = new AnimationInfoCreator();
      public List<AptCurriculumData> mToAddCourseList;
      public List<Integer> mToAddCourseIndexList;
      public List<AptCurriculumData> mToRemoveCourseList;
      public List<Integer> mToRemoveCourseIndexList;
      public String mUpdatedId;
  
      public AptCurriculumCardAnimationInfo()
      {
        this.mToAddCourseList = new ArrayList();
        this.mToAddCourseIndexList = new ArrayList();

        this.mToRemoveCourseList = new ArrayList();
        this.mToRemoveCourseIndexList = new ArrayList();
      }
  
      /**
       * Reads fields in exactly the order writeToParcel writes them: add count and items, remove
       * count and items, the two index arrays, then mUpdatedId. Each item is preceded by its
       * curriculum type value, which picks the class loader; the readInt inside the argument runs
       * before readParcelable, matching that order.
       */
      public AptCurriculumCardAnimationInfo(Parcel parcel)
      {
        this.mToAddCourseList = new ArrayList();
        this.mToAddCourseIndexList = new ArrayList();

        this.mToRemoveCourseList = new ArrayList();
        this.mToRemoveCourseIndexList = new ArrayList();

        int addCourseSize = parcel.readInt();
        int i = 0;
        while (i < addCourseSize) {
          AptCurriculumData courseData = (AptCurriculumData)parcel.readParcelable(AptCurriculumData.getCurriculumDataClassLoader(AptCurriculumData.AptCurriculumDataType.getTypeFromValue(parcel.readInt())));
          this.mToAddCourseList.add(courseData);
          i++;
        }
        int removeCourseSize = parcel.readInt();
        i = 0;
        while (i < removeCourseSize) {
          AptCurriculumData courseData = (AptCurriculumData)parcel.readParcelable(AptCurriculumData.getCurriculumDataClassLoader(AptCurriculumData.AptCurriculumDataType.getTypeFromValue(parcel.readInt())));
          this.mToRemoveCourseList.add(courseData);
          i++;
        }
        int size = 0;
        int[] toAddIndex = parcel.createIntArray();
        int[] toRemoveIndex = parcel.createIntArray();
        i = 0;
        while (i < toAddIndex.length) {
          this.mToAddCourseIndexList.add(Integer.valueOf(toAddIndex[i]));
          i++;
        }
        // size is still 0, so this loop also starts at the first element.
        i = size;
        while (i < toRemoveIndex.length) {
          this.mToRemoveCourseIndexList.add(Integer.valueOf(toRemoveIndex[i]));
          i++;
        }
        this.mUpdatedId = parcel.readString();
      }
  
      @Override
      public int describeContents()
      {
        // No special objects such as file descriptors are written.
        return 0;
      }
  
      /**
       * Copies the info by writing it into a pooled Parcel and rewinding to position 0 so CREATOR
       * reads from the first field. The parcel is recycled once the copy is built.
       */
      public AptCurriculumCardAnimationInfo cloneAnimationInfo()
      {
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AptCurriculumCardAnimationInfo testData = CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return testData;
      }
  
      @Override
      public void writeToParcel(Parcel dest, int flags)
      {
        int addCourseSize = CollectionUtil.size(mToAddCourseList);
        dest.writeInt(addCourseSize);
        int i = 0;
        while (i < addCourseSize) {
          // The type value is written first so the reader can choose the class loader before
          // unparcelling the item.
          dest.writeInt(mToAddCourseList.get(i).getAptCurriculumDataType().value());
          dest.writeParcelable((Parcelable)mToAddCourseList.get(i), 0);
          i++;
        }
        int removeCourseSize = CollectionUtil.size(mToRemoveCourseList);
        dest.writeInt(removeCourseSize);
        i = 0;
        while (i < removeCourseSize) {
          dest.writeInt(mToRemoveCourseList.get(i).getAptCurriculumDataType().value());
          dest.writeParcelable((Parcelable)mToRemoveCourseList.get(i), 0);
          i++;
        }
        int[] toInsertIndex = new int[CollectionUtil.size(mToAddCourseIndexList)];
        int[] toRemoveIndex = new int[CollectionUtil.size(mToRemoveCourseIndexList)];
        i = 0;
        while (i < toInsertIndex.length) {
          toInsertIndex[i] = mToAddCourseIndexList.get(i).intValue();
          i++;
        }
        i = 0;
        while (i < toRemoveIndex.length) {
          toRemoveIndex[i] = mToRemoveCourseIndexList.get(i).intValue();
          i++;
        }
        dest.writeIntArray(toInsertIndex);
        dest.writeIntArray(toRemoveIndex);
        dest.writeString(mUpdatedId);
      }
    }
}
