package com.lorvinix.lorvinix.view.activity.postfeed

import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 60: an artist posts a text feed from the timeline's post button, and it stands in their feeds. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PostFeedJobTest : StandInTest() {

    @Test
    fun aTextPostAppearsInMyFeeds() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val timeline = TestHost.screen<TimelineFeedFragment>(home)
        // The post button shows for an accredited artist.
        val post = waitFor { timeline.binding.toolbarSlot.postFeedSession.takeIf { it.hasOnClickListeners() } }
        TestHost.tap(post)
        val next = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(PostFeedActivity::class.java.name, next.component!!.className)
        val editor = Robolectric.buildActivity(PostFeedActivity::class.java, next).setup().get()
        val message = "New single out on Friday"
        editor.binding.bottomBar.postFeedEditText.setText(message)
        // The editor takes the text in: the characters left show under it.
        waitFor { editor.binding.bottomBar.errorHint.text.toString().takeIf { it == "${editor.maxTextLength - message.length}" } }
        TestHost.tap(editor.binding.bottomBar.buttonTwo)
        waitFor {
            session.apiManager.fetchUserFeeds(session.currentUser!!, 0, 50).blockingGet().body()!!.results
                .firstOrNull { it.content?.message == message }
        }
    }
}
