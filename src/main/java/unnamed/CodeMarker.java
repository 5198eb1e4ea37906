package unnamed;

/**
 * Zero-length marker span that HtmlTagHandler drops where a code element opens; the closing tag finds the
 * latest one by its class and replaces it with the real spans.
 */
public class CodeMarker {
    /**
     * The argument is not used (HtmlTagHandler passes null).
     */
    public CodeMarker(Object unused) {
    }
}
