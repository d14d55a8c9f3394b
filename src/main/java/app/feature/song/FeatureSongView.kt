/*
 * Marks the featured-song screen as a simple list view of songs.
 */
package app.feature.song

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.Song

interface FeatureSongView: SimpleListView<Song>
