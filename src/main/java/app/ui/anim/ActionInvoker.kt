/*
 * Runs one of four actions chosen by type, as a no-argument function over an untyped target and
 * argument. Each branch casts target and arg1 to the types it needs, so passing the wrong pair for
 * a type throws ClassCastException. Type 0 inflates and binds a user card and returns the binding.
 * Types 1 and 3 and the fallback branch act only for their side effects and return Unit.
 */
package app.ui.anim

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.UserRowBinding5
import feed.adapter.LiveAudioFeedAdapter
import app.rennomex.BlockedUserAdapter
import app.presenter2.DispatchingCallback
import app.util.setGone
import app.util.setVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment
import com.lorvinix.lorvinix.view.widget.StatusToggleButton
import com.lorvinix.lorvinix.view.widget.UserCard
import com.lorvinix.lorvinix.view.widget.UserNickName

class ActionInvoker(
    private val target: Any,
    private val arg1: Any,
    private val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val context = target as Context
                val row = arg1 as UserCard
                // Inflating with attachToRoot false returns the card's own root rather than the
                // row, which is why it is added by hand below and can be cast to LinearLayout when
                // the binding is built.
                val view = LayoutInflater.from(context).inflate(R.layout.view_user_card, row, false)
                row.addView(view)
                // Each lookup records its id so a missing child can be named in the error
                var id = R.id.avatar
                val avatar = ViewBindings.findChildViewById<SimpleDraweeView>(view, id)
                if (avatar != null) {
                    id = R.id.follow_button
                    val followButton = ViewBindings.findChildViewById<StatusToggleButton>(view, id)
                    if (followButton != null) {
                        id = R.id.info
                        val infoView = ViewBindings.findChildViewById<TextView>(view, id)
                        if (infoView != null) {
                            id = R.id.nickname
                            val nickname = ViewBindings.findChildViewById<UserNickName>(view, id)
                            if (nickname != null) {
                                return UserRowBinding5(view as LinearLayout, avatar, followButton, infoView, nickname)
                            }
                        }
                    }
                }
                // id holds the first lookup that failed: if avatar is found but follow_button is
                // not, the message names follow_button and the later ids are never tried.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                val fragment = target as HashtagFeedListFragment
                val feed = arg1 as Feed
                fragment.presenter.fetchFeed(feed)
                Unit
            }
            3 -> {
                val holder = target as LiveAudioFeedAdapter.LiveAudioViewHolder
                val adapterFeed = arg1 as LiveAudioFeedAdapter.AdapterFeed
                val liveAudioFeed = adapterFeed.content
                val content = liveAudioFeed.content
                val binding = holder.binding
                // content is nullable, so a missing content and a missing actionObject both take
                // the else branch and hide the audio container.
                val actionObject = content?.actionObject
                if (actionObject != null) {
                    val frame = binding.listContainer
                    frame.setVisible()
                    val audioViewBinding = holder.viewBinding
                    audioViewBinding.audio.setSampleFrom(actionObject.amplitude.toIntArray())
                    val file = actionObject.file
                    val liveAudio = audioViewBinding.audio
                    liveAudio.uri = file
                    // Each play-button press builds a new DispatchingCallback for this holder and
                    // passes the press argument to it.
                    liveAudio.setOnLiveAudioViewPlayButtonClickListener { DispatchingCallback(holder, 15)(it) }
                    holder.updateStatus(
                        actionObject.progress,
                        actionObject.secondsLeft,
                        actionObject.length,
                        actionObject.isPlaying
                    )
                } else {
                    binding.listContainer.setGone()
                }
                Unit
            }
            else -> {
                // Every type other than 0, 1 and 3, including 2, lands here and reports the
                // blocked-user toggle to the listener.
                val listener = target as BlockedUserAdapter.UserActionListener
                val blockedUser = arg1 as BlockedUser
                listener.onBlockedUserToggle(blockedUser)
                Unit
            }
        }
    }
}
