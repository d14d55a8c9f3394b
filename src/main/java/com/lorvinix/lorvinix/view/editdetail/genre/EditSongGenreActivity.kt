/*
 * Builds a single-choice chip group of song genres from the list the presenter delivers, with the
 * genre passed in the intent already checked. onCreate attaches the view and asks the presenter
 * for genres. showGenres then inflates one chip per remaining genre and adds it to the group.
 */
package com.lorvinix.lorvinix.view.editdetail.genre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.core.main.presenter.editdetail.genre.EditSongGenrePresenter
import app.ui.BaseActivity
import app.core.main.view.editdetail.genre.CloseClickListener
import app.core.main.view.editdetail.genre.EditSongGenreView
import app.core.main.view.editdetail.genre.GenreNavigationClickListener
import app.extra.ui.window.insets.WindowInsetsHelper
import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Genre
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup

class EditSongGenreActivity : BaseActivity(), EditSongGenreView {
    private val genreGroup: ChipGroup get() = findViewById(R.id.genreGroup)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val editClose: View get() = findViewById(R.id.editClose)

    /**
     * Must be assigned before onCreate, which attaches the view and starts the fetch.
     */
    lateinit var presenter: EditSongGenrePresenter<EditSongGenreView>
    private var genres: List<Genre> = listOf()
    private var selectedGenreId: Int? = null

    override fun getScreenName(): String = "Edit Song Genre"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_song_genre)
        presenter.attachView(this)

        // With single selection on, checking one chip unchecks any other.
        genreGroup.isSingleSelection = true
        editClose.setOnClickListener(CloseClickListener(this))
        toolbar.title = getString(R.string.song_edit_style)
        WindowInsetsHelper.applyInsets(this, toolbarLayout)
        toolbar.setNavigationOnClickListener(GenreNavigationClickListener(this))
        presenter.fetchGenres()
    }

    override fun showGenres(gnrList: List<Genre>) {
        //remove genre 0
        this.genres = gnrList.filter { it.id != 0 }
        //已選取的
        selectedGenreId = intent.getIntExtra("EDIT_SONG_GENRE_ID", 0)

        // When the extra is missing, its default of 0 matches no chip, because genres with id 0
        // were filtered out above, so no chip is checked.
        for (i in genres.indices) {
            val genre = genres[i].genre
            // Inflates the chip layout against the group without attaching it, then takes the Chip
            // from inside it.
            val chip = (LayoutInflater.from(this)
                .inflate(R.layout.chip_layout, genreGroup, false)
                .findViewById<View>(com.lorvinix.lorvinix.cn.R.id.chip_layout) as Chip).apply {
                text = genre
                // The chip's view id is the genre id, so the group's checked id equals the chosen
                // genre's id.
                id = genres[i].id

                if (selectedGenreId != null && selectedGenreId == genres[i].id) isChecked = true
            }
            // Chips are appended, so each call adds to whatever chips the group already holds.
            genreGroup.addView(chip)
        }
    }
}
