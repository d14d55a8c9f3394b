/*
 * Supplies the shared statement that deletes every row of search_records;
 * SearchRecordDaoImpl.deleteAll acquires it, runs it inside a transaction and releases it.
 */
package app.data.search;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchRecordDeleteAllStatement extends SharedSQLiteStatement {
  public SearchRecordDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "delete from search_records";
    return _query;
  }
}
