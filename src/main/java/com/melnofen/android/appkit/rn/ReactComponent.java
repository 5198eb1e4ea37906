/*
 * Navigation component that shows a React Native module inside ReactComponentFragment. Subclasses
 * name the module, and newIntent puts that name and a react flag into the intent as extras. After
 * each state change, through setState or appendState, the component rebuilds its state URI and
 * publishes it on its own update-state topic.
 */
package com.melnofen.android.appkit.rn;

import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.dataprovider.BaseMessageImpl;
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.rn.tools.ReactComponentFragment;

public abstract class ReactComponent extends BaseFragmentComponentImpl {

    public static final String PARAM_MODULE_NAME = "param_module_name";

    @Override
    @NonNull
    protected Class<? extends Fragment> getFragmentClass() {
        return ReactComponentFragment.class;
    }

    @Override
    public Intent newIntent(Context context) {
        Intent intent = super.newIntent(context);
        intent.putExtra(PARAM_MODULE_NAME, getModuleName());
        // A plain boolean marker, set for every react component, next to the module name.
        intent.putExtra("is_react_component", true);
        return intent;
    }

    @NonNull
    public abstract String getModuleName();

    @Override
    public void setState(@NonNull ComponentURI.PathSegment pathSegment) {
        super.setState(pathSegment);
        // The publish runs after super, so the URI it builds contains the new path segment.
        publishStateUpdate();
    }

    @Override
    public void appendState(Bundle states) {
        super.appendState(states);
        publishStateUpdate();
    }

    /**
     * Builds the URI from the current path segment alone and sends it under the key "state". It
     * does nothing when getDataProvider returns null, and it assumes the provider is a
     * BaseDataProviderImpl.
     */
    private void publishStateUpdate() {
        BaseMessageImpl message = new BaseMessageImpl();
        final String uri = ComponentURI.obtain()
                .append(getPathSegment())
                .build();
        message.put("state", uri);

        BaseDataProviderImpl dataProvider = (BaseDataProviderImpl) getDataProvider();
        if(dataProvider != null) {
            dataProvider.publish(BaseDataProviderImpl.generateTopic(Constants.Component.UPDATE_STATE_URI,
                    getComponentId()), message);
        }
    }
}
