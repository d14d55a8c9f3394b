/*
 * Declares the view callbacks for listing album items, showing an empty state and setting the
 * liked state.
 */
package app.hilt.editsongalbum

import app.edit.EditAlbum as AlbumItem

interface LikedShowView {

    fun showShows(shows: List<AlbumItem>)

    fun showEmpty()

    fun setLiked(liked: Boolean)
}
