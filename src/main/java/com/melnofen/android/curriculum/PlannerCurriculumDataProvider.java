/*
 * Abstract source of curricula for the presenter, which calls getCurriculum on an io thread and
 * reports any CommonException to the screen.
 */
package com.melnofen.android.curriculum;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.curriculum.model.Curriculum;

public abstract class PlannerCurriculumDataProvider extends BaseDataProviderImpl {
    public abstract Curriculum getCurriculum(final String curriculumId, final boolean forceRefresh) throws CommonException;
}
