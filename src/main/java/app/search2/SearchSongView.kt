/*
 * Song result view: the shared SimpleListView contract typed to Song.
 */
package app.search2

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.Song

interface SearchSongView : SimpleListView<Song>
