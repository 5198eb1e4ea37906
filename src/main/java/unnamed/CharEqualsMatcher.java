package unnamed;

public final class CharEqualsMatcher extends AbstractCharMatcher {
   public final char character;

   public CharEqualsMatcher(char c) {
      this.character = c;
   }

   @Override
   public final String toString() {
      char[] dest = new char[6];
      dest[0] = '\\';
      dest[1] = 'u';
      dest[2] = '\u0000';
      dest[3] = '\u0000';
      dest[4] = '\u0000';
      dest[5] = '\u0000';
      char c = this.character;
      int i = 0;

      for(String hexDigits = "0123456789ABCDEF"; i < 4; c = (char)(c >> 4)) {
         dest[5 - i] = hexDigits.charAt(c & 15);
         ++i;
      }

      String copyValueOf = String.copyValueOf(dest);
      String description = (new StringBuilder(18 + String.valueOf(copyValueOf).length())).append("CharMatcher.is('").append(copyValueOf).append("')").toString();
      return description;
   }

   @Override
   public final boolean matches(char c) {
      return c == this.character;
   }
}
