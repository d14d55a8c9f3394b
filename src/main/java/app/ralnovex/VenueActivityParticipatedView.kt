/*
 * View contract through which the participated-gigs presenter delivers VenueActivity pages.
 */
package app.ralnovex

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.VenueActivity

interface VenueActivityParticipatedView : SimpleListView<VenueActivity>
