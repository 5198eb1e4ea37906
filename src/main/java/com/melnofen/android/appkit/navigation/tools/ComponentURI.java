/*
 * Parses and builds component uris of the form scheme:/name;key=value;... in which each
 * slash-separated path segment names a component and carries semicolon-separated params. A
 * ComponentURI keeps the raw string and lazily derives and caches the scheme index, scheme,
 * authority and path. The path is split by PathPart into PathSegment objects, each holding a name
 * and an ordered params map. The builders work in the other direction: PathSegment.Builder
 * collects url-encoded params into one segment, and ComponentURI.Builder prefixes a scheme and
 * appends segments, each followed by a preferred_navigate_mode param. The static buildUri and
 * createComponentUri helpers combine these builders into a uri string.
 */
package com.melnofen.android.appkit.navigation.tools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ComponentURI implements CommonConstant {
    
    /**
     * One path segment: the text before the first ';' is the name and the rest is key=value
     * params, e.g. "home;a=1;b=2" gives name "home" and params {a=1, b=2}.
     */
    public static class PathSegment {
        
        public PathSegment(String segment){
            this.segment = segment;
            
            // A LinkedHashMap keeps params in their textual order, so rebuilding a segment string
            // keeps the same order.
            this.params = new LinkedHashMap<String, String>();
            
            // Without a ';' the whole segment is the name and params stay empty.
            int indexOfSecondColon = segment.indexOf(SEGMENT_PARAM_SEPARATOR);
            if(indexOfSecondColon > -1){
                this.name = segment.substring(0, indexOfSecondColon);
                
                int lastIndexOfColon = indexOfSecondColon + 1;
                // Trace for "home;a=1;b=2": the param cursor starts at 5, finds ';' at 8 and
                // stores a=1, then moves to 9. No further ';' exists, so the loop breaks and the
                // tail "b=2" is handled below.
                while(lastIndexOfColon < segment.length()){
                    int indexOfColon = segment.indexOf(SEGMENT_PARAM_SEPARATOR, lastIndexOfColon);
                    if(indexOfColon > -1){
                        String paramText = segment.substring(lastIndexOfColon, indexOfColon);
                        
                        // Each param text must contain '=', or the substring call throws. Values
                        // are stored as they appear, without url-decoding.
                        int indexOfEqual = paramText.indexOf(SEGMENT_PARAM_ASSIGN);
                        String key = paramText.substring(0, indexOfEqual);
                        String value = paramText.substring(indexOfEqual + 1);
                        
                        this.params.put(key, value);
                        
                        lastIndexOfColon = indexOfColon + 1;
                    }
                    else{
                        break;
                    }
                }
                
                // Stores the last param, which has no trailing ';'. A trailing ';' leaves the
                // cursor at the string's length, so nothing is added.
                if(lastIndexOfColon < segment.length()){
                    String paramText = segment.substring(lastIndexOfColon);
                    
                    int indexOfEqual = paramText.indexOf(SEGMENT_PARAM_ASSIGN);
                    String key = paramText.substring(0, indexOfEqual);
                    String value = paramText.substring(indexOfEqual + 1);
                    
                    this.params.put(key, value);
                }
            }
            else{
                this.name = segment;
            }
        }
        
        /**
         * Starts a builder whose name is the given text and whose params are empty. The segment
         * string is only assembled in build.
         */
        public static PathSegment.Builder obtain(String name){
            PathSegment.Builder builder = new Builder();
            
            builder.segment = name;
            builder.params = new LinkedHashMap<String, String>();
            
            return builder;
        }
        
        /**
         * The value is url-encoded as UTF-8 before storing, with the raw value used if encoding
         * fails. The encoded value is also the one appended to the segment string.
         */
        public void append(String key, String value){
            try {
                this.params.put(key, URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                Logr.error("Navigation", e);
                this.params.put(key, value);
            }

            // Adding a key that already exists updates the map but appends a second key=value to
            // the segment string, so the string and the map can disagree.
            this.segment = this.segment + String.format("%s%s%s%s", SEGMENT_PARAM_SEPARATOR, key, SEGMENT_PARAM_ASSIGN, this.params.get(key));
        }

        public String name;
        public String segment;
        
        public LinkedHashMap<String, String> params;
        
        public String getName(){
            return name;
        }
        
        @NonNull
        public HashMap<String, String> getParamsMap(){
            return params;
        }
        
        public String getSegment(){
            return this.segment;
        }
        
        @Override
        public String toString(){
            return this.segment;
        }
        
        public static class Builder {

            public String segment;

            public LinkedHashMap<String, String> params;
            
            /**
             * Builds the segment string as name followed by ";key=value" for each param in
             * insertion order. The builder's map itself becomes the segment's params, so the two
             * share state.
             */
            public PathSegment build(){
                String segmentInstanceName = this.segment;
                LinkedHashMap<String, String> paramsInstance = this.params;

                PathSegment pathSegment = new PathSegment();
                
                StringBuilder sb = new StringBuilder(segmentInstanceName);

                for(Map.Entry<String, String> entry : paramsInstance.entrySet()){
                    sb.append(SEGMENT_PARAM_SEPARATOR)
                    .append(entry.getKey())
                    .append(SEGMENT_PARAM_ASSIGN)
                    .append(entry.getValue());
                }

                pathSegment.segment = sb.toString();

                pathSegment.name = segmentInstanceName;
                pathSegment.params = paramsInstance;

                return pathSegment;
            }
            
            /**
             * Null keys or values are silently dropped. Values are url-encoded the same way as in
             * PathSegment.append.
             */
            public Builder parameter(@Nullable String key, @Nullable String value){
                
                if(key != null && value != null){
                    try {
                        this.params.put(key, URLEncoder.encode(value, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        Logr.error("Navigation", e);
                        this.params.put(key, value);
                    }
                }
                
                return this;
            }
        }

        /**
         * Used by Builder.build, which fills the fields directly instead of parsing a string.
         */
        public PathSegment() {

        }
    }
    
    /**
     * Accumulates a uri string that starts with the scheme set by obtain. Each appended segment
     * adds "/segment;preferred_navigate_mode=MODE".
     */
    public static class Builder {
        
        public Builder append(String segment){
            return this.append(segment, Component.Mode.PUSHED);
        }
        
        public Builder append(String segment, Component.Mode preferredMode){
            // A root builder accepts any number of segments. A non-root builder accepts exactly
            // one and throws on the second.
            if(this.root || !this.appended){
                this.appended = true;
                
                // The mode is written as an extra param, so parsing obtain(false).append("home")
                // back ("component:/home;preferred_navigate_mode=PUSHED") gives a segment whose
                // params include preferred_navigate_mode.
                sb.append('/')
                .append(segment)
                .append(SEGMENT_PARAM_SEPARATOR)
                .append("preferred_navigate_mode")
                .append(SEGMENT_PARAM_ASSIGN)
                .append(preferredMode.name());
            }
            else{
                throw new RuntimeException("The non root Uri cannot be appended more than one segment.");
            }
            return this;
        }

        public Builder append(PathSegment segment){
            return this.append(segment, Component.Mode.PUSHED);
        }
        
        public Builder append(PathSegment segment, Component.Mode preferredMode){
            if(this.root || !this.appended){
                this.appended = true;
                
                String value = segment.getSegment();
                sb.append('/')
                .append(value)
                .append(SEGMENT_PARAM_SEPARATOR)
                .append("preferred_navigate_mode")
                .append(SEGMENT_PARAM_ASSIGN)
                .append(preferredMode.name());
            }
            else{
                throw new RuntimeException("The non root Uri cannot be appended more than one segment.");
            }
            return this;
        }
        
        public Builder append(PathSegment.Builder segmentBuilder) {
            return append(segmentBuilder, Component.Mode.PUSHED);
        }

        /**
         * Builds the segment first, so its params are url-encoded before they enter the uri
         * string.
         */
        public Builder append(PathSegment.Builder segmentBuilder, Component.Mode externalPreferredMode) {
            return append(segmentBuilder.build(), externalPreferredMode);
        }

        public String build(){
            return sb.toString();
        }
        
        /**
         * Wraps the text built so far. Later appends do not affect the returned ComponentURI.
         */
        public ComponentURI create(){
            return new ComponentURI(this.sb.toString());
        }
        
        public boolean appended;
        
        // A root uri uses the blackboard scheme and may be appended more than one segment.
        public boolean root;
    
        public StringBuilder sb;
        
        @Override
        public String toString(){
            return build();
        }
    }
    
    /**
     * The path part of a uri, split lazily into PathSegment objects on '/'.
     */
    public static class PathPart {
        public static PathPart fromPath(String path){
            PathPart pathAndQuery = new PathPart();
            pathAndQuery.path = path;
            return pathAndQuery;
        }
        
        public ArrayList<PathSegment> getPathSegments(){
            String path = this.path;
            // The segment list is computed once and then cached, so later changes to path are not
            // reflected.
            if(this.pathSegments != null)
                return this.pathSegments;
            
            this.pathSegments = new ArrayList<PathSegment>();
            
            // A null path, which getPathPart produces when there is no path, yields an empty list.
            if(path == null)
                return pathSegments;
            int lastIndexOfSlash = 0;
            while(lastIndexOfSlash < path.length()){
                int index = path.indexOf('/', lastIndexOfSlash);
                if(index > -1){
                    // Empty pieces between consecutive slashes, or before a leading slash, are
                    // skipped. For example, "/a//b" gives segments a and b.
                    if(lastIndexOfSlash < index){
                        String segment = path.substring(lastIndexOfSlash, index);
                        pathSegments.add(new PathSegment(segment));
                    }
                    
                    lastIndexOfSlash = index + 1;
                }
                else{
                    break;
                }
            }

            // The final piece after the last slash is added here. A trailing slash leaves nothing
            // to add.
            if(lastIndexOfSlash < path.length()){
                String segment = path.substring(lastIndexOfSlash);
                pathSegments.add(new PathSegment(segment));
            }
            
            return pathSegments;
        }
        
        @Override
        public String toString(){
            return path;
        }
        
        public String path;
        public ArrayList<PathSegment> pathSegments;
    }
    
    public static Builder obtain(){
        return obtain(false);
    }
    
    /**
     * Root builders use one scheme and may append many segments; others use "component" and may
     * append one. Either way the text starts with "scheme:" and each append supplies the leading
     * '/'.
     */
    public static Builder obtain(boolean isBbRoot){
        Builder builder = new Builder();
        builder.appended = false;
        builder.root = isBbRoot;
        builder.sb = new StringBuilder();
        builder.sb.append(isBbRoot ? "blackboard" : "component")
        .append(':');
        return builder;
    }

    /**
     * Example: name "home", non-root, PUSHED and params {a=1} give
     * "component:/home;a=1;preferred_navigate_mode=PUSHED". A null params map adds no params.
     */
    public static String buildUri(@NonNull String componentName, boolean isBbRoot, Component.Mode mode,
                                  @Nullable HashMap<String, String> paramsMap) {
        PathSegment.Builder segmentBuilder = PathSegment.obtain(componentName);

        if (paramsMap != null) {
            appendParameters(segmentBuilder, paramsMap);
        }

        return obtain(isBbRoot).append(segmentBuilder.build(), mode).build();
    }

    public static String buildUri(@NonNull String componentName, Component.Mode mode,
                                  @Nullable HashMap<String, String> paramsMap) {
        return buildUri(componentName, false, mode, paramsMap);
    }

    @Deprecated
    public static String createComponentUri(@NonNull String componentName, boolean isBbRoot, Component.Mode mode, HashMap<String, String> paramsMap) {
        StringBuilder sb = new StringBuilder(componentName);

        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                String value = entry.getValue();
                if (value == null) {
                    continue;
                }
                try {
                    sb.append(";").append(entry.getKey()).append("=").append(URLEncoder.encode(value, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    sb.append(";").append(entry.getKey()).append("=").append(value);
                }
            }
        }

        String segment = sb.toString();
        // MODAL always produces the "component" scheme, whatever isBbRoot says. Only non-modal
        // modes honor isBbRoot.
        if(mode == Component.Mode.MODAL){
            return "component:/" + segment + ";preferred_navigate_mode=" + mode.name();
        }
        else{
            if(isBbRoot){
                return "blackboard:/" + segment + ";preferred_navigate_mode=" + mode.name();
            }
            else{
                return "component:/" + segment + ";preferred_navigate_mode=" + mode.name();
            }
        }
    }
    
    @Deprecated
    public static String createComponentUri(@NonNull String componentName,
                                            HashMap<String, String> paramsMap){
        Builder builder = obtain(true);

        PathSegment.Builder segmentBuilder = PathSegment.obtain(componentName);

        appendParameters(segmentBuilder, paramsMap);

        return builder.append(segmentBuilder.build(), Component.Mode.MODAL).build();
    }
    
    @Deprecated
    public static String createComponentUri(@NonNull String componentName){
        return createComponentUri(componentName, Component.Mode.PUSHED);
    }

    @Deprecated
    public static String createComponentUri(@NonNull String componentName, boolean isBbRoot){
        return createComponentUri(componentName, isBbRoot, Component.Mode.PUSHED);
    }

    @Deprecated
    public static String createComponentUri(@NonNull String componentName, boolean isBbRoot,
                                            HashMap<String, String> paramsMap) {
        return createComponentUri(componentName, isBbRoot, Component.Mode.PUSHED, paramsMap);
    }
    
    @Deprecated
    public static String createComponentUri(@NonNull String componentName, Component.Mode mode){
        return createComponentUri(componentName, mode, null);
    }
    
    @Deprecated
    public static String createComponentUri(@NonNull String componentName, boolean isBbRoot, Component.Mode mode) {
        return createComponentUri(componentName, isBbRoot, mode, null);
    }

    @Deprecated
    public static String createComponentUri(@NonNull String componentName, Component.Mode mode, HashMap<String, String> paramsMap) {
        return createComponentUri(componentName, false, mode, paramsMap);
    }

    /**
     * Same output as the two-argument createComponentUri: a root uri in MODAL mode, with a
     * non-null params map required.
     */
    public static String createComponentUriInternal(@NonNull String componentName, HashMap<String, String> paramsMap){
        Builder builder = obtain(true);

        PathSegment.Builder segmentBuilder = PathSegment.obtain(componentName);

        appendParameters(segmentBuilder, paramsMap);

        return builder.append(segmentBuilder.build(), Component.Mode.MODAL).build();
    }

    /**
     * Each entry goes through parameter, so entries with a null key or value are dropped and the
     * rest are url-encoded.
     */
    public static void appendParameters(PathSegment.Builder segmentBuilder, HashMap<String, String> paramsMap) {
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            segmentBuilder.parameter(entry.getKey(), entry.getValue());
        }
    }

    /**
     * -2 marks "not computed yet", while -1 is the indexOf result for a uri with no ':'. The scan
     * runs once and is then cached.
     */
    public final int findSchemeIndex() {
        if(schemeIndex == -2)
            schemeIndex = uri.indexOf(':');

        return schemeIndex;
    }
    
    /**
     * Trace for "component:/home;a=1": the ':' is at 9 and the next character is '/', but no
     * second slash follows, so the path starts at 10. The path is "/home;a=1", which yields one
     * segment named home.
     */
    public final PathPart getPathPart() {
        if(pathPart == null){
            String pathStart = null;

            int schemeIndex = findSchemeIndex();
            String uri = this.uri;
            int uriLength = uri.length();

            // A path exists only without a scheme, or when the scheme is followed by a slash.
            if (schemeIndex <= -1 ||
                    (schemeIndex + 1 != uriLength && uri.charAt(schemeIndex + 1) == '/')) {
                int start;
                boolean emptyPath = false;

                // Also check for double slash if this is network URI.
                if (uriLength > schemeIndex + 2 &&
                        uri.charAt(schemeIndex + 1) == '/' &&
                        uri.charAt(schemeIndex + 2) == '/') {
                    // Skip authority as well.
                    start = schemeIndex + 3;
                    while (start < uriLength) {
                        char c = uri.charAt(start);
                        if (c == '#' || c == '?') {
                            // Empty path.
                            emptyPath = true;
                            break;
                        } else if (c == '/') {
                            break;
                        }
                        start++;
                    }
                } else {
                    // Skip the scheme itself.
                    start = schemeIndex + 1;
                }

                if (emptyPath) {
                    pathStart = "";
                } else {
                    int end = start;
                    // The path stops before any query or fragment marker.
                    while (end < uriLength) {
                        char c = uri.charAt(end);
                        if (c == '#' || c == '?') {
                            break;
                        }
                        end++;
                    }
                    pathStart = uri.substring(start, end);
                }
            }

            this.pathPart = PathPart.fromPath(pathStart);
        }
        return pathPart;
    }
    
    public String getAuthority() { 
        if(authority == null){
            String authority;
            
            int schemeIndex = findSchemeIndex();
            int len = uri.length();

            // If "//" follows the scheme then the authority is present.
            if (len > schemeIndex + 2 &&
                    uri.charAt(schemeIndex + 1) == '/' &&
                    uri.charAt(schemeIndex + 2) == '/') {
                // Find the end of authority.
                int start = schemeIndex + 3;
                int end = start;
                while (end < len) {
                    char c = uri.charAt(end);
                    if (c == '/' || c == '?' || c == '#') {
                        break;
                    }
                    end++;
                }
                authority = uri.substring(start, end);
            } else {
                authority = null;
            }
            
            this.authority = authority;
        }
        
        return this.authority;
    }

    /**
     * Throws IndexOutOfBoundsException when the uri has no path segments.
     */
    public PathSegment getFirstSegment() {
        return getPathSegments().get(0);
    }
    
    /**
     * Returns the path.
     */
    public String getPath() {
        return getPathPart().toString();
    }
    
    public List<PathSegment> getPathSegments() {
        return getPathPart().getPathSegments();
    }
    
    public String getScheme() {
        // The marker is compared by reference, so a legitimately null scheme is still cached. Null
        // means the uri has no ':'.
        if(scheme !=  notCachedMarker)
            return scheme;

        int schemeIndex = findSchemeIndex();
        String scheme;
        if (schemeIndex == -1) {
            scheme = null;
        } else {
            scheme = uri.substring(0, schemeIndex);
        }

        return this.scheme = scheme;
    }
    
    public ComponentURI(String uri){
        this.uri = uri;
    }

    public final String uri;

    /**
     * Volatile so that a value cached by one thread is visible to others. Concurrent first calls
     * may both compute it, and they reach the same result.
     */
    public volatile int schemeIndex = -2;
    
    public volatile String scheme = notCachedMarker;
    
    public String authority;
    
    public PathPart pathPart;
    
    /**
     * Built with new String so that no scheme parsed from a uri can be the same reference as the
     * marker.
     */
    public final static String notCachedMarker = new String("NOT CACHED");
    
    @Override
    public String toString(){
        return this.uri;
    }

    public static final char SEGMENT_PARAM_SEPARATOR = ';';

    public static final char SEGMENT_PARAM_ASSIGN = '=';
}
