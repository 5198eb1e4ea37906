/*
 * Combines an IO action with a function, chosen by type. Type 0 maps the source's result with
 * mapper. Type 1 treats mapper's result as a further IO and runs it. Type 2, or any other value,
 * runs the source through IOFunctions.runSafe, treats the result as a Stream and feeds each
 * element to a MapConsumer built from mapper. The two-argument constructor always selects type 2.
 */
package unnamed;

import fj.F;
import fj.Unit;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.Stream;

import java.io.IOException;
import java.io.Reader;

public final class IOChain implements IO
{
    public final int type;
    public final F mapper;
    public final IO source;

    public IOChain(IO source, F mapper)
    {
        type = 2;
        this.source = source;
        this.mapper = mapper;
    }

    public IOChain(F mapper, IO io, int type)
    {
        this.type = type;
        this.mapper = mapper;
        this.source = io;
    }

    @Override
    public final Object run() throws IOException
    {
        switch (type)
        {
            case 0:
            {
                F<Reader, IO<Unit>> closeReader = IOFunctions.closeReader;
                // The source runs once per call, and an IOException from it propagates out of run.
                return mapper.f(source.run());
            }
            case 2:
            default:
                return ((Stream) IOFunctions.runSafe(source)).foreach(new MapConsumer(mapper, 0x18));

            case 1:
            {
                F<Reader, IO<Unit>> closeReader = IOFunctions.closeReader;
                // Two actions run in sequence: first the source, then the IO that mapper builds
                // from its result.
                return ((IO) mapper.f(source.run())).run();
            }

        }
    }
}
