/*
 * Shows a completion screen for the song passed under "RELEASE_SONG", with its cover as the
 * background and as an image, plus its title and user name. onCreate attaches the view and then
 * hands the song to the presenter, which calls back into showSong. The done and close buttons both
 * go through closePage. closePage returns the presenter's current song to the caller as RESULT_OK.
 */
package com.lorvinix.lorvinix.view.detail.song

import android.app.Activity
import android.os.Bundle

import app.extensions.common.ui.util.applyInsets
import app.extensions.common.ui.util.loadImage
import app.main.core.presenter.song.release.SongReleasePresenter
import app.ui.BaseActivity
import app.main.core.ui.song.release.SongReleaseView
import app.main.core.viewmodel.SongViewModel

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song

import javax.inject.Inject
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView


class SongReleaseActivity : BaseActivity(), SongReleaseView {
    private val countDownCompleteClose: View get() = findViewById(R.id.countDownCompleteClose)
    private val completeTitle: TextView get() = findViewById(R.id.completeTitle)
    private val countDownCompleteDone: View get() = findViewById(R.id.countDownCompleteDone)
    private val countDownCompleteBackground: SimpleDraweeView get() = findViewById(R.id.countDownCompleteBackground)
    private val countDownCompleteCover: SimpleDraweeView get() = findViewById(R.id.countDownCompleteCover)
    private val countDownCompleteSongName: TextView get() = findViewById(R.id.countDownCompleteSongName)
    private val countDownCompleteUserName: TextView get() = findViewById(R.id.countDownCompleteUserName)


    @Inject
    lateinit var presenter: SongReleasePresenter<SongReleaseView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_song_release)

        applyInsets(countDownCompleteClose)

        applyInsets(completeTitle)

        countDownCompleteDone.setOnClickListener {
            closePage()
        }

        countDownCompleteClose.setOnClickListener {
            closePage()
        }

        presenter.attachView(this)
        // The extra is passed as it comes from the intent, so setSong receives null when the extra
        // is absent.
        presenter.setSong(intent.getParcelableExtra("RELEASE_SONG"))
    }

    override fun getScreenName(): String? =
        "Song release"

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    override fun showSong(song: Song) {
        // The cast expects the song's viewModel to be a SongViewModel; any other type throws
        // ClassCastException here.
        val songViewModel = song.viewModel as SongViewModel

        // The background is loaded only when a cover URI exists, while the cover view below is
        // given the URI even when it is null.
        songViewModel.coverUri?.let {
            countDownCompleteBackground.loadImage(it)
        }

        countDownCompleteCover.setImageURI(songViewModel.coverUri)
        countDownCompleteSongName.text = songViewModel.title
        countDownCompleteUserName.text = songViewModel.userName
    }

    override fun closePage() {
        // The launching intent is reused as the result, so the caller gets its own extras back,
        // with "RELEASE_SONG" overwritten by the presenter's song.
        intent.putExtra("RELEASE_SONG", presenter.getSong())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
