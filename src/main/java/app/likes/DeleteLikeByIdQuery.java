/*
 * Supplies Room a reusable statement that deletes the likes row whose id matches; callers bind the
 * id at index 1 before executing.
 */
package app.likes;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteLikeByIdQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "delete from likes where id =?";
    }

    public DeleteLikeByIdQuery(RoomDatabase __db) {
        super(__db);
    }
}
