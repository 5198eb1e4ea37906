/*
 * With kind 0, threads are named arch_disk_io_ with numbers from 0. Any other kind names them
 * ModernAsyncTask # with numbers from 1 for kind 1, and from 0 otherwise.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread factory that names its threads with a common prefix.
 */
public final class NamedThreadFactory4 implements ThreadFactory {
	public final AtomicInteger counter;
	public final int kind;

	@Override
	public final Thread newThread(Runnable runnable) {
		switch(kind) {
		case 0:{
				Thread thread = new Thread(runnable);
				// The counter is atomic, so threads created at the same time still get distinct
				// numbers.
				thread.setName((new StringBuilder())
		                .append("arch_disk_io_").append(counter.getAndIncrement())
		                .toString());
		        return thread;
			}
		default:{
				Thread thread = new Thread(runnable, (new StringBuilder())
		                .append("ModernAsyncTask #").append(counter.getAndIncrement())
		                .toString());
				return thread; 
		}
		}
	}
	
	public NamedThreadFactory4(int i) {
		super();
		kind = i;
		// The starting count depends on kind: with kind 1 the first thread is ModernAsyncTask #1,
		// and with kind 2 it is ModernAsyncTask #0.
		switch(kind) {
		case 0 :
		      counter = new AtomicInteger(0);
		      break;
		case 1:    
		    counter = new AtomicInteger(1);
		    break;
	    default:
	    	counter = new AtomicInteger(0);
	    	break;
		}
	}
}
