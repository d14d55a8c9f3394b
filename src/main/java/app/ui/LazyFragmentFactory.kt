package app.ui

import android.os.Bundle

import adapter.ProfileMusicAdapter
import adapter.SearchPagerAdapter
import app.adapter.UserListAdapter2
import app.feed3.NotificationAdapter
import app.lorderio.merch.ProfileMerchandiseFragment
import app.lorderio.merch.ProfileMusicFragment
import app.search5.SearchFragment
import feed.adapter.UserAdapter

import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity

// 懒加载工厂
@Suppress("UNCHECKED_CAST")
class LazyFragmentFactory(private val param: Any, private val type: Int) : () -> Any? {
    /**
     * param must match the type its branch expects, or the cast throws ClassCastException.
     */
    override fun invoke(): Any? = when (type) {
        0 -> (param as () -> Unit)()
        2 -> {
            val activity = param as SendCommentActivity
            // The bound reference keeps the activity reachable as long as the adapter lives.
            val clickHandler = activity::clickUser
            UserAdapter(clickHandler)
        }
        3 -> (param as UserListAdapter2).listener.onHeaderClicked()
        4 -> {
            val user = param as User
            val bundle = Bundle()
            // user.id is stored under the fan club key, so the fragment reads it as the fan club
            // id.
            bundle.putString("KEY_FAN_CLUB_ID", user.id)
            val fragment = ProfileMerchandiseFragment()
            fragment.arguments = bundle
            fragment
        }
        5 -> ProfileMusicAdapter(param as ProfileMusicFragment, true)
        6 -> (param as NotificationAdapter).listener.onFooterClicked()
        else -> {
            val fragment = param as SearchFragment
            // The child fragment manager and lifecycle tie the pages to the search fragment rather
            // than its activity.
            SearchPagerAdapter(fragment.childFragmentManager, fragment.lifecycle)
        }
    }
}
