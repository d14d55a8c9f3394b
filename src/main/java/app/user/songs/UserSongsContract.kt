/*
 * Lists what a user-songs screen asks of its presenter: setting the user, loading, refreshing and
 * playing songs.
 */
package app.user.songs

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

interface UserSongsContract: Lifecycle2 {
    fun playSongs(songs: ArrayList<Song>, index: Int)
    fun setUser(user: User)
    fun loadInitial()
    fun onRefresh()
}
