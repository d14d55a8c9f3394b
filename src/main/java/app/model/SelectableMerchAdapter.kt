/*
 * Lists merchandise as radio rows so the user can pick one item, and shows checked the row whose
 * id matches selectedId. Each row inflates a layout that holds an included profile-header row and
 * a radio button. bind fills the header with the image, the exclusive icon, the name and the
 * formatted price, and hides its count and title. Tapping anywhere on a row hands that Merchandise
 * to the ActionHandler. The adapter itself never changes which row is checked.
 */
package app.model

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ProfileHeaderBinding2
import app.binding.RadioRowBinding2
import app.core.Exclusive
import app.display.MerchandiseDisplay
import app.presenter2.ActionHandler
import app.ui3.ViewHelper
import app.util.setGone
import app.util.setVisibleState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Merchandise

class SelectableMerchAdapter(
    private val selectedId: String?,
    onMerchClicked: ActionHandler
) : ListAdapter<Merchandise, SelectableMerchAdapter.RadioViewHolder>(diffCallback) {

    /**
     * Wraps the handler in a plain function type so bind can take a lambda.
     */
    private val onMerchClicked: (Merchandise) -> Unit = { onMerchClicked(it) }

    class RadioViewHolder(val binding: RadioRowBinding2) : RecyclerView.ViewHolder(binding.rootLayout)

    class MerchSelectDiffCallback : DiffUtil.ItemCallback<Merchandise>() {
        override fun areItemsTheSame(oldItem: Merchandise, newItem: Merchandise): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Merchandise, newItem: Merchandise): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioViewHolder {
        val view = ViewHelper.inflateView(parent, R.layout.radio_row_binding, parent, false)
        // The included merch row and the radio button are both required
        var missingId = R.id.includedView
        val includedView = ViewBindings.findChildViewById<View>(view, R.id.includedView)
        if (includedView != null) {
            val includedRow = ProfileHeaderBinding2.bind(includedView)
            val radioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.selectableMerchRadioButton)
            if (radioButton != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be one.
                val binding = RadioRowBinding2(view as ConstraintLayout, includedRow, radioButton)
                return RadioViewHolder(binding)
            }
            missingId = R.id.selectableMerchRadioButton
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onMerchClicked, selectedId)
    }

    companion object {
        private val diffCallback = MerchSelectDiffCallback()
    }
}

private fun SelectableMerchAdapter.RadioViewHolder.bind(
    merch: Merchandise,
    onMerchClicked: (Merchandise) -> Unit,
    selectedId: String?
) {
    val profileHeaderBinding = binding.includedRow
    val price = MerchandiseDisplay.formatNumber(merch.price)
    val todayCount = MerchandiseDisplay.formatNumber(merch.todayOrderCount ?: 0)
    val paidCount = MerchandiseDisplay.formatNumber(merch.paidCount ?: 0)

    profileHeaderBinding.run {
        image.setImageURI(merch.image, null)
        icon.setVisibleState(merch.exclusive == Exclusive.TOP_FOLLOWER)
        count.setGone()
        label.text = merch.name
        // The price goes through formatNumber before it fills the string resource's argument.
        subtitle.text = itemView.context.getString(R.string.merch_checkout_item_price,price)
        title.setGone()
    }

    // Ids are compared as strings. A null selectedId leaves every row unchecked, and with
    // selectedId "42" only the merch whose id prints as 42 is checked.
    binding.radioButton.isChecked = merch.id.toString() == selectedId
    binding.rootLayout.setOnClickListener { onMerchClicked(merch) }
}
