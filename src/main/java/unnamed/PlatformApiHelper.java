/*
 * Static helpers that each make a single call into newer Android platform APIs. They cover
 * builders for ad-services measurement web source and trigger registration requests, an
 * ActivityOptions setter for the pending-intent background activity start mode, a WindowInsets
 * display-shape setter and an EditText handwriting-delegate flag. Arguments pass straight through
 * to the platform calls, and the builders come back unbuilt for the caller to finish.
 */
package unnamed;

import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.app.ActivityOptions;
import android.net.Uri;
import android.view.DisplayShape;
import android.view.WindowInsets;
import android.widget.EditText;

import java.util.List;

public abstract class PlatformApiHelper {
    public static void noOp(){}
    public static void doNothing(){}
    public static WebSourceParams.Builder createWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    public static WebSourceRegistrationRequest.Builder createWebSourceRegistrationBuilder(
            List<WebSourceParams> sourceParams, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(sourceParams, topOriginUri);
    }
    public static WebTriggerParams.Builder createWebTriggerParamsBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }
    public static WebTriggerRegistrationRequest.Builder createWebTriggerRegistrationBuilder(
            List<WebTriggerParams> webTriggerParamsList, Uri destination) {
        return new WebTriggerRegistrationRequest.Builder(webTriggerParamsList, destination);
    }
    public static ActivityOptions setBackgroundActivityStartMode(ActivityOptions activityOptions) {
        // Passes mode 1 and returns whatever the platform setter returns.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void ignore(){}

    public static void setDisplayShape(WindowInsets.Builder builder, DisplayShape displayShape) {
        builder.setDisplayShape(displayShape);
    }

    public static void enableHandwriting(EditText editText) {
        // Marks this EditText as a handwriting delegate through the platform setter.
        editText.setIsHandwritingDelegate(true);
    }

    public static void skip(){}
}
