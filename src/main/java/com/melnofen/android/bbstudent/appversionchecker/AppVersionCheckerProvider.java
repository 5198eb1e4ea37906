/*
 * Gives the app version checker the signed-in user's name and decides which activities may show
 * its alert, using credentials read once from the shared credential service at construction.
 */
package com.melnofen.android.bbstudent.appversionchecker;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.util.AppVersionChecker;
import com.melnofen.android.bblaunch.ExternalUriHandlerActivity;
import com.melnofen.android.bblaunch.LaunchActivity;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

public class AppVersionCheckerProvider implements AppVersionChecker.DataProvider {

    public final SharedCredentialsBean credentials;

    public AppVersionCheckerProvider(){
        // Read only here, so this instance keeps whatever credentials existed when it was built;
        // getUsername allows them to be null.
        credentials = ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials();
    }

    @Override
    public boolean canShowAlertForActivity(AppCompatActivity activity) {
        return activity != null &&
                !(activity instanceof LaunchActivity) &&
                !(activity instanceof ExternalUriHandlerActivity);
    }

    @Override
    public String getUsername() {
        return (credentials == null) ? null : credentials.getUserName();
    }
}
