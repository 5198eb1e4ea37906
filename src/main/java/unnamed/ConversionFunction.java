/*
 * Function whose behaviour is fixed by kind at construction and applied to each input. Cases 0 to
 * 4 select tones and palettes for a Material DynamicScheme, and cases 5 and 6 finish a
 * single-element collector state. Other cases cover jsoup node and evaluator helpers, factories
 * that ignore the input and return a fresh empty collection, Optional and ImmutableTable builders,
 * and plain casts. Any kind outside 0 to 28 falls through to the default case, which reads the
 * input as a jsoup Node.
 */
package unnamed;

import com.google.android.material.color.utilities.DislikeAnalyzer;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.MoreCollectors;
import com.google.common.collect.Table;
import com.google.common.math.StatsAccumulator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.WeakHashMap;
import java.util.function.Function;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.TagSet;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Evaluator;

public final class ConversionFunction implements Function {

    /**
     * Selects the case in apply; it is final, so one instance always performs the same conversion.
     */
    public final int kind;

    public ConversionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        Object ret = null;
        switch (kind) {
            // Tone 40 when MaterialDynamicColors.b is true for the scheme and 90 otherwise; case 2
            // uses the same test, giving 30 when it is true and 80 when it is false.
            case 0:
                DynamicScheme scheme = (DynamicScheme) o;
                ret = MaterialDynamicColors.b(scheme) ? 40d :
                        90d;
                break;
            case 1:
                ret = ((DynamicScheme) o).primaryPalette;
                break;
            case 2:
                scheme = (DynamicScheme) o;
                ret = !MaterialDynamicColors.b(scheme) ? 80d :
                        30d;
                break;
            case 3:
                ret = ((DynamicScheme) o).tertiaryPalette;
                break;
            // Three-way choice. If b holds, the tone is 60 for a dark scheme and 49 for a light
            // one. Else, if a does not hold, it is 30 for dark and 90 for light. Otherwise it is
            // the tone of the tertiary-palette colour at the value c returns, after
            // DislikeAnalyzer.fixIfDisliked.
            case 4:
                scheme = (DynamicScheme) o;
                ret = MaterialDynamicColors.b(scheme) ? (scheme.isDark ? 60.0d : 49.0d)
                        : (!MaterialDynamicColors.a(scheme) ? (scheme.isDark ? 30.0d :
                        90.0d) : DislikeAnalyzer
                        .fixIfDisliked(scheme.tertiaryPalette.getHct(MaterialDynamicColors.c(scheme
                                .tertiaryPalette.getHct(scheme.sourceColorHct.getTone()), scheme
                        ))).getTone());
                break;
            // With no extra elements, the single stored element is wrapped by ofNullable, so a
            // state that collected nothing yields Optional.empty(); a state with extras goes to
            // reportMultiple(false).
            case 5:
                ResultAccumulator acc = (ResultAccumulator) o;
                if (acc.extras.isEmpty()) {
                    ret = Optional.ofNullable(acc.accumulator);
                    break;
                } else {
                    acc.reportMultiple(false);
                    throw null;
                }
            case 6:
                acc = (ResultAccumulator) o;
                ret = MoreCollectors.a;
                Object accumulator = acc.accumulator;
                // A null accumulator means no element was collected, so there is nothing to
                // return.
                if (accumulator == null) {
                    throw new NoSuchElementException();
                } else {
                    if (acc.extras.isEmpty()) {
                        // the placeholder stands for a null element
                        if (accumulator == MoreCollectors.b) {
                            accumulator = null;
                        }
                        ret = accumulator;
                        break;
                    } else {
                        acc.reportMultiple(false);
                        throw null;
                    }
                }
            case 7:
                ret = ((Node) o).outerHtml();
                break;
            case 8:
                ret = new HasSiblingEvaluator((Evaluator) o);
                break;
            case 9:
                // Cases 9 to 12, 23, 26 and 27 ignore the input and return a new empty mutable
                // collection on every call, so no two callers share one instance.
                SafelistTag defaultTag = Safelist.f;
                ret = new HashSet();
                break;
            case 10:
                defaultTag = Safelist.f;
                ret = new HashMap();
                break;
            case 11:
                defaultTag = Safelist.f;
                ret = new HashSet();
                break;
            case 12:
                defaultTag = Safelist.f;
                ret = new HashMap();
                break;
            case 13:
                ret = ((StatsAccumulator) o).snapshot();
                break;
            case 14:
                ret = ((String) o).toString();
                break;
            case 15:
                // The input is unboxed, so a null Integer here, like a null Double or Long in
                // cases 16 and 20, throws NullPointerException.
                ret = OptionalInt.of((Integer) o);
                break;
            case 16:
                ret = OptionalDouble.of((Double) o);
                break;
            case 17:
                // Cases 17 to 19 and 21 return the input unchanged; the cast only makes an input
                // of the wrong type fail with ClassCastException.
                ret = ((java.util.Spliterator.OfDouble) o);
                break;
            case 18:
                ret = ((java.util.Spliterator.OfLong) o);
                break;
            case 19:
                ret = ((java.util.Spliterator) o);
                break;
            case 20:
                ret = OptionalLong.of((Long) o);
                break;
            case 21:
                ret = ((java.util.Spliterator.OfInt) o);
                break;
            case 22:
                ret = ((StringUtil.StringJoiner) o).complete();
                break;
            case 23:
                ret = new WeakHashMap();
                break;
            case 24:
                // Guava's buildOrThrow throws IllegalArgumentException if two cells share the same
                // row and column key.
                ret = ((ImmutableTable.Builder) o).buildOrThrow();
                break;
            case 25:
                MergeableEntryTable val = (MergeableEntryTable) o;
                ImmutableTable.Builder retTable = ImmutableTable.builder();
                // Copies every cell of the entries, in iteration order, into a fresh builder, so a
                // repeated row and column pair makes buildOrThrow fail.
                for (Table.Cell c : (Iterable<Table.Cell>) val.entries) {
                    retTable.put(c);
                }
                ret = retTable.buildOrThrow();
                break;
            case 26:
                TagSet defaultTags = TagSet.d;
                ret = new HashMap();
                break;
            case 27:
                ret = new ArrayList();
                break;
            case 28:
                // Returns a read-only view backed by the given list rather than a copy, so later
                // changes to that list show through.
                ret = Collections.unmodifiableList(((java.util.List) o));
                break;
            default:
                Node node = (Node) o;
                List elementList = Element.l;
                // Text extraction: a TextNode yields its whole text, a br element yields a
                // newline, and every other node yields an empty string.
                if (node instanceof TextNode) {
                    ret = ((TextNode) node).getWholeText();
                } else if (node.nameIs("br")) {
                    ret = "\n";
                } else {
                    ret = "";
                }
        }
        return ret;
    }
}
