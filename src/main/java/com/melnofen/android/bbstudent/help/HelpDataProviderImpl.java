/*
 * Resolves a pair of help-related URLs for a named page, mostly by refreshing the server-driven
 * parameters and reading one plain and one localized value from them. getHelpUrls picks the keys
 * by page name, and fetchServerDrivenResponse performs the refresh and the error check. Failures
 * reach the caller as a CommonException.
 */
package com.melnofen.android.bbstudent.help;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.InstitutionalPolicySdkUtil;
import com.melnofen.android.bbstudent.util.ServerDrivenParamUtil;
import com.melnofen.android.help.HelpDataProvider;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.shared.consts.SharedConst.SDPKey;
import com.melnofen.mobile.shared.model.utility.ServerDrivenResponse;

/**
 * Default implementation for HelpDataProvider
 */
public class HelpDataProviderImpl extends HelpDataProvider {
    /**
     * Each call refreshes the server-driven parameters instead of reusing an earlier response,
     * then runs the response through checkException before handing it back.
     */
    public static ServerDrivenResponse fetchServerDrivenResponse() throws Exception {
        ServerDrivenResponse sdpResponse = ServerDrivenParamUtil.refreshServerDrivenParams();
        CommonExceptionUtil.checkException(sdpResponse);
        return sdpResponse;
    }

    @Override
    public String[] getHelpUrls(String name) throws Exception {
        // Index 0 holds the default URL and index 1 the localized one, and a name that matches no
        // case returns both slots as null.
        String[] result = new String[2];
        try {
            // Switching on a null name throws NullPointerException, which the generic catch below
            // turns into a general CommonException.
            switch (name) {
                case "app": {
                    // The app help URLs come from dedicated helpers instead of a key lookup with
                    // getValue.
                    ServerDrivenResponse response = fetchServerDrivenResponse();
                    result[0] = ServerDrivenParamUtil.getHelpUrl(response);
                    result[1] = ServerDrivenParamUtil.getLocalizedHelpUrl(response);
                    break;
                }
                case "privacyPolicy": {
                    ServerDrivenResponse response = fetchServerDrivenResponse();
                    result[0] = ServerDrivenParamUtil.getValue(response, SDPKey.PRIVACY_POLICY_URL);
                    result[1] = ServerDrivenParamUtil.getValue(response, SDPKey.LOCALIZED_PRIVACY_POLICY_URL);
                    break;
                }
                case "termsOfUse": {
                    ServerDrivenResponse response = fetchServerDrivenResponse();
                    result[0] = ServerDrivenParamUtil.getValue(response, SDPKey.TERM_OF_USE_URL);
                    result[1] = ServerDrivenParamUtil.getValue(response, SDPKey.LOCALIZED_TERM_OF_USE_URL);
                    break;
                }
                case "collab": {
                    ServerDrivenResponse response = fetchServerDrivenResponse();
                    result[0] = ServerDrivenParamUtil.getValue(response, SDPKey.COLLAB_NEED_HELP_PAGE_URL);
                    result[1] = ServerDrivenParamUtil.getValue(response, SDPKey.LOCALIZED_COLLAB_HELP_PAGE_URL);
                    break;
                }
                case "accessibility": {
                    ServerDrivenResponse response = fetchServerDrivenResponse();
                    result[0] = ServerDrivenParamUtil.getValue(response, SDPKey.ACCESSIBILITY_URL);
                    result[1] = ServerDrivenParamUtil.getValue(response, SDPKey.LOCALIZED_ACCESSIBILITY_URL);
                    break;
                }
                case "institutionalPolicy": {
                    // The institutional policy URL comes from the login SDK rather than the
                    // server-driven parameters, so no refresh happens here. Without a policy both
                    // slots stay null, and there is never a localized variant.
                    InstitutionalPolicy policy = InstitutionalPolicySdkUtil.getInstitutionalPolicy();
                    result[0] = policy != null ? policy.getInstitutionalPolicyUrl() : null;
                    result[1] = null;
                    break;
                }
                case "releaseNotes": {
                    ServerDrivenResponse response = fetchServerDrivenResponse();
                    result[0] = ServerDrivenParamUtil.getValue(response, SDPKey.RELEASE_NOTES_URL);
                    result[1] = ServerDrivenParamUtil.getValue(response, SDPKey.LOCALIZED_RELEASE_NOTES_URL);
                    break;
                }
            }
        } catch (CommonException e) {
            // CommonExceptions are rethrown as they are, so their specific error is not replaced
            // by a general one.
            throw e;
        } catch (Exception ex) {
            // Any other failure is logged and wrapped together with the general error code.
            Logr.error("HelpDataProviderImpl", "Unexpected exception happened when fetching help url.", ex);
            throw new CommonException(ex, CommonError.GENERAL);
        }
        return result;
    }
}
