/*
 * Lets through notifications whose action type is anything other than NONE. The companion object's
 * static helpers share no state and each needs only its own arguments: one reads a byte into a
 * callback, one builds strings, one checks arguments, and two write to a Parcel or to a SQL
 * statement.
 */
package app.likes

import android.os.Parcel
import androidx.sqlite.db.SupportSQLiteStatement
import com.lorvinix.lorvinix.model.domain.Notification
import com.lorvinix.lorvinix.model.domain.NotificationActionType
import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Intrinsics
import okio.Path

/**
 * Passes notifications that carry an action, and hosts small helpers shared by several call sites.
 */
class LibraryCallbacks : Predicate<Notification> {

    override fun test(notification: Notification): Boolean =
        notification.actionType != NotificationActionType.NONE

    companion object {
        /**
         * The index is not checked here, so a value outside 0 until bytes.size makes the read
         * throw IndexOutOfBoundsException; the callback's result is returned as is.
         */
        @OptIn(ExperimentalUnsignedTypes::class)
        @JvmStatic
        fun applyToByte(bytes: UByteArray, index: Int, function: (UByte) -> Any?): Any? =
            function(bytes[index])

        /**
         * The prefix comes first, then the path's string form; for example "a/" and path "b" give
         * "a/b".
         */
        @JvmStatic
        fun prefixPath(path: Path, prefix: String): String =
            StringBuilder(prefix).append(path).toString()

        // Checks both arguments under the given parameter names before iterating
        @JvmStatic
        fun checkedIterator(
            sequence: Sequence<*>?,
            sequenceName: String,
            function: Function1<*, *>?,
            functionName: String
        ): Iterator<*> {
            // Both checks run before the !!, so a null argument fails with the name the caller
            // passed and not with a bare NullPointerException.
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return sequence!!.iterator()
        }

        @JvmStatic
        fun writeFlag(parcel: Parcel, fieldId: Int, value: Boolean) {
            // The field id goes first, then 1 for true or 0 for false, so a reader must read two
            // ints in that order.
            parcel.writeInt(fieldId)
            parcel.writeInt(if (value) 1 else 0)
        }

        @JvmStatic
        fun bindNulls(statement: SupportSQLiteStatement, first: Int, second: Int, third: Int, fourth: Int) {
            // Binds nulls in argument order; SQLite bind indexes start at 1.
            statement.bindNull(first)
            statement.bindNull(second)
            statement.bindNull(third)
            statement.bindNull(fourth)
        }
    }
}
