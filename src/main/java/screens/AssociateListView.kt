package screens

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.Associate

/** The associates list of a user: a paged list of associates, with the owner's menu. */
interface AssociateListView : SimpleListView<Associate> {
    /** Shows the menu with which the listed user manages their own associates. */
    fun setupMenu()
}
