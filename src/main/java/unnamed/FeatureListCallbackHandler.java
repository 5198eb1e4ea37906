package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.navigation.fragment.NavigationMenuFragmentStudent;
import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;

import java.util.List;

/**
 * Feature list answers (cached and refreshed) for NavigationMenuFragmentStudent: the menu items
 * are added or removed to match; an error leaves the menu as it is.
 */
public final class FeatureListCallbackHandler extends ServiceCallbackSimpleAdapter<NavigationMenuFragmentStudent, List<FeatureBean>> {

    /**
     * The second argument is not used (the fragment passes null).
     */
    public FeatureListCallbackHandler(NavigationMenuFragmentStudent fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(NavigationMenuFragmentStudent fragment, List<FeatureBean> data, boolean isFromCache, long requestCode) {
        if (fragment != null) {
            NavigationMenuFragmentStudent.handleFeatureList(fragment, data);
        }
    }

    @Override
    public void onHandleResponseError(NavigationMenuFragmentStudent fragment, List<FeatureBean> data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        if (fragment != null) {
            NavigationMenuFragmentStudent.handleDoNothing(fragment);
        }
    }
}
