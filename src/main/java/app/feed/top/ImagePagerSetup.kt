/*
 * Builds the image pager adapter from the image list and shape, attaches it to the binding's
 * pager, jumps to the start index and then starts tracking page changes for the indicator.
 */
package app.feed.top

import app.binding.BannerPagerBinding
import app.core.AvatarShape
import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity
import feed.adapter.ImagePagerAdapter

// Sets up the full screen image pager once the activity's views are ready
class ImagePagerSetup(
    val activity: FullScreenImageActivity,

    val binding: BannerPagerBinding,
    val images: ArrayList<String>,

    val startIndex: Int,
    val imageShape: AvatarShape
) : Runnable {
    override fun run() {
        // This is computed once, so with a single image the indicator stays hidden on zoom.
        val singleImage = images.size == 1
        val adapter = ImagePagerAdapter(images, imageShape,
                ImageViewerHandler(activity, binding, singleImage))
        with(binding.pager) {
            this.adapter = adapter
            setCurrentItem(startIndex, false)
            addOnPageChangeListener(PageIndicatorListener(binding))
        }
    }
}
