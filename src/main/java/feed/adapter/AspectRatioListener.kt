/*
 * Fresco listener that resizes secondAvatar to match the final loaded image, making its aspect
 * ratio the image width over its height.
 */
package feed.adapter

import app.binding.AvatarPairBinding
import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo

class AspectRatioListener(private val binding: AvatarPairBinding) : BaseControllerListener<ImageInfo>() {

  override fun onFinalImageSet(
    id: String?,
    imageInfo: ImageInfo?,
    animatable: Animatable?
  ) {
    imageInfo ?: return

    val ratioWidth = imageInfo.width
    val ratioHeight = imageInfo.height
    // Float division, so a 1200x800 image gives 1.5 rather than the integer 1.
    val aspectRatio = ratioWidth.toFloat() / ratioHeight
    binding.secondAvatar.aspectRatio = aspectRatio

  }

}
