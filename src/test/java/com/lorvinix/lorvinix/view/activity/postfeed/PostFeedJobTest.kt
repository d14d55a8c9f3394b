package com.lorvinix.lorvinix.view.activity.postfeed

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.MediaFormat
import android.media.MediaRecorder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.hilt.fragment5.LiveAudioFragment
import app.merch3.MerchandiseSelectSheet
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.model.domain.DrawActionObject
import com.lorvinix.lorvinix.model.domain.LiveAudioFeed
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import app.userprofile2.UserProfileFragment
import feed.adapter.FeedViewHolder
import feed.adapter.LiveAudioFeedAdapter
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL

import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Job 60: an artist posts a text feed from the timeline's post button, and it stands in their feeds
 * and shows in the timeline; an artist posts a poll, a post with their merchandise and a prize
 * draw and a live audio take; an artist edits a feed from its page; a user mentioned in a post
 * opens from its row.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the editor and the feed rows are laid out whole.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class PostFeedJobTest : StandInTest() {

    @Test
    fun aTextPostAppearsInMyFeeds() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.homeTab(home, R.id.navigationTimeline)
        val timeline = TestHost.screen<TimelineFeedFragment>(home)
        // The post button shows for an accredited artist.
        val post = waitFor { timeline.binding.toolbarSlot.postFeedSession.takeIf { it.hasOnClickListeners() } }
        TestHost.tap(post)
        val next = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(PostFeedActivity::class.java.name, next.component!!.className)
        val editor = Robolectric.buildActivity(PostFeedActivity::class.java, next).setup().get()
        assertEquals(editor.getString(R.string.create_poll_title), editor.binding.bottomBar.includedBottom.includedBinding.root.title)
        // Its buttons say what they add; the draw's form and the live audio's card wait until asked for.
        val shown = TestHost.texts(editor.binding.root)
        assertTrue(shown.toString(), shown.containsAll(listOf(R.string.post_feed_images, R.string.text_post, R.string.post_feed_live_audio, R.string.post_feed_poll, R.string.post_feed_draw).map { editor.getString(it) }))
        assertTrue(!editor.binding.bottomBar.includedItem.root.isShown && !editor.binding.bottomBar.includedCard.root.isShown)
        val message = "New single out on Friday"
        editor.binding.bottomBar.postFeedEditText.setText(message)
        // The editor takes the text in: the characters left show under it.
        waitFor { editor.binding.bottomBar.errorHint.text.toString().takeIf { it == "${editor.maxTextLength - message.length}" } }
        TestHost.tap(editor.binding.bottomBar.buttonTwo)
        waitFor {
            session.apiManager.fetchUserFeeds(session.currentUser!!, 0, 50).blockingGet().body()!!.results
                .firstOrNull { it.content?.message == message }
        }
        // The new post shows at the top of the timeline the artist follows.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = TestHost.followingFeeds(again)
        waitFor { (message in TestHost.texts(list)).takeIf { it } }
    }

    @Test
    fun anEditedFeedIsSentOnceConfirmed() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = TestHost.followingFeeds(home)
        val row = TestHost.feedRow(list, "f1")
        TestHost.tap(row.clickView)
        val detail = TestHost.screen<FeedDetailFragment>(home)
        val own = waitFor {
            (0 until detail.recyclerView.childCount).firstNotNullOfOrNull { detail.recyclerView.getChildViewHolder(detail.recyclerView.getChildAt(it)) as? FeedViewHolder }
        }
        TestHost.tap(own.itemView.findViewById<View>(R.id.reactionBarSecondImage))
        TestHost.pickInPopup("Edit")
        val next = shadowOf(home).nextStartedActivity
        val editor = Robolectric.buildActivity(PostFeedActivity::class.java, next).setup().get()
        assertEquals(editor.getString(R.string.title_edit_feed), editor.binding.bottomBar.includedBottom.includedBinding.root.title)
        val message = "New song out Saturday! #harbour"
        editor.binding.bottomBar.postFeedEditText.setText(message)
        waitFor { editor.binding.bottomBar.errorHint.text.toString().takeIf { it == "${editor.maxTextLength - message.length}" } }
        TestHost.tap(editor.binding.bottomBar.buttonTwo)
        // The editor asks before it publishes the change.
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { session.apiManager.fetchDetailFeed("f1").blockingGet().body()!!.content?.message?.takeIf { it == message } }
        // The editor closes once the server's answer is back, and the feed's page under it shows the change.
        waitFor { editor.isFinishing.takeIf { it } }
        waitFor { (message in TestHost.texts(detail.recyclerView)).takeIf { it } }
    }

    @Test
    fun aPostWithTheArtistsMerchandiseIsPosted() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val editor = TestHost.openEditor()
        val bar = editor.binding.bottomBar
        val message = "The tote bags are back"
        bar.postFeedEditText.setText(message)
        TestHost.tap(bar.postMerchandise)
        val sheet = TestHost.shown<MerchandiseSelectSheet>(editor).requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.merchandiseSelectSheetRecyclerView)
        TestHost.tap(waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Harbour tote bag" in TestHost.texts(it) } })
        TestHost.tap(bar.buttonTwo)
        val posted = waitFor {
            session.apiManager.fetchUserFeeds(session.currentUser!!, 0, 50).blockingGet().body()!!.results
                .firstOrNull { it.content?.message == message }
        }
        assertEquals("Harbour tote bag", (posted.content!!.actionObject as Merchandise).name)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aPrizeDrawIsPostedOnceConfirmed() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val editor = TestHost.openEditor()
        val bar = editor.binding.bottomBar
        val message = "Win a signed poster"
        bar.postFeedEditText.setText(message)
        TestHost.tap(bar.postDraw)
        val draw = bar.includedItem
        // The draw's form says what each field and row is.
        assertTrue(TestHost.texts(draw.root).containsAll(listOf(R.string.promotion_draw_time_title, R.string.promotion_message_to_winners_title, R.string.promotion_qualification_title).map { editor.getString(it) }))
        assertTrue("Write a message" in TestHost.texts(draw.secondSetting))
        assertEquals(editor.getString(R.string.promotion_name), draw.etFeedDrawPostName.hint.toString())
        draw.etFeedDrawPostName.setText("Signed poster")
        draw.etFeedDrawPostCount.setText("2")
        // The draw time: a day, then an hour.
        TestHost.tap(draw.firstSetting)
        val day = ShadowDialog.getLatestDialog() as DatePickerDialog
        day.updateDate(2030, 0, 15)
        TestHost.tap(day.getButton(DialogInterface.BUTTON_POSITIVE))
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // The message to the winners, written on its own page.
        TestHost.tap(draw.secondSetting)
        val asked = shadowOf(editor).nextStartedActivityForResult
        val page = Robolectric.buildActivity(MessageToWinnerActivity::class.java, asked.intent).setup().get()
        page.binding.inputField.setText("Congratulations!")
        fun send(v: View): View? = if (v is TextView && v.text.toString() == "Send") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { send(g.getChildAt(it)) } }
        TestHost.tap(waitFor { send(page.binding.root) })
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(page).resultIntent)
        TestHost.tap(waitFor { bar.buttonTwo.takeIf { it.isEnabled } })
        // A draw can't be changed once posted, so the editor asks first.
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        val posted = waitFor {
            session.apiManager.fetchUserFeeds(session.currentUser!!, 0, 50).blockingGet().body()!!.results
                .firstOrNull { it.content?.message == message }
        }
        val action = posted.content!!.actionObject as DrawActionObject
        assertEquals("Signed poster" to 2, action.name to action.winnersCount)
        assertEquals("Congratulations!", action.messageToWinner)
    }

    @Test
    fun aPollWithTwoOptionsAndItsEndTimeIsPosted() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val editor = TestHost.openEditor()
        val bar = editor.binding.bottomBar
        TestHost.tap(bar.postFeedPoll)
        val poll = bar.includedFooter
        val question = "Which song comes next?"
        bar.postFeedEditText.setText(question)
        listOf("Harbour Lights", "Night Bus").forEachIndexed { i, choice ->
            poll.row.getChildAt(i).findViewById<EditText>(R.id.editText2).setText(choice)
        }
        // The poll runs for a day, picked on the end time page.
        TestHost.tap(poll.title)
        val asked = shadowOf(editor).nextStartedActivityForResult
        val endTime = Robolectric.buildActivity(PollEndTimeActivity::class.java, asked.intent).setup().get()
        val hours = endTime.findViewById<RecyclerView>(R.id.pollEndTimeList)
        TestHost.tap(waitFor { (0 until hours.childCount).map { hours.getChildAt(it) }.firstOrNull { TestHost.texts(it).contains("24") } })
        TestHost.tap(endTime.findViewById(R.id.pollEndTimeButton))
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(endTime).resultIntent)
        waitFor { poll.title.text.toString().takeIf { "24" in it } }
        TestHost.tap(bar.buttonTwo)
        val posted = waitFor {
            session.apiManager.fetchUserFeeds(session.currentUser!!, 0, 50).blockingGet().body()!!.results
                .firstOrNull { it.content?.message == question }
        }
        val action = posted.content!!.actionObject as PollActionObject
        assertEquals(listOf("Harbour Lights", "Night Bus"), action.choices!!.map { it.text })
        assertEquals(24, action.duration)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aLiveAudioTakeIsRecordedAndPosted() {
        val session = TestHost.signIn("aurora", "aurora1234")
        // The artist has let the app use the microphone that its manifest asks for.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Manifest.permission.RECORD_AUDIO in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val editor = TestHost.openEditor()
        val bar = editor.binding.bottomBar
        TestHost.tap(bar.postLiveAudio)
        val recorder = TestHost.shown<LiveAudioFragment>(editor)
        // The title tells the take's limit, then its length, in seconds.
        assertEquals(listOf("Live audio · 15.0 sec"), TestHost.texts(recorder.binding.title))
        TestHost.tap(recorder.binding.recordButton)
        // The device records: its recorder writes the take to the file it was given, 25 ADTS AAC
        // frames of 1024 samples at 8 kHz (3.2 s), which its media framework reads as 8 kHz mono.
        val mic = shadowOf(LiveAudioFragment::class.java.getDeclaredField("recorder").apply { isAccessible = true }.get(recorder) as MediaRecorder)
        val frame = intArrayOf(0xFF, 0xF1, 0x6C, 0x40, 0x02, 0x1F, 0xFC).map { it.toByte() } + List<Byte>(9) { 0 }
        val take = List(25) { frame }.flatten().toByteArray()
        File(mic.outputPath).writeBytes(take)
        val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1).apply { setLong(MediaFormat.KEY_DURATION, 3_200_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(mic.outputPath), format, ByteArray(51_200) { (it % 89).toByte() })
        TestHost.tap(recorder.binding.recordButton)
        // Once its waveform is drawn, the take is saved to the post.
        waitFor { recorder.binding.waveform.sample.takeIf { it.size > 1 } }
        assertTrue(recorder.binding.title.text.toString(), Regex("Live audio · \\d+\\.\\d sec").matches(recorder.binding.title.text))
        // The take plays from its button, which says what it does.
        val play = recorder.binding.playButton
        assertEquals(recorder.getString(R.string.a11y_play), play.text.toString())
        TestHost.tap(play)
        assertEquals(recorder.getString(R.string.a11y_pause), play.text.toString())
        TestHost.tap(play)
        TestHost.tap(recorder.binding.shareButton)
        waitFor { bar.includedCard.root.takeIf { it.isShown } }
        val message = "Live from the harbour"
        bar.postFeedEditText.setText(message)
        waitFor { bar.errorHint.text.toString().takeIf { it == "${editor.maxTextLength - message.length}" } }
        TestHost.tap(waitFor { bar.buttonTwo.takeIf { it.isEnabled } })
        val posted = waitFor {
            session.apiManager.fetchUserFeeds(session.currentUser!!, 0, 50).blockingGet().body()!!.results
                .firstOrNull { it.content?.message == message }
        } as LiveAudioFeed
        val audio = posted.content!!.actionObject!!
        assertEquals("live_audio", audio.type)
        assertEquals(take.toList(), URL(audio.file).readBytes().toList())
        // The post shows as a live audio row, with the take's length, in the timeline that the
        // artist follows.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = TestHost.followingFeeds(home)
        val row = waitFor {
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<LiveAudioFeedAdapter.LiveAudioViewHolder>().firstOrNull { it.feed.id == posted.id }
        }
        assertTrue(TestHost.texts(row.itemView).toString(), TestHost.texts(row.itemView).containsAll(listOf(message, "3.2 sec")))
    }

    /** The microphone refused once at the system's prompt: its reason shows, and from it the prompt asks again. */
    @Test
    fun aMicrophoneRefusedOnceIsAskedForAgain() {
        TestHost.signIn("aurora", "aurora1234")
        val app = RuntimeEnvironment.getApplication()
        TestHost.permissionPrompt(Manifest.permission.RECORD_AUDIO)
        val editor = TestHost.openEditor()
        TestHost.tap(editor.binding.bottomBar.postLiveAudio)
        val why = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        TestHost.tap(why.getButton(DialogInterface.BUTTON_POSITIVE))
        val first = waitFor { shadowOf(editor).lastRequestedPermission }
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        editor.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val reason = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== why && it.isShowing } }
        assertTrue(editor.getString(R.string.record_audio_permission_explanation) in TestHost.texts(reason.window!!.decorView))
        TestHost.tap(reason.getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { shadowOf(editor).lastRequestedPermission.takeIf { it !== first } }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMentionPickedInTheEditorOpensThatUser() {
        TestHost.signIn("aurora", "aurora1234")
        val editor = TestHost.openEditor()
        val bar = editor.binding.bottomBar
        bar.postFeedEditText.text!!.append("Thanks @Nig")
        // The users whose names match show under the editor's buttons; the artist scrolls to them and picks one.
        TestHost.tap(TestHost.shownRow(bar.recyclerMentionUser) { "Night Bus Band" in it })
        assertEquals("Thanks @Night Bus Band ", bar.postFeedEditText.text.toString())
        // A second name is searched afresh.
        bar.postFeedEditText.text!!.append("and @Mil")
        TestHost.tap(TestHost.shownRow(bar.recyclerMentionUser) { "Milo Fan" in it })
        assertEquals("Thanks @Night Bus Band and @Milo Fan ", bar.postFeedEditText.text.toString())
        TestHost.tap(waitFor { bar.buttonTwo.takeIf { it.isEnabled } })
        waitFor { editor.isFinishing.takeIf { it } }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val row = TestHost.shownRow(TestHost.followingFeeds(home)) { t -> t.any { it.startsWith("Thanks @Night Bus Band") } }
        TestHost.tapWord(row, "@Night Bus Band")
        waitFor { TestHost.screen<UserProfileFragment>(home).takeIf { it.user.username == "nightbus" } }
    }
}
