/*
 * Turns a list of feature beans into a Boolean: the first bean named like the chosen feature
 * decides the result. A list with no such bean, including an empty one, gives false.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;

import java.util.List;

import rx.functions.Func1;

public final class FeatureEnabledFilter implements Func1 {
    public final SharedConst.FeatureList feature;

    public FeatureEnabledFilter(SharedConst.FeatureList featureList) {
        this.feature = featureList;
    }

    @Override
    public final Object call(Object obj) {
        for (FeatureBean bean : (List<FeatureBean>) obj) {
            if (bean.getName().equals(feature.value())) {
                return bean.isEnabled();
            }
        }
        return false;
    }
}
