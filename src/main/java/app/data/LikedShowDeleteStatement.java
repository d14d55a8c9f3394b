/*
 * Reusable Room statement that deletes the liked_show row whose id equals its single parameter.
 * That parameter has to be bound before each execution.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LikedShowDeleteStatement extends SharedSQLiteStatement {
  public LikedShowDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM liked_show WHERE id = ?";
    return _query;
  }
}
