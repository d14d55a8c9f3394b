/*
 * Writes one SearchRecord into search_records on behalf of insertRecord: createQuery gives the
 * INSERT OR REPLACE text, and bind fills its two placeholders from the entity before each
 * execution.
 */
package app.data.search;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvinix.lorvinix.model.domain.SearchRecord;

/**
 * Insertion adapter for table {@code search_records}
 */
public final class SearchRecordInsertionAdapter extends EntityInsertionAdapter<SearchRecord> {
  public SearchRecordInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif sends an id of 0 as NULL, so when id is an integer primary key SQLite assigns a new
    // key; a nonzero id, because of OR REPLACE, overwrites any row that conflicts on it.
    return "INSERT OR REPLACE INTO `search_records` (`id`,`keyword`) VALUES (nullif(?, 0),?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull SearchRecord entity) {
    statement.bindLong(1, entity.getId());
    // A null keyword is bound with bindNull because bindString rejects null.
    if (entity.getKeyword() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getKeyword());
    }
  }
}
