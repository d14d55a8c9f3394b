/*
 * Associate list contract joining SimpleListView and AssociateListView, redeclaring setupMenu.
 */
package app.fragments

import com.lorvinix.lorvinix.model.domain.Associate
import app.ui.list.SimpleListView

interface AssociateView : SimpleListView<Associate>, screens.AssociateListView {
    override fun setupMenu()
}
