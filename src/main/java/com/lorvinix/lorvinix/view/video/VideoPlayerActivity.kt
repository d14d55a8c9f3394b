/*
 * Shows a video feed item full screen by loading its iframe URL into a WebView. Callers use start,
 * which puts a parcelable VideoPlayerData into the intent. onCreate reads it back, then either
 * loads the URL or finishes. It also attaches the injected presenter, and onDestroy detaches it.
 * onResume hides the system bars, with one path for API 30 and up and a flag-based path for older
 * releases.
 */
package com.lorvinix.lorvinix.view.video

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.WebSettings
import androidx.activity.result.ActivityResultLauncher
import app.hilt.video.MediaParserHelper
import base.ScreenNamed
import app.hilt.video.VideoPlayerActivityBase
import app.hilt.video.VideoPlayerView
import app.hilt.video.WindowInsetsHelper
import app.binding.CoordinatorPagerBinding
import com.lorvinix.lorvinix.model.domain.VideoFeed
import dagger.hilt.android.AndroidEntryPoint
import intents.getVideoDataExtra
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.playback.PlaybackPauseView
import app.ui.BaseActivity
import app.util.applyStatusBarPadding

@AndroidEntryPoint
class VideoPlayerActivity : VideoPlayerActivityBase(), ScreenNamed, VideoPlayerView {

    companion object Starter {
        /**
         * With a launcher the caller can receive a result. Without one it falls back to a plain
         * startActivity and no result comes back.
         */
        fun start(
            context: BaseActivity,
            data: VideoPlayerData,
            activityResultLauncher: ActivityResultLauncher<Intent>?
        ) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            // On older releases onCreate reads the payload back under this same key, so the two
            // strings must match.
            intent.putExtra("VIDEO_DATA", data)
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent)
                return
            }
            context.startActivity(intent)
        }

        const val DEFAULT_STATE = 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    lateinit var binding: CoordinatorPagerBinding

    /**
     * Hilt fills this during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var presenter: PlaybackPauseView

    /**
     * Travels inside the launch intent, so it must be Parcelable; this class reads only feed.
     */
    @Parcelize
    data class VideoPlayerData(
        val feed: VideoFeed,
        val currentSecond: Float,
        val isPlaying: Boolean
    ) : Parcelable

    override fun getScreenName(): String = "Video player"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // statusBar
        applyStatusBarPadding(binding.bottomContent.closeImage)

        binding.bottomContent.closeImage.setOnClickListener {
            onBackPressed()
        }

        binding.bottomContent.secondRefreshLayout.setProgressViewEndTarget(false, 0)

        binding.bottomContent.secondRefreshLayout.setOnRefreshListener {
            binding.bottomContent.webView.reload()
        }

        binding.bottomContent.webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // API 33 and up uses the getVideoDataExtra helper. Below that it uses the deprecated
        // untyped getter and casts the result; a missing extra gives null.
        val videoPlayerData = intent?.run {
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getVideoDataExtra()
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableExtra<Parcelable>("VIDEO_DATA")
                }
                ) as VideoPlayerData?
        }
        val iframeUrl = videoPlayerData?.feed?.content?.actionObject?.iframeUrl
        // loadUrl returns Unit, so the elvis branch runs only when the URL chain is null at some
        // step. The screen then closes instead of showing a blank page.
        iframeUrl?.run {
            binding.bottomContent.webView.loadUrl(this)
        } ?: finish()

        // Runs even after finish above, because finish does not stop onCreate; onDetach in
        // onDestroy balances it.
        presenter.onAttach()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume so the bars are hidden again each time the screen comes back to the
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsHelper.disableDecorFitsSystemWindows(window)
            window.insetsController?.let { insetsController: WindowInsetsController ->
                val barTypes = WindowInsets.Type.statusBars() or
                    WindowInsets.Type.navigationBars()
                insetsController.hide(barTypes)
                MediaParserHelper.useTransientBarsBySwipe(insetsController)
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.apply {
                systemUiVisibility =
                    (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        )
            }
        }
    }
}
