/*
 * Reacts to the full screen pager's viewer events. Zooming in shows the page indicator unless
 * there is only one image, and zooming out hides it. The first tap logs an event, and dismissal
 * closes the activity.
 */
package app.feed.top

import android.os.Bundle
import app.binding.BannerPagerBinding
import app.util.setGone
import app.util.setVisibleState
import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity
import feed.adapter.ImagePagerAdapter

class ImageViewerHandler(
        val activity: FullScreenImageActivity,
        val binding: BannerPagerBinding,
        val singleImage: Boolean
) : ImagePagerAdapter.ImageViewerListener {

    override fun onZoomIn() {
        setVisibleState(binding.imageIndicator, !singleImage)
    }

    override fun onZoomOut() {
        setGone(binding.imageIndicator)
    }

    override fun onTap() {
        // The event is logged only once per activity
        if (!activity.imagesLoaded) {
            activity.eventTracker.logEvent("zoomin_photos", Bundle())
            // The flag lives on the activity, so every handler sharing that activity logs at most
            // once.
            activity.imagesLoaded = true
        }
    }

    override fun onDismiss() {
        activity.finish()
    }
}
