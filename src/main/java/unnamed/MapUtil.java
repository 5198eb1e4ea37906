/*
 * Builds text by appending each argument's String.valueOf form in order, either to a new
 * StringBuilder or to one the caller passes, and returns the String or the builder for further
 * appends. It also builds HashMaps from alternating keys and values, fetches the n-th element
 * counted back from a list's end, and attaches a protobuf tag to a field descriptor builder. Most
 * public methods are aliases that delegate to one of four workers: append, hashMapOf, getFromEnd
 * and b. No method keeps state.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.HashMap;
import java.util.List;

/**
 * Small shared helpers the build outlined from many call sites: string concatenation into a
 * String or a StringBuilder, maps built from key/value pairs, the n-th element from the end of a
 * list, and protobuf-tagged field descriptors.
 */
public final class MapUtil {

    private MapUtil() {
    }

    // ---- concatenation into a String

    public static String concat(Object... parts) {
        // With no parts the result is the empty string, and a null part appends as "null", so
        // concat("a", null, 1) gives "anull1".
        return append(new StringBuilder(), parts).toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String i(Object... parts) {
        return concat(parts);
    }

    public static String normalize(Object value) {
        return String.valueOf(value);
    }

    public static String buildUrl(Object... parts) {
        return concat(parts);
    }

    public static String buildAttemptUrl(Object... parts) {
        return concat(parts);
    }

    /**
     * Appends the rest to the builder and returns the whole text.
     */
    public static String joinPath(StringBuilder builder, Object... parts) {
        // The caller's builder keeps the appended text after return: a builder holding "a/" with
        // parts ("b", 2) ends as "a/b2", and that is also the returned String.
        return append(builder, parts).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object... parts) {
        return append(builder, parts).toString();
    }

    public static String j(StringBuilder builder, Object... parts) {
        return append(builder, parts).toString();
    }

    public static String l(StringBuilder builder, Object... parts) {
        return append(builder, parts).toString();
    }

    /**
     * Plain concatenation in fixed order: formatRange(3, 7, "p", "-") gives "p3-7".
     */
    public static String formatRange(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    // ---- concatenation into a StringBuilder, for further appends

    public static StringBuilder newStringBuilder(Object... parts) {
        return append(new StringBuilder(), parts);
    }

    public static StringBuilder newBuilder(Object... parts) {
        return append(new StringBuilder(), parts);
    }

    public static StringBuilder beginScript(Object... parts) {
        return append(new StringBuilder(), parts);
    }

    public static StringBuilder builderFor(Object... parts) {
        return append(new StringBuilder(), parts);
    }

    public static StringBuilder n(Object... parts) {
        return append(new StringBuilder(), parts);
    }

    public static StringBuilder p(Object... parts) {
        return append(new StringBuilder(), parts);
    }

    /**
     * Mutates and returns the same builder, so the String methods can call toString on it and the
     * builder methods can hand it back for more appends.
     */
    private static StringBuilder append(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    // ---- maps from key, value, key, value...

    @SuppressWarnings("unchecked")
    public static <K, V> HashMap<K, V> hashMapOf(Object... keysAndValues) {
        HashMap<K, V> map = new HashMap<>();
        // Stepping by two while index + 1 is in range drops an unpaired last argument: ("a", 1,
        // "b") gives {a=1}. A repeated key keeps its later value, and because the casts are
        // unchecked, a wrong type only fails where the caller reads the entry.
        for (int index = 0; index + 1 < keysAndValues.length; index += 2) {
            map.put((K) keysAndValues[index], (V) keysAndValues[index + 1]);
        }
        return map;
    }

    public static <K, V> HashMap<K, V> mapOf(Object... keysAndValues) {
        return hashMapOf(keysAndValues);
    }

    public static <K, V> HashMap<K, V> of(Object... keysAndValues) {
        return hashMapOf(keysAndValues);
    }

    public static <K, V> HashMap<K, V> newHashMap(Object... keysAndValues) {
        return hashMapOf(keysAndValues);
    }

    public static <K, V> HashMap<K, V> toMap(Object... keysAndValues) {
        return hashMapOf(keysAndValues);
    }

    // ---- the n-th element from the end: 1 is the last

    public static <T> T getFromEnd(int fromEnd, List<T> list) {
        // Counts back from the end: for [a, b, c], fromEnd 2 gives index 1, so b. A fromEnd of 0,
        // a negative one or one above the size is out of range and throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - fromEnd);
    }

    public static <T> T getElement(int fromEnd, List<T> list) {
        return getFromEnd(fromEnd, list);
    }

    public static <T> T get(int fromEnd, List<T> list) {
        return getFromEnd(fromEnd, list);
    }

    public static <T> T listItem(int fromEnd, List<T> list) {
        return getFromEnd(fromEnd, list);
    }

    public static <T> T elementAt(int fromEnd, List<T> list) {
        return getFromEnd(fromEnd, list);
    }

    // ---- protobuf field descriptors

    public static FieldDescriptor b(int tag, FieldDescriptor.Builder builder) {
        // Builds an AtProtobuf property carrying the tag, adds it to the caller's builder, and
        // builds the descriptor from that builder.
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static FieldDescriptor buildWithTag(int tag, FieldDescriptor.Builder builder) {
        return b(tag, builder);
    }
}
