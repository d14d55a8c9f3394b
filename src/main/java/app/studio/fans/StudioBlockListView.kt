/*
 * Contract the block-list presenter uses to reach the screen: the list widget itself, replacement
 * items, and an error callback for each failing action.
 */
package app.studio.fans

import app.rennomex.UserAdapterItem
import com.lorvinix.lorvinix.utils.ui_component.DataListView

interface StudioBlockListView {
    fun getBlockList(): DataListView
    fun showBlockedUsers(list: List<UserAdapterItem>)
    fun showLoadError()
    fun showUnblockError()
    fun showBlockError()
    fun showRemoveError()
}
