package unnamed;

/**
 * Zero-length marker span that HtmlTagHandler drops where an unordered list (ul) opens; the closing tag finds the
 * latest one by its class and replaces it with the real spans.
 */
public class UnorderedListMarker {
    /**
     * The argument is not used (HtmlTagHandler passes null).
     */
    public UnorderedListMarker(Object unused) {
    }
}
