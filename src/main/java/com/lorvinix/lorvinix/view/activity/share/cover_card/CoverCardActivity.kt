/*
 * Builds a square share card for a song. onCreate reads the song from the intent, then, once
 * resumed, RenderCoverCoroutine allocates outputBitmap and canvas and calls
 * presenter.shareSongCover. handleUri fills the card layout from the song and a bitmap loaded from
 * the URI, tinted with shades of its dominant color. onDismiss draws that layout onto canvas and
 * previews it in the badge, while onUriOpened and onUriClosed export through ShareAction.
 * onDismiss needs handleUri and renderCover to have run first, or the lateinit fields throw.
 */
package com.lorvinix.lorvinix.view.activity.share.cover_card

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ImageTextItemBinding2
import app.binding.ProfileActionsBinding
import app.callbacks.ClickDispatcher
import app.callbacks.ViewClickHandler
import app.core.ApiClient
import app.sharecard.CoverCardContract
import app.share.ShareAction
import app.support.ExportTarget
import app.support.ReferenceHolder
import support.App
import app.ui.listeners.ClickDispatcher as IndexedClickListener
import app.ui.listeners.TaggedViewClickListener
import app.uri.CoverCardHiltActivity
import app.uri.UriHandler
import app.util.applyStatusBarPadding
import app.util.setVisibleState
import javax.inject.Inject

@AndroidEntryPoint
class CoverCardActivity : CoverCardHiltActivity(), UriHandler {

    companion object {
        const val flags: Int = 0
    }

    @Inject
    lateinit var presenter: CoverCardContract

    @Inject
    lateinit var apiManager: ApiClient

    override fun getScreenName(): String = "Cover card"
    override fun isTrackingEnabled(): Boolean = false

    lateinit var song: Song

    // Last rendered card, recycled in onDestroy
    var coverBitmap: Bitmap? = null

    /**
     * Set only by handleUri when a bitmap loads; otherwise it stays null and is passed as null for
     * the story background.
     */
    private var backgroundColorHex: String? = null

    private lateinit var view: ImageTextItemBinding2

    lateinit var outputBitmap: Bitmap

    lateinit var canvas: Canvas

    private lateinit var binding: ProfileActionsBinding

    /** The screen's analytics tracker, as the share actions read it. */
    val analyticsTracker get() = eventTracker

    private val imageLoader: ReferenceHolder = ReferenceHolder()

    override fun onUriOpened(uri: Uri) {
        // A plain image export gets no ApiClient, unlike the story export.
        ShareAction(analyticsTracker, song, null).handle(this, ExportTarget.ExportImage(uri))
    }

    override suspend fun handleUri(uri: Uri) {
        view = ImageTextItemBinding2.inflate(layoutInflater, binding.container, false)
        view.titleText.text = song.name
        view.subtitleText.text = song.user?.username
        view.iconImage.setImageResource(R.drawable.ic_sv_logo_white)

        // A null result ends the screen through finish() instead of building the card.
        val avatar = imageLoader.processUri(uri)
        avatar?.also {
            view.avatarImage.setImageBitmap(it)

            val extractedColors = Palette.from(it).generate()
            var color = extractedColors.getDominantColor(Color.BLACK)

            val hsl = FloatArray(3)

            // Derive a lighter and a darker shade of the dominant color
            ColorUtils.colorToHSL(color, hsl)
            // Only lightness changes, while hue and saturation stay. A pure red #FF0000 (lightness
            // 0.5) becomes #CC0000 here and #800000 at 0.25. With no dominant swatch, the black
            // default gives #666666 and #404040.
            hsl[2] = 0.4f
            color = ColorUtils.HSLToColor(hsl)
            view.textContainer.setBackgroundColor(color)

            hsl[2] = 0.25f
            color = ColorUtils.HSLToColor(hsl)
            binding.avatar.setBackgroundColor(color)

            // The mask drops alpha, so the darker red example becomes "#800000".
            backgroundColorHex = String.format("#%06X", (0xFFFFFF and color))
        } ?: finish()
    }

    override fun onUriClosed(uri: Uri) {
        ShareAction(analyticsTracker, song, apiManager)
            .handle(this, ExportTarget.InstagramStory(uri, isVideo = false, backgroundColor = backgroundColorHex))
    }

    override fun onDismiss() {
        // Render the card layout into the output bitmap at the canvas size
        view.rootLayout.run {
            // Exact specs force the card to the canvas size, 560 dp square, whatever size the
            // layout would ask for.
            measure(View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.EXACTLY))
            layout(0, 0, measuredWidth, measuredHeight)
            draw(canvas)
        }

        coverBitmap = outputBitmap
        // Badge width is used for both sides, so the preview stays square like the card.
        val initialScaledBitmap = Bitmap.createScaledBitmap(outputBitmap, binding.badge.width, binding.badge.width, true)
        binding.badge.setImageBitmap(initialScaledBitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ProfileActionsBinding.inflate(layoutInflater)
        this.binding = binding

        setContentView(binding.root)
        applyStatusBarPadding(this, binding.titleLayout)

        (intent.getParcelableExtra<Song>("SONG_DETAIL") ?: return).also { song = it }

        binding.tertiaryButton.run {
            // The tertiary button is shown only when App.isInstagramInstalled reports true.
            setVisibleState(App.isInstagramInstalled(this@CoverCardActivity))
            setOnClickListener(ClickDispatcher(this@CoverCardActivity, 19))
        }

        // post defers the work to the main thread's queue, and launchWhenResumed holds renderCover
        // until the activity is resumed, suspending it while paused.
        binding.badge.post {
            lifecycleScope.launchWhenResumed {
                RenderCoverCoroutine(this@CoverCardActivity).renderCover()
            }
        }

        binding.secondaryButton.setOnClickListener(ViewClickHandler(this@CoverCardActivity, 19))
        binding.primaryButton.setOnClickListener(TaggedViewClickListener(this@CoverCardActivity, 19))
        binding.icon.setOnClickListener(IndexedClickListener(this@CoverCardActivity, 19))
    }

    override fun onDestroy() {
        super.onDestroy()
        imageLoader.releaseReferences()
        // This also recycles outputBitmap, since after onDismiss coverBitmap refers to the same
        // object.
        coverBitmap?.recycle()
    }

}
