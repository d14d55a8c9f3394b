/*
 * Fixes SimpleListView to User items for the gig musicians list.
 */
package app.ralnovex

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.User

interface MusiciansView : SimpleListView<User>
