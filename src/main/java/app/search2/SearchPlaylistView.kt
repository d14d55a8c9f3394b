/*
 * Playlist result view: the shared SimpleListView contract typed to Playlist.
 */
package app.search2

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.Playlist

interface SearchPlaylistView : SimpleListView<Playlist>
