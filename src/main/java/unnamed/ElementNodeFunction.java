/*
 * Wraps the evaluator's delegate matcher as a Function. Each node passed in is tested against the
 * fixed previous element, and the match result becomes the function's return value.
 */
package unnamed;

import java.util.function.Function;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public final class ElementNodeFunction implements Function {
  public final Element previousElement;
  public final CachingEvaluator evaluator;

  public ElementNodeFunction(CachingEvaluator cachingEvaluator, Element element) {
    this.evaluator = cachingEvaluator;
    this.previousElement = element;
  }

  @Override
  public final Object apply(Object obj) {
    Node node = (Node) obj;
    return this.evaluator.delegate.matches(this.previousElement, node);
  }
}
