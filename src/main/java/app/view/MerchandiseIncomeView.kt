/*
 * Contract for a merchandise income screen: it takes merchandise lists, exposes its list widget,
 * and switches between the list and two hints.
 */
package app.view

import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.utils.ui_component.DataListView

internal interface MerchandiseIncomeView {
    fun submitMerchandise(merchandise: List<Merchandise>)

    fun getDataListView(): DataListView

    fun showDataList()

    fun showAccreditedHint()

    fun showOpenMerchandiseHint()
}
