package com.melnofen.android.bbaptprograms.util;

import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;

import java.util.Stack;

import org.xml.sax.XMLReader;

import unnamed.CenterMarker;
import unnamed.CodeMarker;
import unnamed.OrderedListMarker;
import unnamed.StrikeMarker;
import unnamed.UnorderedListMarker;

/**
 * Adds the list, code, center and strike tags. Each opening tag drops a zero-length marker span,
 * and the closing tag replaces the latest marker of that class with real spans over the text
 * written since.
 */
public class HtmlTagHandler implements Html.TagHandler {
    /**
     * openTags holds only ul/ol, with the innermost list on top. orderedListIndexes keeps one
     * counter per open ol.
     */
    Stack<String>  openTags = new Stack<>();
    Stack<Integer> orderedListIndexes  = new Stack<>();

    /**
     * Used only to read the bullet's leading margin for nested inset math.
     */
    private final static BulletSpan bulletSpan = new BulletSpan(10);

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            // Parse lists: <ul>; <ol>; <li>
            if(tag.equalsIgnoreCase("ul")){
                // Start a new list
                openTags.push(tag);
            } else if(tag.equalsIgnoreCase("ol")){
                // Start a new list
                openTags.push(tag);
                orderedListIndexes.push(1);
            } else if(tag.equalsIgnoreCase("li")){
                // Start on a new line unless the output already ends with one
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n");
                }
                // An li outside any list has no parent list and gets no label.
                String parentList = openTags.isEmpty() ? "" : openTags.peek();

                // Construct the list item bullet label
                if(parentList.equalsIgnoreCase("ol")){
                    insertMarkerSpan(output, new OrderedListMarker(null));

                    // Add the list item number
                    output.append(orderedListIndexes.peek().toString()).append(". ");
                    // Replaces the top counter with the next number, e.g. 1 becomes 2 after the
                    // first item.
                    orderedListIndexes.push(orderedListIndexes.pop() + 1);
                } else if(parentList.equalsIgnoreCase("ul")){
                    insertMarkerSpan(output, new UnorderedListMarker(null));
                }
            } else if(tag.equalsIgnoreCase("code")){
                insertMarkerSpan(output, new CodeMarker(null));
            } else if(tag.equalsIgnoreCase("center")){
                insertMarkerSpan(output, new CenterMarker(null));
            }else if (tag.equalsIgnoreCase("s") || tag.equalsIgnoreCase("strike")){
                insertMarkerSpan(output, new StrikeMarker(null));
            }
        }
        else {
            // Parse lists close
            // Parse lists: </ul>; </ol>; </li>
            if(tag.equalsIgnoreCase("ul")){
                // End the current list
                openTags.pop();
            } else if(tag.equalsIgnoreCase("ol")){
                // End the current list
                openTags.pop();
                orderedListIndexes.pop();
            } else if(tag.equalsIgnoreCase("li")){
                String parentList = openTags.isEmpty() ? "" : openTags.peek();
                if (parentList.equalsIgnoreCase("ul")) {
                    // Start on a new line unless the output already ends with one
                    if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                        output.append("\n");
                    }
                    // Add the list item bullet
                    int relativeBulletInset = 10;
                    // The margin grows 20 per level beyond the first: 0, 20, 40. The bullet inset
                    // is reduced by the bullet's own margin when nested, and by a further 20 per
                    // level beyond the second.
                    if (openTags.size() > 1){
                        relativeBulletInset = 10 - bulletSpan.getLeadingMargin(true);
                        if (openTags.size() > 2){
                            relativeBulletInset = relativeBulletInset - 20 * (openTags.size() - 2);
                        }
                    }
                    applySpans(output, UnorderedListMarker.class, false,
                            new LeadingMarginSpan.Standard(20 * (openTags.size() - 1)), new BulletSpan(relativeBulletInset));
                } else if (parentList.equalsIgnoreCase("ol")) {
                    // Start on a new line unless the output already ends with one
                    if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                        output.append("\n");
                    }

                    // Apply the list indentation span
                    int relativeInset = 20 * (openTags.size() - 1);
                    if (openTags.size() > 2){
                        relativeInset = relativeInset - 20 * (openTags.size() - 2);
                    }
                    applySpans(output, OrderedListMarker.class, false,
                            new LeadingMarginSpan.Standard(relativeInset));
                }
            } else if(tag.equalsIgnoreCase("code")){
                applySpans(output, CodeMarker.class, false,
                        new TypefaceSpan("monospace"));
            } else if(tag.equalsIgnoreCase("center")){
                applySpans(output, CenterMarker.class, true,
                        new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
            } else if(tag.equalsIgnoreCase("s") || tag.equalsIgnoreCase("strike")){
                applySpans(output, StrikeMarker.class, false, new StrikethroughSpan());
            }
        }
    }

    /**
     * Mark the opening tag by using private class defined in span. When the closing tag is found, apply
     * the styles that have been added.
     */
    private void insertMarkerSpan(Editable text, Object markSpan){
        int len = text.length();
        // SPAN_MARK_MARK keeps the zero-length marker at its insertion point while later text is
        // appended, and findMarkerSpan uses this flag to recognise markers.
        text.setSpan(markSpan, len, len, Spanned.SPAN_MARK_MARK);
    }

    /**
     * Searches for the specified MarkerSpan, erases it from the output and updates output with the given spans attached
     * @param outText text context
     * @param kind marker span class
     * @param removeNewLine whether to append a new line before the spans are attached
     * @param objs other object need to apply to output text range
     */
    private void applySpans(Editable outText, Class kind, boolean removeNewLine, Object... objs) {
        Object markerSpan = findMarkerSpan(outText, kind);
        int start = outText.getSpanStart(markerSpan);
        int end = outText.length();

        outText.removeSpan(markerSpan);

        // An element with no content gets no spans. For center, a newline is appended and covered
        // so the alignment applies to a whole paragraph.
        if (start != end) {
            if (removeNewLine) {
                outText.append("\n");
                end++;
            }

            for (Object other : objs) {
                outText.setSpan(other, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Searches for the specified MarkerSpan and returns it if found
     * @param outText Text context
     * @param kind Span class
     * @return the marker span, or null if none is found
     */
    @SuppressWarnings("unchecked")
    private static Object findMarkerSpan(Editable outText, Class kind) {
        Object[] objs = outText.getSpans(0, outText.length(), kind);
        Object ret = null;

        if (objs.length != 0) {
            // Find the marker. Iterate in reverse to account for any sub spans that may exist
            for (int i = objs.length; i> 0; i--) {
                if (outText.getSpanFlags(objs[i - 1]) == Spanned.SPAN_MARK_MARK) {
                    ret = objs[i - 1];
                    break;
                }
            }
        }

        return ret;
    }
}
