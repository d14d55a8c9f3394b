/*
 * Extension helpers that attach Fresco controllers to a SimpleDraweeView, either loading an image
 * through a box-blur postprocessor or loading it plainly with an optional listener. The blur
 * helpers build an ImageRequest carrying the postprocessor, wrap it in a pipeline controller that
 * reuses the view's current controller, then assign that controller to the view; the default
 * radius is 25.
 */
package app.util

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder

fun SimpleDraweeView.setBlurredImage(uri: Uri, blurRadius: Int) {
    val request = ImageRequestBuilder.newBuilderWithSource(uri)
        .setPostprocessor(IterativeBoxBlurPostProcessor(blurRadius))
        .build()

    val controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(request)
        .setOldController(this.controller)
        .build() as PipelineDraweeController

    this.controller = controller
}

fun SimpleDraweeView.setBlurredResource(resId: Int) {
    val request = ImageRequestBuilder.newBuilderWithResourceId(resId)
        .setPostprocessor(IterativeBoxBlurPostProcessor(25))
        .build()

    val controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(request)
        .setOldController(this.controller)
        .build() as PipelineDraweeController

    this.controller = controller
}

fun SimpleDraweeView.setDefaultBlurredImage(uri: Uri) = this.setBlurredImage(uri, 25)

/**
 * Gives Java callers a static form that takes the view as a parameter, under a distinct name.
 */
@JvmName("setDefaultBlurredImageOf")
fun setDefaultBlurredImage(view: SimpleDraweeView, uri: Uri) = view.setDefaultBlurredImage(uri)

fun SimpleDraweeView.setBlurredUriString(uriString: String, blurRadius: Int = 25) {
    val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriString))
        .setPostprocessor(IterativeBoxBlurPostProcessor(3, blurRadius))
        .build()
    val controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(request)
        .setOldController(this.controller)
        .build() as PipelineDraweeController

    this.controller = controller
}

fun SimpleDraweeView.loadImage(uri: Uri, listener: BaseControllerListener<ImageInfo>?) {
    val controller = Fresco.newDraweeControllerBuilder()
        .setUri(uri)
        .setAutoPlayAnimations(true)
        .setControllerListener(listener)
        .build()

    this.controller = controller
}
