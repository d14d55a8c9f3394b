/*
 * Shows in-app purchase products in a RecyclerView, one clap-picker row per product. Each bind
 * turns the product's checked and disabled flags into the row's selection, radio icon, overlay and
 * enabled state. It also installs a ProductClickListener that forwards the row position to the
 * callback. The adapter only reflects the list; it never changes which product is checked.
 */
package iap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.disable
import app.util.enable
import app.util.setVisibleState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.LayoutClapPickerBinding
import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct

class IapProductAdapter(
    val products: ArrayList<IAPProduct>, val callback: ProductSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ProductViewHolder, so this check always passes for rows
        // from this adapter.
        if (holder is ProductViewHolder) {
            val product = products[position]
            val productViewModel = IAPProduct.IAPProductViewModel(product)

            holder.clapCount.text = productViewModel.displayedName()
            holder.clapPrice.text = productViewModel.displayedPrice()
            // Both branches set selection and icon, so a recycled row never keeps the previous
            // product's look.
            if (product.checked) {
                holder.gridRoot.isSelected = true
                val checkedImage = holder.radioImage.context.getDrawable(R.drawable.monetization_icon_dots_on)
                holder.radioImage.setImageDrawable(checkedImage)
            } else {
                holder.gridRoot.isSelected = false
                val uncheckedImage = holder.radioImage.context.getDrawable(R.drawable.monetization_icon_dots_off)
                holder.radioImage.setImageDrawable(uncheckedImage)
            }
            holder.deactivatedOverlay.setVisibleState(product.disabled)
            if (product.disabled) holder.gridRoot.disable() else holder.gridRoot.enable()
            // The listener keeps the bind-time position, so rows must be rebound after the list
            // changes for clicks to report the right index.
            holder.gridRoot.setOnClickListener(ProductClickListener(this, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // layout params resolve correctly.
        return ProductViewHolder(
            LayoutClapPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    interface ProductSelectionListener {
        fun onItemClick(position: Int)
    }

    class ProductViewHolder(itemBinding: LayoutClapPickerBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val gridRoot: View = itemBinding.iapGridRoot
        val clapCount: TextView = itemBinding.iapGridClapCount
        val clapPrice: TextView = itemBinding.iapGridClapPrice
        val radioImage: ImageView = itemBinding.iapGridRadioImage
        val deactivatedOverlay: View = itemBinding.iapGridDeactivatedOverlay
    }
}
