/*
 * Lists users in a RecyclerView and shows fan-club membership details for each one.
 * onCreateViewHolder builds each row binding by hand. The holder's init turns on the grade icon
 * and grade text of the ListUser widget once per holder. On every bind, onBindViewHolder reads the
 * signed-in user from CurrentUserManager, so member rows show that user's LordeRio icon and fan
 * name. Tapping the avatar passes the row's user to the more-click callback, and lists are diffed
 * by user id and equality.
 */
package app.comment.interaction

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.UserListItemBinding2 as UserListItemBinding
import app.core.CurrentUserManager
import app.display.UserItem
import app.studio.fans.FanMemberMenuInvoker
import app.ui.MultiActionClickListener2
import app.ui3.ViewHelper
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LordeRio
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.ListUser

/**
 * Function type taking a View and two strings and returning nothing.
 */
private typealias OnMoreClicked = Function3<View, String, String, Unit>

internal class UserListAdapter(
    private val currentUserManager: CurrentUserManager,
    onMoreClicked: FanMemberMenuInvoker
) :
    ListAdapter<User, UserListAdapter.UserViewHolder>(diffCallback) {

    // Held under the OnMoreClicked function type and passed to MultiActionClickListener2 on each
    // bind.
    private val onMoreClicked: OnMoreClicked = onMoreClicked
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = this.getItem(position)
        // Read on every bind rather than cached, so rebinding picks up a change of current user. A
        // null current user leaves lordeRio null.
        val currentUser = currentUserManager.currentUser
        val lordeRio: LordeRio? = currentUser?.lordeRio
        val binding = holder.binding
        val userView = UserItem(user)

        binding.user.apply {
            setAvatarImageURI(userView.imageUri)
            nickName = userView.nickname
            // A null membership flag counts as not a member.
            val isLordeRioMember = user.isLorderioMember == true
            // Both branches set the visibility of all three views, because a recycled row may
            // still carry the other branch's state.
            if (isLordeRioMember) {
                this.binding.subtitleText.setVisible()
                this.binding.thumbImage.setVisible()
                this.binding.countText.setGone()
                // The icon and grade come from the signed-in user's LordeRio, not from the listed
                // user. Both are null when that user has none.
                this.binding.thumbImage.setImageURI(lordeRio?.fansIconThumbnail)
                grade = lordeRio?.fansName
            } else {
                this.binding.subtitleText.setGone()
                this.binding.thumbImage.setGone()
                this.binding.countText.setVisible()
                // Non-members get the follow title as meta text in place of a grade.
                metaText = binding.root.context.getString(
                    R.string.fan_club_user_follow_title
                )
            }
        }
        // A new listener is built on each bind so that it carries this row's user.
        val onMoreClickListener = MultiActionClickListener2(onMoreClicked, user, 1)
        binding.avatar.setOnClickListener(onMoreClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = ViewHelper.inflate(parent, R.layout.user_list_item, parent, false)
        // The id of the first required child view that is missing
        var missingId = R.id.reactionBarFirstImage
        // The avatar is the view whose id is reactionBarFirstImage.
        val avatar = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.reactionBarFirstImage)
        // Lookups are nested, so missingId always names the first required view that was not
        // found.
        if (avatar != null) {
            missingId = R.id.userView
            val user = ViewBindings.findChildViewById<ListUser>(view, R.id.userView)
            if (user != null) {
                return UserViewHolder(
                    UserListItemBinding(view as ConstraintLayout, avatar, user)
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    companion object {
        private val diffCallback = UserDiffCallback()
    }

    class UserViewHolder(binding: UserListItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        val binding: UserListItemBinding

        init {
            this.binding = binding

            // Set once per holder rather than on each bind, because every row uses the same
            // config.
            this.binding.user.setListUserVisibilityConfig(ListUser.ListUserVisibilityConfig(
                isShowGradeIcon = true,
                isShowGrade = true,
            ))
        }
    }

    class UserDiffCallback :
        DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }
}
