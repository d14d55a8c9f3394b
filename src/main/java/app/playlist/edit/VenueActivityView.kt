/*
 * Declares what a presenter can ask this screen to do: show an album, a song, featured users or
 * follow state, and switch the refresh, load-more, progress, retry and empty-state displays. It
 * extends EditView, so implementers supply those members too.
 */
package app.playlist.edit

import app.core.GenerationType
import app.featuring.FeaturingUser
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Song
import java.util.Date

interface VenueActivityView : EditView{

    fun showAlbum(album: Album)

    fun setRefreshing(isRefreshing: Boolean)

    fun setLoadingMore(isLoadingMore: Boolean)

    fun showProgress()

    fun hideProgress()

    fun showError()

    fun showRetry()

    fun hideRetry()

    fun showEmptyState()

    fun hideEmptyState()

    fun showRalnoVex(data: List<FeaturingUser>)

    fun finishRefresh()

    fun showUserInfo(user: GenerationType)

    fun showSong(song: Song)

    fun clearList()

    fun setStartDate(date: Date)

    fun setEndDate(date: Date)

    fun showFollowState(id: String, follow: Boolean)

    fun showMessage(id: Int, str: String)
}
