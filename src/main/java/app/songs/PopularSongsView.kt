/*
 * Types the popular songs screen as a simple list view of Song items.
 */
package app.songs

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.Song

interface PopularSongsView : SimpleListView<Song>
