/*
 * Pager adapter for a full-screen image viewer. Each page inflates a scalable image view that
 * shows a placeholder for an empty URL or loads the URL's bitmap through a BitmapLoader. The
 * bitmap is then masked by applyShape with the configured rounded or circular shape. Loaders are
 * kept per position so destroyItem can detach, release and cancel them. Zoom and drag-to-dismiss
 * gestures on each view are forwarded to ImageViewerListener.
 */
package feed.adapter

import app.binding.ScalableImageBinding
import app.core.AvatarShape
import app.support.BitmapLoader
import app.util.dpToPx
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.viewpager.widget.PagerAdapter
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.ScalableImageView

class ImagePagerAdapter(
  private val images: List<String>,
  private val shape: AvatarShape,
  private val listener: ImageViewerListener
) : PagerAdapter() {

  /**
   * Keyed by page position; instantiating the same position again overwrites the entry, and
   * destroyItem does not remove it.
   */
  private val loaders = HashMap<Int, BitmapLoader>()

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val binding = ScalableImageBinding.inflate(LayoutInflater.from(container.context), container, false)

    val url = images[position]

    // Bottom margin is set in raw pixels: 20 for a single image, 50 when there are several.
    val imageView = binding.image
    (imageView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = if (images.size == 1) 20 else 50

    if (url.isEmpty()) {
      val context = imageView.context
      val drawable = ContextCompat.getDrawable(context, R.drawable.ph_user_defalt)
      // The cast requires the placeholder resource to be a BitmapDrawable, or it throws
      // ClassCastException.
      val bitmap = (drawable as BitmapDrawable).bitmap
      val roundedDrawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
      applyShape(binding, roundedDrawable)

    } else {
      val loader = BitmapLoader()
      // The callback holds this page's binding, so the loaded bitmap is shaped onto this page's
      // view.
      loader.listener = BitmapLoadCallback(binding, this)

      // Save for releasing / cancelling
      loaders[position] = loader

      loader.fetchUrl(url)
    }

    // Gesture events are remapped: a zoom-in reports onTap, zoom start reports onZoomOut and reset
    // start reports onZoomIn.
    imageView.setOnScaleListener(object : ScalableImageView.ScaleListener {
      override fun onZoomIn() {
        listener.onTap()
      }

      override fun onZoomStart() {
        listener.onZoomOut()
      }

      override fun onResetStart() {
        listener.onZoomIn()
      }

    })
    imageView.setOnDismissListener(ScaleDismissListener(binding, this))

    container.addView(binding.root)
    return binding.root

  }

  override fun getCount(): Int {
    return images.size
  }

  override fun isViewFromObject(view: View, layout: Any): Boolean {
    // Pages are matched by their root view, which instantiateItem returns as the key object.
    return view == layout
  }

  override fun destroyItem(container: ViewGroup, position: Int, view: Any) {

    // The listener is cleared before release and cancel, so the loader no longer holds a callback
    // to this page's binding.
    loaders[position]?.let {
      it.listener = null
      it.releaseImage()
      it.cancelFetch()
    }

    container.removeView(view as View)
  }

  private fun applyShape(binding: ScalableImageBinding, drawable: RoundedBitmapDrawable) {

    val image = binding.image
    val context = image.context

    // The two rounded shapes convert 9dp or 13dp to pixels for the corner radius, while CIRCULAR
    // uses no radius.
    when (shape) {
      AvatarShape.ROUNDED_9DP -> drawable.cornerRadius = context.dpToPx(9).toFloat()
      AvatarShape.ROUNDED_13DP -> drawable.cornerRadius = context.dpToPx(13).toFloat()
      AvatarShape.CIRCULAR -> drawable.isCircular = true
    }

    image.setImageDrawable(drawable)
  }

  interface ImageViewerListener {

    fun onZoomIn()

    fun onZoomOut()

    fun onTap()

    fun onDismiss()

  }

  private class BitmapLoadCallback(private val binding: ScalableImageBinding,
                                   private val owner: ImagePagerAdapter)
    : BitmapLoader.BitmapListener {
    override fun onBitmapLoaded(bitmap: Bitmap?) {
      // A null bitmap leaves the view without an image.
      bitmap ?: return

      val roundedDrawable = RoundedBitmapDrawableFactory.create(binding.image.resources, bitmap)
      owner.applyShape(binding, roundedDrawable)
    }

  }

  private class ScaleDismissListener(private val binding: ScalableImageBinding,
                                     private val owner: ImagePagerAdapter)
    : ScalableImageView.DismissListener {

    /**
     * Alpha drops linearly: progress 0 gives 1, 0.5 gives 0.55 and 1 gives 0.1.
     */
    override fun onDragProgress(progress: Float) {
      //slightly fade out image when dragging
      binding.image.alpha = 1f - (progress * 0.9f)
    }

    override fun onDismiss() {
      owner.listener.onDismiss()
    }

  }

}
