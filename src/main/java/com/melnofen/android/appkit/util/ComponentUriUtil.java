/*
 * Turns a component name and its parameters, or a list of app segments, into string URIs through
 * the ComponentURI builders. buildComponentUri returns either a bare path segment or a full URI
 * that carries a pushed or modal mode. buildAppUri builds an app-scoped URI and can return just
 * its path.
 */
package com.melnofen.android.appkit.util;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.File;
import java.util.Map;

public class ComponentUriUtil {
    public static String buildComponentUri(String componentName,
                                           Map<String, String> params) {
       // The short form returns only the path segment, with no mode or scope.
       return buildComponentUri(componentName, params, false, false, false);
    }

    public static String buildComponentUri(String componentName,
                                           Map<String, String> params,
                                           boolean useComponentUri,
                                           boolean isModal,
                                           boolean isAppScoped) {
        if (StringUtil.isEmpty(componentName)) {
            return "";
        }

        ComponentURI.PathSegment.Builder pathSegmentBuilder = ComponentURI.
                PathSegment.obtain(componentName);
        if (CollectionUtil.isNotEmpty(params)) {
            // Parameters are added in the map's own iteration order; a null or empty map adds
            // none.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                pathSegmentBuilder.parameter(entry.getKey(), entry.getValue());
            }
        }
        if (useComponentUri) {
            // isAppScoped picks the URI scope, and isModal picks MODAL over PUSHED for the
            // appended segment.
            ComponentURI.Builder componentUriBuilder = ComponentURI.obtain(isAppScoped);
            Component.Mode mode = isModal ? Component.Mode.MODAL : Component.Mode.PUSHED;
        return componentUriBuilder
                .append(pathSegmentBuilder.build().getSegment(), mode)
                .build();
        } else {
            return pathSegmentBuilder.build().getSegment();
        }
    }

    /**
     * Builds an app component URI from the given segments.
     *
     * If returnFullUri is true, the full URI is returned,
     * otherwise its path without the leading separator.
     *
     * @param returnFullUri
     * @param appsets the segments to append, empty ones are skipped
     */
    public static String buildAppUri(final boolean returnFullUri, final String... appsets) {
        // Only an explicit null array returns an empty string. Calling with no segments passes an
        // empty array and builds a URI with nothing appended.
        if (null == appsets) {
            return "";
        }

        final ComponentURI.Builder componentUriBuilder = ComponentURI.obtain(true);
        for (int i = 0; i < appsets.length; i++) {
            if (!StringUtil.isEmpty(appsets[i])) {
                componentUriBuilder.append(appsets[i]);
            }
        }

        final String fullUri = componentUriBuilder.build();
        // The built URI is parsed back and one leading File.separator is removed from its path, so
        // the path "/a/b" becomes "a/b".
        String moduleUri = new ComponentURI(fullUri).getPath();
        if (moduleUri.startsWith(File.separator)) {
            moduleUri = moduleUri.substring(File.separator.length());
        }

        if (returnFullUri) {
            return fullUri;
        }

        return moduleUri;
    }
}
