package unnamed;

/**
 * Small text helpers shared by forms and adapters.
 */
public final class FieldStatusResolver
{
    private FieldStatusResolver()
    {
    }

    /** Returns prefix followed by the number, e.g. "Invalid viewType:7". */
    public static String concatNumber(int number, String prefix)
    {
        return prefix + number;
    }
}
