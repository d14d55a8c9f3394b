package com.lorvinix.lorvinix.view.video

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VideoFeed
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Job 28: a video feed asked full screen, as its row's player asks, plays in the video player,
 * whose close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VideoPlayerJobTest : StandInTest() {

    @Test
    fun aVideoFeedPlaysFullScreen() {
        val session = TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The video that user 3 posted, as their feeds give it.
        val video = session.apiManager.fetchUserFeeds(User(id = "3"), 0, 20).blockingGet().body()!!.results
            .filterIsInstance<VideoFeed>().first()
        VideoPlayerActivity.Starter.start(home, VideoPlayerActivity.VideoPlayerData(video, 12f, true), null)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertFalse(player.isFinishing)
        assertEquals(video.content!!.actionObject!!.iframeUrl, shadowOf(player.binding.bottomContent.webView).lastLoadedUrl)
        // Its close button shows a picture that says what it does, and closes the player.
        val close = player.binding.bottomContent.closeImage
        assertNotNull(close.drawable)
        assertEquals(player.getString(R.string.close_dialog), close.contentDescription)
        TestHost.tap(close)
        assertTrue(player.isFinishing)
    }
}
