package unnamed;

import android.net.Uri;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

import java.util.Map;

/**
 * Small shared helpers the build outlined from many call sites: the content type put into
 * component parameters, deep-link paths built segment by segment, string concatenation, and the
 * linear blend (a - b) * c + d used by the arrow drawables.
 */
public final class ContentTypeHelper {

    private ContentTypeHelper() {
    }

    // ---- content type parameters: prefix + the type's value, put into params under key

    public static void putContentType(ContentType contentType, StringBuilder builder, String prefix, Map params, String key) {
        builder.append(prefix).append(contentType.getValue());
        params.put(key, builder.toString());
    }

    public static void appendAndPut(ContentType contentType, StringBuilder builder, String prefix, Map params, String key) {
        putContentType(contentType, builder, prefix, params, key);
    }

    public static void appendContentType(ContentType contentType, StringBuilder builder, String prefix, Map params, String key) {
        putContentType(contentType, builder, prefix, params, key);
    }

    public static void appendContentTypeParam(ContentType contentType, StringBuilder builder, String prefix, Map params, String key) {
        putContentType(contentType, builder, prefix, params, key);
    }

    public static void appendContentTypeParams(ContentType contentType, StringBuilder builder, String prefix, Map params, String key) {
        putContentType(contentType, builder, prefix, params, key);
    }

    // ---- deep-link paths

    /**
     * Appends the separator and returns the uri's path segment at index.
     */
    public static Object appendPathSegment(StringBuilder builder, String separator, Uri uri, int index) {
        builder.append(separator);
        return uri.getPathSegments().get(index);
    }

    /**
     * Appends the component path and the separator and returns the uri's path segment at index.
     */
    public static Object appendComponentPath(StringBuilder builder, String componentPath, String separator, Uri uri, int index) {
        builder.append(componentPath).append(separator);
        return uri.getPathSegments().get(index);
    }

    // ---- concatenation

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String prependScheme(String scheme, String address) {
        return scheme + address;
    }

    public static String withScheme(String scheme, String path) {
        return scheme + path;
    }

    public static String prefixedId(String prefix, Object id) {
        return prefix + id;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    // ---- (a - b) * c + d

    public static float differenceMultiplyAdd(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static float scaleAndAdd(float a, float b, float c, float d) {
        return differenceMultiplyAdd(a, b, c, d);
    }

    public static float interpolate(float a, float b, float c, float d) {
        return differenceMultiplyAdd(a, b, c, d);
    }
}
