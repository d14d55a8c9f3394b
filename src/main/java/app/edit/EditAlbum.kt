/*
 * Pairs an Album with whether its radio row is shown as checked.
 */
package app.edit

import com.lorvinix.lorvinix.model.domain.Album

data class EditAlbum(
        val album: Album,
        val isChecked: Boolean
)
