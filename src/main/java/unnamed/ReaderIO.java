/*
 * Runs an Iteratee over a Reader and returns the iteratee left when input ends or done's result on
 * it becomes true. Mode 0 feeds whole lines from a BufferedReader, mode 1 feeds chunks of up to
 * 4096 chars, and any other mode feeds single chars read in such chunks. The reader is read but
 * not closed here.
 */
package unnamed;

import fj.F;
import fj.F1Functions;
import fj.Function;
import fj.P1;
import fj.data.IO;
import fj.data.Iteratee;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

public final class ReaderIO implements IO {
    public final Iteratee.IterV iter;

    public final F step;

    public final F done;

    public final Reader reader;

    public final int mode;

    /**
     * mode must agree with the other arguments. Mode 0 needs a BufferedReader, and each mode needs
     * step and done of the types that its branch of run casts them to; otherwise run throws
     * ClassCastException.
     */
    public ReaderIO(
            final F fs,
            final Iteratee.IterV iter, 
            final F fd,
            final Reader reader, 
            final int mode) {
        this.mode = mode;
        this.step = fs;
        this.iter = iter;
        this.done = fd;
        this.reader = reader;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object run() throws IOException {
        switch (this.mode) {
            case 0: {
                final fj.data.b biF = (fj.data.b)this.step;
                fj.data.a isiF = (fj.data.a)this.done;
                BufferedReader br = (BufferedReader)this.reader;
                Iteratee.IterV it = this.iter;
                while (!(Boolean)isiF.f(it)) {
                    final String line = br.readLine();
                    // readLine returns null at end of input, which ends the loop with the iteratee
                    // as it stands.
                    if (line == null) break;
                    F sf = F1Functions.lazy(
                            Function.apply(Iteratee.Input.el(line)));
                    // For line and chunk input, fold yields a P1, which _1() forces to obtain the
                    // next iteratee.
                    it = (Iteratee.IterV)((P1)it.fold(biF.a, sf))._1();
                }
                return it;
            }
            case 1: {
                final fj.data.d biC = (fj.data.d)this.step;
                fj.data.c isiC = (fj.data.c)this.done;
                Iteratee.IterV it = this.iter;
                while (!(Boolean)isiC.f(it)) {
                    char[] chars = new char[4096];
                    int count = this.reader.read(chars);
                    if (count == -1) break;
                    // Trims a short read so the chunk holds only the chars actually read. A read
                    // of 10 chars yields a 10-element array, while a full read of 4096 keeps the
                    // buffer as is.
                    if (count < 4096) chars = Arrays.copyOfRange(chars, 0, count);
                    final F sf = F1Functions.lazy(Function.apply(
                            Iteratee.Input.el(chars)));
                    it = (Iteratee.IterV)((P1)it.fold(biC.a, sf))._1();
                }
                return it;
            }
            default: {
                final fj.data.f biCs = (fj.data.f)this.step;
                final fj.data.e isiCs = (fj.data.e)this.done;
                Iteratee.IterV it = this.iter;
                while(! ((Boolean) isiCs.f(it))) {
                    char chs[] = new char[4096];
                    int length = reader.read(chs);
                    if(length == -1) break;
                    if(length < 4096) chs = Arrays.copyOfRange(chs, 0, length);
                    // Feeds the chunk one char at a time. Here fold's result is used as the next
                    // iteratee directly, with no P1 to force.
                    for(final char ch:chs) {
                        final F apc = Function.apply(Iteratee.Input.el(ch));
                        it = (Iteratee.IterV) it.fold(biCs.a, apc);
                    }
                }
                return it;
            }
        }
    }
}
