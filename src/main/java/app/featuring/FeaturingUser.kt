package app.featuring

import android.os.Parcelable
import com.lorvinix.lorvinix.model.domain.User
import kotlinx.parcelize.Parcelize

sealed class FeaturingUser : Parcelable {

    /**
     * Data-class equality, so two NonSvUser entries with the same name and id count as equal.
     */
    @Parcelize
    data class NonSvUser(val name: String, val id: String? = null) : FeaturingUser()

    @Parcelize
    data class SvUser(val user: User) : FeaturingUser()

    /**
     * The user's id; a non-SV user may have none.
     */
    fun userId(): String? = when (this) {
        is NonSvUser -> id
        is SvUser -> user.id
    }
}
