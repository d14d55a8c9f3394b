/*
 * Shows a full-screen picker for the scope, genre and sort of a songs filter, which arrives as a
 * SongsFilter in the SONGS_FILTER_KEY intent extra and is held in key. onCreate rebuilds three
 * single-selection chip groups in the same way: it clears each group, inflates one chip per
 * option, checks the chip that matches the current filter and gives it a click listener that
 * receives this activity, the chip, the option list and the chip's position. The toolbar
 * navigation button and the close button both leave through onBackPressed.
 */
package com.lorvinix.lorvinix.view.list.song

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.common.ui.ext.view.ViewHelpers
import app.main.core.model.SongsFilter
import app.main.core.model.SongsScope
import app.main.core.model.SongsSort
import app.main.core.util.GenreManager
import app.ui.BaseActivity
import app.main.core.view.list.song.GenreChipListener
import app.main.core.view.list.song.ScopeChipListener
import app.main.core.view.list.song.SortChipListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lorvinix.lorvinix.R
import javax.inject.Inject

class SongsFilterActivity : BaseActivity() {

    @Inject
    lateinit var genreManager: GenreManager
    /**
     * Assigned from the intent extra at the start of onCreate; the scope, genre and sort sections
     * read it to pick the chips to check.
     */
    lateinit var key: SongsFilter

    companion object {
        /**
         * Intent extra key that the caller must use to pass the SongsFilter.
         */
        val SONGS_FILTER_KEY = "SONGS_FILTER_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        key = intent.getParcelableExtra(SONGS_FILTER_KEY)
        setContentView(R.layout.activity_songs_filter)
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.filter_songs_title)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_sv_close)
        ViewHelpers.setupView(this, findViewById(R.id.toolbarLayout))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener({
            onBackPressed()
        })

        // scope
        findViewById<ChipGroup>(R.id.scopeGroup).setSingleSelection(true)
        // Clears the group so it holds only the chips made below, one per SongsScope value.
        findViewById<ChipGroup>(R.id.scopeGroup).removeAllViews()
        val scopes = SongsScope.values()
        // Labels are taken by enum position, so this array needs at least as many entries as
        // SongsScope has values.
        val scopeArray = resources.getStringArray(R.array.filter_songs_range)
        // SV_RECOMMEND selects chip 0 and every other scope selects chip 1.
        val selectedScope = if (key.scope == SongsScope.SV_RECOMMEND) 0 else 1

        for (index in 0 until scopes.size) {
            // Inflating with the group as parent but without attaching gives the chip the group's
            // layout params, and addView attaches it afterwards.
            val chip = LayoutInflater.from(this).inflate(
                    R.layout.chip_layout,
                    findViewById<ChipGroup>(R.id.scopeGroup),
                    false).findViewById<Chip>(R.id.chip_layout)
            chip.text = scopeArray[index]
            if (selectedScope == index) {
                chip.isChecked = true
            }
            // The chip id equals its position, so the ids in each group run 0, 1, 2 and so on.
            chip.id = index
            chip.setOnClickListener(ScopeChipListener(this, chip, scopes, index))
            findViewById<ChipGroup>(R.id.scopeGroup).addView(chip)
        }

        // genre
        findViewById<ChipGroup>(R.id.genreGroup).setSingleSelection(true)
        findViewById<ChipGroup>(R.id.genreGroup).removeAllViews()
        val genreList = genreManager.genres
        // A genre chip is checked when this id equals the chip's position in genreManager.genres.
        val currentGenreId = key.genre.id

        for (index in 0 until genreList.size) {
            val chip = LayoutInflater.from(this).inflate(
                    R.layout.chip_layout,
                    findViewById<ChipGroup>(R.id.genreGroup),
                    false).findViewById<Chip>(R.id.chip_layout)
            // Position 0 is labelled with the genre_all string instead of its own genre name.
            chip.text = if(index==0) resources.getString(R.string.genre_all) else genreList[index].genre
            if (currentGenreId == index) {
                chip.isChecked = true
            }
            chip.id = index
            chip.setOnClickListener(GenreChipListener(this, chip, genreList, index))
            findViewById<ChipGroup>(R.id.genreGroup).addView(chip)
        }

        // sort
        findViewById<ChipGroup>(R.id.sortGroup).setSingleSelection(true)
        findViewById<ChipGroup>(R.id.sortGroup).removeAllViews()
        val sorts = SongsSort.values()
        val sortArray = resources.getStringArray(R.array.filter_songs_sort)
        // The sort chip is checked by comparing the sort's index with the chip's position in
        // SongsSort.values().
        val selectedSort = key.sort.index

        for (index in 0 until sorts.size) {
            val chip = LayoutInflater.from(this).inflate(
                    R.layout.chip_layout,
                    findViewById<ChipGroup>(R.id.sortGroup),
                    false).findViewById<Chip>(R.id.chip_layout)
            chip.text = sortArray[index]
            if (selectedSort == index) {
                chip.isChecked = true
            }
            chip.id = index
            chip.setOnClickListener(SortChipListener(this, chip, sorts, index))
            findViewById<ChipGroup>(R.id.sortGroup).addView(chip)
        }

        findViewById<Button>(R.id.editClose).setOnClickListener ({
            onBackPressed()
        })
    }

    override fun getScreenName(): String = "Recommend songs filter"
}
