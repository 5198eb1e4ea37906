/*
 * Observable source that loads the feature list from BBUtilityService and emits its feature beans,
 * then completes. It calls getFeatureList when useCached is true and refreshFeatureList otherwise.
 * A null response, a non-OK error code or a thrown exception each become onError. Only the
 * refreshFeatureList path stores, under in_app_force_update_enabled, whether any bean passes
 * ItemFilter(4).
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.feature.service.SDKException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.utility.FeatureListResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.Collection;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class FeatureListSubscriber2 implements Observable.OnSubscribe {
    public final boolean useCached;

    public FeatureListSubscriber2(boolean useCached) {
        this.useCached = useCached;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        FeatureListResponse featureList;
        Observer observer = (Subscriber) obj;
        boolean useCached = this.useCached;
        try {
            if (useCached) {
                featureList = ServiceManager.getInstance().get(BBUtilityService.class).getFeatureList();
            } else {
                featureList = ServiceManager.getInstance().get(BBUtilityService.class).refreshFeatureList();
            }
            // A null response carries no error code, so it is reported as a general
            // CommonException.
            if (featureList == null) {
                observer.onError(new CommonException(CommonError.GENERAL));
                return;
            }
            // On success the whole collection, possibly null, is emitted as one item, and
            // completion is signalled before the preference write.
            if (ResponseUtil.isOk(featureList.GetErrorCode())) {
                Collection featureBeans = featureList.getFeatureBeans();
                observer.onNext(featureBeans);
                observer.onCompleted();
                // The preference is written only after a refresh that returned a non-null
                // collection; if no bean passes ItemFilter(4), false is saved.
                if (!useCached && featureBeans != null) {
                    BbBaseApplication.getInstance().getAndroidPrefs().saveBoolean("in_app_force_update_enabled", featureBeans.stream().anyMatch(new ItemFilter(4)));
                    return;
                }
                return;
            }
            // A non-OK code becomes an SDKException carrying that code, and the same code is then
            // logged.
            observer.onError(new SDKException(featureList.GetErrorCode()));
            Logr.error("BbFeatureListManager get feature list sdk api error , error code : " + featureList.GetErrorCode());
        } catch (Exception e) {
            Logr.error("BbFeatureListManager", "Exception caught", e);
            observer.onError(e);
        }
    }
}
