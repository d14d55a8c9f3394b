/*
 * A one-argument callback whose behaviour is chosen by a type code, with a receiver and an extra
 * argument fixed at construction and cast in each case. Type 0 opens a user's profile from a
 * VenueShowFragment and dismisses a dialog. Type 1 updates a song's like state, and 2 sets a block
 * flag through StudioBlockListFragment's presenter. Any other type completes a phone-verify step.
 */
package app.timetable

import androidx.appcompat.app.AlertDialog
import app.feed.resource.FeedLikeHandler
import app.studio.fans.StudioBlockListFragment
import app.soldedex.SoldeDexPresenter
import app.userprofile2.UserProfileFragment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.PublishSongFeed
import com.lorvinix.lorvinix.model.domain.User
import app.util.addChildFragment

class ResultClickHandler(
    private val receiver: Any,
    private val argument: Any,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (type) {
            0 -> {
                val user = o as User
                val fragment = receiver as VenueShowFragment
                val dialog = argument as AlertDialog

                fragment.addChildFragment(
                    UserProfileFragment.newInstance(user)
                )

                // The dialog is dismissed only after the profile fragment has been added.
                dialog.dismiss()
            }

            1 -> {
                val feed = o as Feed
                val feedWrapperFansFeed = receiver as PublishSongFeed
                val feedLikeHandler = argument as FeedLikeHandler

                // Nothing happens when the feed has no content or no action object; a null isLike
                // counts as not liked.
                feedWrapperFansFeed.content?.also { content ->
                    content.actionObject?.let { song ->
                        feedLikeHandler.userLikedItemsManager.updateSongLike(
                            song,
                            feed.isLike == true
                        )
                    }
                }
            }

            2 -> {
                val isBlock = o as Boolean
                val fragment = receiver as StudioBlockListFragment
                val artist = argument as User
                fragment.presenter.setUserBlocked(artist.id, isBlock)
            }

            else -> {
                val user = o as User
                val presenter = receiver as SoldeDexPresenter
                val verifyCode = argument as String

                // Completion is signalled before the view switches to the phone-verify state with
                // the code.
                presenter.completionListener.onComplete()
                presenter.view.showPhoneVerifyState(verifyCode)
            }
        }
    }
}
