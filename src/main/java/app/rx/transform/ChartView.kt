/*
 * Contract ChartPresenter implements: chart and page loading, plus playing an item within its
 * list.
 */
package app.rx.transform

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface ChartView : Lifecycle2 {

    fun loadCharts()

    fun loadMorePages(page: Int)

    fun playItem(playableItem: PlayableItem, list: List<PlayableItem>)

    fun loadInitialPage(page: Int)

}
