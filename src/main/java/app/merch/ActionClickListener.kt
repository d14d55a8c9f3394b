/*
 * Routes clicks from unrelated screens through one listener class, with the integer kind fixed at
 * construction choosing the branch. The owner and data fields are untyped, and each branch casts
 * them to the types it expects. A kind paired with the wrong owner or data therefore fails with a
 * ClassCastException only when the view is clicked, not when the listener is built. Kinds 0 to 5
 * have their own branches, and every other value, negatives included, falls to the user-profile
 * branch.
 */
package app.merch

import android.os.Bundle
import android.view.View
import app.account.ui.UserFollowingsFragment
import app.adapters.PlayableListFragment
import app.core.AvatarShape
import app.core.ImageCategory
import app.display.Presentable
import app.display.PlayableListItem
import app.merch3.MerchandiseSelectSheet
import app.schedule.ScheduleAdapter
import app.ui.anim.ContextHelper
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.hideKeyboard
import app.util.showKeyboard
import app.binding.SocialPostBinding
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.FentaNia
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity

class ActionClickListener(val owner: Any?, val data: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fentaNia = data as FentaNia
                val adapter = owner as FentaNiaAdapter
                adapter.listener.onSectionClicked(fentaNia)
            }
            1 -> {
                val holder = data as ScheduleAdapter.ReminderViewHolder
                val adapter = owner as ScheduleAdapter
                // The value reported is the switch's checked state read from the holder at click
                // time, not a value stored when the listener was built.
                adapter.listener.onReminderToggled(holder.reminderSwitch.switchBtn.isChecked)
            }
            2 -> {
                val presentable = data as Presentable
                val playlistsFragment = owner as PlayableListFragment
                // The full-screen image opens only when the presenter's item is a Playlist; for
                // any other item the click does nothing. In that case the presentable must also be
                // a PlayableListItem, or the cast below throws.
                if (playlistsFragment.presenter.getItem() is Playlist) {
                    playlistsFragment.eventTracker.logViewPhotos(ImageCategory.PLAYLIST_COVER)
                    FullScreenImageActivity.ImageLauncher.launchSingle(
                        playlistsFragment.baseActivity,
                        (presentable as PlayableListItem).imageUri.toString(),
                        ContextHelper.sourceOf(playlistsFragment).toString(),
                        AvatarShape.ROUNDED_13DP
                    )
                }
            }
            3 -> {
                val materialButton = data as MaterialButton
                val activity = owner as PostFeedActivity
                val merchandiseId = activity.presenter.selectedTitle
                val sheet = MerchandiseSelectSheet()
                val bundle = Bundle()
                // With no selected title the bundle stays empty, so the sheet gets no
                // MERCHANDISE_ID argument at all rather than a null one.
                if (merchandiseId != null) {
                    bundle.putString("MERCHANDISE_ID", merchandiseId)
                }
                sheet.arguments = bundle
                // The button's class name serves only as the fragment tag; the button itself is
                // not otherwise used.
                sheet.show(activity.supportFragmentManager, materialButton::class.java.name)
            }
            4 -> {
                val holder = data as SocialPostBinding
                val activity = owner as SendCommentActivity
                // This is a three-way choice. A non-null pending commentText is posted as the
                // second argument, and the edit field is ignored. Otherwise, text that is not
                // blank after trimming is posted as the formatted message, once the keyboard is
                // hidden. Otherwise the keyboard is shown and nothing is posted; for example, "
                // " trims to empty. ItemClickListener kind 2 clears commentText, which sends later
                // clicks down the text branch.
                if (activity.commentText != null) {
                    activity.presenter.postComment(null, activity.commentText)
                    activity.eventTracker.logComment(activity.commentableItem?.id, activity.commentableItem?.type)
                } else if (holder.commentSendEditText.text.toString().trim().isNotEmpty()) {
                    holder.commentSendEditText.hideKeyboard()
                    activity.presenter.postComment(holder.commentSendEditText.getFormattedMessage(), null)
                    activity.eventTracker.logComment(activity.commentableItem?.id, activity.commentableItem?.type)
                } else {
                    holder.commentSendEditText.showKeyboard()
                }
            }
            5 -> {
                val merchandise = data as Merchandise
                // Because of type erasure this cast checks only that owner is a one-argument
                // function; a wrong parameter type surfaces only when it is invoked.
                val onMerchandiseSelected = owner as (Merchandise) -> Unit
                onMerchandiseSelected.invoke(merchandise)
            }
            else -> {
                val user = data as User
                val profileFragment = owner as UserProfileFragment
                profileFragment.addChildFragment(UserFollowingsFragment.Factory2.newInstance(user))
            }
        }
    }
}
