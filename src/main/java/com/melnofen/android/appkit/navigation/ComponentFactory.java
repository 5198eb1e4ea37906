package com.melnofen.android.appkit.navigation;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import java.util.List;

/**
 * Builds components by name, one for each path segment of a component URI.
 */
public interface ComponentFactory<T extends Component> {

    void register(String componentName, Class<? extends T> componentCls);

    List<T> create(ComponentURI uri);
}
