/*
 * Shows the available song genres as selectable tags and returns the checked genre's id and name.
 * The layout is bound by hand, and a missing view stops the screen with an exception that names
 * it. Once the views are in place, the injected presenter is asked to load genres. Its showGenres
 * callback drops the genre with id 0, pre-checks the genre whose id came in the intent, and
 * records later checks. The presenter is detached in onDestroy.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.genre

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.binding.CoordinatorPanelBinding
import app.binding.CoordinatorTabBinding
import app.binding.TagInputBinding
import app.binding.ToolbarContainerBinding
import app.genre.di.EditSongGenreBaseActivity
import app.genre.di.GenreListener
import app.util.applyStatusBarPadding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Genre
import com.lorvinix.lorvinix.view.widget.EditingInputTags
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import dagger.hilt.android.AndroidEntryPoint
import genre.GenreContract
import javax.inject.Inject

@AndroidEntryPoint
class EditSongGenreActivity : EditSongGenreBaseActivity(), GenreListener {

    lateinit var binding: CoordinatorPanelBinding
    @Inject lateinit var presenter: GenreContract
    var genres: List<Genre> = emptyList()
    var selectedGenreId : Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views are bound by hand; the first missing view is reported by its resource name
        val view = layoutInflater.inflate(R.layout.activity_edit_song_genre, null, false)
        // missingId tracks lookups on the root view and missingChildId tracks lookups inside
        // contentView. Each throw reports whichever id was assigned last. For example, if
        // tags_input is absent, control falls through to the throw that names tags_input.
        var missingId = R.id.content_layout
        val contentView = ViewBindings.findChildViewById<View>(view, missingId)
        if (contentView != null) {
            var missingChildId = R.id.page_bottom_button
            val button = ViewBindings.findChildViewById<PageBottomButton>(contentView, missingChildId)
            if (button != null) {
                missingChildId = R.id.tags_input
                val tags = ViewBindings.findChildViewById<EditingInputTags>(contentView, missingChildId)
                if (tags != null) {
                    missingChildId = R.id.toolbar_layout
                    val toolbarView = ViewBindings.findChildViewById<View>(contentView, missingChildId)
                    if (toolbarView != null) {
                        val header = TagInputBinding(
                            contentView as ConstraintLayout,
                            button,
                            tags,
                            ToolbarContainerBinding.bind(toolbarView)
                        )
                        missingId = R.id.coordinator_tab
                        val tabView = ViewBindings.findChildViewById<View>(view, missingId)
                        if (tabView != null) {
                            // The tab binding is created only to confirm that the view exists. The
                            // result is not kept.
                            CoordinatorTabBinding.bind(tabView)
                            binding = CoordinatorPanelBinding(view as CoordinatorLayout, header).also {
                                setContentView(it.root)

                                // Done hands the checked genre back to the song form, under the
                                // names its presenter reads (onGenreUpdated).
                                it.header.button.setOnClickListener {
                                    // If selectedGenreId matches none of the loaded genres, for
                                    // example when nothing was passed in, no result is set.
                                    genres.firstOrNull { genre -> genre.id == selectedGenreId }?.let { genre ->
                                        setResult(RESULT_OK, Intent().putExtra("EDIT_SONG_GENRE_ID", genre.id).putExtra("EDIT_SONG_GENRE", genre.genre))
                                    }
                                    finish()
                                }

                                it.header.footerSlot.toolbar.root.title = getString(R.string.edit_detail_genre)

                                applyStatusBarPadding(it.header.footerSlot.root)
                                // Back navigation sets no result, so the caller sees the screen as
                                // cancelled.
                                it.header.footerSlot.toolbar.root.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
                            }

                            // showGenres reads binding, so loading must start only after binding
                            // is assigned. The return then skips the exceptions below.
                            presenter.loadGenres()
                            return
                        }
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingChildId))
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun showGenres(genres: List<Genre>) {
        // Genre id 0 is never offered, and it equals NO_VALUE. An intent without an id therefore
        // pre-checks no tag.
        this.genres = genres.filterNot { it.id == 0 }
        // The incoming id is read on every delivery, so each new genre list resets the selection
        // to the value the screen opened with.
        selectedGenreId = intent.getIntExtra("EDIT_SONG_GENRE_ID", NO_VALUE)

        this.genres.map { genre ->
            EditingInputTags.Tag(
                id = genre.id,
                name = genre.genre,
                isSelected = genre.id == selectedGenreId
            )
        }.also {
            // The genre checked last is the one Done returns.
            binding.header.tagsInput.addTags(ArrayList(it)) { chip, checked -> if (checked) selectedGenreId = chip.id }
        }
    }

    override fun getScreenName(): String {
        return "Edit Song Genre"
    }

    companion object {
        /**
         * Here the sentinel is 0 rather than -1, matching the genre id that showGenres filters
         * out.
         */
        const val NO_VALUE = 0
    }
}
