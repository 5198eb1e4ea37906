/*
 * Runs a CursorAdapter's query for a constraint and swaps the resulting cursor into that adapter.
 * performFiltering runs the query and records its row count, then publishResults installs the
 * cursor. mClient must be set before filtering starts.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

public final class CursorFilter extends Filter {
   public CursorAdapter mClient;

   @Override
   public final CharSequence convertResultToString(Object resultValue) {
      return this.mClient.convertToString((Cursor)resultValue);
   }

   @Override
   public final Filter.FilterResults performFiltering(CharSequence constraint) {
      Cursor cursor = this.mClient.runQueryOnBackgroundThread(constraint);
      FilterResults results = new FilterResults();
      // A null cursor gives count 0 and null values, and publishResults then ignores it.
      if (cursor != null) {
         results.count = cursor.getCount();
         results.values = cursor;
      } else {
         results.count = 0;
         results.values = null;
      }

      return results;
   }

   @Override
   public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
      CursorAdapter client = this.mClient;
      Cursor oldCursor = client.getCursor();
      // Keeps the current cursor when the query gave none or gave the same one. Otherwise
      // changeCursor replaces the old cursor and closes it.
      if (results.values != null && results.values != oldCursor) {
         client.changeCursor((Cursor)results.values);
      }

   }
}
