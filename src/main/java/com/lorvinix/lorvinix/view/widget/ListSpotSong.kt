/*
 * Card header that shows one song's cover over a blurred copy of the same image, together with its
 * name and artist, and switches between a loading, a retry and a content state. The constructor
 * inflates card_header into this frame, checks that every required child is present and keeps them
 * in binding, which the later methods read. Callers fill the card with bindSong, pick a state with
 * showLoading, showRetry or showContent, and attach separate listeners for the card, the play
 * button and the retry button.
 */
package com.lorvinix.lorvinix.view.widget

import app.core.GenerationType as AiUsage
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import app.binding.CardHeaderBinding
import app.util.setBlurredUriString
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible

class ListSpotSong @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet, 0) {

    val binding: CardHeaderBinding

    val cover: SimpleDraweeView
    val title: TextView
    val songName: TextView
    val artistName: TextView
    val blurBackground: SimpleDraweeView
    val playBtn: MaterialButton
    val retryBtn: MaterialButton
    val progressBar: ProgressBar

    init {
        // The children are attached directly to this frame, so the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.card_header, this)

        // Every required child must be present in the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val artistNameView = ViewBindings.findChildViewById<TextView>(this, R.id.artistNameView) ?: missingView(R.id.artistNameView)
        val blurBackgroundView =
            ViewBindings.findChildViewById<SimpleDraweeView>(this, R.id.blurBackground) ?: missingView(R.id.blurBackground)
        val dividerView = ViewBindings.findChildViewById<View>(this, R.id.dividerView) ?: missingView(R.id.dividerView)
        val coverView = ViewBindings.findChildViewById<SimpleDraweeView>(this, R.id.avatar) ?: missingView(R.id.avatar)
        // Required to exist, but only checked and not stored.
        ViewBindings.findChildViewById<View>(this, R.id.coverMask) ?: missingView(R.id.coverMask)
        val playBtnView = ViewBindings.findChildViewById<MaterialButton>(this, R.id.playBtnView) ?: missingView(R.id.playBtnView)
        val progressBarView = ViewBindings.findChildViewById<ProgressBar>(this, R.id.progressBarView) ?: missingView(R.id.progressBarView)
        val retryBtnView = ViewBindings.findChildViewById<MaterialButton>(this, R.id.retryBtnView) ?: missingView(R.id.retryBtnView)
        val songNameView = ViewBindings.findChildViewById<TextView>(this, R.id.songNameView) ?: missingView(R.id.songNameView)
        val spotSongSessionView =
            ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.listSpotSongConstraintLayout) ?: missingView(R.id.listSpotSongConstraintLayout)
        val titleView = ViewBindings.findChildViewById<TextView>(this, R.id.subtitleText) ?: missingView(R.id.subtitleText)
        // Kept as a property because the state and listener methods reach views such as
        // spotSongSession and divider only through it.
        binding = CardHeaderBinding(
            this, artistNameView, blurBackgroundView, dividerView, coverView, playBtnView,
            progressBarView, retryBtnView, songNameView, spotSongSessionView, titleView
        )

        cover = coverView
        title = titleView
        songName = songNameView
        artistName = artistNameView
        blurBackground = blurBackgroundView
        playBtn = playBtnView
        retryBtn = retryBtnView
        progressBar = progressBarView
    }

    fun bindSong(song: Song) {
        // A null name or a missing nickname anywhere in the chain becomes an empty string, so a
        // reused card never keeps the previous song's text.
        val currentSongName = song.name ?: ""
        val currentArtistName = song.user?.profile?.nickname ?: ""
        val currentIsLyricsNotEmpty = !song.lyrics.isNullOrEmpty()
        val currentIsOdeonNotEmpty = !song.synopsis.isNullOrEmpty()
        val currentIsLike = song.isLike
        val songName = song.name
        val songUser = song.user
        val songLength = song.length
        val songIsExclusive = song.exclusive
        AiUsage.Companion
        val songAiUsage = song.aiUsage
        val songLikelyHasAiContent = song.isLikelyAi
        val fansName = song.user?.lordeRio?.fansName
        val albumName = song.album?.name
        with(binding) {
            // Inside with(binding), the explicit this points at binding, because the local
            // songName declared above would otherwise shadow the view.
            this.songName.text = currentSongName
            artistName.text = currentArtistName
            // A missing image gives a null Uri, which clears the cover.
            val imageUri = song.image?.let { Uri.parse(it) }
            cover.setImageURI(imageUri, null)
            // The blurred background is rebuilt from the same image only when there is one.
            // Otherwise it is cleared, so a reused card does not show the previous song's blur.
            // The cast to Uri? selects the Uri overload of setImageURI for the null argument.
            if (imageUri != null) {
                blurBackground.setBlurredUriString(imageUri.toString())
            } else {
                blurBackground.setImageURI(null as Uri?, null)
            }
        }
    }

    /**
     * Each state method sets all three views, so the methods can be called in any order and the
     * last call decides what shows.
     */
    fun showLoading() {
        binding.progressBar.setVisible()
        binding.retryBtn.setGone()
        binding.spotSongSession.setInvisible()
    }

    fun showRetry() {
        binding.progressBar.setGone()
        binding.retryBtn.setVisible()
        binding.spotSongSession.setInvisible()
    }

    fun showContent() {
        binding.progressBar.setGone()
        binding.retryBtn.setGone()
        binding.spotSongSession.setVisible()
    }

    /**
     * Card clicks are routed to binding's divider view instead of this frame, so the frame itself
     * holds no listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.divider.setOnClickListener(l)
    }

    fun setOnPlayBtnClickListener(l: OnClickListener?) {
        binding.playBtn.setOnClickListener(l)
    }

    fun setOnRetryBtnClickListener(l: OnClickListener?) {
        binding.retryBtn.setOnClickListener(l)
    }
}
