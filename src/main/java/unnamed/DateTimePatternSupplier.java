/*
 * Appends a log record's date, formatted with a SimpleDateFormat taken from a shared holder, to
 * the pattern output.
 */
package unnamed;

import java.text.SimpleDateFormat;

import pl.brightinventions.slf4android.LogRecord;
import pl.brightinventions.slf4android.LoggerPatternValueSupplier;

public final class DateTimePatternSupplier implements LoggerPatternValueSupplier {
   /**
    * Static, so every instance and thread draws from this one holder. SimpleDateFormat is not
    * thread-safe, so a formatter returned by get() must not be shared across threads.
    */
   public static final ThreadLocalHolder dateFormatPool = new ThreadLocalHolder(4);

   @Override
   public final void append(LogRecord LogRecord, StringBuilder stringBuilder) {
      ThreadLocalHolder pool = dateFormatPool;
      SimpleDateFormat dateFormat = (SimpleDateFormat)pool.get();
      String dateAsString = dateFormat.format(LogRecord.getDate());
      stringBuilder.append(dateAsString);
   }
}
