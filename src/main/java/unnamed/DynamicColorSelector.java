/*
 * caseIndex picks what to pull from a DynamicScheme. The result is either one of its tonal
 * palettes (neutral, neutral variant, error, tertiary, primary or secondary) or a tone as a
 * Double. Most tones differ between dark and light schemes, and some also depend on
 * MaterialDynamicColors.b(scheme).
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorSelector implements Function {
   public final int caseIndex;

   public DynamicColorSelector(int caseIndex) {
      super();
      this.caseIndex = caseIndex;
   }

   public final Object apply(Object object) {
      final DynamicScheme scheme = (DynamicScheme) object;
      // Example: new DynamicColorSelector(1) gives 12.0 for a dark scheme and 94.0 for a light
      // one, while new DynamicColorSelector(16) gives the primary palette.
      switch (this.caseIndex) {
         case 0:
            return scheme.neutralPalette;
         case 1:
            return scheme.isDark ? 12.0 : 94.0;
         case 2:
            return scheme.neutralVariantPalette;
         case 3:
            return scheme.isDark ? 80.0 : 30.0;
         case 4:
            return scheme.neutralPalette;
         case 5:
            return scheme.isDark ? 90.0 : 20.0;
         case 6:
            return scheme.isDark ? 6.0 : 87.0;
         case 7:
            return scheme.errorPalette;
         case 8:
            return scheme.isDark ? 90.0 : 10.0;
         case 9:
            return scheme.neutralVariantPalette;
         case 10:
            return scheme.isDark ? 30.0 : 80.0;
         case 11:
            return scheme.errorPalette;
         case 12:
            return scheme.isDark ? 30.0 : 90.0;
         case 13:
            return scheme.tertiaryPalette;
         case 14:
            // Here only MaterialDynamicColors.b decides the tone, and dark mode does not matter:
            // 40.0 when it holds, else 90.0.
            return MaterialDynamicColors.b(scheme) ? 40.0 : 90.0;
         case 15:
            return scheme.neutralVariantPalette;
         case 16:
            return scheme.primaryPalette;
         case 17:
            // This is a two-level choice. With b true, dark gives 100.0 and light gives 0.0;
            // otherwise dark gives 80.0 and light gives 40.0.
            return MaterialDynamicColors.b(scheme) ? Double.valueOf(scheme.isDark ? 100.0 : 0.0) : Double.valueOf(scheme.isDark ? 80.0 : 40.0);
         case 18:
            return scheme.neutralPalette;
         case 19:
            return scheme.secondaryPalette;
         case 20:
            return MaterialDynamicColors.b(scheme) ? 25.0 : 30.0;
         case 21:
            return scheme.tertiaryPalette;
         case 22:
            return scheme.isDark ? 80.0 : 30.0;
         case 23:
            // Same shape as case 17. With b true, dark gives 90.0 and light 25.0; otherwise dark
            // gives 80.0 and light 40.0.
            return MaterialDynamicColors.b(scheme) ? Double.valueOf(scheme.isDark ? 90.0 : 25.0) : Double.valueOf(scheme.isDark ? 80.0 : 40.0);
         case 24:
            return scheme.primaryPalette;
         case 25:
            return scheme.isDark ? 30.0 : 90.0;
         case 26:
            return scheme.primaryPalette;
         case 27:
            // Takes the tone of the primary palette's own key colour instead of a fixed value.
            return scheme.primaryPalette.getKeyColor().getTone();
         case 28:
            return scheme.isDark ? 6.0 : 98.0;
      }

      // Any caseIndex not listed, including negatives and values above 28, falls through to the
      // tertiary palette.
      return scheme.tertiaryPalette;
   }
}
