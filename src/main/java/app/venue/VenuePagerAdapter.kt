/*
 * Pages through venue activities in a ViewPager, adding one extra page at each end so the edges
 * repeat the opposite end's item. instantiateItem inflates a fresh row for every page, fills it
 * from the mapped item and attaches it. The row view itself is the page key that isViewFromObject
 * and destroyItem check. Clicks go through VenuePagerClickListener to listener, and callers change
 * items directly.
 */
package app.venue

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.UserRowBinding2
import app.util.formatDate
import app.util.joinWithBullets
import app.util.time.DatePattern
import com.lorvinix.lorvinix.model.domain.VenueActivity

class VenuePagerAdapter(
    val listener: PagerItemListener,
) : PagerAdapter() {

    interface PagerItemListener {
        fun onVenueSelected(item: VenueActivity)
    }

    val items = ArrayList<VenueActivity>()

    override fun getCount(): Int {
        // An empty list gives zero pages rather than two padding pages with nothing to show; for
        // example, 3 items give 5 pages.
        return if (items.isEmpty()) 0 else items.size + 2
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = UserRowBinding2.inflate(
            /* inflater = */ LayoutInflater.from(container.context),
            /* parent = */ container,
        )

        // The extra first and last pages show the last and first items so the pager can wrap around.
        val index = when (position) {
            // With 3 items, position 0 shows index 2, position 4 shows index 0, and positions 1 to
            // 3 show indexes 0 to 2.
            0 -> items.size - 1
            items.size + 1 -> 0
            else -> position - 1
        }

        val item = items[index]

        // With no startTime this line is left empty.
        binding.name.text = item.startTime?.let { startTime ->
            listOfNotNull(
                startTime.formatDate(DatePattern.FULL_DATE),
                startTime.formatDate(DatePattern.WEEKDAY),
                startTime.formatDate(DatePattern.HOUR_MIN),
            ).joinWithBullets()
        }.orEmpty()

        binding.detail.text = item.name.orEmpty()
        // venueName is shown whenever it is non-null, even when empty; address is used only when
        // it is null.
        binding.subtitle.text = item.venueName ?: item.address.orEmpty()
        binding.avatar.setImageURI(item.image?.let { Uri.parse(it) }, /* callerContext= */ null)

        // The listener gets the mapped index rather than the page position, so a wrap-around page
        // reports the same item as its original.
        binding.root.setOnClickListener(VenuePagerClickListener(this, index))

        // The page is attached here and removed in destroyItem, because PagerAdapter leaves both
        // to the adapter.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
