/*
 * Every write goes through CoroutinesRoom.execute with inTransaction set to true, inside
 * begin/setSuccessful/end, so a failed write leaves the table unchanged. One-shot reads run with
 * inTransaction false and a cancellation signal. Observed reads are flows that track only the
 * likes table. Most list and count queries share one visibility filter: the like is enabled, and
 * its item is enabled, public and not blocked. The separate query and insert helper classes reach
 * the database and converters through the static getters, passing this DAO.
 */
package app.likes;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converters.DateConverter;
import app.data.converters.UserConverter;

import com.lorvinix.lorvinix.db.AppDatabase;
import com.lorvinix.lorvinix.db.like.LikeRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of {@link LikeDao} over the {@code likes} table. Rows are written by
 * {@link LikeInsertionAdapter} and read back by {@link LikeRecordQuery} (one-shot reads, which
 * release their query) and {@link LikeRecordQuery2} (observed reads, which rerun their query on
 * every change of the table).
 */
public final class LikeDaoImpl implements LikeDao {
  public final RoomDatabase database;

  public final LikeInsertionAdapter likeInsertionAdapter;

  public final DeleteAllLikesQuery deleteAllLikesQuery;

  public final DateConverter dateConverter;

  /** The user converter that the fan club's user column goes through. */
  public final UserConverter readLock;

  /**
   * The converters are assigned first, so by the time the insertion adapter receives this, the
   * getters already return them.
   */
  public LikeDaoImpl(@NonNull final AppDatabase database) {
    this.dateConverter = DateConverter.INSTANCE;
    this.readLock = UserConverter.INSTANCE;
    this.database = database;
    this.likeInsertionAdapter = new LikeInsertionAdapter(this, database);
    this.deleteAllLikesQuery = new DeleteAllLikesQuery(database);
  }

  /**
   * Static getters that the helper classes call with this DAO instead of reading the fields
   * themselves.
   */
  public static RoomDatabase getDatabase(LikeDaoImpl dao) {
    return dao.database;
  }

  public static DateConverter getDateConverter(LikeDaoImpl dao) {
    return dao.dateConverter;
  }

  /** The date converter, as the observed reads reach it. */
  public static DateConverter getWriteLock(LikeDaoImpl dao) {
    return dao.dateConverter;
  }

  public static UserConverter getUserConverter(LikeDaoImpl dao) {
    return dao.readLock;
  }

  /**
   * Returns the same converter as getUserConverter.
   */
  public static UserConverter getReadLock(LikeDaoImpl dao) {
    return dao.readLock;
  }

  @Override
  public Object getNewestCleanLike(@NonNull final Continuation<? super LikeRecord> $completion) {
    // not is_dirty keeps rows whose is_dirty is 0, and a NULL is_dirty is excluded as well. With
    // descending lastModified and limit 1, the row with the greatest lastModified is returned.
    return firstRecord("select * from likes where not is_dirty order by lastModified desc limit 1", $completion);
  }

  @Override
  public Object getOldestCleanLike(@NonNull final Continuation<? super LikeRecord> $completion) {
    // The same filter in ascending order yields the smallest lastModified. The result is null when
    // there is no clean row.
    return firstRecord("select * from likes where not is_dirty order by lastModified asc limit 1", $completion);
  }

  @Override
  public Object insertLike(final LikeRecord item, @NonNull final Continuation<? super Unit> $completion) {
    // true makes Room run this on its transaction executor.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        database.beginTransaction();
        try {
          likeInsertionAdapter.insert(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final ArrayList<LikeRecord> items, @NonNull final Continuation<? super Unit> $completion) {
    // Runs the batch with inTransaction true, like insertLike.
    return CoroutinesRoom.execute(database, true, new InsertLikesTask(this, items), $completion);
  }

  @Override
  public Object deleteAll(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The statement is released in finally after endTransaction, so the shared statement is
        // given back even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllLikesQuery.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllLikesQuery.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllLikes(@NonNull final Continuation<? super List<LikeRecord>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from likes where enable and playableItem_enable and playableItem_is_public and not playableItem_is_blocked order by createdAt desc", 0);
    // false marks a plain read. The cancellation signal lets the query stop when the coroutine is
    // cancelled.
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new LikeRecordQuery(this, _statement), $completion);
  }

  @Override
  public Object getLikesByTypes(final ArrayList<String> filterTypes, @NonNull final Continuation<? super List<LikeRecord>> $completion) {
    final RoomSQLiteQuery _statement = byTypes(filterTypes);
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new LikeRecordQuery(this, _statement), $completion);
  }

  @Override
  @NonNull
  public Flow<List<LikeRecord>> observeAllLikes() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from likes where enable and playableItem_enable and playableItem_is_public and not playableItem_is_blocked order by createdAt desc", 0);
    // Room re-runs this only on writes to the likes table, so changes to other tables do not cause
    // a new emission.
    return CoroutinesRoom.createFlow(database, false, new String[]{"likes"}, new LikeRecordQuery2(this, _statement));
  }

  @Override
  @NonNull
  public Flow<List<LikeRecord>> observeByTypes(final ArrayList<String> filterTypes) {
    // byTypes is built once, and the same bound statement serves every rerun of the flow.
    return CoroutinesRoom.createFlow(database, false, new String[]{"likes"}, new LikeRecordQuery2(this, byTypes(filterTypes)));
  }

  @Override
  @NonNull
  public Flow<LikeRecord> observeLike(final String id, final String type) {
    // Placeholders are 1-based: id goes to ?1 and type to ?2. A null id binds NULL, and id = NULL
    // matches no row, so the flow then emits null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from likes where id = ? and playableItem_type = ?", 2);
    bindString(_statement, 1, id);
    bindString(_statement, 2, type);
    final LikeRecordQuery2 rows = new LikeRecordQuery2(this, _statement);
    return CoroutinesRoom.createFlow(database, false, new String[]{"likes"}, new Callable<LikeRecord>() {
      @Override
      public LikeRecord call() throws Exception {
        final List<LikeRecord> _result = rows.call();
        // Emits null when no row matches, for example after the like is deleted.
        return _result.isEmpty() ? null : _result.get(0);
      }
    });
  }

  @Override
  @NonNull
  public Flow<Integer> countLikes() {
    // Adds playableItem_type != 'playlist' to the filter. A NULL type also fails this test,
    // because NULL != 'playlist' is NULL.
    return count(RoomSQLiteQuery.acquire("select COUNT(*) from likes where enable and playableItem_enable and playableItem_is_public and not playableItem_is_blocked and playableItem_type != 'playlist'", 0));
  }

  @Override
  @NonNull
  public Flow<Integer> countLikesForUser(final String userID) {
    // A null userID binds NULL, which matches no row, so the count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select COUNT(*) from likes where playableItem_user_id = ? and enable and playableItem_enable and playableItem_is_public and not playableItem_is_blocked and playableItem_type != 'playlist'", 1);
    bindString(_statement, 1, userID);
    return count(_statement);
  }

  /** The first row of a one-shot read, or null when it has none. */
  private Object firstRecord(final String sql, final Continuation<? super LikeRecord> $completion) {
    final LikeRecordQuery rows = new LikeRecordQuery(this, RoomSQLiteQuery.acquire(sql, 0));
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<LikeRecord>() {
      @Override
      public LikeRecord call() throws Exception {
        final List<LikeRecord> _result = rows.call();
        // The result is null on an empty result. Otherwise it is the first row in the query's
        // order.
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, $completion);
  }

  /** The visible likes of the given item types, newest first; one placeholder per type. */
  private static RoomSQLiteQuery byTypes(final ArrayList<String> filterTypes) {
    // A null list counts as zero types, which gives in() with no placeholders. SQLite accepts that
    // and matches nothing, so the result is empty.
    final int _inputSize = filterTypes == null ? 0 : filterTypes.size();
    final StringBuilder _sql = new StringBuilder("select * from likes where enable and playableItem_type in(");
    for (int i = 0; i < _inputSize; i++) {
      // For three types, the loop produces in(?,?,?).
      _sql.append(i == 0 ? "?" : ",?");
    }
    _sql.append(") and playableItem_enable and playableItem_is_public and not playableItem_is_blocked order by createdAt desc");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), _inputSize);
    for (int i = 0; i < _inputSize; i++) {
      // Binding is 1-based, so type i goes to index i+1; for example, the first type goes to ?1.
      bindString(_statement, i + 1, filterTypes.get(i));
    }
    return _statement;
  }

  private static void bindString(final RoomSQLiteQuery statement, final int index, final String value) {
    // Binding NULL keeps the placeholder count equal to the number of arguments, so a null entry
    // simply matches no row.
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /** Observes a COUNT(*) query; the query is given back when the flow's reader is collected. */
  private Flow<Integer> count(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(database, false, new String[]{"likes"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        // No copy and no cancellation signal; the cursor is closed in finally on every run.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // COUNT(*) returns one row, but an empty cursor or a NULL value still falls back to 0.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only here, not after each call, because every rerun of the
        // flow reuses it.
        _statement.release();
      }
    });
  }
}
