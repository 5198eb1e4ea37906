/*
 * Enumerates five file section types, each tied to a fixed long code from 0 to 4 that fromValue
 * maps back to its constant.
 */
package unnamed;

public enum FileSectionType
{
    DEX_FILES(0L),  EXTRA_DESCRIPTORS(1L),  CLASSES(2L),  METHODS(3L),  AGGREGATION_COUNT(4L);

    private final long value;

    private FileSectionType(long value)
    {
        this.value = value;
    }

    public static FileSectionType fromValue(long value)
    {
        for (FileSectionType fileSectionType : values()) {
            if (fileSectionType.getValue() == value) {
                return fileSectionType;
            }
        }

        // Any code outside 0 to 4, negatives included, reaches this throw after the full scan.
        throw new IllegalArgumentException(StringHelper.concat(value, "Unsupported FileSection Type "));
    }

    public long getValue()
    {
        return this.value;
    }
}
