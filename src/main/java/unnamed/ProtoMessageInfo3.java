/*
 * Pairs message info with its object array and decodes an integer flags value from the leading
 * chars of an encoded string.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzfw;

public final class ProtoMessageInfo3 {
   public final zzfw info;
   public final Object[] objects;
   public final int flags;

   public ProtoMessageInfo3(zzfw info, Object[] objects) {
      this.info = info;
      this.objects = objects;
      String encoded = "";
      char first = encoded.charAt(0);
      if(first < '\ud800') {
         this.flags = first;
      } else {
         // Chars at or above 0xD800 carry 13 more bits each until a lower char ends the value
         int result = first & 8191;
         int shift = 13;
         int index = 1;

         char next;
         while(true) {
            next = encoded.charAt(index);
            if(next < '\ud800') {
               break;
            }

            result |= (next & 8191) << shift;
            shift += 13;
            index += 1;
         }
         // The ending char supplies the top bits. For example, chars 0xD801 then 0x0002 give
         // result 1, and flags become 1 | 2 << 13 = 16385.
         this.flags = result | next << shift;
      }
   }
}
