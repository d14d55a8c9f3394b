/*
 * Notification row view that inflates view_notification into itself and shows a cover drawable, a
 * title and a count string through bind. The click listener is set on the inner
 * navigation_item_notification layout rather than on this view, wrapped in a ClickDispatcher2.
 */
package app.ui.anim

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.ClickDispatcher2
import app.ui.BaseActivity
import com.lorvinix.lorvinix.R

class NotificationView(context: BaseActivity) : ConstraintLayout(context) {

    private val titleView: TextView?
    private val countView: TextView?
    private val coverView: ImageView?
    private val notificationView: ConstraintLayout?

    init {
        // With this as root, inflate attaches the layout and returns this view, so the lookups
        // below search the freshly inflated children; an id that is not found leaves its field
        // null and its setter inert.
        val view = inflate(getContext(), R.layout.view_notification, this)

        titleView = view.findViewById(R.id.action_banner_title)
        countView = view.findViewById(R.id.view_notification_count)
        coverView = view.findViewById(R.id.notification_cover)
        notificationView = view.findViewById(R.id.navigation_item_notification)
    }

    private fun setCountText(text: String) {
        countView?.text = text
    }

    private fun setCoverImage(@DrawableRes drawableRes: Int) {
        coverView?.setImageResource(drawableRes)
    }

    private fun setTitleText(text: String) {
        titleView?.text = text
    }

    fun bind(
        @DrawableRes coverRes: Int,
        title: String,
        count: String
    ){
        setTitleText(title)
        setCountText(count)
        setCoverImage(coverRes)
    }

    fun setOnNotificationClickListener(clickEvent: () -> Unit) {
        notificationView?.setOnClickListener(ClickDispatcher2(1, clickEvent))
    }
}
