/*
 * Specializes SimpleListView to Broadcast items for the broadcast list screen.
 */
package broadcast.list

import com.lorvinix.lorvinix.model.domain.Broadcast
import app.ui.list.SimpleListView

interface BroadcastListView : SimpleListView<Broadcast>
