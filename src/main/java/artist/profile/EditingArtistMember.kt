/*
 * Parcelable, editable copy of one artist member; only title can be changed in place.
 */
package artist.profile

import android.os.Parcelable
import com.lorvinix.lorvinix.model.domain.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditingArtistMember(
    val id: Int? = null,
    val user: User? = null,
    var title: String,
    val name: String? = null
) : Parcelable
