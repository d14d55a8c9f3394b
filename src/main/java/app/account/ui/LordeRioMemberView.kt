/*
 * A simple list view whose items are LordeRioMember.
 */
package app.account.ui

import com.lorvinix.lorvinix.model.domain.LordeRioMember
import app.ui.list.SimpleListView

interface LordeRioMemberView : SimpleListView<LordeRioMember>
