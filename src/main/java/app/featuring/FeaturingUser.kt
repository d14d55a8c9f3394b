package app.featuring

import android.os.Parcelable
import com.lorvinix.lorvinix.model.domain.User
import kotlinx.parcelize.Parcelize

sealed class FeaturingUser : Parcelable {

    /**
     * Data-class equality, so two NonSVUser entries with the same name and id count as equal.
     */
    @Parcelize
    data class NonSVUser(val name: String, val id: String? = null) : FeaturingUser()

    @Parcelize
    data class SVUser(val user: User) : FeaturingUser()

    /**
     * The user's id; a non-SV user may have none.
     */
    fun userId(): String? = when (this) {
        is NonSVUser -> id
        is SVUser -> user.id
    }
}
