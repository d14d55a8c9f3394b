/*
 * Two playlist kinds, each pairing a numeric id with the string resource that names it.
 */
package app.support

import androidx.annotation.StringRes
import com.lorvinix.lorvinix.R

enum class PlaylistType constructor(val id: Int, @StringRes val nameString: Int) {
	MY_PLAYLIST(0, R.string.navigation_my_playlist),
	MY_SUBSCRIBED_PLAYLIST(1, R.string.navigation_my_subscribed_playlist);
}
