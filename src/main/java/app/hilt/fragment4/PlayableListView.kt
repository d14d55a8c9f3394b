/*
 * Names the simple list view of PlayableItem used by the paged user-likes screen.
 */
package app.hilt.fragment4

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.PlayableItem

interface PlayableListView : SimpleListView<PlayableItem>
