/*
 * Declares the list view contract for merchandise items.
 */
package app.merch3

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.Merchandise

interface MerchListView : SimpleListView<Merchandise>
