package unnamed;

/**
 * Zero-length marker span that HtmlTagHandler drops where an ordered list (ol) opens; the closing tag finds the
 * latest one by its class and replaces it with the real spans.
 */
public class OrderedListMarker {
    /**
     * The argument is not used (HtmlTagHandler passes null).
     */
    public OrderedListMarker(Object unused) {
    }
}
