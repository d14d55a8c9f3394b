package app.comments.ui

import android.content.Intent
import app.lorderio.SongDetailFragment
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

/** Job 42: a song's comments, opened from its page, come from the API. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CommentsJobTest : StandInTest() {

    @Test
    fun theSongPageOpensItsComments() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra(HomeActivity.EXTRA_SONG, Song(id = "s1"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val tab = home.fragments[0].childFragmentManager
        val page = waitFor { tab.fragments.filterIsInstance<SongDetailFragment>().firstOrNull()?.takeIf { it.view != null } }
        waitFor { page.binding.introduction.text.toString().ifEmpty { null } }
        page.pageBinding().commentMore.performClick()
        val comments = waitFor { tab.fragments.filterIsInstance<CommentFragment>().firstOrNull()?.takeIf { it.view != null } }
        // The song's row and the count row, then its two top-level comments.
        waitFor { comments.recyclerView.adapter?.itemCount?.takeIf { it >= 4 } }
    }
}
