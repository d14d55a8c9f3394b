/*
 * Shows a single header row whose purchase-history button appears only for a logged-in user. A
 * full bind sets both the button's visibility and its click handler from isLogin. When only the
 * login flag changes, the diff callback produces an UpdatePurchaseHistoryVisibility payload, and
 * the partial bind just toggles visibility. Taps go to the callback given to the adapter, carried
 * by each view holder.
 */
package adapter.merchandise

import app.binding.ButtonBarBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.util.gone
import app.util.setVisibleState
import app.util.visible
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R

class MerchandiseHeaderAdapter(val onHeaderAdapterPurchaseHistoryClicked: () -> Unit) :
    ListAdapter<MerchandiseHeaderAdapter.MerchandiseHeader, MerchandiseHeaderAdapter.MerchandiseHeaderViewHolder>(
        MerchandiseHeaderAdapter.MerchandiseHeaderDiffCallback()
    ) {

    /**
     * Change payload that carries the new isLogin value as the button's visibility.
     */
    class UpdatePurchaseHistoryVisibility(val visb: Boolean)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchandiseHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.button_bar, parent, false)
        /**
         * The button is looked up by id, and if the layout lacks it, the exception names the
         * missing resource.
         */
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.merchandiseHeaderButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.merchandiseHeaderButton))
        val binding = ButtonBarBinding(view as LinearLayout, button)
        return MerchandiseHeaderViewHolder(binding, onHeaderAdapterPurchaseHistoryClicked)
    }

    override fun onBindViewHolder(holder: MerchandiseHeaderViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payloads means a full rebind, which super routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Only the first payload is examined. For example, a login change from false to true
        // arrives as UpdatePurchaseHistoryVisibility(true) and shows the button.
        val payload = payloads[0]
        when (payload) {
            is UpdatePurchaseHistoryVisibility -> {
                holder.binding.actionButton.setVisibleState(payload.visb)
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: MerchandiseHeaderViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // Logging out clears the listener as well as hiding the button, so a hidden button
            // keeps no handler.
            if (item.isLogin) {
                actionButton.visible()
                actionButton.setOnClickListener {
                    holder.onPurchaseHistoryClicked()
                }
            } else {
                actionButton.gone()
                actionButton.setOnClickListener(null)
            }
        }
    }

    data class MerchandiseHeader(
        val isLogin: Boolean
    )

    class MerchandiseHeaderViewHolder(
        val binding: ButtonBarBinding,
        val onPurchaseHistoryClicked: () -> Unit
    ): RecyclerView.ViewHolder(binding.rootView)

    class MerchandiseHeaderDiffCallback : DiffUtil.ItemCallback<MerchandiseHeader>() {
        /**
         * Always true, so any two headers count as the same row, and a login change becomes an
         * in-place change rather than a remove and insert.
         */
        override fun areItemsTheSame(oldItem: MerchandiseHeader, newItem: MerchandiseHeader): Boolean = true

        override fun areContentsTheSame(oldItem: MerchandiseHeader, newItem: MerchandiseHeader): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: MerchandiseHeader, newItem: MerchandiseHeader): Any? {
            // With isLogin the only field, differing contents always mean a flipped flag, so this
            // branch yields the payload. Otherwise the default null applies.
            return if (oldItem.isLogin != newItem.isLogin) {
                UpdatePurchaseHistoryVisibility(newItem.isLogin)
            } else super.getChangePayload(oldItem, newItem)
        }
    }
}
