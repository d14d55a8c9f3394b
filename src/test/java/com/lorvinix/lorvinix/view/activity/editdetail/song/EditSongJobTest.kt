package com.lorvinix.lorvinix.view.activity.editdetail.song

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import app.account.ui.AddArtistDialogFragment
import app.account.ui.ConfirmDialogFragment
import app.studio2.StudioMusicFragment
import app.studio2.StudioSongFragment
import app.ui.EditSongFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.editdetail.featuring.EditSongFeaturingArtistsActivity
import com.lorvinix.lorvinix.view.activity.editdetail.genre.EditSongGenreActivity
import com.lorvinix.lorvinix.view.activity.editdetail.lyrics.EditSongLyricsActivity
import com.lorvinix.lorvinix.view.widget.EditingInputTags
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Job 73: the artist opens a published song's editor from its studio page, renames it and edits
 * its introduction, lyrics, genre and featured artists; the API then has the changes.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole form is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
// Real text metrics, so rows that show only text have the size a user taps.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class EditSongJobTest : StandInTest() {

    private lateinit var studio: androidx.fragment.app.FragmentActivity
    private lateinit var request: android.content.Intent

    /** The editor of the song [name] (s1 unless told), opened from its page in the studio's music list. */
    private fun openEditor(name: String = "Harbour Lights"): EditSongActivity {
        val home = TestHost.studioHome()
        studio = home.requireActivity()
        TestHost.tap(home.binding.listContent.cardFive)
        val songs = TestHost.shown<StudioMusicFragment>(studio).binding.footerView.rvStudioMusicSongs
        TestHost.tap(waitFor { (0 until songs.childCount).map { songs.getChildAt(it) }.firstOrNull { it.isShown && texts(it).any { t -> t.startsWith(name) } } })
        val page = TestHost.shown<StudioSongFragment>(studio)
        TestHost.tap(waitFor { page.binding.footer.studioToolbarActionButton.takeIf { page.binding.more.title.text.isNotEmpty() } })
        request = shadowOf(studio).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(EditSongActivity::class.java, request).setup().get()
    }

    /** A song deleted in its editor leaves its page, which no longer offers its edits; the songs under it don't list it. */
    @Test
    fun aDeletedSongsPageCloses() {
        TestHost.signIn("aurora", "aurora1234")
        val screen = openEditor("Quiet Rooms")
        val form = TestHost.shown<EditSongFragment>(screen)
        TestHost.tap(form.binding.actionItem)
        TestHost.tap(waitFor { form.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull { it.dialog?.isShowing == true } }.binding.positiveBtn)
        waitFor { screen.takeIf { it.isFinishing } }
        shadowOf(studio).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitFor { studio.supportFragmentManager.fragments.none { it is StudioSongFragment }.takeIf { it } }
        val songs = TestHost.shown<StudioMusicFragment>(studio).binding.footerView.rvStudioMusicSongs
        waitFor { texts(songs).takeIf { songs.isShown && "Harbour Lights" in it.joinToString() && "Quiet Rooms" !in it } }
    }

    /** Saves the form of [screen], confirming as a published song asks. */
    private fun save(screen: EditSongActivity) {
        TestHost.tap(TestHost.shown<EditSongFragment>(screen).editDetailBinding.submitBtn)
        val confirm = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        TestHost.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun aRenamedSongIsSaved() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val screen = openEditor()
        val form = TestHost.shown<EditSongFragment>(screen)
        // Harbour Lights is a pop song.
        waitFor { form.binding.artistIcon.content.text.toString().takeIf { it == "Pop" } }
        form.editDetailBinding.editInput.input.setText("Harbour Lights at Dawn")
        TestHost.idle()
        save(screen)
        waitFor { session.apiManager.endpoint.getSong("s1").blockingGet().body()?.name?.takeIf { it == "Harbour Lights at Dawn" } }
    }

    @Test
    fun theSubEditorsHandTheirTextBackAndOfferGenresAndArtists() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val screen = openEditor()
        val form = TestHost.shown<EditSongFragment>(screen)

        TestHost.writeIntroduction(screen, form.binding.introductionIcon, "Written by the harbour.")

        TestHost.tap(form.binding.lyricsIcon)
        val lyricsRequest = shadowOf(screen).nextStartedActivityForResult.intent
        val lyrics = Robolectric.buildActivity(EditSongLyricsActivity::class.java, lyricsRequest).setup().get()
        lyrics.findViewById<EditText>(R.id.editText).setText("Lights on the water")
        TestHost.tap(lyrics.findViewById<View>(R.id.save))
        waitFor { lyrics.takeIf { it.isFinishing } }
        shadowOf(screen).receiveResult(lyricsRequest, shadowOf(lyrics).resultCode, shadowOf(lyrics).resultIntent)

        // The genre editor offers the genres; Done hands the checked one, Folk, back to the form.
        TestHost.tap(form.binding.artistIcon)
        val genreRequest = shadowOf(screen).nextStartedActivityForResult.intent
        val genres = Robolectric.buildActivity(EditSongGenreActivity::class.java, genreRequest).setup().get()
        val tags = genres.findViewById<EditingInputTags>(R.id.tags_input).group
        TestHost.tap(waitFor { (0 until tags.childCount).map { tags.getChildAt(it) }.firstOrNull { "Folk" in texts(it) } })
        TestHost.tap(genres.findViewById(R.id.page_bottom_button))
        shadowOf(screen).receiveResult(genreRequest, shadowOf(genres).resultCode, shadowOf(genres).resultIntent)
        waitFor { form.binding.artistIcon.content.text.toString().takeIf { it == "Folk" } }

        // The artists editor finds Night Bus Band by name; the picked band goes back to the form,
        // beside The Harbour Choir, who the song features already.
        TestHost.tap(form.binding.creditsIcon)
        val artistsRequest = shadowOf(screen).nextStartedActivityForResult.intent
        val artists = Robolectric.buildActivity(EditSongFeaturingArtistsActivity::class.java, artistsRequest).setup().get()
        waitFor { texts(artists.findViewById(R.id.featuringArtistList)).takeIf { "The Harbour Choir" in it } }
        TestHost.tap(artists.findViewById<View>(R.id.addUser))
        val dialog = waitFor { artists.supportFragmentManager.fragments.filterIsInstance<AddArtistDialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
        dialog.searchEditText.setText("Night")
        val results = dialog.resultsRecyclerView
        TestHost.tap(waitFor { (0 until results.childCount).map { results.getChildAt(it) }.firstOrNull { "Night Bus Band" in texts(it) } })
        TestHost.tap(artists.findViewById<View>(R.id.save))
        shadowOf(screen).receiveResult(artistsRequest, shadowOf(artists).resultCode, shadowOf(artists).resultIntent)

        save(screen)
        waitFor {
            session.apiManager.endpoint.getSong("s1").blockingGet().body()?.takeIf {
                it.synopsis == "Written by the harbour." && it.lyrics == "Lights on the water" && it.genreId == 5 &&
                    it.featureUsers.orEmpty().map { f -> f.user?.id ?: f.name } == listOf("The Harbour Choir", "3")
            }
        }
    }
}
