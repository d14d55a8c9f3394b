/*
 * When a GIF is chosen, this switches the comment form from typing to an image preview: the
 * preview, close button and sticker badge appear, and the text field is hidden. The sticker
 * drawable follows the activity's night-mode setting. The image loads from the given string parsed
 * as a Uri, and its size info is passed to the activity so the preview can be shaped.
 */
package app.sendcomment

import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import app.binding.SocialPostBinding
import app.util.loadImage
import app.util.setGone
import app.util.setVisible
import app.support.GifSelectionListener
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity

/**
 * Shows the selected GIF in the comment preview
 */
class GifPreviewBinder(private val binding: SocialPostBinding, private val activity: SendCommentActivity) : GifSelectionListener {

    override fun onGifSelected(image: String) {
        binding.animateImagePreview.setVisible()
        binding.closeAnimatedImageBtn.setVisible()
        binding.giphySticker.setVisible()
        binding.commentSendEditText.setGone()
        // The mask keeps only the night bits of uiMode. UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED both take the light sticker.
        val uiMode = activity.baseContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
            binding.giphySticker.setImageDrawable(AppCompatResources.getDrawable(activity.baseContext, R.drawable.ic_gif_sticker_dark))
        } else {
            binding.giphySticker.setImageDrawable(AppCompatResources.getDrawable(activity.baseContext, R.drawable.ic_gif_sticker_light))
        }
        val uri = Uri.parse(image)
        binding.avatarImage.loadImage(uri,
                object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        activity.applyImageAspectRatio(imageInfo)
                    }

                    // The ratio is applied to an intermediate image too, so the preview is shaped
                    // before the final image arrives. In either callback imageInfo can be null.
                    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                        activity.applyImageAspectRatio(imageInfo)
                    }
                }
        )
        // While a GIF is selected, commentText holds the image string rather than typed text.
        activity.commentText = image
    }
}
