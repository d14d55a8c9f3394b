/*
 * Shows a list of image URLs full screen in a pager, starting at a chosen page, over a blurred
 * copy of a screenshot passed in at launch. Callers go through launchSingle or launchList, which
 * put the images, start position, snapshot URI string and AvatarShape ordinal into the Intent.
 * onCreate reads the same keys back and finishes at once if the image list is missing. When the
 * activity is destroyed for good, rather than for a configuration change, it deletes cache files
 * whose names contain screenshot_.
 */
package com.lorvinix.lorvinix.view.fragments.feed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.binding.CoordinatorBinding5
import app.core.AvatarShape
import dagger.hilt.android.AndroidEntryPoint
import app.feed.top.FullScreenImageActivityBase
import app.feed.top.ImagePagerSetup
import app.ui.BaseActivity
import util.addTopMargin
import app.util.getStatusBarHeight
import app.util.setDefaultBlurredImage
import app.util.setGone
import app.util.setVisible

@AndroidEntryPoint
class FullScreenImageActivity : FullScreenImageActivityBase() {

    lateinit var binding: CoordinatorBinding5
    var imagesLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoordinatorBinding5.inflate(layoutInflater)
        setContentView(binding.root)

        val images = intent.getStringArrayListExtra(ARGS_IMAGES)
        val initialPosition = intent.getIntExtra(ARGS_POSITION, DEFAULT_POSITION)
        val snapshot = intent.getStringExtra(ARGS_SNAPSHOT)
        // The shape travels as its ordinal, so sender and receiver depend on the same AvatarShape
        // entry order. A missing extra gives entry 0, and an out-of-range value throws
        // IndexOutOfBoundsException.
        val imageShape = AvatarShape.entries[intent.getIntExtra(ARGS_IMAGE_SHAPE, 0)]
        // Checked after setContentView, so a missing list closes the activity before any view is
        // filled.
        if (images == null) {
            finish()
            return
        }

        binding.content.apply {
            // Without a snapshot string no blurred backdrop is set.
            snapshot?.run {
                setDefaultBlurredImage(screenShot, Uri.parse(this))
            }

            // Posted to the pager's message queue, so the setup runs after onCreate returns rather
            // than inside it.
            pager.post(
                ImagePagerSetup(this@FullScreenImageActivity, this, images, initialPosition, imageShape)
            )

            // One image hides the indicator. Otherwise count is the number of images and selection
            // the start page; for example, three images opened at position 2 give count 3 and
            // selection 2. An empty list also takes the else branch, with count 0.
            if (images.size == 1) {
                imageIndicator.setGone()
            } else {
                imageIndicator.setVisible()
                imageIndicator.count = images.size
                imageIndicator.selection = initialPosition
            }

            closeImage.apply {
                // Shifted down by the status bar height so the close button sits below the status
                // bar.
                addTopMargin(getStatusBarHeight(this@FullScreenImageActivity))
                setOnClickListener { finish() }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup is skipped on configuration changes, so the recreated activity can still read
        // the snapshot named in its Intent.
        if (isChangingConfigurations) return

        // Remove the screenshots cached for the opening transition
        for (file in cacheDir.listFiles() ?: emptyArray()) {
            // Matches every cache file whose name contains screenshot_, not just the one passed in
            // ARGS_SNAPSHOT.
            if (file.name.contains("screenshot_")) {
                file.delete()
            }
        }
    }

    override fun getScreenName(): String {
        return "Full screen image"
    }

    companion object ImageLauncher {
        private const val ARGS_IMAGES = "ARGS_IMAGES"
        private const val ARGS_POSITION = "ARGS_POSITION"
        private const val ARGS_SNAPSHOT = "ARGS_SNAPSHOT"
        private const val ARGS_IMAGE_SHAPE = "ARGS_IMAGE_SHAPE"
        private const val DEFAULT_POSITION = 0

        /**
         * Wraps the single image in a one-item list at position 0, so onCreate hides the
         * indicator.
         */
        fun launchSingle(context: BaseActivity, image: String, bitmapUri: String, imageShape: AvatarShape) {
            Intent(context, FullScreenImageActivity::class.java)
                .apply {
                    putStringArrayListExtra(ARGS_IMAGES, arrayListOf(image))
                    putExtra(ARGS_POSITION, 0)
                    putExtra(ARGS_SNAPSHOT, bitmapUri)
                    putExtra(ARGS_IMAGE_SHAPE, imageShape.ordinal)
                }
                .run {
                    context.startActivity(this)
                }
        }

        /**
         * Copies feedImages into a new ArrayList because the extra must be an ArrayList. position
         * is not checked against the list size here.
         */
        fun launchList(
            context: BaseActivity,
            feedImages: List<String>,
            position: Int,
            bitmapUri: String,
            imageShape: AvatarShape,
        ) {
            Intent(context, FullScreenImageActivity::class.java)
                .apply {
                    putStringArrayListExtra(ARGS_IMAGES, ArrayList(feedImages))
                    putExtra(ARGS_POSITION, position)
                    putExtra(ARGS_SNAPSHOT, bitmapUri)
                    putExtra(ARGS_IMAGE_SHAPE, imageShape.ordinal)
                }
                .run {
                    context.startActivity(this)
                }
        }

    }

}
