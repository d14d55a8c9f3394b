/*
 * Room data-access implementation for timetable records: it writes one record inside a blocking
 * transaction and reads one by id through a coroutine-aware query. The constructor stores the
 * database and builds the insert adapter with a reference back to this object. findById binds its
 * statement and hands it to a separate callable, so the row mapping happens outside this class.
 */
package R;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.data.converters.DateConverter;
import app.data.converters.RoomTypeConverters;

import com.lorvinix.lorvinix.db.AppDatabase;
import com.lorvinix.lorvinix.model.db.TimetableRecord;

import kotlin.coroutines.Continuation;

public final class TimetableDaoImpl implements TimetableDao {
  public final RoomDatabase database;

  public final DateConverter dateConverter;

  public final RoomTypeConverters roomTypeConverters;

  public final TimetableRecordInsertAdapter insertAdapter;

  public TimetableDaoImpl(@NonNull final AppDatabase database) {
    this.dateConverter = DateConverter.INSTANCE;
    this.roomTypeConverters = new RoomTypeConverters();
    this.database = database;
    this.insertAdapter = new TimetableRecordInsertAdapter(this, database);
  }

  @Override
  public final void insert(final TimetableRecord data) {
    // Room rejects this blocking write while a suspending transaction is open on the calling
    // thread, so such a call fails here before any write.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(data);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public final Object findById(final String id, final Continuation $completion) {
    final String _sql = "select * from timetable where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "id = NULL" is never true in SQL, so the where clause matches
    // no row.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the query outside a transaction; the cancellation signal lets a
    // cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(database,false, _cancellationSignal,new TimetableRecordQueryCallable(this,_statement),$completion);
  }
}
