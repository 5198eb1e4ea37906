/*
 * Runs one of two property queries with three string arguments, chosen by the type given at
 * construction, and returns the query result to the caller of call.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjd;

import java.util.concurrent.Callable;

public final class DatabaseCallable implements Callable {
   public final int t;
   public final String first;
   public final String second;
   public final String third;
   public final zzjd service;

   public DatabaseCallable(zzjd service, String first, String second, String third, int type) {
      this.t = type;
      this.first = first;
      this.second = second;
      this.third = third;
      this.service = service;
   }

   public final Object call() {
      // Types 0 and 1 run queryProperties, and 2 or any other value runs
      // queryConditionalProperties. Every branch calls P on a before querying and passes first,
      // second and third in that order.
      switch (this.t) {
         case 0 : {
            this.service.a.P();
            return this.service.a.zzj().queryProperties(this.first, this.second, this.third);
         }
         case 1 : {
            this.service.a.P();
            return this.service.a.zzj().queryProperties(this.first, this.second, this.third);
         }
         case 2 : {
            this.service.a.P();
            return this.service.a.zzj().queryConditionalProperties(this.first, this.second, this.third);
         }
         default : {
            this.service.a.P();
            return this.service.a.zzj().queryConditionalProperties(this.first, this.second, this.third);
         }
      }
   }
}
