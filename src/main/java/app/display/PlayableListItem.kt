/*
 * Wraps a playable list for display and sharing. The title is fixed when the item is built, while
 * the subtitle, image and link are read from the list on every access.
 */
package app.display

import android.content.Context
import android.net.Uri
import com.lorvinix.lorvinix.model.domain.ItemType
import com.lorvinix.lorvinix.model.entity.PlayableList

class PlayableListItem(
    val playableList: PlayableList
) : Presentable, ShareableItemDisplayModel {
    override val title: String = playableList.name.orEmpty()

    override val subtitle: String
        get() = playableList.user?.profile?.nickname.orEmpty()

    override val imageUri: Uri?
        get() = playableList.image?.let { Uri.parse(it) }

    override val url: String
        get() {
            // Only playlists and albums get a link, and only when the list has a user; any other
            // type or a missing user gives an empty string. For username u and album 12 the path
            // is u/songs/album/12.
            val targetUrlWord = when (playableList.lookupItemType()) {
                ItemType.Playlist -> "playlists"
                ItemType.Album -> "songs/album"
                else -> null
            }
            return if (targetUrlWord != null && playableList.user != null) {
                "https://www.tunespace.example/" +
                        "${playableList.user!!.username}/" +
                        targetUrlWord +
                        "/${playableList.id}"
            } else {
                ""
            }
        }

    override fun getDisplayText(context: Context): String {
        return "$title - $subtitle"
    }

    enum class Visibility {
        PUBLIC, PRIVATE, PRIVATE_BUT_I_AM_AUTHOR, BLOCKED, BLOCKED_BUT_I_AM_AUTHOR, DELETE
    }
}
