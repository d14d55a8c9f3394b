/*
 * Shows a user's avatar, nickname, title and meta line; XML attributes preset the texts and
 * whether title and meta show, and bindUser later fills all four from a User through UserItem.
 * bindUser leaves the visibility set here unchanged.
 */
package com.lorvinix.lorvinix.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import app.core.LanguageCode
import app.binding.AvatarNicknameBinding
import app.display.UserItem
import app.util.joinWithBullets
import app.util.setVisibleState

class SvUserMax @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    val name: UserNickName
    val title: TextView
    val metaText: TextView
    val avatar: SimpleDraweeView

    init {
        val binding = AvatarNicknameBinding.inflate(LayoutInflater.from(context), this)
        name = binding.nickname
        title = binding.title
        metaText = binding.metaText
        avatar = binding.avatar

        context.obtainStyledAttributes(
            attrs,
            R.styleable.SvUserMax,
            0,
            0
        ).apply {
            // Indices: 4 name, 3 title, 0 meta, 2 show title, 1 show meta
            name.setText(getString(4))

            // The name above is set without a hasValue check, so an absent attribute passes null
            // to setText; title and meta keep their layout text when absent.
            if (hasValue(3)) {
                title.text = getText(3)
            }

            if (hasValue(0)) {
                metaText.text = getText(0)
            }

            // Both views stay shown unless the attribute sets false.
            title.setVisibleState(getBoolean(2, true))
            metaText.setVisibleState(getBoolean(1, true))

            recycle()
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindUser(user: User, currentLanguage: LanguageCode) {
        val userItem = UserItem(user)
        avatar.setImageURI(userItem.imageUri, null)
        name.setText(userItem.nickname)
        name.setAccredited(userItem.accredited)
        // Joins the welcome message and identity text with joinWithBullets, replacing any title
        // text from attributes.
        title.text = listOf(
                userItem.getWelcomeMessage(),
                userItem.getIdentityText(context)
        ).joinWithBullets()
        metaText.text = userItem.getLocationAndJoinDate(context, currentLanguage)
    }
}
