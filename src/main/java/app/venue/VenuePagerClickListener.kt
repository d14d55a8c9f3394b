/*
 * Reports a page click by looking up items at the stored index and passing that item to the
 * adapter's listener.
 */
package app.venue

import android.view.View

class VenuePagerClickListener(
    private val adapter: VenuePagerAdapter,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val item = adapter.items[position]
        adapter.listener.onVenueSelected(item)
    }
}
