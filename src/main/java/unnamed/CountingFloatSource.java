package unnamed;

/** Counts up by one per call until the limit is reached. */
public final class CountingFloatSource implements ValueProvider {

    public float current;

    @Override
    public final float value() {
        // Finished stays set. With limit 3 and current 0, calls return 1, 2, 3, 3, ...
        if (current >= limit)
            finished = true;

        if (!finished)
            current += 1;

        return current;
    }

    public String tag;
    public boolean finished;
    public float limit;
    public String label;
}
