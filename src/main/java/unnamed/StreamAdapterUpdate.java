package unnamed;

/**
 * One recorded change of the stream rows: the inclusive range from..to of positions it covers.
 */
public class StreamAdapterUpdate
{
    public final int from;
    public final int to;

    public StreamAdapterUpdate(int from, int to)
    {
        this.from = from;
        this.to = to;
    }
}
