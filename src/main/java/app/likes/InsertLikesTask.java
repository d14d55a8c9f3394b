/*
 * Inserts a list of like records as one Room transaction when called, using the DAO's database and
 * insertion adapter.
 */
package app.likes;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertLikesTask implements Callable {
    public final LikeDaoImpl likeDao;
    public final List likes;

    public InsertLikesTask(LikeDaoImpl likeDaoImpl, ArrayList arrayList) {
        this.likeDao = likeDaoImpl;
        this.likes = arrayList;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Object call() throws Exception {
        LikeDaoImpl likeDaoImpl = this.likeDao;
        RoomDatabase roomDatabase = likeDaoImpl.database;
        // The transaction opens before the insert, so either every record in the list is written
        // or, on an exception, none are.
        roomDatabase.beginTransaction();
        try {
            likeDaoImpl.likeInsertionAdapter.insert(this.likes);
            // This runs only after insert returns; if insert throws, endTransaction in the finally
            // block ends the transaction unmarked and it rolls back.
            roomDatabase.setTransactionSuccessful();
            // Kotlin's Unit is returned so Kotlin callers get a unit result.
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
