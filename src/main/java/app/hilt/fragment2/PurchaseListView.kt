/*
 * Narrows SimpleListView to PurchasedMerch items for the purchase list screen.
 */
package app.hilt.fragment2

import com.lorvinix.lorvinix.model.domain.PurchasedMerch
import app.ui.list.SimpleListView

interface PurchaseListView : SimpleListView<PurchasedMerch>
