/*
 * Two callbacks: show a given song's detail, or close the page.
 */
package app.lorderio

import com.lorvinix.lorvinix.model.domain.Song

interface PageCallback {
    fun showSongDetail(song: Song)
    fun closePage()
}
