/*
 * Packs a value and an action code into a no-argument function that, when invoked, casts the value
 * and performs the chosen action, returning its result or a newly built fragment.
 */
package app.ui

import android.content.Context
import android.os.Bundle

import app.adapter.SongListAdapter
import app.playlist.edit.EditSongPresenter
import app.lorderio.merch.ProfileFeedFragment
import app.ralnovex.VenueActivitySearchFragment

import com.lorvinix.lorvinix.model.domain.User

import okhttp3.sse.EventSource

// 延迟操作处理器
@Suppress("UNCHECKED_CAST")
class DeferredAction(private val context: Any, private val action: Int) : () -> Any? {
    /**
     * Codes 0 to 3, 5 and 6 have their own branches; any other code, including 4, treats the value
     * as an EventSource and cancels it. Code 1 returns the private preference file.
     */
    override fun invoke(): Any? = when (action) {
        0 -> (context as () -> Unit)()
        1 -> (context as Context).getSharedPreferences("permission_preference_file", Context.MODE_PRIVATE)
        2 -> (context as VenueActivitySearchFragment).presenter.refresh()
        3 -> (context as EditSongPresenter).setProcessing(true)
        5 -> (context as SongListAdapter).listener.onMoreClicked()
        6 -> {
            val user = context as User
            val fragment = ProfileFeedFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_USER", user)
            fragment.arguments = bundle
            // 以类名加用户ID作为标识
            fragment.setFragmentTag(ProfileFeedFragment::class.java.name + user.id)
            fragment
        }
        else -> (context as EventSource).cancel()
    }
}
