/*
 * Declares the data operations behind an assessment detail screen: fetching an AssessmentDetail
 * for a course or for an organization, either plainly or for a given column ID, plus
 * upload-listener registration, access-code checking and recording that a learning module was
 * opened. The four fetch methods share the forUpdate flag and throw CommonException, while
 * checkPassword throws BaseException instead.
 */
package com.melnofen.android.assessmentdetail;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentdetail.base.AssessmentUploadListener;
import com.melnofen.android.assessmentdetail.data.CheckPasswordData;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;

public interface AssessmentDetailDataProvider extends DataProvider {

    AssessmentDetail detail(String courseID, String courseworkID, boolean forUpdate)
            throws CommonException;

    AssessmentDetail detailWithColumnId(String courseID, String courseworkID, String columnId,
                                        boolean forUpdate) throws CommonException;

    AssessmentDetail detailOfOrganization(String courseID, String courseworkID,
                                          boolean forUpdate) throws CommonException;

    AssessmentDetail detailOfOrganizationWithColumnId(String courseID, String courseworkID, String columnId,
                                        boolean forUpdate) throws CommonException;

    void setUserMembershipType(RoleMembershipType membershipType);

    /**
     * The organization flag is supplied only at registration, so unregistering takes just the
     * listener that was passed in here.
     */
    void registerToUploadService(AssessmentUploadListener listener, boolean isOrganization);

    void unregisterToUploadService(AssessmentUploadListener listener);

    CheckPasswordData checkPassword(String accessCode, String courseID, String courseWorkId,
                                    boolean notifyServer, boolean isOrganization)
            throws BaseException;

    /**
     * forceSuccess is passed along with the content ID and its ContentType; this call returns
     * nothing and declares no checked exception.
     */
    void updateLearningModuleOpenedState(String courseID, String contentID, ContentType type, boolean forceSuccess);
}
