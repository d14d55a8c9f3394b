/*
 * Forwards a row click to the adapter's callback with the position bound for that row.
 */
package iap

import android.view.View

class ProductClickListener(
    val adapter: IapProductAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.callback.onItemClick(position)
    }
}
