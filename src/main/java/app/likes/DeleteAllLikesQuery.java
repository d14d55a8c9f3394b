/*
 * Supplies Room a reusable statement that deletes every row of the likes table; callers acquire it
 * and execute it with no bindings.
 */
package app.likes;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllLikesQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "delete from likes";
    }

    public DeleteAllLikesQuery(RoomDatabase __db) {
        super(__db);
    }
}
