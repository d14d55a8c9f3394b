/*
 * Builds a screen where the user picks lyric lines for a song, previews them on a poster card and
 * exports that card as an image, either to an Instagram story or to the device. onCreate wires the
 * inflated layout into the nested bindings by hand and hands the incoming Song to the presenter.
 * The presenter then calls back through the LyricsView methods to fill the title, labels, lyric
 * list, counter and colours. The share methods render the poster view to a bitmap off the main
 * thread and save it under a shared cache folder. That folder is deleted when the activity is
 * destroyed.
 */
package com.lorvinix.lorvinix.view.activity.share

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.activity.hilt.BaseHiltActivity
import app.activity.hilt.LyricsView
import app.adapter.ItemAdapterBase
import app.binding.CoordinatorTripleBinding
import app.binding.FabBinding
import app.binding.IncludedLayoutBinding
import app.binding.ListSongBinding as LyricsPosterBinding
import app.binding.RecyclerActionBinding
import app.presenter3.LyricsContract
import app.share.ShareAction
import app.support.AppHelper
import app.support.ExportTarget
import app.support.MediaSaver
import app.support.ReferenceHolder
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ClickActionListener
import app.ui.listeners.ClickRouter
import app.ui.listeners.ClickRouter2
import app.ui.listeners.SecondaryClickListener
import app.util.RoundedCornerUtils
import app.util.applyStatusBarPadding
import app.util.disable
import app.util.dpToPxInt
import app.util.enable
import app.util.roundCorner
import app.util.saveBitmapToShareUri
import app.util.setEnabledState
import app.util.setGone
import app.util.setVisible
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.LyricItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.widget.ListSong
import dagger.hilt.android.AndroidEntryPoint
import dispatcher.DispatcherProvider
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.toHexString

/**
 * Activity class that allow users to customize their lyrics share cards and share
 * them into Instagram stories or export them.
 */
@AndroidEntryPoint
class LyricsCardActivity : BaseHiltActivity(), LyricsView, ItemAdapterBase.Listener {

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var presenter: LyricsContract

    /**
     * Assigned only when the launching intent carries a Song, and read again by both share methods
     * for the analytics id and the ShareAction.
     */
    private lateinit var song: Song

    lateinit var binding: CoordinatorTripleBinding

    lateinit var lyricsCardAdapter: ItemAdapterBase

    /**
     * Darker shade of the poster colour, with no alpha, passed to the Instagram story export; it
     * stays null until showError has derived a colour from the avatar image.
     */
    private var hexColor : String? = null

    /**
     * Path relative to the app cache directory; both share methods write the poster here, and
     * onDestroy deletes the whole folder.
     */
    private val posterCacheDir = "share/lyrics_poster"

    override fun getScreenName(): String = "Lyrics card"
    override fun needsPermissionPrompt(): Boolean = false

    /**
     * Views are looked up one by one rather than through a generated inflate call, so a layout
     * missing any expected id fails at once with a named exception instead of a later null crash.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_lyrics_card, null, false)

        val posterRoot = ViewBindings.findChildViewById<View>(view, R.id.include_lyrics_card_poster)
            ?: throw missingViewException(view, R.id.include_lyrics_card_poster)
        val lyricsCardPoster = ViewBindings.findChildViewById<ConstraintLayout>(posterRoot, R.id.lyrics_card_poster)
            ?: throw missingViewException(posterRoot, R.id.lyrics_card_poster)
        val logoImage = ViewBindings.findChildViewById<ImageView>(posterRoot, R.id.lyrics_card_watermark)
            ?: throw missingViewException(posterRoot, R.id.lyrics_card_watermark)
        val lyricsText = ViewBindings.findChildViewById<TextView>(posterRoot, R.id.lyrics_card_words)
            ?: throw missingViewException(posterRoot, R.id.lyrics_card_words)
        // The result is discarded; the lookup only enforces that the footer exists in the poster
        // layout.
        ViewBindings.findChildViewById<LinearLayout>(posterRoot, R.id.poster_footer_layout)
            ?: throw missingViewException(posterRoot, R.id.poster_footer_layout)
        val reselectButton = ViewBindings.findChildViewById<MaterialButton>(posterRoot, R.id.reselect_btn)
            ?: throw missingViewException(posterRoot, R.id.reselect_btn)
        val shareButton = ViewBindings.findChildViewById<MaterialButton>(posterRoot, R.id.share_btn)
            ?: throw missingViewException(posterRoot, R.id.share_btn)
        val shareToInstagramButton = ViewBindings.findChildViewById<MaterialButton>(posterRoot, R.id.share_to_instagram_btn)
            ?: throw missingViewException(posterRoot, R.id.share_to_instagram_btn)
        val songItem = ViewBindings.findChildViewById<ListSong>(posterRoot, R.id.song_item)
            ?: throw missingViewException(posterRoot, R.id.song_item)
        val contentBinding = LyricsPosterBinding(
            posterRoot as ConstraintLayout, lyricsCardPoster, logoImage, lyricsText,
            reselectButton, shareButton, shareToInstagramButton, songItem
        )

        val selectRoot = ViewBindings.findChildViewById<View>(view, R.id.include_lyrics_card_select)
            ?: throw missingViewException(view, R.id.include_lyrics_card_select)
        val finishButton = ViewBindings.findChildViewById<MaterialButton>(selectRoot, R.id.lyrics_card_btn_finish)
            ?: throw missingViewException(selectRoot, R.id.lyrics_card_btn_finish)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(selectRoot, R.id.lyrics_card_recycler_view)
            ?: throw missingViewException(selectRoot, R.id.lyrics_card_recycler_view)
        val bottomSheetBinding = RecyclerActionBinding(selectRoot as ConstraintLayout, finishButton, recyclerView)

        val includedView = ViewBindings.findChildViewById<View>(view, R.id.layout_divider)
            ?: throw missingViewException(view, R.id.layout_divider)
        // The binding is created only to validate the included divider layout and is not kept.
        IncludedLayoutBinding.bind(includedView)
        val root = view as CoordinatorLayout

        val toolbarRoot = ViewBindings.findChildViewById<View>(view, R.id.lyrics_card_toolbar)
            ?: throw missingViewException(view, R.id.lyrics_card_toolbar)
        val toolbarImage = ViewBindings.findChildViewById<ImageView>(toolbarRoot, R.id.toolbar_lyrics_card_btn)
            ?: throw missingViewException(toolbarRoot, R.id.toolbar_lyrics_card_btn)
        val linesCountText = ViewBindings.findChildViewById<TextView>(toolbarRoot, R.id.toolbar_lyrics_card_lines_count_text_view)
            ?: throw missingViewException(toolbarRoot, R.id.toolbar_lyrics_card_lines_count_text_view)
        val toolbarTitleText = ViewBindings.findChildViewById<TextView>(toolbarRoot, R.id.toolbar_lyrics_card_title_text_view)
            ?: throw missingViewException(toolbarRoot, R.id.toolbar_lyrics_card_title_text_view)
        val fabBinding = FabBinding(toolbarRoot as ConstraintLayout, toolbarImage, linesCountText, toolbarTitleText)

        binding = CoordinatorTripleBinding(root, contentBinding, bottomSheetBinding, fabBinding)
        setContentView(root)

        applyStatusBarPadding(binding.fabBinding.root)

        // The counter starts at emptyCount (zero) until the presenter reports a position through
        // setPosition.
        binding.fabBinding.countText.text =
            getString(R.string.activity_lyrics_card_position, emptyCount)
        binding.fabBinding.image.setOnClickListener(
            ActionClickListener(this, ACTION_CLOSE)
        )

        lyricsCardAdapter = ItemAdapterBase(this)
        binding.bottomSheetBinding.recyclerView.setHasFixedSize(true)
        binding.bottomSheetBinding.recyclerView.adapter = lyricsCardAdapter

        // The presenter gets the song before the field is set; with no Song extra the activity
        // finishes and song stays uninitialised.
        intent?.getParcelableExtra<Song>(LYRICS)
            ?.let {
                presenter.showLyrics(it)
                song = it
            } ?: finish()

        binding.contentBinding.moreButton.setOnClickListener(
            ClickActionListener(this, ACTION_MORE)
        )

        binding.contentBinding.likeButton.setOnClickListener(
            SecondaryClickListener(this, ACTION_INSTAGRAM)
        )

        binding.bottomSheetBinding.actionButton.setOnClickListener(
            ClickRouter(this, ACTION_TO_INSTAGRAM)
        )

        binding.contentBinding.coverImage.setImageResource(R.drawable.bg_logo)

        // The moreButton, which is wired to ACTION_MORE, is removed entirely when Instagram is not
        // installed.
        if (!AppHelper.isInstagramInstalled(this)) {
            binding.contentBinding.moreButton.setGone()
        }

        binding.contentBinding.playButton.setOnClickListener(
            ClickRouter2(this, ACTION_TO_DEVICE)
        )
    }

    /** Error thrown when a view the layout requires cannot be found. */
    private fun missingViewException(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun showTitle(lyrics: String) {
        binding.contentBinding.titleText.text = lyrics
    }

    override fun showLabels(songTitle: String?, contributor: String?) {
        binding.contentBinding.songList.title.text = songTitle.orEmpty()
        binding.contentBinding.songList.metaText.text = contributor.orEmpty()
    }

    /**
     * Hands the list to the adapter, which diffs it against the current list.
     */
    override fun showLyrics(lyricItems: List<LyricItem>) {
        lyricsCardAdapter.submitList(lyricItems)
    }

    /**
     * Reuses the same format string as the initial zero count, so the toolbar counter reads the
     * same before and after the first selection.
     */
    override fun setPosition(position: Int) {
        binding.fabBinding.countText.text =
            getString(R.string.activity_lyrics_card_position, position)
    }

    /**
     * Shows the avatar and tints the poster from it; with a null URL neither the image nor the
     * colour changes, but releaseReferences still runs.
     */
    override fun showError(avatarUrl: String?) {
        avatarUrl?.let {
            binding.contentBinding.songList.cover.setImageURI(it)
        }

        lifecycleScope.launch {
            ReferenceHolder().apply {
                avatarUrl?.let { processUri(Uri.parse(it)) }
                    ?.let {
                        // The dominant swatch falls back to black when the palette finds none, and
                        // only its hue and saturation are kept.
                        Palette.from(it)
                            .generate()
                            .let { palette ->
                                val hsl = FloatArray(3)
                                ColorUtils.colorToHSL(palette.getDominantColor(Color.BLACK), hsl)
                                // Lightness is forced to 40% for the visible card background and
                                // then to 25% for the darker hex shade, so every avatar yields two
                                // shades of one hue.
                                hsl[2] = 0.40f
                                val color = ColorUtils.HSLToColor(hsl)
                                hsl[2] = 0.25f
                                val color2 = ColorUtils.HSLToColor(hsl)

                                binding.contentBinding.contentLayout.setBackgroundColor(color)
                                binding.contentBinding.contentLayout.apply {
                                    // Clipping to the rounded outline makes the coloured
                                    // background follow the card's corners on screen.
                                    outlineProvider = RoundedCornerUtils(this)
                                    clipToOutline = true
                                }
                                // toHexString gives eight ARGB digits, and dropping the first two
                                // removes alpha; for example 0xFF3A2B1C becomes "ff3a2b1c" and
                                // then "#3a2b1c".
                                hexColor = "#" + color2.toHexString().substring(2)
                            }
                    }

                releaseReferences()
            }
        }
    }

    /**
     * Sends the tapped position with the adapter's current list so the presenter works on exactly
     * what is displayed.
     */
    override fun onLyricItemSelected(position: Int) {
        presenter.toggleLyricSelection(position, lyricsCardAdapter.currentList)
    }

    override fun setLoading(isEnabled: Boolean) {
        binding.bottomSheetBinding.actionButton.setEnabledState(isEnabled)
    }

    /**
     * When the selection sheet is already showing, back leaves the screen; otherwise it returns
     * from the poster preview to the selection sheet, restoring the title, counter and close icon
     * first.
     */
    override fun onBackPressed() {
        if (binding.bottomSheetBinding.root.isVisible) {
            finish()
        } else {
            binding.fabBinding.titleText.text = getString(R.string.activity_lyrics_card_title_lyrics)
            binding.fabBinding.countText.setVisible()
            binding.fabBinding.image.setImageResource(R.drawable.ic_close_24px)

            binding.bottomSheetBinding.root.setVisible()
            binding.contentBinding.root.setGone()
        }
    }

    /**
     * The poster is captured and saved on the IO dispatcher, and the corners are rounded by 13dp
     * so the story image matches the clipped card. The share is then handed to ShareAction with
     * the colour from showError.
     */
    suspend fun shareToInstagram() {
        val file = withContext(dispatcherProvider.ioDispatcher()) {
            binding.contentBinding.contentLayout.drawToBitmap()
                .roundCorner(dpToPxInt(13f))
                .saveBitmapToShareUri(
                    this@LyricsCardActivity,
                    posterCacheDir,
                    SHARE_POSTER_NAME
                )
        }

        // Both exports log the same event name and differ only in the destination value.
        eventTracker.logEvent(
            "export_lyrics_card",
            Bundle().apply {
                putString("id", song.id)
                putString("destination", DESTINATION_INSTAGRAM)
            }
        )

        ShareAction(
            eventTracker,
            song,
            null
        )
            .handle(
                this,
                ExportTarget.InstagramStory(
                    file,
                    false,
                    hexColor
                )
            )

        // Re-enables the two share buttons that hideShareButtons disables.
        showShareButtons()
    }

    /**
     * Same flow as shareToInstagram but without corner rounding or a colour, exporting a plain
     * image of the card to the device.
     */
    suspend fun shareToDevice() {
        val file = withContext(dispatcherProvider.ioDispatcher()) {
            binding.contentBinding.contentLayout.drawToBitmap()
                .saveBitmapToShareUri(
                    this@LyricsCardActivity,
                    posterCacheDir,
                    SHARE_POSTER_NAME
                )
        }

        eventTracker.logEvent(
            "export_lyrics_card",
            Bundle().apply {
                putString("id", song.id)
                putString("destination", DESTINATION_DEVICE)
            }
        )

        ShareAction(
            eventTracker,
            song,
            null
        )
            .handle(
                this,
                ExportTarget.ExportImage(file)
            )

        showShareButtons()
    }

    /**
     * Disables the same two buttons that showShareButtons re-enables at the end of each share.
     */
    fun hideShareButtons() {
        binding.contentBinding.moreButton.disable()
        binding.contentBinding.likeButton.disable()
    }

    private fun showShareButtons() {
        binding.contentBinding.moreButton.enable()
        binding.contentBinding.likeButton.enable()
    }

    /**
     * The cache path is rebuilt from the application context rather than this activity, so it
     * resolves to the same folder the share methods wrote to.
     */
    override fun onDestroy() {
        super.onDestroy()

        File(
            "${AppHelper.appContext.cacheDir.absolutePath}/$posterCacheDir"
        ).let { MediaSaver.deleteRecursively(it) }
    }

    companion object {
        /**
         * Intent extra key under which the launching screen passes the Song.
         */
        private const val LYRICS = "Lyrics"
        /**
         * Both exports save under this one name, so each export can replace the previous poster
         * file.
         */
        private const val SHARE_POSTER_NAME = "lorvinix_lyrics_card"
        private const val DESTINATION_INSTAGRAM = "instagram"
        private const val DESTINATION_DEVICE = "device"
        /**
         * The ACTION codes are handed to the click listener wrappers in onCreate to tag which
         * control was pressed.
         */
        private const val ACTION_MORE = 20
        private const val ACTION_INSTAGRAM = 21
        private const val ACTION_CLOSE = 23
        private const val ACTION_TO_INSTAGRAM = 20
        private const val ACTION_TO_DEVICE = 26
        private const val emptyCount = 0
    }
}
