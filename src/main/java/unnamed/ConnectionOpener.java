package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

public final class ConnectionOpener
  implements Function0
{
  public final int type;
  public final SQLiteDriver driver;
  public final String url;
  
  public ConnectionOpener(SQLiteDriver driver, String url, int type)
  {
    this.driver = driver;
    this.url = url;
    this.type = type;
  }
  
  @Override
  public final Object invoke()
  {
    switch (type)
    {
    default: 
      return driver.open(url);
    // Type 0 sets query_only, so SQLite rejects writes on this connection; every other type opens
    // it unchanged.
    case 0: 
      SQLiteConnection connection = driver.open(url);
      SQLite.execSQL(connection, "PRAGMA query_only = 1");
      return connection;
    case 1: 
      return driver.open(url);
    }
  }
}
