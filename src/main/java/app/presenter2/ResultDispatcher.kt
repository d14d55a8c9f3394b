/*
 * Serves as one callable that is used both as a function from Any? to Any? and as a balloon click
 * listener; a balloon click is passed to invoke with the clicked View. The kind chosen at
 * construction selects a branch, which casts owner and argument and pushes the result into a
 * presenter, its view or its fields. Kind 9 returns a Boolean; all other branches return Unit.
 * Kind 5, and any value above 14 or below 0, matches no branch, so it does nothing and returns
 * Unit.
 */
package app.presenter2

import com.lorvinix.lorvinix.model.domain.AuditionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.AddArtistDialogFragment
import app.album.ui.PlayerPresenter
import app.clap3.ClapsStock
import app.comment.ChildCommentPresenter
import app.comment.ResultCallback
import app.feed.DiscoverPresenter
import app.logging.Logger
import app.notification.NotificationSettingsPresenter
import app.phoneverify.PhoneVerifyPresenter
import app.player4.PlayerControlPanelFragment
import app.presenter3.CommentPresenter
import app.presenter4.VenueActivityPresenter
import app.presenter5.ClapPresenter
import app.rx.transform.ChartPresenter
import app.support.LoadState
import app.userprofile.UserProfilePresenter
import com.lorvinix.lorvinix.model.domain.ChorusRecommendation
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.SongFile
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.model.domain.user.relatedlink.RelatedLinks
import com.skydoves.balloon.OnBalloonClickListener

class ResultDispatcher(val owner: Any?, val kind: Int) : (Any?) -> Any?, OnBalloonClickListener {

    /** A tapped balloon is dispatched like any other value: kind 13 is the player's clap tooltip. */
    override fun onBalloonClick(view: View) {
        invoke(view)
    }

    /**
     * The suppression covers the casts to generic lists, whose element types are not checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val arg = argument as ChorusRecommendation?
                val p = owner as ExportVideoPresenter
                // The recommendation is stored before any check, so a null argument also clears
                // the previous value.
                p.chorusRecommendation = arg
                // This is true only when the sections data list exists and has at least one entry.
                val existSections = arg?.sections?.data?.isNotEmpty() == true
                if (existSections) {
                    p.view.prepareExport()
                    p.view.setRotation(p.spareCounter + 1)
                } else {
                    p.view.resetPlayer()
                    // A null argument stops here after the player reset. A non-null recommendation
                    // with empty sections still goes on to set the offset.
                    if (arg == null) return Unit
                }
                // The non-null assertion cannot fail here, because the null case has already
                // returned. The offset takes the recommend value as a Float even when the sections
                // data is empty.
                p.startOffsetSec = arg!!.sections.recommend.toFloat()
                Logger.debugAll(
                    "ExportVideoPresenter",
                    "API recommend: ${arg.sections.recommend}, auditionStartSec: ${p.startOffsetSec}",
                    null
                )
            }
            1 -> {
                val arg = argument as NotificationSetting
                val p = owner as NotificationSettingsPresenter
                p.view.setVenueActivityInterested(arg.venueActivityInterested)
                // The view is updated from the setting before it is saved.
                p.saveNotificationSetting(arg)
            }
            2 -> {
                val p = owner as ChartPresenter
                p.view.showRefreshing()
            }
            3 -> {
                val arg = argument as Comment
                val p = owner as CommentPresenter
                p.view.showCommentPosted(arg)
            }
            4 -> {
                (owner as ChildCommentPresenter).onItemLoaded(argument as Playlist)
            }
            6 -> {
                // A null argument becomes "", so onAddArtist never receives null. With no listener
                // set, nothing happens.
                val arg = argument as CharSequence? ?: ""
                val p = owner as AddArtistDialogFragment
                p.listener?.onAddArtist(arg.toString(), ResultCallback(p, arg, 2))
            }
            7 -> {
                val arg = argument as List<*>
                val p = owner as DiscoverPresenter
                // For an empty list only the EMPTY status is set, and the shown events are left as
                // they were. Otherwise the events are shown first and the status is set to
                // FETCHED.
                if (arg.isEmpty()) {
                    p.view.showBannerStatus(LoadState.EMPTY)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    p.view.showAuditionEvents(arg as List<AuditionEvent>)
                    p.view.showBannerStatus(LoadState.FETCHED)
                }
            }
            8 -> {
                val p = owner as VenueActivityPresenter
                p.view.setLoading(true)
            }
            9 -> {
                val arg = argument as View
                val p = owner as RecyclerView
                // This compares the child's bottom coordinate with the parent's bottom padding
                // size. For example, bottom 300 against padding 48 returns true.
                return arg.bottom >= p.paddingBottom
            }
            10 -> {
                val arg = argument as ClapsStock
                val p = owner as ClapPresenter
                p.view.setCurrentClapCount(arg.inStock)
                p.view.setTotalClapCount(arg.total)
                p.view.hideClapInfoContent()
            }
            11 -> {
                val arg = argument as SongFile
                val p = owner as PlayerPresenter
                val file = arg.file
                // A null file leaves the player untouched; otherwise the file is loaded with a
                // null second argument and then played.
                if (file != null) {
                    p.player.run { load(file, null); play() }
                }
            }
            12 -> {
                val error = argument as Throwable
                var errorMessage: String? = null
                val p = owner as PhoneVerifyPresenter
                // The progress indicator is hidden in every case, whether an error is then shown
                // or the screen is finished.
                p.view.setProgressVisible(false)
                if (error is NetworkException) {
                    errorMessage = error.networkError.errorMessage()
                }
                // Only a NetworkException with a non-empty message shows an error; any other
                // throwable, or a null or empty message, finishes the screen as cancelled.
                if (errorMessage?.isNotEmpty() == true) {
                    p.view.showError(errorMessage)
                } else {
                    p.view.finishCancelled()
                }
            }
            13 -> {
                val p = owner as PlayerControlPanelFragment
                p.presenter.dismissClapTooltip()
            }
            14 -> {
                val arg = argument as List<RelatedLinks>?
                val p = owner as UserProfilePresenter
                // A null or empty list hides the social layout. Otherwise each link whose type
                // name matches one of the four names is shown. The match is exact and
                // case-sensitive, unknown types are skipped, and the layout is not hidden even if
                // nothing matches.
                if (arg?.isNotEmpty() == true) {
                    var i = 0
                    val size = arg.size
                    while (i < size) {
                        val it = arg[i]
                        val linkType = it.linkType?.name
                        if (linkType != null) {
                            when (linkType) {
                                "Facebook" -> p.view.showFacebookLink(it.link)
                                "Twitter" -> p.view.showTwitterLink(it.link)
                                "Instagram" -> p.view.showInstagramLink(it.link)
                                "YouTube" -> p.view.showYoutubeLink(it.link)
                            }
                        }
                        i += 1
                    }
                } else {
                    p.view.hideSocialMediaLayout()
                }
            }
        }
        // Every branch ends here except kind 9 and the early return in kind 0.
        return Unit
    }
}
