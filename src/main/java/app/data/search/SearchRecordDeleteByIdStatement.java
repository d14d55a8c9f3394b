/*
 * Supplies the shared statement that deletes the search_records row whose id matches its single
 * parameter, which deleteById binds at position 1 before running it.
 */
package app.data.search;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchRecordDeleteByIdStatement extends SharedSQLiteStatement {
  public SearchRecordDeleteByIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "delete from search_records where id = ?";
    return _query;
  }
}
