/*
 * Computes hash codes for functional-library containers, with the container kind chosen by mode: 0
 * list, 1 option, 2 sequence, 3 set, 4 stream, and any other value array. Element hashes come from
 * the wrapped hasher; the list, stream and array cases fold them as hash * 419 + elementHash,
 * starting at 239.
 */
package unnamed;

import fj.F;
import fj.Hash;
import fj.data.Array;
import fj.data.List;
import fj.data.Option;
import fj.data.Seq;
import fj.data.Set;
import fj.data.Stream;

public final class CollectionHashFunction implements F {
   public final int mode;
   public final Hash hasher;


   public CollectionHashFunction(Hash hasher, int mode) {
      this.mode = mode;
      this.hasher = hasher;
   }

   @Override
   public final Object f(Object value) {
      int mode = this.mode;
      int index = 0;
      // Seed for the fold; for example, a one-element list whose element hashes to 5 gives 239 *
      // 419 + 5 = 100146, and int overflow on longer inputs simply wraps.
      int hash = 239;
      Hash hasher = this.hasher;
      switch(mode) {
      case 0: {
         List list = (List)value;
         Hash<Boolean> booleanHash = Hash.booleanHash;
         for(; !list.isEmpty(); list = list.tail()) {
            hash = hash * 419 + hasher.hash(list.head());
         }

         return hash;
      }
      case 1: {
         Option option = (Option)value;
         Hash<Boolean> booleanHash = Hash.booleanHash;
         // An empty option hashes to 0, because index is still 0 at this point.
         return !option.isNone() ? hasher.hash(option.some()) : index;
      }
      case 2: {
         Seq seq = (Seq)value;
         // Sequences and sets are turned into streams and hashed by the library's stream hash
         // instead of the local fold.
         return Hash.streamHash(hasher).hash(seq.toStream());
      }
      case 3: {
         Set set = (Set)value;
         return Hash.streamHash(hasher).hash(set.toStream());
      }
      case 4: {
         Stream stream = (Stream)value;
         Hash<Boolean> booleanHash = Hash.booleanHash;
         for(; !stream.isEmpty(); stream = (Stream)stream.tail()._1()) {
            hash = hash * 419 + hasher.hash(stream.head());
         }

         return hash;
      }
      default: {
         Array array = (Array)value;
         Hash<Boolean> booleanHash = Hash.booleanHash;
         for(; index < array.length(); index++) {
            hash = hash * 419 + hasher.hash(array.get(index));
         }

         return hash;
      }
      }
   }
}
