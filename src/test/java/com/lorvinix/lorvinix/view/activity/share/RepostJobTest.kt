package com.lorvinix.lorvinix.view.activity.share

import android.content.Intent
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Song
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** Job 45: reposting a song with a text posts it to the user's feed and closes the screen. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RepostJobTest : StandInTest() {

    @Test
    fun aRepostWithTextLandsInTheUsersFeed() {
        val api = TestHost.signIn().apiManager.endpoint
        val before = api.getUserFeeds("1", 0, 50).blockingGet().body()!!.results!!.size
        // The share screen starts the repost screen with the song under "SONG".
        val intent = Intent(RuntimeEnvironment.getApplication(), RepostActivity::class.java)
            .putExtra("SONG", Song(id = "s1", name = "Harbour Lights"))
        val repost = Robolectric.buildActivity(RepostActivity::class.java, intent).setup().get()
        repost.binding.input.setText("Lovely tune")
        TestHost.tap(repost.binding.button)
        waitFor { repost.isFinishing.takeIf { it } }
        assertEquals("Shared", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 1, api.getUserFeeds("1", 0, 50).blockingGet().body()!!.results!!.size)
    }
}
