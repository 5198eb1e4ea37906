/*
 * Tag token for markup declarations and processing instructions. The declaration flag chooses
 * whether toString renders <!name ...> or <?name ...?>. Both reset paths clear the inherited
 * fields and then set the flag back to true. A reset token therefore prints in the <! ... > form
 * until something clears the flag.
 */
package unnamed;

import org.jsoup.nodes.Attributes;
import org.jsoup.parser.Token$TokenType;

public final class DeclarationToken extends AbstractTagToken {
    public boolean declaration;

    public DeclarationToken(Token$TokenType tokenType, CharacterReader2 reader) {
        super(tokenType, reader);
    }

    @Override
    public final AbstractTagToken resetFields() {
        markDoctype();
        return this;
    }

    @Override
    public final void reset() {
        markDoctype();
    }

    public final void markDoctype() {
        // The superclass fields must be cleared first; setting the flag afterwards keeps it from
        // being wiped.
        super.resetFields();
        this.declaration = true;
    }

    @Override
    public final String toString() {
        String open;
        String close;
        // The same flag picks both delimiters, so false gives <? with ?>, and true gives <! with
        // >.
        if (this.declaration) {
            open = "<!";
        } else {
            open = "<?";
        }
        if (this.declaration) {
            close = ">";
        } else {
            close = "?>";
        }
        Attributes attributes = this.attributes;
        // Attributes are added after a space only when the set exists and is not empty; otherwise
        // only the name sits between the delimiters.
        if (attributes != null && attributes.size() > 0) {
            return MapUtil.newBuilder(open).append(currentName()).append(" ").append(this.attributes.toString()).append(close).toString();
        }
        return MapUtil.newBuilder(open).append(currentName()).append(close).toString();
    }
}
