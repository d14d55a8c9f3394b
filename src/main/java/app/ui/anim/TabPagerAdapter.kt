/*
 * Pager adapter over a fixed list of fragments, with page titles matched by index; only the
 * current page is resumed.
 */
package app.ui.anim

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>, private val pageTitles: List<String>) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * A position with no title gets an empty string instead of an index error, so two titles for
     * three pages leave the third page blank.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if(pageTitles.isEmpty() || pageTitles.size <= position) {
            ""
        }else {
            pageTitles[position]
        }
    }
}
