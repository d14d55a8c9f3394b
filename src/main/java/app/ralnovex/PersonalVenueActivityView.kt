package app.ralnovex

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.VenueActivity

/**
 * View contract for one user's activity list; it adds nothing to SimpleListView.
 */
interface PersonalVenueActivityView : SimpleListView<VenueActivity>
