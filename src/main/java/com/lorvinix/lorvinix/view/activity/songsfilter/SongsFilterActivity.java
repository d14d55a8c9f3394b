package com.lorvinix.lorvinix.view.activity.songsfilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.model.domain.Genre;

import java.util.List;

import app.core.RecommendScope;
import app.core.SongSort;
import app.core.SongsFilterKey;
import app.hilt.activity7.GenreChipListener;
import app.hilt.activity7.HiltActivity;
import app.hilt.activity7.ScopeChipListener;
import app.hilt.activity7.SortChipListener;
import app.support.GenreRepository;
import app.ui.listeners.ScreenClickHandler;
import dagger.hilt.android.AndroidEntryPoint;

/**
 * Filter of the recommended songs: scope, genre and sort, each a single-select chip group whose
 * checked chip comes from the SongsFilterKey passed in the intent. The chips write into the key;
 * the confirm button returns it to the caller under SONGS_FILTER_KEY, and closing returns nothing.
 */
@AndroidEntryPoint
public class SongsFilterActivity extends HiltActivity {

    public static final String SONGS_FILTER_KEY = "SONGS_FILTER_KEY";

    public GenreRepository genreManager;

    private SongsFilterKey key;

    public SongsFilterKey getKey() {
        return key;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the chip groups are built, since they check the chips from it.
        key = getIntent().getParcelableExtra(SONGS_FILTER_KEY);
        setContentView(R.layout.activity_songs_filter);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.filter_songs_title));
        toolbar.setNavigationIcon(R.drawable.icon_sv_close);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Scope: chip 0 is the recommended scope, chip 1 all songs.
        ChipGroup scopeGroup = findViewById(R.id.scopeGroup);
        scopeGroup.setSingleSelection(true);
        scopeGroup.removeAllViews();
        RecommendScope[] scopes = RecommendScope.values();
        String[] scopeNames = getResources().getStringArray(R.array.filter_songs_range);
        for (int index = 0; index < scopes.length; index++) {
            Chip chip = inflateChip(scopeGroup);
            chip.setText(scopeNames[index]);
            chip.setChecked(key.getScope() == scopes[index]);
            // The chip id is its position, so the group's checked id is the option index.
            chip.setId(index);
            chip.setOnClickListener(new ScopeChipListener(chip, this, scopes, index));
            scopeGroup.addView(chip);
        }

        // Genre: position 0 stands for all genres; a genre's id is its position in the list.
        ChipGroup genreGroup = findViewById(R.id.genreGroup);
        genreGroup.setSingleSelection(true);
        genreGroup.removeAllViews();
        List<Genre> genres = genreManager.getGenres();
        for (int index = 0; index < genres.size(); index++) {
            Chip chip = inflateChip(genreGroup);
            chip.setText(index == 0 ? getString(R.string.genre_all) : genres.get(index).getGenre());
            chip.setChecked(key.getGenre().getId() == index);
            chip.setId(index);
            chip.setOnClickListener(new GenreChipListener(chip, this, genres, index));
            genreGroup.addView(chip);
        }

        // Sort: a sort's index is its position in filter_songs_sort.
        ChipGroup sortGroup = findViewById(R.id.sortGroup);
        sortGroup.setSingleSelection(true);
        sortGroup.removeAllViews();
        SongSort[] sorts = SongSort.values();
        String[] sortNames = getResources().getStringArray(R.array.filter_songs_sort);
        for (int index = 0; index < sorts.length; index++) {
            Chip chip = inflateChip(sortGroup);
            chip.setText(sortNames[index]);
            chip.setChecked(key.getSort().getIndex() == index);
            chip.setId(index);
            chip.setOnClickListener(new SortChipListener(chip, this, sorts, index));
            sortGroup.addView(chip);
        }

        Button confirm = findViewById(R.id.editClose);
        confirm.setOnClickListener(new ScreenClickHandler(this, 17));
    }

    private Chip inflateChip(ChipGroup group) {
        return LayoutInflater.from(this).inflate(R.layout.chip_layout, group, false)
                .findViewById(R.id.chip_layout);
    }

    @Override
    public String getScreenName() {
        return "Recommend songs filter";
    }
}
