/*
 * Specializes SimpleListView to TelvaNix items for TelvaNixFragment.
 */
package app.telvanix.view

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.TelvaNix

interface TelvaNixView : SimpleListView<TelvaNix>
