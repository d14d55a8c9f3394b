/*
 * Marks the view contract for a screen that lists Playlist items.
 */
package app.playlist3

import com.lorvinix.lorvinix.model.domain.Playlist
import app.ui.list.SimpleListView

interface PlaylistView : SimpleListView<Playlist>
