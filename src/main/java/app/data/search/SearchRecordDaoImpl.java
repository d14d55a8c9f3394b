/*
 * Stores and reads search history in the search_records table through Room. insertRecord,
 * deleteAll and deleteById run at once on the calling thread, each inside a transaction;
 * getAllRecords instead returns a Single whose query runs only when subscribed. The constructor
 * builds one insertion adapter and two shared delete statements against the given database and
 * keeps them for the object's lifetime, so later calls reuse compiled statements instead of
 * recompiling SQL. Each write follows the same order: assertNotSuspendingTransaction,
 * beginTransaction, the statement, setTransactionSuccessful, then endTransaction in a finally
 * block.
 */
package app.data.search;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvinix.lorvinix.db.AppDatabase;
import com.lorvinix.lorvinix.model.domain.SearchRecord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchRecordDaoImpl implements SearchRecordDao {
  public final RoomDatabase __db;

  public final SearchRecordInsertionAdapter __insertionAdapterOfSearchRecord;

  public final SearchRecordDeleteAllStatement __deleteAllStatement;

  public final SearchRecordDeleteByIdStatement __deleteByIdStatement;

  public SearchRecordDaoImpl(@NonNull final AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchRecord = new SearchRecordInsertionAdapter(__db);
    this.__deleteAllStatement = new SearchRecordDeleteAllStatement(__db);
    this.__deleteByIdStatement = new SearchRecordDeleteByIdStatement(__db);
  }

  @Override
  public final void insertRecord(final SearchRecord searchRecord) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchRecord.insert(searchRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the outer finally releases it even when the
    // transaction throws, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is ignored; an empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public final void deleteById(final int searchRecordId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    // The id fills the single placeholder at position 1 before the transaction starts; an id
    // matching no row deletes nothing and raises nothing.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, searchRecordId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public final Single<List<SearchRecord>> getAllRecords() {
    final String _sql = "select * from search_records order by id desc";
    // The 0 is the number of bind arguments, since this SQL has no placeholders; the pooled query
    // is released only in finalize below, so it stays valid for every subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SearchRecord>>() {
      @Override
      @Nullable
      public final List<SearchRecord> call() throws Exception {
        // false means the cursor is read directly instead of being copied, and null means no
        // cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
          // throws IllegalArgumentException if the result lacks id or keyword.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          // The list is sized to the row count, so an empty table gives an empty list, never null.
          final List<SearchRecord> _result = new ArrayList<SearchRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchRecord _item;
            _item = new SearchRecord();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpKeyword;
            // A NULL keyword column is checked explicitly and passed to setKeyword as null.
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            _item.setKeyword(_tmpKeyword);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // The pooled query goes back to Room's pool when the Callable is garbage-collected, not
        // after each call, because every subscription reuses _statement.
        _statement.release();
      }
    });
  }
}
