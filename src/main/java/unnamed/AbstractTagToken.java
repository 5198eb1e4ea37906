/*
 * Collects a tag and its attributes while a tokeniser reads markup. Name and value characters
 * build up in buffers. finalizeAttribute moves each finished attribute into a jsoup Attributes
 * collection and, when position tracking is on, records its source ranges for start tags. Offsets
 * of -1 mean "not yet set", so reset must run before the token is reused.
 */
package unnamed;

import org.jsoup.helper.Validate;
import org.jsoup.internal.Normalizer;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Range;
import org.jsoup.parser.CharacterReader;
import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Token$TokenType;

/**
 Base tag token: holds the tag name and the attribute being read.
 */
public abstract class AbstractTagToken extends ParserToken {
    /**
     * Raw tag-name text; tagName holds its normalized form, set by setName or setNormalizedName.
     */
    public final ValueHolder nameBuffer = new ValueHolder(21);
    public String tagName;
    // source offsets of the attribute name being read
    public int nameStart;
    public int nameEnd;
    public boolean selfClosing = false;
    public final ValueHolder attrNameBuffer = new ValueHolder(21);
    public final ValueHolder attrValueBuffer = new ValueHolder(21);
    /**
     * Set when an attribute has an explicit but empty value, so finalizeAttribute stores "" rather
     * than null for it.
     */
    public boolean attrValueEmpty = false;
    public Attributes attributes;

    // source offsets of the attribute value being read
    public int startOffset;
    public int endOffset;
    /**
     * Copied once from the tokeniser; when false, none of the offset fields are updated or reset.
     */
    public final boolean trackPositions;
    public final CharacterReader2 tokeniser;

    public AbstractTagToken(Token$TokenType type, CharacterReader2 tokeniser) {
        super(type);
        this.tokeniser = tokeniser;
        trackPositions = tokeniser.trackPositions;
    }

    @Override
    public void reset() {
        resetFields();
    }

    public final void appendAttributeValue(int startPos, int endPos, char append) {
        attrValueBuffer.appendChar(append);
        updatePositions(startPos, endPos);
    }

    /**
     * Appends each code point to the value buffer in whichever state it is in: an existing
     * builder, a single String, or empty.
     */
    public final void appendAttributeValueCodePoints(int[] appendCodePoints, int startPos, int endPos) {
        for (int codepoint : appendCodePoints) {
            ValueHolder buffer = attrValueBuffer;
            StringBuilder builder = (StringBuilder) buffer.builder;
            if (builder != null) {
                builder.appendCodePoint(codepoint);
            } else if (buffer.value != null) {
                // switch from the single string to a pooled builder
                StringBuilder borrowed = StringUtil.borrowBuilder();
                // The existing single String is copied into the borrowed builder and value is then
                // cleared, so the buffer keeps its text in one place only.
                buffer.builder = borrowed;
                borrowed.append((String) buffer.value);
                buffer.value = null;
                ((StringBuilder) buffer.builder).appendCodePoint(codepoint);
            } else {
                // The first code point of an empty buffer is stored as a plain String; a
                // supplementary code point becomes a two-char string.
                buffer.value = String.valueOf(Character.toChars(codepoint));
            }
        }
        updatePositions(startPos, endPos);
    }

    /**
     * Unlike setName, this appends to any name already in the buffer and normalizes the combined
     * text.
     */
    public final void setNormalizedName(String name) {
        name = name.replace('\0', '\ufffd');
        nameBuffer.append(name);
        String str = nameBuffer.getText();
        ParseSettings settings = ParseSettings.htmlDefault;
        this.tagName = Normalizer.normalize(str);
    }

    public final String currentName() {
        String text = nameBuffer.getText();
        return text.isEmpty() ? "[unset]" : text;
    }

    /**
     * Keeps the first start seen and the latest end: calls with 10–11 then 11–12 leave startOffset
     * 10 and endOffset 12.
     */
    public final void updatePositions(int startPos, int endPos) {
        if (trackPositions) {
            if (startOffset <= -1) {
                startOffset = startPos;
            }
            endOffset = endPos;
        }
    }

    public final void setName(String name) {
        nameBuffer.reset();
        nameBuffer.value = name;
        String str = nameBuffer.getText();
        ParseSettings settings = ParseSettings.htmlDefault;
        this.tagName = Normalizer.normalize(str);
    }

    /**
     * Call after each attribute's name and value are read; it clears the attribute buffers even
     * when nothing is added.
     */
    public final void finalizeAttribute() {
        if (attributes == null) {
            attributes = new Attributes();
        }
        ValueHolder valueHolder = attrNameBuffer;
        // An attribute with no name text is dropped, as is one whose name is only whitespace once
        // trimmed.
        boolean hasName = valueHolder.hasContent();
        boolean trackPositions = this.trackPositions;
        ValueHolder valueHolder2 = attrValueBuffer;
        // attributes beyond 512 are dropped
        if (hasName && attributes.size() < 512) {
            String name = valueHolder.getText().trim();
            if (!name.isEmpty()) {
                // Three outcomes: the buffered text; "" when attrValueEmpty was set; otherwise
                // null, for an attribute written without a value.
                String value = valueHolder2.hasContent() ? valueHolder2.getText() : attrValueEmpty ? "" : null;
                attributes.add(name, value);
                if (trackPositions && isStartTag()) {
                    CharacterReader2 startTokeniser = ((StartTagToken) this).tokeniser;
                    CharacterReader reader = startTokeniser.reader;
                    // The range is stored under the lower-cased name unless the parser settings
                    // preserve attribute case.
                    if (!startTokeniser.settings.preserveAttributeCase()) {
                        name = Normalizer.lowerCase(name);
                    }
                    // For a repeated attribute name, the first occurrence's ranges are kept.
                    if (!attributes.sourceRange(name).nameRange().isTracked()) {
                        if (!valueHolder2.hasContent()) {
                            // With no value text, the value range collapses to a zero-width range
                            // at the end of the name.
                            startOffset = endOffset = nameEnd;
                        }
                        Range.Position position = new Range.Position(nameStart, reader.lineNumber(nameStart), reader.columnNumber(nameStart));
                        Range.Position position2 = new Range.Position(nameEnd, reader.lineNumber(nameEnd), reader.columnNumber(nameEnd));
                        Range.Position valueStartP = new Range.Position(startOffset, reader.lineNumber(startOffset), reader.columnNumber(startOffset));
                        Range.Position valueEndP = new Range.Position(endOffset, reader.lineNumber(endOffset), reader.columnNumber(endOffset));
                        Range range = new Range(position, position2);
                        Range valueRange = new Range(valueStartP, valueEndP);
                        Range.AttributeRange replacement = new Range.AttributeRange(range, valueRange);
                        attributes.sourceRange(name, replacement);
                    }
                }
            }
        }
        valueHolder.reset();
        valueHolder2.reset();
        attrValueEmpty = false;
        if (trackPositions) {
            endOffset = -1;
            startOffset = -1;
            nameEnd = -1;
            nameStart = -1;
        }
    }

    public final String getTagName() {
        // Fails through Validate when no name has been set or the name is empty.
        Validate.isFalse(this.tagName == null || this.tagName.isEmpty());
        return this.tagName;
    }

    public AbstractTagToken resetFields() {
        startPos = -1;
        endPos = -1;
        tagName = null;
        selfClosing = false;
        attributes = null;
        nameBuffer.reset();
        attrNameBuffer.reset();
        attrValueBuffer.reset();
        attrValueEmpty = false;
        if (trackPositions) {
            endOffset = -1;
            startOffset = -1;
            nameEnd = -1;
            nameStart = -1;
        }
        return this;
    }
}
