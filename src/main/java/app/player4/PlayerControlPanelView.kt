/*
 * Declares the display and navigation operations a player control panel exposes: song details,
 * playback and loading states, like, clap and timer state, progress, venue tips, and dialogs or
 * screens to open. PlayerControlPanelFragment implements every method by updating bound views,
 * showing a dialog or sheet, calling a helper, or starting an activity. None of them returns a
 * value.
 */
package app.player4

import app.core.LikeSyncManager
import app.share.ShareAction
import com.lorvinix.lorvinix.model.domain.OngoingActivity
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

interface PlayerControlPanelView {
    fun showSongInfo(currentSong: Song)
    fun showPlayerAction()
    fun showPlayerLoading()
    fun clearPlayerAction()
    fun showUserLikedItems(userLikedItemsManager: LikeSyncManager, song: Song)
    fun setLikeChecked(checked: Boolean)
    fun updateClapButton(visible: Boolean)
    fun setClapEnabled(enabled: Boolean)
    fun setTimerText(until: String, isActivate: Boolean)
    fun setVenueTip(user: User, venueNameList: List<OngoingActivity>?)
    fun showMoreOptionsDialog()
    fun showPlaylistDialog()
    fun showSleepTimerDialog()
    fun setPlayerProgress(progress: Int)
    fun showShareDialog(shareGateway: ShareAction)
    fun requireLogin(loginMethod: String)
    fun setPlayerImage(imageId: Int)
    fun openClapSong(song: Song)
}
