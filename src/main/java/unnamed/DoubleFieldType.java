/*
 * Holds a double-valued setting in a volatile field. It defaults to -3.0 and is parsed from text
 * with Double.parseDouble.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzph;

public final class DoubleFieldType extends ConfigFlagBase {
   public volatile double value;

   public DoubleFieldType(String name, zzph settings) {
      super(name, settings);
   }

   public final Object defaultValue() {
      return Double.valueOf(-3.0D);
   }

   public final Object parse(String obj) {
      // Malformed text throws NumberFormatException; for example, "2.5" yields 2.5.
      return Double.valueOf(Double.parseDouble(obj));
   }

   public final Object cast(Object obj) {
      return (Double)obj;
   }

   public final Object get() {
      return Double.valueOf(this.value);
   }

   public final void set(Object object) {
      this.value = ((Double)object).doubleValue();
   }
}
