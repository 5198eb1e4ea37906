/*
 * Tests one input against a fixed string, with kind choosing which part of the input is compared.
 * Kind 3 compares the input itself as a String, kind 4 compares a ComponentName's package name,
 * and every other kind compares a Uri's authority.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class AuthorityPredicate implements Predicate {
   public final int kind;
   public final String value;

   public AuthorityPredicate(String value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final boolean test(Object object) {
      String authority;
      boolean result;
      // Kinds 0, 1, 2 and any unlisted kind all cast the input to Uri, so any other type throws
      // ClassCastException. A null authority gives false.
      switch(this.kind) {
      case 0:
         authority = ((Uri)object).getAuthority();
         result = this.value.equals(authority);
         break;
      case 1:
         authority = ((Uri)object).getAuthority();
         result = this.value.equals(authority);
         break;
      case 2:
         authority = ((Uri)object).getAuthority();
         result = this.value.equals(authority);
         break;
      case 3:
         result = this.value.equals((String)object);
         break;
      case 4:
         String pkg = ((ComponentName)object).getPackageName();
         result = this.value.equals(pkg);
         break;
      default:
         authority = ((Uri)object).getAuthority();
         result = this.value.equals(authority);
      }

      return result;
   }
}
