/*
 * Operations the shuffle-play screen calls on its presenter.
 */
package app.presenter2

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface ShufflePlayView : Lifecycle2 {

    fun onRefresh()
    fun addSong(playableItem: PlayableItem)
    fun playShuffled()
    fun gotoExplorePage()

}
