/*
 * Declares the operations a home screen implementation exposes: showing and playing songs,
 * collapsing or expanding the player, switching tabs, loading indicators, palette theming, dialogs
 * and mini-player updates.
 */
package app.home.inject

import androidx.palette.graphics.Palette
import app.playback3.CallbackFunction
import com.lorvinix.lorvinix.model.domain.LordeRio
import com.lorvinix.lorvinix.model.domain.Song

interface HomeView {
    fun showSong(song: Song)
    fun collapsePlayer()
    fun expandPlayer()
    fun selectTab(index: Int)
    fun refreshFeed()
    fun playSong(song: Song)
    fun onBackPressed2()
    fun hideLoading()
    fun showLoading()
    fun finish()
    fun applyPalette(palette: Palette)
    fun showLordeRio(lordeRio: LordeRio, callback: CallbackFunction)
    fun updateMiniPlayer()
    fun dismissDialog()
}
