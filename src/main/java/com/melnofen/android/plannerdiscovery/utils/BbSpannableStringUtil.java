package com.melnofen.android.plannerdiscovery.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * This class is for easily parsing special character sequence which is used to represent specific Spannables according to character sequences.
 *
 * e.g. <bblt><b>CAREER COMPASS</b></bblt>
 */
@SuppressWarnings({"ResourceType", "WeakerAccess", "unused"})
public class BbSpannableStringUtil {

    public static final String defaultTagBoldStart = "<b>";
    public static final String defaultTagBoldEnd = "</b>";

    public static final String defaultTagItalicStart = "<i>";
    public static final String defaultTagItalicEnd = "</i>";

    public static final String defaultTagLightStart = "<bblt>";
    public static final String defaultTagLightEnd = "</bblt>";

    // These default pairs are also map keys. A caller pair with equal start and end tags replaces
    // the matching default span.
    private static TagPair boldPair = new TagPair(defaultTagBoldStart, defaultTagBoldEnd);
    private static TagPair italicPair = new TagPair(defaultTagItalicStart, defaultTagItalicEnd);
    private static TagPair lightPair = new TagPair(defaultTagLightStart, defaultTagLightEnd);

    public static class TagPair {
        private String startTag;
        private String endTag;

        public TagPair(String startTag, String endTag) {
            this.startTag = startTag;
            this.endTag = endTag;
        }

        public String getStartTag() {
            return startTag;
        }

        public String getEndTag() {
            return endTag;
        }

        /**
         * Value equality on both tags is needed so a new TagPair built by a caller finds the same
         * map entry as these defaults.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof TagPair) {
                return this.startTag.equals(((TagPair)obj).startTag) && this.endTag.equals(((TagPair)obj).endTag);
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: equal pairs concatenate to the same string.
            return (startTag+endTag).hashCode();
        }
    }

    public static class TagAndSpanObject {
        private TagPair tagPair;
        private CharacterStyle spanObject;

        public TagAndSpanObject(TagPair tagPair, CharacterStyle spanObject) {
            // An empty tag would match at every index in findTags; TextUtils.isEmpty also rejects
            // null tags.
            if (TextUtils.isEmpty(tagPair.getStartTag()) || TextUtils.isEmpty(tagPair.getEndTag())){
                throw new IllegalArgumentException("Tag should not be empty string!");
            }

            this.tagPair = tagPair;
            this.spanObject = spanObject;
        }

        public TagPair getTagPair() {
            return tagPair;
        }

        public CharacterStyle getSpanObject() {
            return spanObject;
        }
    }

    /**
     * This method it for parsing a string by replace common character sequence to the specific character style.
     * e.g. BbSpannableStringUtil.getString("<i>8 News</i> results, <b>bb</b> news", context);
     * @param extractedString An input String with certain defined character sequence
     * @param context A context
     * @param tagAndSpanObjectArray Default to be {{i, typeface(italic)}, {b, typeface(semi bold)}, {bblt, typeface(light)}} and custom if provided
     * @return A SpannableString from parsing extractedString and replace tag pairs with corresponding span
     */
    public static SpannableString getString(String extractedString, Context context, @Nullable TagAndSpanObject... tagAndSpanObjectArray) {
        // Caller entries go in first, and defaults are added only for tags not already present.
        HashMap<TagPair, CharacterStyle> tagAndSpanMap = buildSpanMap(context, tagAndSpanObjectArray);
        TagPair[] tagArray = tagAndSpanMap.keySet().toArray(new TagPair[tagAndSpanMap.size()]);

        // Maps each character index where a start or end tag occurs to that tag's text.
        HashMap<Integer, String> normalTagMap = findTags(extractedString, tagArray);
        HashMap<Integer, String> matchTagMap = new HashMap<>();

        // Every call removes at least one index from normalTagMap, so the loop ends.
        while (normalTagMap.size() > 0) {
            extractMatchedTags(normalTagMap, matchTagMap, tagArray);
        }

        return buildSpannable(extractedString, matchTagMap, tagAndSpanMap);
    }

    /**
     * This method it for parsing a string by replace common character sequence to the specific character style.
     * e.g. BbSpannableStringUtil.getString("<i>8 News</i> results, <b>bb</b> news", context);
     * @param extractedString An input String with certain defined character sequence
     * @param context A context
     * @return A SpannableString from parsing extractedString and replace tag pairs with corresponding span
     */
    public static SpannableString getString(String extractedString, Context context) {
        // The null is passed as the varargs array itself, which buildSpanMap checks for.
        return getString(extractedString, context, null);
    }


    /**
     * Get a SpannableString which has a font family and style in a range([start, end]).
     */
    public static SpannableString getStringWithFontFamilyAndStyle(String input, Context context, BbKitFontFamily fontFamily, BbKitFontStyle fontStyle, int start, int end) {
        if (TextUtils.isEmpty(input)){
            return getString(input, context);
        }

        // start and end are inclusive indices and must both lie in [0, length-1]. Empty input
        // skips these checks.
        if (start < 0 || end < 0 || start > input.length()-1 || end > input.length()-1) {
            throw new IllegalArgumentException("start/end should not be negative nor bigger than the last index of string!");
        }

        if (start > end) {
            throw new IllegalArgumentException("start should not be bigger than end!");
        }

        Typeface newTypeFace = BbFontTypeFaceUtil.getTypeFace(context, fontFamily, fontStyle);
        // Using the bold pair makes this span replace the default bold span. Any <b> tags already
        // in the input also get this typeface, while <i> and <bblt> keep their defaults.
        TagAndSpanObject tagAndSpanObjects= new TagAndSpanObject(boldPair, new BbTypefaceSpan("", newTypeFace));

        StringBuilder builder = new StringBuilder();
        // Example: input "Hello", start 1, end 3 becomes "H<b>ell</b>o".
        builder.append(input.substring(0, start)).append(boldPair.getStartTag()).append(input.substring(start, end+1)).append(boldPair.getEndTag()).append(input.substring(end+1));
        return getString(builder.toString(), context, tagAndSpanObjects);
    }

    /**
     * Get a SpannableString which has a new font family and style.
     */
    public static SpannableString getStringWithFontFamilyAndStyle(String input, Context context, BbKitFontFamily fontFamily, BbKitFontStyle fontStyle) {
        // Input must be non-null. Empty input gives end -1, which is harmless because the overload
        // returns before checking it.
        return getStringWithFontFamilyAndStyle(input, context, fontFamily, fontStyle, 0, input.length()-1);
    }

    private static HashMap<TagPair, CharacterStyle> buildSpanMap(Context context, TagAndSpanObject... tagAndSpanObjectArray) {
        HashMap<TagPair, CharacterStyle> tagAndSpanMap = new HashMap<>();

        // Add custom tag and span object into the map, it may replace the default one.
        if (tagAndSpanObjectArray != null) {
            for (TagAndSpanObject tagAndSpan : tagAndSpanObjectArray) {
                tagAndSpanMap.put(tagAndSpan.getTagPair(), tagAndSpan.getSpanObject());
            }
        }

        if (!tagAndSpanMap.containsKey(boldPair)) {
            Typeface semiBoldTypeFace = BbFontTypeFaceUtil.getTypeFace(context, BbKitFontFamily.OPEN_SANS, BbKitFontStyle.SEMI_BOLD);
            tagAndSpanMap.put(boldPair, new BbTypefaceSpan("", semiBoldTypeFace));
        }

        if (!tagAndSpanMap.containsKey(italicPair)) {
            Typeface italicTypeFace = BbFontTypeFaceUtil.getTypeFace(context, BbKitFontFamily.OPEN_SANS, BbKitFontStyle.ITALIC);
            tagAndSpanMap.put(italicPair, new BbTypefaceSpan("", italicTypeFace));
        }

        if (!tagAndSpanMap.containsKey(lightPair)) {
            Typeface lightTypeFace = BbFontTypeFaceUtil.getTypeFace(context, BbKitFontFamily.OPEN_SANS, BbKitFontStyle.LIGHT);
            tagAndSpanMap.put(lightPair, new BbTypefaceSpan("", lightTypeFace));
        }

        return tagAndSpanMap;
    }

    // First matches the earliest start tag whose very next remaining tag is its end tag, so nested
    // pairs are matched innermost first. If there is none, it looks only at the earliest remaining
    // tag, and tags that cannot pair are dropped one per call and stay as literal text. Example: in
    // "<b><i>x</i></b>", <i>…</i> is matched first and then <b>…</b>, and both become spans.
    private static void extractMatchedTags(HashMap<Integer, String> normalTagMap, HashMap<Integer, String> matchedTagMap, TagPair[] tagPairArray) {
        if (normalTagMap.size() > 0) {
            HashMap<String, String> tagPairMap = new HashMap<>();
            for (TagPair tagPair : tagPairArray) {
                tagPairMap.put(tagPair.getStartTag(), tagPair.getEndTag());
            }

            // The keys are all Integer, so the sort puts them in ascending character order.
            Object[] validTagObjArray = normalTagMap.keySet().toArray();

            String[] validTagStrArray = new String[normalTagMap.size()];
            Arrays.sort(validTagObjArray);
            for (int i=0; i<validTagObjArray.length; i++) {
                validTagStrArray[i] = normalTagMap.get(validTagObjArray[i]);
            }

            // Match an innermost pair first
            for (int i=0; i+1<validTagStrArray.length; i++) {
                if (tagPairMap.containsKey(validTagStrArray[i]) && tagPairMap.get(validTagStrArray[i]).equals(validTagStrArray[i+1])) {
                    matchedTagMap.put((int)validTagObjArray[i], validTagStrArray[i]);
                    matchedTagMap.put((int)validTagObjArray[i+1], validTagStrArray[i+1]);

                    normalTagMap.remove(validTagObjArray[i]);
                    normalTagMap.remove(validTagObjArray[i+1]);
                    return;
                }
            }

            // Match max order
            if (tagPairMap.containsKey(validTagStrArray[0])) {
                if (normalTagMap.containsValue(tagPairMap.get(validTagStrArray[0]))) {
                    if (tagPairMap.get(validTagStrArray[0]).equals(validTagStrArray[1])) {
                        // First found and next known
                        matchedTagMap.put((int)validTagObjArray[0], validTagStrArray[0]);
                        matchedTagMap.put((int)validTagObjArray[1], validTagStrArray[1]);

                        normalTagMap.remove(validTagObjArray[0]);
                        normalTagMap.remove(validTagObjArray[1]);
                    }
                    else {
                        // First found but next unknown
                        normalTagMap.remove(validTagObjArray[1]);
                    }
                }
                else {
                    // First found but no end tag
                    normalTagMap.remove(validTagObjArray[0]);
                }
            }
            else {
                // First tag is not a start tag
                normalTagMap.remove(validTagObjArray[0]);
            }
        }
    }

    // Total length of the tags already removed, used to shift later indices back to the shortened
    // string.
    private static int sumTagLengths(List<String> tagList) {
        int sum = 0;
        for (int i=0; i<tagList.size(); i++) {
            sum +=tagList.get(i).length();
        }

        return sum;
    }

    private static SpannableString buildSpannable(String extractedString,
                                                  HashMap<Integer, String> matchedTagMap,
                                                  HashMap<TagPair, CharacterStyle> objMap) {
        // remove tag
        List<String> removedTagList = new ArrayList<>();
        List<TagPair> foundTagList = new ArrayList<>();
        Object[] validTagObjArray = matchedTagMap.keySet().toArray();
        Arrays.sort(validTagObjArray);

        // Matched pairs never interleave but may nest, so each end tag closes the latest still
        // open start tag that forms a known pair with it.
        List<Integer> openTagList = new ArrayList<>();
        List<int[]> pairIndexList = new ArrayList<>();
        for (int i=0; i<validTagObjArray.length; i++) {
            String tag = matchedTagMap.get(validTagObjArray[i]);
            int last = openTagList.size() - 1;
            if (last >= 0 && objMap.containsKey(new TagPair(matchedTagMap.get(validTagObjArray[openTagList.get(last)]), tag))) {
                foundTagList.add(new TagPair(matchedTagMap.get(validTagObjArray[openTagList.get(last)]), tag));
                pairIndexList.add(new int[]{openTagList.remove(last), i});
            }
            else {
                openTagList.add(i);
            }
        }

        int[][] tagPosition = new int[foundTagList.size()][2];

        // shift each tag position by the length of the tags before it, which are all removed
        int[] shiftedIndex = new int[validTagObjArray.length];
        for (int i=0; i<validTagObjArray.length; i++) {
            shiftedIndex[i] = ((int)validTagObjArray[i]) - sumTagLengths(removedTagList);
            removedTagList.add(matchedTagMap.get(validTagObjArray[i]));
        }

        StringBuilder unformatedBuilder = new StringBuilder(extractedString);
        for (int i=validTagObjArray.length-1; i>=0; i--) {
            int tagIndex = (int)validTagObjArray[i];
            unformatedBuilder.delete(tagIndex, tagIndex + matchedTagMap.get(validTagObjArray[i]).length());
        }
        extractedString = unformatedBuilder.toString();

        for (int i=0; i<foundTagList.size(); i++) {
            tagPosition[i][0] = shiftedIndex[pairIndexList.get(i)[0]];
            tagPosition[i][1] = shiftedIndex[pairIndexList.get(i)[1]];
        }

        SpannableString finalString = new SpannableString(extractedString);
        // An enclosing pair closes after the pairs inside it, so going backwards sets it before them.
        for (int i=foundTagList.size()-1; i>=0; i--) {
            // The end index is exclusive. EXCLUSIVE_EXCLUSIVE means text inserted at either edge
            // is not styled.
            finalString.setSpan(wrapSpan(foundTagList.get(i), objMap), tagPosition[i][0], tagPosition[i][1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return finalString;
    }

    private static CharacterStyle wrapSpan(TagPair tagPair, HashMap<TagPair, CharacterStyle> tagAndSpanMap) {
        // Wrapping gives a distinct span object each time, so one map entry can style several
        // ranges. Setting the same span object again would only move it.
        return CharacterStyle.wrap(tagAndSpanMap.get(tagPair));
    }

    private static HashMap<Integer, String> findTags(String extractedString, TagPair[] tagArray) {
        /** HashMap: key=character position, value=matched tag **/
        HashMap<Integer, String> normalTagMap = new HashMap<>();
        for (TagPair tagPair : tagArray) {
            // The bound keeps substring inside the string. A string shorter than a tag never
            // matches it.
            for (int i=0; i<=extractedString.length()-tagPair.getStartTag().length(); i++) {
                if (extractedString.substring(i, tagPair.getStartTag().length()+i).equals(tagPair.getStartTag())) {
                    normalTagMap.put(i, tagPair.getStartTag());
                }
            }

            for (int i=0; i<=extractedString.length()-tagPair.getEndTag().length(); i++) {
                if (extractedString.substring(i, tagPair.getEndTag().length()+i).equals(tagPair.getEndTag())) {
                    normalTagMap.put(i, tagPair.getEndTag());
                }
            }
        }

        return normalTagMap;
    }
}
