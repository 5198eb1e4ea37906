/*
 * Represents a start tag token for an HTML tokenizer: its reset also drops the token's attributes,
 * and its string form rebuilds the tag.
 */
package unnamed;

import org.jsoup.nodes.Attributes;
import org.jsoup.parser.Token$TokenType;

public final class StartTagToken extends AbstractTagToken {
    public StartTagToken(CharacterReader2 characterReader) {
        super(Token$TokenType.StartTag, characterReader);
    }

    @Override
    public final void reset() {
        resetFields();
    }

    @Override
    public final AbstractTagToken resetFields() {
        super.resetFields();
        // Attributes are cleared here on top of whatever the parent's resetFields clears, and
        // returning this lets the call be chained.
        this.attributes = null;
        return this;
    }

    @Override
    public final String toString() {
        String str;
        // A self-closing tag ends in "/>"; for example, if currentName() returns img and there are
        // no attributes, the result is <img/>.
        if (super.selfClosing) {
            str = "/>";
        } else {
            str = ">";
        }
        // Null attributes and empty attributes both take this short form; otherwise the
        // attributes' own string follows the name after one space.
        if (this.attributes == null || this.attributes.size() <= 0) {
            StringBuilder sb = new StringBuilder("<");
            sb.append(currentName());
            sb.append(str);
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder("<");
        sb2.append(currentName());
        sb2.append(" ");
        Attributes attributes = this.attributes;
        sb2.append(attributes.toString());
        sb2.append(str);
        return sb2.toString();
    }
}
