/*
 * Runs a wrapped IO action without checked exceptions: kind 0 returns a Validation built through
 * Try from an IoSafeFunction over the same IO, and any other kind runs the IO directly.
 */
package unnamed;

import fj.Try;
import fj.data.IO;
import fj.data.SafeIO;
import fj.data.Validation;

import java.io.IOException;

public final class IoSafeRunner implements SafeIO {

    public final IO io;
	public final int kind;
    public IoSafeRunner(IO io, int i) {
       this.kind = i;
       this.io = io;
    }
    
    @Override
    public final Object run(){
    	switch(this.kind) {
    	case 0: return (Validation) Try.f(new IoSafeFunction(this.io, 1))._1();
    	default: try {
	            return this.io.run();
		    } catch (IOException shouldneverhappen) {
		        throw new RuntimeException(shouldneverhappen);
		    }
    	}
    }
}
