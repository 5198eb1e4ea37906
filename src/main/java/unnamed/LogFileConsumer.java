/*
 * Consumer that passes each File, together with the reporter, to one of three static LogReporter
 * methods chosen by type. Type 0 calls g, type 1 calls l, and any other value calls b.
 */
package unnamed;

import com.newrelic.agent.android.logging.LogReporter;

import java.io.File;
import java.util.function.Consumer;

public final class LogFileConsumer
  implements Consumer
{
  public final int type;
  public final LogReporter reporter;
  
  public LogFileConsumer(LogReporter reporter, int type)
  {
    this.type = type;
    this.reporter = reporter;
  }
  
  @Override
  public final void accept(Object value)
  {
    int i = type;
    LogReporter logReporter = reporter;
    File file = (File)value;
    switch (i)
    {
    default: 
      LogReporter.b(logReporter, file);
      return;
    case 1: 
      LogReporter.l(logReporter, file);
      return;
    case 0: 
      LogReporter.g(logReporter, file);
      return;
    }
  }
}
