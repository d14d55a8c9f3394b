/*
 * Builds a user row with a nickname, optional title, subtitle, thumbnail and count texts, and a
 * status toggle button. Each text property writes straight through to its view. Visibility is
 * handled separately: XML flags set it at creation, and setListUserVisibilityConfig changes it
 * later. Assigning text never shows a hidden view. The avatar, accreditation, button style, button
 * loading state and click handling are passed on to the child views.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.UserRowBinding4 as UserRowBinding
import com.lorvinix.lorvinix.view.widget.StatusToggleButton.ButtonType
import com.lorvinix.lorvinix.R
import app.util.setGone
import app.util.setVisible

class ListUser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs, 0) {

    /**
     * Every flag defaults to false, so a default config hides all five optional views.
     */
    data class ListUserVisibilityConfig(
        val isShowAction: Boolean = false,
        val isShowGradeIcon: Boolean = false,
        val isShowGrade: Boolean = false,
        val isShowMetaText: Boolean = false,
        val isShowStatusToggleButton: Boolean = false,
    )

    /**
     * The binding is public so callers can reach the row's child views directly.
     */
    val binding: UserRowBinding = UserRowBinding.inflate(LayoutInflater.from(context), this)

    val statusButton: StatusToggleButton = binding.statusToggle

    var nickName: String = ""
        /**
         * The JVM setter is renamed because its generated name would clash with the explicit
         * setNickName(String) below.
         */
        @JvmName("assignNickName")
        set(value) {
            field = value
            binding.nickName.text = value
        }

    /**
     * Setters do not run for an initial value, so this FOLLOW default reaches the button only
     * because init always assigns the type.
     */
    var statusButtonType: ButtonType = ButtonType.FOLLOW
        set(value) {
            field = value
            statusButton.type = value
        }

    var action: String? = null
        set(value) {
            field = value
            // This only sets the text. The title view stays gone until a flag or config makes it
            // visible.
            binding.titleText.text = value
        }

    var grade: String? = null
        set(value) {
            field = value
            binding.subtitleText.text = value
        }

    var metaText: String? = null
        /**
         * The JVM setter is renamed so it does not clash with setMetaText(String?) below.
         */
        @JvmName("assignMetaText")
        set(value) {
            field = value
            binding.countText.text = value
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ListUser, 0, 0).apply {
            // A missing attribute still goes through the setter, so the nickname view shows an
            // empty string.
            nickName = getString(12) ?: ""
            // The hasValue check keeps the layout's own colour when the attribute is absent,
            // instead of using the default of 0.
            if (hasValue(5)) {
                binding.nickName.setTextColor(getColor(5, 0))
            }
            if (hasValue(4)) {
                binding.countText.setTextColor(getColor(4, 0))
            }

            if (hasValue(0)) {
                action = getText(0)?.toString()
            }
            // Show/Hide title text view
            getBoolean(6, false).let {
                // The default is false, so the title is gone unless attribute 6 is true, even when
                // attribute 0 supplies text.
                when (it) {
                    true -> binding.titleText.setVisible()
                    false -> binding.titleText.setGone()
                }
            }

            if (hasValue(1)) {
                grade = getText(1)?.toString()
            }
            // Show/Hide subtitle text view
            getBoolean(7, false).let {
                when (it) {
                    true -> binding.subtitleText.setVisible()
                    false -> binding.subtitleText.setGone()
                }
            }

            if (hasValue(2)) {
                // A null drawable leaves the thumbnail's current image unchanged.
                getDrawable(2)?.apply {
                    binding.thumbImage.setImageDrawable(this)
                }
            }
            // Show/Hide grade icon view
            getBoolean(8, false).let {
                when (it) {
                    true -> binding.thumbImage.setVisible()
                    false -> binding.thumbImage.setGone()
                }
            }

            if (hasValue(3)) {
                metaText = getText(3)?.toString()
            }
            // Show/Hide meta text view
            getBoolean(9, false).let {
                when (it) {
                    true -> binding.countText.setVisible()
                    false -> binding.countText.setGone()
                }
            }

            // Show/Hide status toggle button
            getBoolean(10, false).let {
                when (it) {
                    true -> statusButton.setVisible()
                    false -> statusButton.setGone()
                }
            }

            // Attribute 11 maps 0 to FOLLOW, 1 to BLOCK and 2 to MUTE. A missing value gives 0, so
            // FOLLOW. Any other value, such as 3, throws and the view fails to build.
            getInt(11, 0).let {
                statusButtonType = when (it) {
                    0 -> ButtonType.FOLLOW
                    1 -> ButtonType.BLOCK
                    2 -> ButtonType.MUTE
                    else -> throw IllegalArgumentException("Invalid button type: $it")
                }
            }
        }.recycle()
    }


    /** The setter form of [nickName] that the list adapters call. */
    fun setNickName(value: String) {
        nickName = value
    }

    /** The setter form of [metaText] that the list adapters call. */
    fun setMetaText(value: String?) {
        metaText = value
    }

    fun setAccredited(value: Boolean) {
        binding.nickName.setAccredited(value)
    }

    fun setAvatarImageURI(uri: Uri?) {
        binding.avatarImage.setImageURI(uri)
    }

    fun setAvatarImageResource(@DrawableRes resId: Int) {
        // This sets only the drawee placeholder. It is shown while no image loaded through
        // setAvatarImageURI is displayed, and it does not clear a URI already set.
        binding.avatarImage.hierarchy.setPlaceholderImage(resId)
    }

    fun setStudioStyle(value: Boolean) {
        statusButton.setStudioStyle(value)
    }

    fun setOnStatusButtonClickListener(onClickListener: () -> Unit) {
        // The clicked View is dropped, so the callback takes no arguments.
        statusButton.setOnClickListener { onClickListener() }
    }

    /**
     * binding.statusToggle is the same view as statusButton.
     */
    fun setStatusButtonToggle(value: Boolean) {
        binding.statusToggle.setToggle(value)
    }

    fun playStatusAnimation() {
        statusButton.showLoading()
    }

    fun stopStatusAnimation() {
        statusButton.hideLoading()
    }

    /**
     * This repeats init's visibility rules at runtime. isShowGradeIcon controls thumbImage, and
     * all five views are set on every call, so no earlier state survives.
     */
    fun setListUserVisibilityConfig(config: ListUserVisibilityConfig) {
        // Show/Hide title text view
        when (config.isShowAction) {
            true -> binding.titleText.setVisible()
            false -> binding.titleText.setGone()
        }

        // Show/Hide subtitle text view
        when (config.isShowGrade) {
            true -> binding.subtitleText.setVisible()
            false -> binding.subtitleText.setGone()
        }

        // Show/Hide grade icon view
        when (config.isShowGradeIcon) {
            true -> binding.thumbImage.setVisible()
            false -> binding.thumbImage.setGone()
        }

        // Show/Hide meta text view
        when (config.isShowMetaText) {
            true -> binding.countText.setVisible()
            false -> binding.countText.setGone()
        }

        // Show/Hide status toggle button
        when (config.isShowStatusToggleButton) {
            true -> binding.statusToggle.setVisible()
            false -> binding.statusToggle.setGone()
        }

    }

    fun setGradeIconImageURI(uriString: String?) {
        binding.thumbImage.setImageURI(uriString)
    }
}
