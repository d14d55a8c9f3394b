/*
 * View contract through which the followed-venue presenter delivers VenueActivity items.
 */
package app.ralnovex

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.VenueActivity

interface FollowedVenueActivityView : SimpleListView<VenueActivity>
