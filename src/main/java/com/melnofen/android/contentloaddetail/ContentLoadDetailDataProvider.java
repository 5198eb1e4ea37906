/*
 * Declares the data operations the content-load-detail flow relies on and leaves their
 * implementation to subclasses. These operations load one content item's detail, check whether
 * messaging is enabled for a course, build an app URI from a component name and a parameter map,
 * and fetch load data by numeric content type. Every call except buildAppUri declares
 * CommonException, so callers must handle failure.
 */
package com.melnofen.android.contentloaddetail;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.contentloaddetail.model.ContentDetail;
import com.melnofen.android.contentloaddetail.model.ContentLoadData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

import java.util.Map;

public abstract class ContentLoadDetailDataProvider extends BaseDataProviderImpl {

    public abstract ContentDetail loadContentDetail(String courseId, String contentId, ContentType contentType,
                                                    boolean isOrganization) throws CommonException;

    public abstract Boolean getMessageEnabled(String courseId, boolean isOrganization) throws CommonException;

    public abstract String buildAppUri(String componentName, Map<String, String> params, String profileId, boolean isOrganization);

    public abstract ContentLoadData getContentLoadData(String courseId, String contentId, int iContentType) throws CommonException;


}
