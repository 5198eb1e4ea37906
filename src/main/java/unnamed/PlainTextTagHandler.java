package unnamed;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Keeps list structure when html is turned into plain text: each list item starts on a line of its
 * own, and a list ends with a line break.
 */
public final class PlainTextTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("li".equalsIgnoreCase(tag)) {
            if (opening) {
                startNewLine(output);
            }
        } else if ("ul".equalsIgnoreCase(tag) || "ol".equalsIgnoreCase(tag)) {
            if (!opening) {
                startNewLine(output);
            }
        }
    }

    private static void startNewLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
