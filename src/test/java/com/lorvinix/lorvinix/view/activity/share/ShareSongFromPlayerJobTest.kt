package com.lorvinix.lorvinix.view.activity.share

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaFormat
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.presenter2.ExportVideoPresenter
import app.fragmentbase.DiscoverFragment
import app.player4.PlayerControlPanelFragment
import app.ui.anim.ShareBottomSheetDialog
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity
import com.lorvinix.lorvinix.view.widget.ListSpotSong
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import feed.adapter.RepostFeedAdapter
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import hint.BottomHintDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileOutputStream

/**
 * Jobs 44 to 47: the player panel's share button opens the share page of the playing song, whose
 * rows and cards repost it, open its lyrics card (whose picked lines make an image that is saved
 * and shared), its cover card and the video export, which saves the video and hands it on.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShareSongFromPlayerJobTest : StandInTest() {

    private lateinit var home: HomeActivity

    /** Plays Discover's song of the day and taps the player panel's share button; gives the share page's intent. */
    private fun shareIntent(): Intent {
        TestHost.signIn()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val spot = TestHost.screen<DiscoverFragment>(home).requireView().findViewById<ListSpotSong>(R.id.telvaNixLayout)
        waitFor { texts(spot).firstOrNull { it == "Harbour Lights" } }
        TestHost.tap(spot.playBtn)
        // Robolectric draws no frames; the panel slides in its computeScroll, so each wait step draws the window.
        val frame = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
        waitFor { home.window.decorView.draw(Canvas(frame)); home.binding.slidingPanel.panelState.takeIf { it == PanelState.COLLAPSED } }
        val panel = waitFor { home.playerFragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PlayerControlPanelFragment>().firstOrNull { it.view != null } }
        waitFor { panel.binding.songName.text?.toString()?.takeIf { it == "Harbour Lights" } }
        assertEquals(home.getString(R.string.action_share), panel.binding.shareButton.contentDescription)
        TestHost.tap(panel.binding.shareButton)
        val intent = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(ShareActivity::class.java.name, intent.component?.className)
        return intent
    }

    /** Taps the share page's 'Share to feed' row; gives the repost page's intent. */
    private fun repostIntent(): Intent {
        val share = Robolectric.buildActivity(ShareActivity::class.java, shareIntent()).setup().get()
        val list = share.binding.list
        val repost = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { share.getString(R.string.repost_song) in texts(it) } }
        TestHost.tap(repost)
        val intent = waitFor { shadowOf(share).nextStartedActivity }
        assertEquals(RepostActivity::class.java.name, intent.component?.className)
        return intent
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theSharePageRepostsTheSong() {
        val intent = repostIntent()

        // The repost with a text naming a user picked from the matching rows under the song's card
        // is posted to the user's feed and the screen closes.
        val api = (RuntimeEnvironment.getApplication() as SVApplication).apiManager.endpoint
        val before = api.getUserFeeds("1", 0, 50).blockingGet().body()!!.results!!.size
        val post = Robolectric.buildActivity(RepostActivity::class.java, intent).setup().get()
        post.binding.input.text!!.append("Lovely tune @n")
        TestHost.tap(TestHost.shownRow(post.binding.list) { "Night Bus Band" in it })
        TestHost.tap(post.binding.button)
        waitFor { post.isFinishing.takeIf { it } }
        assertEquals("Shared", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 1, api.getUserFeeds("1", 0, 50).blockingGet().body()!!.results!!.size)
        // The timeline's repost row names the user and shows the song's card with its name.
        val list = TestHost.followingFeeds(Robolectric.buildActivity(HomeActivity::class.java).setup().get())
        val row = TestHost.shownRow(list) { t -> t.any { "@Night Bus Band" in it } }
        val song = (list.getChildViewHolder(row) as RepostFeedAdapter.ViewHolder).postSongBinding.rootView.getSongName()
        assertEquals("Harbour Lights", song.text.toString())
        assertTrue(song.isShown && song.height > 0)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theRepostPagesCancelArrowShowsAndLeavesIt() {
        val post = Robolectric.buildActivity(RepostActivity::class.java, repostIntent()).setup().get()
        TestHost.tap(TestHost.navigationButton(post.binding.emptyState.includedBinding.root))
        assertTrue(post.isFinishing)
    }

    @Test
    fun copyLinkCopiesTheSongsLinkAndMoreOpensThePlayersShareSheet() {
        val intent = shareIntent()
        fun tapRow(title: Int): ShareActivity {
            val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
            TestHost.tap(TestHost.shownRow(share.binding.list) { share.getString(title) in it })
            waitFor { share.isFinishing.takeIf { it } }
            return share
        }
        tapRow(R.string.copy_link)
        assertEquals("https://www.tunespace.example/aurora/songs/s1/", home.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString())
        // 'More' hands back to the player panel, which opens the share sheet of the playing song.
        val more = tapRow(R.string.share_share)
        shadowOf(home).receiveResult(intent, shadowOf(more).resultCode, shadowOf(more).resultIntent)
        waitFor { ShadowDialog.getLatestDialog() as? ShareBottomSheetDialog }
    }

    /** Opens the video export from the share page, once the song is downloaded, decoded and its waveform drawn. */
    private fun exportScreen(): ExportVideoActivity {
        val intent = shareIntent()
        // The device's media framework as Robolectric holds it: its extractor reads the downloaded
        // song as 20 s of 8 kHz mono samples, which its default decoder passes through.
        val song = ExportVideoPresenter.getTempFile("s1.mp3").absolutePath
        val format = MediaFormat.createAudioFormat("audio/mpeg", 8000, 1).apply { setLong(MediaFormat.KEY_DURATION, 20_000_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song), format, ByteArray(320_000) { (it % 97).toByte() })
        val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        TestHost.tap(share.binding.section)
        val export = Robolectric.buildActivity(ExportVideoActivity::class.java, waitFor { shadowOf(share).nextStartedActivity }).setup().get()
        waitFor { export.binding.sheet.waveform.adapter?.takeIf { it.waveCount > 0 } }
        return export
    }

    @Suppress("DEPRECATION")
    @Test
    fun theExportedVideoIsSavedWithTheSongsAudioAndHandedToTheChooser() {
        // The device lists an AAC encoder, which passes 1024 stereo frames a buffer through.
        val aac = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 2)
        ShadowMediaCodec.addEncoder("aac.encoder", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).setIsEncoder(true).build()).build())
        // Its media store keeps its first video record in a file, and it has the system's chooser.
        val app = RuntimeEnvironment.getApplication()
        val saved = File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "record1.mp4")
        val record = Uri.parse("${MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/1")
        shadowOf(app.contentResolver).registerOutputStreamSupplier(record) { FileOutputStream(saved) }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } })
        val export = exportScreen()
        TestHost.tap(export.binding.sheet.actionButton)
        // The renderer stand-in's movie gets the song's audio and is saved to the media store; the
        // user is asked what to do with it.
        val dialog = waitFor { export.saveAndShareDialog }
        assertEquals(record, export.presenter.shareUri)
        assertEquals(listOf("soun"), MovieCreator.build(saved.path).tracks.map { it.handler })
        assertEquals(listOf("Share video", "Done"), (0..1).map { dialog.listView.adapter.getItem(it) })
        TestHost.tap(waitFor { dialog.listView.getChildAt(0) })
        // The saved video goes to the system's chooser, and the screen closes.
        val chooser = waitFor { shadowOf(export).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(record, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        waitFor { export.isFinishing.takeIf { it } }
    }

    @Test
    fun onADeviceWithoutAnAacEncoderTheExportSaysItFailed() {
        val export = exportScreen()
        TestHost.tap(export.binding.sheet.actionButton)
        // The song's audio can't be encoded: the failure is told in a hint sheet whose button closes the screen.
        val hint = waitFor { export.supportFragmentManager.fragments.filterIsInstance<BottomHintDialog>().firstOrNull { it.view != null } }
        assertTrue(texts(hint.requireView()).any { "Developing spectrum failed" in it })
        assertEquals(null, export.saveAndShareDialog)
        TestHost.tap(hint.binding.body.executeButton)
        waitFor { export.isFinishing.takeIf { it } }
    }

    @Test
    fun theCardsAndTheVideoExportOpenForTheSong() {
        val intent = shareIntent()
        val opened = listOf<(ShareActivity) -> android.view.View>({ it.binding.lyricsCard }, { it.binding.cover }, { it.binding.section }).map { view ->
            val share = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
            TestHost.tap(view(share))
            waitFor { shadowOf(share).nextStartedActivity }
        }
        assertEquals(listOf(LyricsCardActivity::class.java.name, CoverCardActivity::class.java.name, ExportVideoActivity::class.java.name), opened.map { it.component?.className })
        // Each opens on the song it was given: the lyrics card lists its lines.
        val built = opened.map { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<android.app.Activity>, it).setup().get() }
        waitFor { texts(built[0].window.decorView).firstOrNull { it == "La la la" } }
    }

    @Suppress("DEPRECATION")
    @Test
    fun theLyricsCardOfThePickedLinesIsSavedAndShared() {
        // The media store keeps its first image record in a file, and the device has the system's chooser.
        val app = RuntimeEnvironment.getApplication()
        val saved = File(app.cacheDir, "record1.png")
        val record = Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/1")
        shadowOf(app.contentResolver).registerOutputStreamSupplier(record) { FileOutputStream(saved) }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } })
        val share = Robolectric.buildActivity(ShareActivity::class.java, shareIntent()).setup().get()
        TestHost.tap(share.binding.lyricsCard)
        val card = Robolectric.buildActivity(LyricsCardActivity::class.java, waitFor { shadowOf(share).nextStartedActivity }).setup().get()
        // The user picks the last line, then a line apart from it (which starts the run anew) and
        // its neighbour; each shows picked once the list is redrawn.
        val lines = card.binding.bottomSheetBinding.recyclerView
        fun line(text: String) = waitFor { (0 until lines.childCount).map { lines.getChildAt(it) }.firstOrNull { texts(it) == listOf(text) } }
        for (text in listOf("Na na na", "La la la", "Hum hum")) {
            TestHost.tap(line(text))
            waitFor { line(text).isSelected.takeIf { it } }
        }
        assertEquals("2 selected", card.binding.fabBinding.countText.text.toString())
        // The card holds the picked lines; its image is saved to the media store, then handed to the chooser.
        TestHost.tap(card.binding.bottomSheetBinding.actionButton)
        assertEquals("La la la\nHum hum", card.binding.contentBinding.titleText.text.toString())
        TestHost.tap(card.binding.contentBinding.playButton)
        assertEquals("Lyrics card saved to your pictures", ShadowToast.getTextOfLatestToast())
        assertEquals("\u0089PNG", String(saved.readBytes().copyOf(4), Charsets.ISO_8859_1))
        TestHost.tap(card.binding.contentBinding.likeButton)
        val chooser = waitFor { shadowOf(card).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val stream = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.lorvinix.lorvinix.provider", stream.authority)
        assertTrue(stream.lastPathSegment!!.startsWith("lorvinix_lyrics_card"))
    }
}
