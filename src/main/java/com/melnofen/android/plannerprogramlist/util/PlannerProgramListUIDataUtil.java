package com.melnofen.android.plannerprogramlist.util;

import android.content.Context;

import com.melnofen.android.plannerprogramlist.data.Program;
import com.melnofen.android.plannerprogramlist.data.ProgramGroup;
import com.melnofen.android.plannerprogramlist.data.ProgramList;
import com.melnofen.android.plannerprogramlist.data.SortType;
import com.melnofen.android.plannerprogramlist.viewdata.ProgramListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a loaded ProgramList into the rows of the program list screen: the sort spinner row first,
 * then one row per program under the name of its group.
 */
public final class PlannerProgramListUIDataUtil {

    private PlannerProgramListUIDataUtil() {
    }

    /**
     * Row 0 is the spinner with selectedSortType; each group's programs follow with the group's
     * position as their header id and its name as their header title.
     */
    public static List<ProgramListItemData> convertProgramListItemData(ProgramList programList, Context context,
                                                                       SortType selectedSortType) {
        List<ProgramListItemData> items = new ArrayList<>();
        items.add(new ProgramListItemData(selectedSortType == null ? SortType.DEPARTMENT : selectedSortType));
        if (programList == null || programList.getGroups() == null) {
            return items;
        }
        List<ProgramGroup> groups = programList.getGroups();
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            ProgramGroup group = groups.get(groupIndex);
            if (group == null || group.getPrograms() == null) {
                continue;
            }
            String groupTitle = group.getName() == null ? "" : group.getName();
            for (Program program : group.getPrograms()) {
                ProgramListItemData item = new ProgramListItemData(program, groupIndex, groupTitle);
                item.setEnable(true);
                ContentInfoData name = new ContentInfoData();
                name.setDisplayString(program.getName() == null ? "" : program.getName());
                name.setAxString(name.getDisplayString());
                item.setPrimaryInfo(name);
                if (!StringUtil.isEmpty(program.getDepartment()) && selectedSortType == SortType.ALPHABETICAL) {
                    ContentInfoData department = new ContentInfoData();
                    department.setDisplayString(program.getDepartment());
                    department.setAxString(program.getDepartment());
                    item.setSecondaryInfo(department);
                }
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Spinner entries in SortType order (the spinner selects by ordinal). The app's resources have
     * no strings for them, so each entry is its sort type's name in title case.
     */
    public static List<CharSequence> getSortTypeList(Context context) {
        List<CharSequence> list = new ArrayList<>();
        for (SortType sortType : SortType.values()) {
            String name = sortType.name();
            list.add(name.charAt(0) + name.substring(1).toLowerCase());
        }
        return list;
    }
}
