/*
 * Adapts a Try0 supplier to fj's IO type: each run calls the task's f once, returns its value, and
 * lets any IOException it throws reach the caller.
 */
package unnamed;

import java.io.IOException;

import fj.data.IO;
import fj.function.Try0;

public final class IoTaskRunner implements IO {
   public final int kind;
   public final Try0<Object, ? extends IOException> task;

   public IoTaskRunner(Try0<Object, ? extends IOException> task, int kind) {
      this.kind = kind;
      this.task = task;
   }

   @Override
   public final Object run() throws IOException {
      switch (this.kind) {
         case 0:
            return this.task.f();
         default:
            return this.task.f();
      }
   }
}
