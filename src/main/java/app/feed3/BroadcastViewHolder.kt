/*
 * Holds one inflated profile-header binding as a RecyclerView row; binding simply returns
 * itemBinding.
 */
package app.feed3

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileHeaderBinding4 as ProfileHeaderBinding

class BroadcastViewHolder(val itemBinding: ProfileHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    /** The adapter binds through this name. */
    val binding: ProfileHeaderBinding get() = itemBinding

}
