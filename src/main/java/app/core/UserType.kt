/*
 * Account kinds, each with an integer value, which can be turned into a localized label from
 * string resources.
 */
package app.core

import android.content.Context
import com.lorvinix.lorvinix.R

//region user type
enum class UserType(val value: Int) {
    MEMBER(0),
    MUSICIAN(1);

    fun toString(context: Context): String {
        return when (this) {
            MEMBER -> context.getString(R.string.user_type_general_member)
            MUSICIAN -> context.getString(R.string.user_type_musician)
        }
    }

    companion object {

    }
}
//endregion
