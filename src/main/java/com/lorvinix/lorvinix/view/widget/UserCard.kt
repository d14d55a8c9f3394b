/*
 * Shows a user row with avatar, nickname, meta line and follow button; XML attributes preset name,
 * meta and button visibility, bindUser fills the row from a User, reset clears it for reuse and
 * setFollow drives the button's toggle. name and nickName are the same view.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import databinding.UserRowBinding
import app.display.UserItem
import app.util.setGone
import app.util.setVisible

class UserCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Lazy, but the property initializers below read it, so the layout inflates into the card
     * during construction, before the init block.
     */
    private val binding by lazy { UserRowBinding.inflate(LayoutInflater.from(context), this, true) }
    val name = binding.nickName
    val metaText = binding.metaText
    val followBtn = binding.followBtn
    val avatar = binding.avatar
    val nickName = binding.nickName

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.UserCard,
            DEFAULT_FLAGS,
            DEFAULT_FLAGS
        ).apply {
            // Indices: 2 name, 0 meta, 1 show follow button
            binding.nickName.setText(getString(2))
            // Name and meta are set without a hasValue check, so an absent attribute leaves them
            // empty.
            binding.metaText.text = getText(0)

            // The follow button stays hidden unless the attribute sets true.
            val showFollowButton = getBoolean(1, false)

            binding.followBtn.visibility = if (showFollowButton) View.VISIBLE else View.GONE

            recycle()
        }
    }

    // Always throws a NullPointerException.
    fun bindCritic() {
        throw NullPointerException()
    }

    fun bindUser(user: User, showAccredit: Boolean, meta: String?, isFollowedVisible: Boolean) {
        val userItem = UserItem(user)
        binding.avatar.setImageURI(userItem.imageUri, null)
        // Taken straight from the profile, so it is null when the user has no profile.
        binding.nickName.setText(user.profile?.nickname)
        // Both must hold: showAccredit false with an accredited user shows no badge.
        binding.nickName.setAccredited(showAccredit && userItem.accredited)
        // A null meta falls back to the user's welcome message.
        binding.metaText.text = meta ?: userItem.getWelcomeMessage()
        if (isFollowedVisible) {
            setFollow(userItem.followed)
            binding.followBtn.setVisible()
        } else binding.followBtn.setGone()
    }

    /** Clears what a recycled card showed: the avatar, the name, its badge and the meta line. */
    fun reset() {
        binding.avatar.setImageURI(null as String?)
        binding.nickName.setText(null)
        binding.nickName.setAccredited(false)
        binding.metaText.text = null
    }

    fun setBackground(@DrawableRes res: Int) {
        binding.root.setBackgroundResource(res)
    }

    fun setFollow(isFollow: Boolean) {
        binding.followBtn.setToggle(isFollow)
    }
}
