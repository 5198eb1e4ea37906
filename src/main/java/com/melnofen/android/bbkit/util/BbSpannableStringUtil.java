package com.melnofen.android.BbKit.util;

import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;

import androidx.annotation.Nullable;

import com.melnofen.android.BbKit.font.BbTypefaceSpan;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Turns text marked with start/end tags into a SpannableString. The tags are cut out and each
 * matched pair's span covers the text between them. Pairs may nest: a start tag pairs with the very
 * next remaining tag, and inner pairs are matched first.
 */
public class BbSpannableStringUtil
{
    public static final String defaultTagBoldStart = "<b>";
    public static final String defaultTagBoldEnd = "</b>";

    public static final String defaultTagItalicStart = "<i>";
    public static final String defaultTagItalicEnd = "</i>";

    public static final String defaultTagLightStart = "<bblt>";
    public static final String defaultTagLightEnd = "</bblt>";

    /**
     * Map keys for the default spans. They repeat the default* strings above, and
     * getStringWithFontFamilyAndStyle reuses boldTagPair to mark its range.
     */
    public static TagPair boldTagPair = new TagPair("<b>", "</b>");
    public static TagPair italicTagPair = new TagPair("<i>", "</i>");
    public static TagPair lightTagPair = new TagPair("<bblt>", "</bblt>");

    /**
     * Returns a {@link SpannableString} built from the given tagged string, with the tags removed
     * and the matching spans applied to the tagged ranges.
     */
    public static SpannableString getString(String input,
                                            Context context,
                                            @Nullable TagAndSpanObject... objects)
    {
        // Store tags and spans in hashmap
        HashMap<TagPair, CharacterStyle> spanMap = buildSpanMap(context, objects);

        // All known tag pairs, including the default ones
        TagPair[] defaultTagPairs = spanMap.keySet().toArray(new TagPair[spanMap.size()]);

        // Generate hashmap of all <$Tags> and </$Tags>, key is tag index in input string, value is string version of tag
        HashMap<Integer, String> tags = findTagPositions(input, defaultTagPairs);

        // Sort tags, match pairs of tags, remove all bad tag start/end pairs
        HashMap<Integer, String> tagPairs = new HashMap<>();
        // Each matchTagPairs call removes one or two entries from tags, so the loop ends. Tags it
        // discards are never cut and stay in the output as typed.
        while (tags.size() > 0)
        {
            // Match pairs of tags and put them in separate map, which contains only good pairs of tags and tags indexes
            matchTagPairs(tags, tagPairs, defaultTagPairs);
        }

        // Apply spans to good pairs of tags and return result
        return applySpans(input, tagPairs, spanMap);
    }

    /**
     * Returns a {@link SpannableString} of the given string, with the range from start to end (inclusive)
     * set in the given font family and style.
     */
    public static SpannableString getStringWithFontFamilyAndStyle(String input,
                                                                  Context context,
                                                                  FontFamily attr,
                                                                  FontStyle style,
                                                                  int start,
                                                                  int end)
    {
        SpannableString result;

        // Illegal input handling
        if (TextUtils.isEmpty(input))
        {
            // Empty input skips the range checks, so the four-argument overload may pass end = -1
            // for an empty string.
            result = BbSpannableStringUtil.getString(input, context);
        }
        else if (start < 0 || end < 0 || start > input.length() - 1 || end > input.length() - 1)
        {
            // start and end are inclusive, so for "abc" both must lie in 0..2.
            throw new IllegalArgumentException("start/end should not be negative nor bigger than the last index of string!");
        }
        else if (start > end)
        {
            throw new IllegalArgumentException("start should not be bigger than end!");
        }
        else
        {
            Typeface typeface = BbFontTypeFaceUtil.getTypeFace(context, attr, style);
            // Passing this for boldTagPair replaces the default semi-bold span. Every <b> pair in
            // the result, including any already in input, gets the requested typeface.
            TagAndSpanObject tagAndSpanObject = new TagAndSpanObject(boldTagPair, new BbTypefaceSpan("", typeface));

            // For example, "Hello" with start 1 and end 3 gives "H<b>ell</b>o", and after the tags
            // are cut the span covers "ell".
            String newString = input.substring(0, start) +
                    boldTagPair.getStartTag() +
                    input.substring(start, end + 1) +
                    boldTagPair.getEndTag() +
                    input.substring(end + 1);
            result = BbSpannableStringUtil.getString(newString, context, tagAndSpanObject);
        }

        return result;
    }

    /**
     * Returns a {@link SpannableString} of the given tagged string using the default spans.
     */
    public static SpannableString getString(String input,
                                            Context context)
    {
        // The cast passes a null array rather than an array holding one null. buildSpanMap skips a
        // null array and adds only the defaults.
        return getString(input, context, (TagAndSpanObject[])null);
    }

    /**
     * Returns a {@link SpannableString} of the given string, set entirely in the given font family and style.
     */
    public static SpannableString getStringWithFontFamilyAndStyle(String input,
                                                                  Context context,
                                                                  FontFamily attr,
                                                                  FontStyle style)
    {
        return getStringWithFontFamilyAndStyle(input, context, attr, style, 0, input.length() - 1);
    }

    /**
     * Generate hashmap of all of {@link TagPair} and their positions(index of each {@link TagPair}'s first char) and string version of {@link TagPair}.
     */
    public static HashMap<Integer, String> findTagPositions(String input, TagPair[] tagPairs)
    {
        // Keyed by position, so a tag type found later at the same index replaces the earlier
        // entry. Which one wins depends on the order of tagPairs.
        HashMap<Integer, String> tagMap = new HashMap<>();

        // Every index is tested, including ones inside other tags. When a tag is longer than the
        // input, the loop bound is negative and nothing is scanned.
        for (TagPair tagPair: tagPairs)
        {
            // Find positions for all start $Tags and put them in tagPair map
            for (int i = 0; i <= input.length() - tagPair.getStartTag().length(); i++)
            {
                String s = input.substring(i, i + tagPair.getStartTag().length());
                if (s.equals(tagPair.getStartTag()))
                {
                    tagMap.put(i, tagPair.getStartTag());
                }
            }

            // Find positions for all end </$Tags> and put them in tagPair map
            for (int i = 0; i <= input.length() - tagPair.getEndTag().length(); i++)
            {
                String s = input.substring(i, i + tagPair.getEndTag().length());
                if (s.equals(tagPair.getEndTag()))
                {
                    tagMap.put(i, tagPair.getEndTag());
                }
            }
        }

        return tagMap;
    }

    /**
     * Calculate total length of all tag strings already cut from the input.
     */
    public static int totalTagLength(List<String> tagStrings)
    {
        // For example, ["<b>", "</b>"] gives 7, the shift from original to current indexes.
        int totalLength = 0;
        for (int i = 0; i < tagStrings.size(); i++)
        {
            totalLength += tagStrings.get(i).length();
        }
        return totalLength;
    }

    /**
     * Wraps the {@link CharacterStyle} mapped to the given {@link TagPair}.
     */
    public static CharacterStyle wrapStyle(TagPair tagPair, HashMap<TagPair, CharacterStyle> spanMap)
    {
        // wrap returns a new wrapper on each call, because one CharacterStyle object may cover
        // only one region of a Spanned. The lookup relies on TagPair equality, since callers pass
        // freshly built pairs.
        return CharacterStyle.wrap(spanMap.get(tagPair));
    }

    /**
     * Returns a {@link HashMap} of {@link TagPair} and {@link CharacterStyle} by processing input {@link TagAndSpanObject} and add three default spans
     * described in {@link #boldTagPair}, {@link #italicTagPair}, {@link #lightTagPair} if they are not included in input objects.
     */
    public static HashMap<TagPair, CharacterStyle> buildSpanMap(Context context,
                                                                TagAndSpanObject... objects)
    {
        // Caller pairs are added first, so they win over the defaults. A later object with an
        // equal tag pair replaces an earlier one.
        HashMap<TagPair, CharacterStyle> spanMap = new HashMap<>();

        if (objects != null)
        {
            for (TagAndSpanObject tagAndSpanObject : objects)
            {
                spanMap.put(tagAndSpanObject.getTagPair(), tagAndSpanObject.getSpanObject());
            }
        }

        // Add span if tag is not specified in objects
        if (!spanMap.containsKey(boldTagPair)){
            // The default for <b> is Open Sans semi-bold, not bold.
            Typeface typeface = BbFontTypeFaceUtil.getTypeFace(context, FontFamily.OPEN_SANS, FontStyle.SEMI_BOLD);
            spanMap.put(boldTagPair, new BbTypefaceSpan("", typeface));
        }
        if (!spanMap.containsKey(italicTagPair)){
            Typeface typeface = BbFontTypeFaceUtil.getTypeFace(context, FontFamily.OPEN_SANS, FontStyle.ITALIC);
            spanMap.put(italicTagPair, new BbTypefaceSpan("", typeface));
        }
        if (!spanMap.containsKey(lightTagPair)){
            Typeface typeface = BbFontTypeFaceUtil.getTypeFace(context, FontFamily.OPEN_SANS, FontStyle.LIGHT);
            spanMap.put(lightTagPair, new BbTypefaceSpan("", typeface));
        }

        return spanMap;
    }

    /**
     * Helper method for matching the first start tag with its end tag. A matched pair is moved to the new map;
     * otherwise one unmatched tag is removed from the original map.
     */
    public static void matchTagPairs(HashMap<Integer, String> tags, HashMap<Integer, String> tagPairs, TagPair[] tagPairTypes)
    {
        // First stores the earliest start tag whose very next remaining tag is its end tag, so
        // nested pairs are matched innermost first: "<b><i>x</i></b>" stores <i>,</i> and then
        // <b>,</b>. With no such pair only the earliest remaining tag is examined, and a tag that
        // is not a start tag is dropped when it comes first. For example, with "<b>x</i>y</b>" the
        // first call drops </i> and the second stores <b>,</b>.
        if (tags.size() > 0)
        {
            // Generate tag pair HashMap key is start tag, value is end tag
            HashMap<String, String> tagPairType = new HashMap<>();
            for (TagPair item : tagPairTypes)
            {
                tagPairType.put(item.getStartTag(), item.getEndTag());
            }

            // Create and sort array of tags
            String[] tagsArray = new String[tags.size()];
            // The map and the sort are rebuilt on every call, and getString calls this once per
            // removal.
            Object[] tagsIndexes = tags.keySet().toArray();
            Arrays.sort(tagsIndexes);       // From first to the last
            for (int i = 0; i < tagsIndexes.length; i++)
            {
                tagsArray[i] = tags.get(tagsIndexes[i]);
            }

            // Match an innermost pair first
            for (int i = 0; i + 1 < tagsArray.length; i++)
            {
                if (tagPairType.containsKey(tagsArray[i]) && tagPairType.get(tagsArray[i]).equals(tagsArray[i + 1]))
                {
                    tagPairs.put((Integer)tagsIndexes[i], tagsArray[i]);
                    tagPairs.put((Integer)tagsIndexes[i + 1], tagsArray[i + 1]);
                    tags.remove(tagsIndexes[i]);
                    tags.remove(tagsIndexes[i + 1]);
                    return;
                }
            }

            // Check if closing tag exist for first tag, else delete first tag, return
            if (!tagPairType.containsKey(tagsArray[0]))
            {
                // Extra or malformed tag, delete it
                tags.remove(tagsIndexes[0]);
                return;
            }
            else
            {
                // Checked over all remaining tags, so an end tag anywhere later keeps the start
                // alive. If the next tag is not that end, only the next tag is dropped and the
                // start is tested again on the following call.
                if (!tags.containsValue(tagPairType.get(tagsArray[0])))
                {
                    // If no match exist for first tag, delete first tag from original tags hashmap, this does not save any tags in new pairs tag
                    tags.remove(tagsIndexes[0]);
                    return;
                }
                else
                {
                    // First tag has match
                    if (tagPairType.get(tagsArray[0]).equals(tagsArray[1]))
                    {
                        // 0,1 - pair
                        // Put first two tags on correct position in new key:position, value:tag string format map, delete from original map
                        tagPairs.put((Integer)tagsIndexes[0], tagsArray[0]);
                        tagPairs.put((Integer)tagsIndexes[1], tagsArray[1]);
                        tags.remove(tagsIndexes[0]);
                        tags.remove(tagsIndexes[1]);
                        return;
                    }
                    else
                    {
                        // Second tag does not close the first one, delete it
                        tags.remove(tagsIndexes[1]);
                    }
                }
            }
        }
    }

    /**
     * Match beginning tags with their closing tags, save them as {@link TagPair} in {@link List}, remove them from the input string
     * and apply corresponding {@link CharacterStyle} to matching pairs.
     */
    public static SpannableString applySpans(String input, HashMap<Integer, String> tagPairs, HashMap<TagPair, CharacterStyle> spanMap)
    {
        // Move tags to the position in string without tags
        List<String> strToCut = new ArrayList<>();
        List<TagPair> appliedTagPairs = new ArrayList<>(); // Tag pairs that have been removed from string and been applied a characterStyle
        // Stored pairs never interleave but may nest, so each end tag closes the latest still open
        // start tag that forms a known pair with it.
        Object[] startTagsIndexsInInput = tagPairs.keySet().toArray();
        Arrays.sort(startTagsIndexsInInput);
        List<Integer> openTags = new ArrayList<>();
        List<int[]> appliedTagPairsOrders = new ArrayList<>();
        for (int i = 0; i < startTagsIndexsInInput.length; i++)
        {
            String tag = tagPairs.get(startTagsIndexsInInput[i]);
            int last = openTags.size() - 1;
            if (last >= 0 && spanMap.containsKey(new TagPair(tagPairs.get(startTagsIndexsInInput[openTags.get(last)]), tag)))
            {
                appliedTagPairs.add(new TagPair(tagPairs.get(startTagsIndexsInInput[openTags.get(last)]), tag));
                appliedTagPairsOrders.add(new int[]{openTags.remove(last), i});
            }
            else
            {
                openTags.add(i);
            }
        }

        // Use int[][] to record indexes of start tag and end tag in input strings with removed tag pairs.
        int[][] appliedTagPairsIndexesInAfterCut = new int[appliedTagPairs.size()][2];

        // Positions refer to the original input, so the length of all tags before a tag, which are
        // all cut, is subtracted. For example, with "H<b>ell</b>o", start = 1 and end = 7 - 3 = 4.
        int[] indexesAfterCut = new int[startTagsIndexsInInput.length];
        for (int i = 0; i < startTagsIndexsInInput.length; i++)
        {
            indexesAfterCut[i] = ((Integer)startTagsIndexsInInput[i]).intValue() - totalTagLength(strToCut);
            strToCut.add(tagPairs.get(startTagsIndexsInInput[i]));
        }

        // Cut the tags from the last one backwards, so the positions of the earlier ones stay valid
        for (int i = startTagsIndexsInInput.length - 1; i >= 0; i--)
        {
            int index = ((Integer)startTagsIndexsInInput[i]).intValue();
            input = input.substring(0, index) + input.substring(index + tagPairs.get(startTagsIndexsInInput[i]).length());
        }

        for (int i = 0; i < appliedTagPairs.size(); i++)
        {
            // [start, end) marks the tagged text in the tag-free string. An empty pair such as
            // "<b></b>" gives start == end.
            appliedTagPairsIndexesInAfterCut[i][0] = indexesAfterCut[appliedTagPairsOrders.get(i)[0]];
            appliedTagPairsIndexesInAfterCut[i][1] = indexesAfterCut[appliedTagPairsOrders.get(i)[1]];
        }

        // ================= Apply span to pairs =================
        SpannableString spannableString = new SpannableString(input);

        // An enclosing pair closes after the pairs inside it, so going backwards sets it before them.
        for (int i = appliedTagPairs.size() - 1; i >= 0; i--)
        {
            CharacterStyle cf = wrapStyle(appliedTagPairs.get(i), spanMap);
            // Exclusive at both ends, so text later inserted at either boundary is not styled.
            spannableString.setSpan(cf,
                    appliedTagPairsIndexesInAfterCut[i][0],
                    appliedTagPairsIndexesInAfterCut[i][1],
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Holder class for a start and end tag pair.
     */
    public static class TagPair
    {
        /**
         * Public and mutable, so changing either tag after the pair is used as a HashMap key
         * breaks its lookup.
         */
        public String startTag;
        public String endTag;

        public TagPair(String startTag, String endTag)
        {
            this.startTag = startTag;
            this.endTag = endTag;
        }

        public String getStartTag()
        {
            return startTag;
        }

        public String getEndTag()
        {
            return endTag;
        }

        /**
         * Equal by both tag strings, so a caller's own new TagPair("<b>", "</b>") overrides the
         * default bold span.
         */
        @Override
        public boolean equals(Object o)
        {
            if (o instanceof TagPair)
            {
                TagPair other = (TagPair) o;
                return this.startTag.equals(other.startTag) && this.endTag.equals(other.endTag);
            }
            else
            {
                return super.equals(o);
            }
        }

        @Override
        public int hashCode()
        {
            // Consistent with equals. Pairs split differently, such as ("ab", "c") and ("a",
            // "bc"), only collide.
            return (this.startTag + this.endTag).hashCode();
        }
    }

    /**
     * Holder class for {@link TagPair} and corresponding {@link CharacterStyle}.
     */
    public static class TagAndSpanObject
    {
        public TagPair tagPair;
        public CharacterStyle spanObject;

        public TagAndSpanObject(TagPair tagPair, CharacterStyle spanObject)
        {
            // An empty tag would match at every index in findTagPositions, since a zero-length
            // substring equals "".
            if (TextUtils.isEmpty(tagPair.getStartTag()) || TextUtils.isEmpty(tagPair.getEndTag()))
            {
                throw new IllegalArgumentException("Tag should not be empty string!");
            }
            this.tagPair = tagPair;
            this.spanObject = spanObject;
        }

        public CharacterStyle getSpanObject()
        {
            return spanObject;
        }

        public TagPair getTagPair()
        {
            return tagPair;
        }
    }
}
