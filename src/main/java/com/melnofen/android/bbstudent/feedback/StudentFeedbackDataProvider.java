/*
 * Sends user feedback through the utility service obtained in the constructor. Both entry points
 * build a PostFeedbackRequestBean with category, content, email and title, wrap it in a
 * FeedbackBean and post it. A null response becomes a general CommonException, and a non-OK error
 * code is handed to CommonExceptionUtil.checkException. send takes its title from the app's string
 * resources and posts no metadata, while sendNewFeedback uses the caller's title, screenshot and
 * metadata map.
 */
package com.melnofen.android.bbstudent.feedback;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.feedback.FeedbackProvider;
import com.melnofen.android.feedback.R;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.utility.bean.FeedbackBean;
import com.melnofen.mobile.shared.model.utility.bean.PostFeedbackRequestBean;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.HashMap;

public class StudentFeedbackDataProvider extends BaseDataProviderImpl  implements FeedbackProvider {

    public final BBUtilityService utilityService;


    public StudentFeedbackDataProvider() {
        utilityService = ServiceManager.getInstance().get(BBUtilityService.class);
    }

    @Override
    public void send(String content, String email, String categoryType) throws CommonException {

        String title = BbAppKitApplication.getInstance().getString(R.string.bbfeedback_component_name);
        SharedConst.FeedbackCategory category = SharedConst.FeedbackCategory.HAS_QUESTION;
        if(!StringUtil.isEmpty(categoryType)) {
            // A non-empty categoryType that is not the exact name of a CategoryType constant makes
            // Enum.valueOf throw IllegalArgumentException, so nothing is posted in that case.
            FeedbackProvider.CategoryType type = FeedbackProvider.CategoryType.valueOf(categoryType);
            if (type != null) {
                type.ordinal();
            }
        }

        PostFeedbackRequestBean requestBean = new PostFeedbackRequestBean();
        // The category is sent as the raw string the caller passed, not as the parsed enum, so a
        // null or empty categoryType is posted unchanged.
        requestBean.setCategory(categoryType);
        requestBean.setContent(content);
        requestBean.setEmail(email);
        requestBean.setTitle(title);

        FeedbackBean feedbackBean = new FeedbackBean();
        feedbackBean.setFeedback(requestBean);
        feedbackBean.setFile("");

        // No metadata map is passed on this path, unlike sendNewFeedback.
        SharedBaseResponse response = utilityService.postFeedback(feedbackBean, null);

        if(response == null) {
            throw new CommonException(CommonError.GENERAL);
        }

        // If checkException returns without throwing, send returns normally even though the code
        // was not OK.
        if (!ResponseUtil.isOk(response.GetErrorCode())) {
            CommonExceptionUtil.checkException(response, false);
        }
    }

    @Override
    public void sendNewFeedback(String category, String email, String content, String title,
                                String fullscreenshot, HashMap<String, String> meta) throws CommonException {
        PostFeedbackRequestBean requestBean = new PostFeedbackRequestBean();
        requestBean.setCategory(category);
        requestBean.setContent(content);
        requestBean.setEmail(email);
        requestBean.setTitle(title);

        FeedbackBean feedbackBean = new FeedbackBean();
        feedbackBean.setFeedback(requestBean);
        feedbackBean.setFile(fullscreenshot);

        SharedBaseResponse response = utilityService.postFeedback(feedbackBean, meta);

        if(response == null) {
            // This path reports a null response with CommonErrorCode.GENERAL_ERROR, while send
            // uses CommonError.GENERAL.
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }

        if (!ResponseUtil.isOk(response.GetErrorCode())) {
            CommonExceptionUtil.checkException(response, false);
        }
    }
}
