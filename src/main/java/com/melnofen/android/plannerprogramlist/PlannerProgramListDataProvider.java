/*
 * Abstract source of the program list. The presenter calls getProgramList off the main thread, so
 * implementations may block, and they report failure with CommonException.
 */
package com.melnofen.android.plannerprogramlist;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.plannerprogramlist.data.ProgramList;
import com.melnofen.android.plannerprogramlist.data.SortType;

public abstract class PlannerProgramListDataProvider extends BaseDataProviderImpl {

    public abstract ProgramList getProgramList(SortType sortType, boolean needRefresh) throws CommonException;

}
