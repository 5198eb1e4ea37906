/*
 * Matches a node whose lowercased value contains the search text, which is whitespace-normalised
 * and lowercased once, at construction.
 */
package unnamed;

import org.jsoup.internal.Normalizer;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Node;

/**
 * Evaluator that tests that a node's value contains the specific text.
 */
public final class ContainsEvaluator extends NodeMatchEvaluator
{
    public final String text;

    public ContainsEvaluator(String text)
    {
        this.text = Normalizer.lowerCase(StringUtil.normaliseWhitespace(text));
    }

    @Override
    public final boolean matchesNode(Node node)
    {
        return Normalizer.lowerCase(node.nodeValue()).contains(text);
    }

    @Override
    public final int cost()
    {
        return 6;
    }

    @Override
    public final String toString()
    {
        // Prints the normalised text, so a search for "Foo  Bar" shows as ":contains(foo bar)".
        return TextUtil.concat(":contains(", text, ")");
    }
}
