/*
 * Looks up fresh attributes for one document as a Callable, so a caller can run it on any
 * executor. It reads only the document id from the given attribute. It picks the organization or
 * course lookup from the presenter's flag, read when call runs.
 */
package com.melnofen.android.coursecontent;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import java.util.concurrent.Callable;

public final class FetchDocumentAttributeCallable implements Callable<DocumentAttribute> {

    public final CourseContentPresenter presenter;
    public final String courseId;
    public final DocumentAttribute documentAttribute;

    public FetchDocumentAttributeCallable(CourseContentPresenter presenter, String courseId, DocumentAttribute entry) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.documentAttribute = entry;
    }

    @Override
    public final DocumentAttribute call() throws CommonException {
        // Returns null without any request when the presenter has no data provider. A
        // CommonException from either lookup passes out of call to the executor or caller.
        return presenter.dataProvider == null ? null : presenter.mIsOrganization ?
                presenter.dataProvider.fetchOrganizationDocumentAttribute(this.courseId, documentAttribute.getDocumentId(), ContentType.DOCUMENT) :
                presenter.dataProvider.fetchDocumentAttribute(this.courseId, documentAttribute.getDocumentId(), ContentType.DOCUMENT);
    }
}
