/*
 * Declares the followers screen view as a SimpleListView of User.
 */
package app.fragment.hilt

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.User

interface FollowersView : SimpleListView<User>
