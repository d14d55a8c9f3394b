/*
 * Shows a song's release screen: cover, title and artist in an app bar, with a blurred copy of the
 * cover as its background. onCreate binds the layout by hand, puts the song from the launching
 * intent into the presenter and runs LoadSongRoutine in the presenter's scope. showSongDetail
 * fills the app bar views from a Song. closePage returns presenter.currentSong to the caller with
 * RESULT_OK and finishes, and onDestroy detaches the presenter.
 */
package com.lorvinix.lorvinix.view.fragments.detail.song

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.callbacks.ClickHandler
import app.core.Exclusive
import app.lorderio.PageCallback
import app.lorderio.SongReleaseBaseActivity
import com.lorvinix.lorvinix.R
import songdetail.LoadSongRoutine
import songdetail.SongLoadPresenter
import app.ui.listeners.SwitchClickListener
import app.util.applyStatusBarPadding
import app.util.setDefaultBlurredImage
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import app.binding.AppBarBinding
import app.binding.CoordinatorAppBarBinding
import app.binding.CoordinatorTabBinding
import com.lorvinix.lorvinix.model.domain.Song
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class SongReleaseActivity : SongReleaseBaseActivity(), PageCallback {

    @Inject
    lateinit var presenter: SongLoadPresenter

    private lateinit var binding: CoordinatorAppBarBinding

    companion object {
        const val NO_RESULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the required views; a missing one ends in an exception naming its ID
        val view = layoutInflater.inflate(R.layout.app_bar, null, false)
        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.appBarView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.appBarView))
        val completeTitle = ViewBindings.findChildViewById<TextView>(appBarView, R.id.completeTitle)
            ?: throw NullPointerException("Missing required view with ID: " + appBarView.resources.getResourceName(R.id.completeTitle))
        val countDownCompleteBackground = ViewBindings.findChildViewById<SimpleDraweeView>(appBarView, R.id.countDownCompleteBackground)
            ?: throw NullPointerException("Missing required view with ID: " + appBarView.resources.getResourceName(R.id.countDownCompleteBackground))
        val countDownCompleteClose = ViewBindings.findChildViewById<ImageView>(appBarView, R.id.countDownCompleteClose)
            ?: throw NullPointerException("Missing required view with ID: " + appBarView.resources.getResourceName(R.id.countDownCompleteClose))
        val coverImage = ViewBindings.findChildViewById<SimpleDraweeView>(appBarView, R.id.songReleaseCoverImage)
            ?: throw NullPointerException("Missing required view with ID: " + appBarView.resources.getResourceName(R.id.songReleaseCoverImage))
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(appBarView, R.id.songReleaseActionButton)
            ?: throw NullPointerException("Missing required view with ID: " + appBarView.resources.getResourceName(R.id.songReleaseActionButton))
        val songTitle = ViewBindings.findChildViewById<TextView>(appBarView, R.id.songTitle)
            ?: throw NullPointerException("Missing required view with ID: " + appBarView.resources.getResourceName(R.id.songTitle))
        val artistName = ViewBindings.findChildViewById<TextView>(appBarView, R.id.artistName)
            ?: throw NullPointerException("Missing required view with ID: " + appBarView.resources.getResourceName(R.id.artistName))
        // appBarView must be a RelativeLayout, or this cast throws ClassCastException.
        val appBar = AppBarBinding(
            appBarView as RelativeLayout, completeTitle, countDownCompleteBackground, countDownCompleteClose,
            coverImage, actionButton, songTitle, artistName
        )
        val tabView = ViewBindings.findChildViewById<View>(view, R.id.tabView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabView))
        // tabView is looked up and bound here, so a layout without it fails at startup.
        CoordinatorTabBinding.bind(tabView)
        // The inflated root must be a CoordinatorLayout, or the cast throws.
        binding = CoordinatorAppBarBinding(view as CoordinatorLayout, appBar)

        // binding has to be set before the padding and listeners below use it, and before
        // showSongDetail writes to its views.
        setContentView(binding.root)

        applyStatusBarPadding(binding.appBar.countDownCompleteClose)
        applyStatusBarPadding(binding.appBar.completeTitle)

        binding.appBar.actionButton.setOnClickListener(ClickHandler(this, 15))
        binding.appBar.countDownCompleteClose.setOnClickListener(SwitchClickListener(this, 18))

        // The intent must carry RELEASE_SONG. Without it the !! throws and the activity fails in
        // onCreate.
        val song = intent.getParcelableExtra<Song>("RELEASE_SONG")!!
        // closePage returns presenter.currentSong, so the caller gets whatever song the presenter
        // holds at close time, starting with this one.
        presenter.currentSong = song

        presenter.scope.launch {
            LoadSongRoutine(presenter, song).execute()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.onDetach()
    }

    override fun getScreenName(): String = "Song release"

    override fun showSongDetail(song: Song) {
        // A null name or nickname becomes an empty string, so the text view is still overwritten
        // rather than keeping earlier text.
        val name = song.name.orEmpty()
        val artist = song.user?.profile?.nickname.orEmpty()

        TextUtils.isEmpty(song.lyrics)
        TextUtils.isEmpty(song.synopsis)
        song.isLike

        song.name
        song.user
        song.length
        song.exclusive
        Exclusive.ExclusiveFactory
        song.aiUsage
        song.isLikelyAi
        song.user?.lordeRio?.fansName
        song.album?.name

        // A URI is built only when the song has an image. Without one, the blurred background is
        // left untouched and the cover view is given null.
        val songCover = song.image?.let { Uri.parse(it) }

        songCover?.let { setDefaultBlurredImage(binding.appBar.countDownCompleteBackground, it) }

        binding.appBar.coverImage.setImageURI(songCover)
        binding.appBar.songTitle.text = name
        binding.appBar.artistName.text = artist
    }

   override fun closePage() {
       // Writes the current song back into the launching intent and returns that same intent as
       // the OK result before finishing.
       intent.apply {
           putExtra("RELEASE_SONG", presenter.currentSong)
           setResult(RESULT_OK, this)
       }
       finish()
   }
}
