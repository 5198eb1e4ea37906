package unnamed;

/**
 * The document formats a live classroom session takes as shared files, with their extensions.
 */
public enum SupportedDocumentType {
    IMAGE_JPEG("jpg", "jpeg"), IMAGE_PNG("png"), POWERPOINT("ppt", "pptx"), PDF("pdf");

    private final String[] extensions;

    SupportedDocumentType(String... extensions) {
        this.extensions = extensions;
    }

    public String[] getExtensions() {
        return extensions;
    }
}
