package com.lorvinix.lorvinix.view.activity.clap.clapcard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.clap.ClapCardShareContract
import app.clap2.ClapCardTouchListener
import app.clap2.CrossfadeListener
import app.clap2.HiltBaseActivity
import app.clap2.ImageSelectionListener
import app.clap2.TaskRunner
import app.comment.PollFeedCallback
import app.player.ConsumerDelegate
import app.presenter2.ErrorConsumer
import app.support.BitmapLoader
import app.support.ImagePrefetcher
import app.support.ReferenceHolder
import app.ui.SwitchClickListener
import app.ui.listeners.ClickActionListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickRouter
import app.ui.listeners.SecondaryClickListener
import app.util.enable
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs

/**
 * Shows one clap card full screen: the share card on its front and the artist's thanks letter on
 * its back, flipped by dragging sideways ([ClapCardTouchListener]). The card comes in the
 * "CLAP_CARD" extra and is refreshed from the server once the screen opens; "NEW_CLAP" marks a
 * card just earned, which offers the way to the whole collection. Sharing renders the front into
 * an image ([app.clap2.ClapCardPrefetcher]) that the presenter saves and hands back as a URI for
 * the share chooser. The updated card goes back to the caller as the result.
 */
@AndroidEntryPoint
class ClapCardActivity : HiltBaseActivity(), ImageSelectionListener {

    @Inject
    lateinit var presenter: ClapCardShareContract

    /** The Fresco prefetcher whose listener receives the cover of the card being shared. */
    @Inject
    lateinit var settingsStore: ImagePrefetcher

    val prefetcher: ImagePrefetcher
        get() = settingsStore

    lateinit var binding: ClapCardBinding

    lateinit var clapCard: ClapCard

    /** The rendered share card (front); null until it is drawn. */
    var shareBitmap: Bitmap? = null

    /** The rendered thanks letter (back); null until it is drawn. */
    var thankBitmap: Bitmap? = null

    /** The front face that a share starts from. */
    val cardBitmap: Bitmap?
        get() = shareBitmap

    /** The running share render; disposed with the activity. */
    var imageDisposable: Disposable? = null

    private var fetchDisposable: Disposable? = null

    var touchStartX = 0f

    /** Degrees of one flip: a drag across the whole card turns it once. */
    val flipWidth = 180

    /** Milliseconds of a whole flip; partial flips take their share of it. */
    val flipDuration = 300L

    var isFrontShown = true

    /**
     * Ends every completed flip: the other face is now shown, it rests at 0 degrees and the hidden
     * face waits one flip behind it. The flip hint has done its job after the first flip.
     */
    val flipEndListener: Animator.AnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            isFrontShown = !isFrontShown
            val shown = if (isFrontShown) binding.item.frontView else binding.item.backView
            val hidden = if (isFrontShown) binding.item.backView else binding.item.frontView
            shown.rotationY = 0f
            shown.alpha = 1f
            hidden.rotationY = -flipWidth.toFloat()
            hidden.alpha = 0f
            binding.item.shadowView.rotationY = 0f
            binding.item.shadowView.alpha = 0f
            binding.item.cardFlipHint.setGone()
            binding.item.flipIcon.setGone()
            // The link over the thanks letter only works while the letter is shown.
            binding.item.linkBtnScope.setVisibleState(!isFrontShown && !clapCard.thankLink.isNullOrEmpty())
            enable(binding.item.touchView)
        }
    }

    override fun getScreenName() = "Clap card"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val card = intent.getParcelableExtra<ClapCard>("CLAP_CARD")
        if (card == null) {
            finish()
            return
        }
        clapCard = card
        // The shared card view waits for its bitmap before the enter transition runs.
        postponeEnterTransition()

        binding = ClapCardBinding.create(this)
        setContentView(binding.root)

        binding.item.touchView.setOnTouchListener(ClapCardTouchListener(this))
        binding.item.linkBtnScope.setOnClickListener { clapCard.thankLink?.let { openUri(it) } }
        binding.content.actionButton.setOnClickListener(SwitchClickListener(clapCard, this, 2))
        binding.content.shareButton.setOnClickListener {
            setLoadingVisible(true)
            ClickActionListener(this, 5).onClick(it)
        }
        binding.content.commentButton.setOnClickListener(ClickRouter(this, 5))
        binding.content.closeButton.setOnClickListener(ClickDispatcher(this, 9))
        binding.content.collectionButton.setOnClickListener(SecondaryClickListener(this, 7))
        binding.content.collectionButton.setVisibleState(intent.getBooleanExtra("NEW_CLAP", false))
        binding.content.commentButton.setVisibleState(clapCard.clapCardMaster?.songId != null)

        presenter.onAttach()
        // Both faces are rendered once the card views have their measured size.
        binding.root.post(TaskRunner(this, clapCard, 0))
        fetchDisposable = presenter.fetchClapCard(clapCard.id)
                .subscribe(
                        ConsumerDelegate(11) { PollFeedCallback(this, clapCard, 1).invoke(it) },
                        ErrorConsumer({ error: Any? -> (error as Throwable).printStackTrace() }, 8)
                )
    }

    /** Renders both faces of [card] into the card views. */
    suspend fun loadClapCardBitmap(card: ClapCard) {
        ClapCardBitmapLoader(this, card).load()
    }

    /**
     * Finishes a rightward flip: the top face turns on to [flipWidth] while the bottom face comes
     * round to 0, the faces trading places at the halfway point if the drag had not reached it.
     */
    fun setFlipRotation(topView: ImageView, bottomView: ImageView, degree: Float) {
        val to = flipWidth - degree
        val toEnd = (abs(to / flipWidth) * flipDuration).toLong()
        val shadowView = binding.item.shadowView
        val shadowTurn = createTranslationAnimator(shadowView, flipWidth.toFloat(), toEnd)
        val shadowAlpha = ObjectAnimator.ofFloat(shadowView, "alpha", 0f)
        shadowAlpha.duration = toEnd
        val shadowSet = AnimatorSet()
        shadowSet.play(shadowTurn).with(shadowAlpha)

        val middle = (flipWidth / 2).toFloat()
        val allSet = AnimatorSet()
        if (degree < middle) {
            val toMiddle = ((middle - degree) / flipWidth * flipDuration).toLong()
            val middleSet = AnimatorSet()
            middleSet.play(createTranslationAnimator(topView, middle, toMiddle))
                    .with(createTranslationAnimator(bottomView, -middle, toMiddle))
            middleSet.addListener(CrossfadeListener(topView, bottomView))
            val toFront = (middle / flipWidth * flipDuration).toLong()
            val endSet = AnimatorSet()
            endSet.play(createTranslationAnimator(topView, flipWidth.toFloat(), toFront))
                    .with(createTranslationAnimator(bottomView, 0f, toFront))
            allSet.play(middleSet).with(shadowSet)
            allSet.play(middleSet).before(endSet)
        } else {
            topView.alpha = 0f
            bottomView.alpha = 1f
            allSet.play(createTranslationAnimator(topView, flipWidth.toFloat(), toEnd))
                    .with(createTranslationAnimator(bottomView, 0f, toEnd))
                    .with(shadowSet)
        }
        allSet.addListener(flipEndListener)
        allSet.start()
    }

    fun setLoadingVisible(visible: Boolean) {
        binding.content.progress.setVisibleState(visible)
        binding.content.shareButton.isEnabled = !visible
    }

    /** Opens one of the app's own links through the home screen. */
    fun openDeepLink(uri: String) {
        startActivity(Intent(this, HomeActivity::class.java)
                .setData(Uri.parse(uri))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    /** Opens a link: the app's own links in the app, any other one in whatever handles it. */
    fun openUri(uri: String) {
        val parsed = Uri.parse(uri)
        if (parsed.scheme in listOf("http", "https", "mailto", "tel", "market")) {
            startActivity(Intent(Intent.ACTION_VIEW, parsed))
        } else {
            openDeepLink(uri)
        }
    }

    fun onDismissClick() {
        setResult(Activity.RESULT_OK, Intent().putExtra("CLAP_CARD", clapCard))
        supportFinishAfterTransition()
    }

    override fun onBackPressed() {
        onDismissClick()
    }

    /** The saved share image is handed to the share chooser. */
    override fun onImageSelected(imageUri: Uri) {
        setLoadingVisible(false)
        val send = Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, imageUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, null))
    }

    override fun onImageSelectedAsync(imageUri: Uri) = onImageSelected(imageUri)

    override fun onVisibilityChanged(isVisible: Boolean) = setLoadingVisible(isVisible)

    override fun showErrorMessage(error: Throwable) {
        setLoadingVisible(false)
        Toast.makeText(this, error.message ?: error.javaClass.simpleName, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        imageDisposable?.dispose()
        fetchDisposable?.dispose()
        loaders.forEach {
            it.cancelFetch()
            it.releaseImage()
        }
        loaders.clear()
        prefetcher.listener = null
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * The card screen's views, built in code: the flippable card ([item]) over the row of actions
     * ([content]).
     */
    class ClapCardBinding(val root: FrameLayout, val item: Item, val content: Content) {

        /**
         * The card faces and what lies over them. [avatar] is the front face that shows the share
         * card, [secondImage] the back face with the thanks letter; [touchView] takes the drags.
         */
        class Item(
                val frontView: ImageView,
                val backView: ImageView,
                val shadowView: ImageView,
                val cardFlipHint: TextView,
                val flipIcon: ImageView,
                val linkBtnScope: TextView,
                val touchView: View
        ) {
            val avatar: ImageView get() = frontView
            val secondImage: ImageView get() = backView
        }

        class Content(
                val actionButton: Button,
                val thankLinkText: TextView,
                val shareButton: Button,
                val commentButton: Button,
                val collectionButton: Button,
                val closeButton: Button,
                val progress: ProgressBar
        )

        companion object {
            fun create(context: Context): ClapCardBinding {
                val match = ViewGroup.LayoutParams.MATCH_PARENT
                val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
                val density = context.resources.displayMetrics.density
                val root = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }

                val cardArea = FrameLayout.LayoutParams(match, match).apply {
                    val margin = (32 * density).toInt()
                    setMargins(margin, margin, margin, (120 * density).toInt())
                }
                val frontView = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    transitionName = "CLAP_CARD"
                }
                val backView = ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    alpha = 0f
                    rotationY = -180f
                }
                val shadowView = ImageView(context).apply {
                    setBackgroundColor(Color.argb(96, 0, 0, 0))
                    alpha = 0f
                }
                val linkBtnScope = TextView(context).apply {
                    setTextColor(Color.TRANSPARENT)
                    gravity = Gravity.CENTER
                    visibility = View.GONE
                }
                val touchView = View(context)
                listOf(frontView, backView, shadowView, touchView).forEach { root.addView(it, FrameLayout.LayoutParams(cardArea)) }
                root.addView(linkBtnScope, FrameLayout.LayoutParams(match, (56 * density).toInt(), Gravity.BOTTOM).apply {
                    setMargins(cardArea.leftMargin, 0, cardArea.rightMargin, cardArea.bottomMargin)
                })

                val flipIcon = ImageView(context).apply {
                    setImageResource(android.R.drawable.ic_popup_sync)
                    alpha = 0f
                }
                val cardFlipHint = TextView(context).apply {
                    text = "\u21C6"
                    setTextColor(Color.WHITE)
                }
                val hintRow = LinearLayout(context).apply {
                    gravity = Gravity.CENTER
                    addView(flipIcon, LinearLayout.LayoutParams(wrap, wrap))
                    addView(cardFlipHint, LinearLayout.LayoutParams(wrap, wrap))
                }
                root.addView(hintRow, FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM).apply {
                    bottomMargin = (96 * density).toInt()
                })

                val thankLinkText = TextView(context).apply { setTextColor(Color.WHITE) }
                fun button(label: String) = Button(context).apply { text = label }
                val actionButton = button("\u266A")
                val shareButton = button("\u21EA")
                val commentButton = button("\u2709")
                val collectionButton = button("\u2630")
                val closeButton = button("\u2715")
                val progress = ProgressBar(context).apply { visibility = View.GONE }
                val actions = LinearLayout(context).apply {
                    gravity = Gravity.CENTER
                    listOf(thankLinkText, actionButton, shareButton, commentButton, collectionButton, closeButton, progress)
                            .forEach { addView(it, LinearLayout.LayoutParams(wrap, wrap)) }
                }
                root.addView(actions, FrameLayout.LayoutParams(match, wrap, Gravity.BOTTOM))

                return ClapCardBinding(
                        root,
                        Item(frontView, backView, shadowView, cardFlipHint, flipIcon, linkBtnScope, touchView),
                        Content(actionButton, thankLinkText, shareButton, commentButton, collectionButton, closeButton, progress)
                )
            }
        }
    }

    companion object {

        /** Fetches of card covers still running; cancelled when a card screen closes. */
        val loaders: MutableList<BitmapLoader> = mutableListOf()

        /** A rotation of [view] to [to] degrees over [duration] milliseconds. */
        fun createTranslationAnimator(view: View, to: Float, duration: Long): ObjectAnimator =
                ObjectAnimator.ofFloat(view, "rotationY", to).setDuration(duration)

        /**
         * The front of a clap card: the song with its cover, the clap count as the badge and the
         * card's serial number with the day it was given.
         */
        suspend fun shareCard(
                activity: Context,
                clapCount: Int?,
                songName: String?,
                songArtist: String?,
                colorList: List<String>?,
                coverImageUrl: String?,
                cardSerialNumber: String?,
                sharedDate: Date?,
                referenceHolder: ReferenceHolder
        ): Bitmap {
            val description = listOfNotNull(
                    cardSerialNumber?.let { "No. $it" },
                    sharedDate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
            ).joinToString(" \u00B7 ")
            return ClapCardRenderer(activity, songName, songArtist, description, clapCount?.toString(),
                    colorList, coverImageUrl, null, referenceHolder).render()
        }

        /**
         * The back of a clap card: the artist's thanks letter with its image, signed with the
         * artist's name and photo; the link title stands under the name.
         */
        suspend fun thankCard(
                activity: Context,
                thanksText: String?,
                thanksImageUrl: String?,
                thanksLinkTitle: String?,
                thanksLink: String?,
                artistName: String?,
                artistPhotoUrl: String?,
                colors: List<String>?
        ): Bitmap = ClapCardRenderer(activity, thanksText, artistName,
                thanksLinkTitle.takeUnless { thanksLink.isNullOrEmpty() }, null, colors, thanksImageUrl,
                artistPhotoUrl, ReferenceHolder()).render()

        /** The thanks letter an artist is writing, drawn as fans will get it. */
        suspend fun createCardBitmap(
                context: Context,
                text: String?,
                image: String?,
                linkTitle: String?,
                link: String?,
                artistName: String?,
                artistPhotoUrl: String?
        ): Bitmap = thankCard(context, text, image, linkTitle, link, artistName, artistPhotoUrl, null)

        /** The preview of a thanks letter; the same drawing as [createCardBitmap]. */
        suspend fun generateThankLetterBitmap(
                context: Context,
                text: String?,
                image: String?,
                linkTitle: String?,
                link: String?,
                artistName: String?,
                artistPhotoUrl: String?
        ): Bitmap = createCardBitmap(context, text, image, linkTitle, link, artistName, artistPhotoUrl)
    }
}
