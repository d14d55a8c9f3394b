package com.lorvinix.lorvinix.view.activity.album

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.CheckBox
import app.account.ui.AlbumEditorFragment
import app.account.ui.ConfirmDialogFragment
import app.studio2.StudioAlbumSinglesFragment
import app.ui3.StudioMusicAdapter
import app.studio2.StudioMusicFragment
import app.studio2.StudioSongFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import androidx.recyclerview.widget.RecyclerView
import app.studio2.StudioAlbumFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 72: from the studio's music page the artist opens the album editor, names a new album and
 * saves it; the API then lists it.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AlbumEditorJobTest : StandInTest() {

    @Test
    fun aNewAlbumIsCreated() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        val studio = home.requireActivity()
        TestHost.tap(home.binding.listContent.cardFive)
        val music = TestHost.shown<StudioMusicFragment>(studio)
        TestHost.tap(music.binding.tabs.getTabAt(1)!!.view)
        val albums = music.binding.headerView.recyclerView
        // The "My creations" head of the albums section carries the create action; it lies below
        // the section's other heads.
        waitFor { albums.adapter?.itemCount?.takeIf { it >= 3 } }
        albums.scrollToPosition(2)
        val create = waitFor {
            (0 until albums.childCount).firstNotNullOfOrNull { i ->
                albums.getChildAt(i).findViewById<View>(R.id.actionBtn)?.takeIf { it.visibility == View.VISIBLE }
            }
        }
        TestHost.tap(create)
        // Left untouched, the editor's arrow closes it at once; the create action opens it again.
        val untouched = Robolectric.buildActivity(AlbumEditorActivity::class.java, shadowOf(studio).nextStartedActivityForResult.intent).setup().get()
        TestHost.tap(TestHost.navigationButton(TestHost.shown<AlbumEditorFragment>(untouched).profileBinding.footer.toolbarBinding.primaryToolbar))
        assertTrue(untouched.isFinishing)
        TestHost.tap(create)
        val intent = shadowOf(studio).nextStartedActivityForResult.intent
        val screen = Robolectric.buildActivity(AlbumEditorActivity::class.java, intent).setup().get()
        val editor = TestHost.shown<AlbumEditorFragment>(screen)
        editor.profileBinding.input.input.setText("Night Tides")
        TestHost.idle()
        // With a name typed, Back first asks to leave without saving; the user stays.
        screen.onBackPressed()
        val leave = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertTrue(screen.getString(R.string.discard_edit_message) in texts(leave.window!!.decorView))
        TestHost.tap(leave.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(screen.isFinishing)
        TestHost.tap(editor.profileBinding.editSaveButton)
        waitFor { screen.takeIf { it.isFinishing } }
        waitFor { session.apiManager.endpoint.getMyAlbums(0, 20).blockingGet().body()?.results?.takeIf { l -> l.any { it.name == "Night Tides" } } }
        // The albums list shows it once the editor is back; the new album is a draft, which its
        // editor offers to delete.
        shadowOf(studio).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        TestHost.tap(waitFor { albumRow(albums, "Night Tides") })
        val page = TestHost.shown<StudioAlbumFragment>(studio)
        TestHost.tap(waitFor { page.binding.toolbar.titleText.takeIf { it.isShown && it.hasOnClickListeners() } })
        val edit = shadowOf(studio).nextStartedActivityForResult.intent
        val draftScreen = Robolectric.buildActivity(AlbumEditorActivity::class.java, edit).setup().get()
        val draft = TestHost.shown<AlbumEditorFragment>(draftScreen)
        // Deleted once confirmed, the album leaves the list and its editor closes.
        TestHost.tap(draft.binding.deleteAlbum)
        val ask = waitFor { draft.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        TestHost.tap(ask.binding.positiveBtn)
        waitFor { draftScreen.takeIf { it.isFinishing } }
        assertTrue(session.apiManager.endpoint.getMyAlbums(0, 20).blockingGet().body()!!.results!!.none { it.name == "Night Tides" })
        // Its page closes, and the music page under it no longer lists it.
        shadowOf(studio).receiveResult(edit, shadowOf(draftScreen).resultCode, shadowOf(draftScreen).resultIntent)
        waitFor { texts(albums).takeIf { albums.isShown && "Harbour" in it && "Night Tides" !in it } }
        assertTrue(studio.supportFragmentManager.fragments.none { it is StudioAlbumFragment })
    }

    /** The row of the album named [name] in the albums list [albums], scrolled into view as a user does. */
    private fun albumRow(albums: RecyclerView, name: String): View? =
        (0 until (albums.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            albums.scrollToPosition(position)
            TestHost.idle()
            (0 until albums.childCount).map { albums.getChildAt(it) }.firstOrNull { name in texts(it) }
        }

    /** The album page's songs head opens the management of this album's songs. */
    @Test
    fun theAlbumPageManagesTheAlbumsSongs() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        val studio = home.requireActivity()
        TestHost.tap(home.binding.listContent.cardFive)
        val music = TestHost.shown<StudioMusicFragment>(studio)
        TestHost.tap(music.binding.tabs.getTabAt(1)!!.view)
        TestHost.tap(waitFor { albumRow(music.binding.headerView.recyclerView, "Harbour") })
        val page = TestHost.shown<StudioAlbumFragment>(studio)
        TestHost.tap(waitFor { page.binding.head.takeIf { it.isShown && it.hasOnClickListeners() } })
        val manage = shadowOf(studio).nextStartedActivityForResult.intent
        assertTrue(manage.component!!.className == ManageAlbumSongsActivity::class.java.name && manage.getStringExtra("KEY_ALBUM_ID") == "a1")
        val screen = Robolectric.buildActivity(ManageAlbumSongsActivity::class.java, manage).setup().get()
        val songs = screen.findViewById<RecyclerView>(R.id.songList)
        fun row(list: RecyclerView, name: String) = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) } }
        // The artist adds Quiet Rooms from her singles, which the list shows once back.
        TestHost.tap(screen.findViewById(R.id.manageAlbumSongsBottomButton))
        val add = shadowOf(screen).nextStartedActivityForResult.intent
        val adding = Robolectric.buildActivity(AddSongsToAlbumFromSingleActivity::class.java, add).setup().get()
        TestHost.tap(row(adding.findViewById(R.id.song_list), "Quiet Rooms").findViewById<CheckBox>(R.id.checkBox))
        TestHost.tap(adding.findViewById(R.id.done))
        waitFor { adding.takeIf { it.isFinishing } }
        shadowOf(screen).receiveResult(add, shadowOf(adding).resultCode, shadowOf(adding).resultIntent)
        // She checks it and Paper Boats and deletes them from the album.
        TestHost.tap(row(songs, "Quiet Rooms").findViewById<CheckBox>(R.id.songListAdapter3CheckBox))
        TestHost.tap(row(songs, "Paper Boats").findViewById<CheckBox>(R.id.songListAdapter3CheckBox))
        TestHost.tap(screen.findViewById(R.id.deleteSongButton))
        waitFor { session.apiManager.endpoint.getAllAlbumSongs("a1", 0, 20).blockingGet().body()?.results?.map { it.name }?.takeIf { it == listOf("Harbour Lights") } }
        // The new order of the songs left is saved too, and the screen goes back to the album;
        // the page's back arrow (its toolbar's one button) returns to the music page, in the
        // studio, where the album counts one song.
        waitFor { screen.takeIf { it.isFinishing } }
        shadowOf(studio).receiveResult(manage, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        TestHost.tap(page.binding.toolbar.toolbar)
        waitFor { music.binding.headerView.recyclerView.takeIf { it.isShown } }
        assertFalse(studio.isFinishing)
        waitFor { albumRow(music.binding.headerView.recyclerView, "Harbour")?.let(::texts)?.takeIf { "1 songs" in it } }
    }

    /** Backing out of the add-songs screen adds nothing, so no success is shown or reported. */
    @Test
    fun backingOutOfAddingSongsReportsNoSuccess() {
        TestHost.signIn("aurora", "aurora1234")
        val manage = Intent(RuntimeEnvironment.getApplication(), ManageAlbumSongsActivity::class.java).putExtra("KEY_ALBUM_ID", "a1")
        val screen = Robolectric.buildActivity(ManageAlbumSongsActivity::class.java, manage).setup().get()
        TestHost.tap(screen.findViewById(R.id.manageAlbumSongsBottomButton))
        val add = shadowOf(screen).nextStartedActivityForResult.intent
        val adding = Robolectric.buildActivity(AddSongsToAlbumFromSingleActivity::class.java, add).setup().get()
        adding.onBackPressed()
        waitFor { adding.takeIf { it.isFinishing } }
        shadowOf(screen).receiveResult(add, shadowOf(adding).resultCode, shadowOf(adding).resultIntent)
        TestHost.idle()
        assertFalse(ShadowToast.showedToast(screen.getString(R.string.edit_single_successful_message)))
        assertFalse(shadowOf(screen).resultCode == Activity.RESULT_OK)
    }

    /**
     * The albums section's songs-without-album row opens the singles page, which lists them; a
     * single opens its studio page in the studio's own container.
     */
    @Test
    fun theSinglesPageListsSongsWithoutAlbum() {
        TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        TestHost.tap(home.binding.listContent.cardFive)
        val music = TestHost.shown<StudioMusicFragment>(home.requireActivity())
        TestHost.tap(music.binding.tabs.getTabAt(1)!!.view)
        val albums = music.binding.headerView.recyclerView
        val row = waitFor { albums.getChildAt(1)?.takeIf { albums.adapter?.getItemViewType(1) == StudioMusicAdapter.ItemType2.GROUP_ITEM.ordinal } }
        TestHost.tap(row)
        val singles = TestHost.shown<StudioAlbumSinglesFragment>(home.requireActivity())
        waitFor { singles.view?.let(::texts)?.takeIf { "Quiet Rooms" in it && "Sketch No. 7" in it } }
        TestHost.tap(waitFor { TestHost.tappable(singles.requireView(), "Quiet Rooms") })
        TestHost.shown<StudioSongFragment>(home.requireActivity())
    }
}
