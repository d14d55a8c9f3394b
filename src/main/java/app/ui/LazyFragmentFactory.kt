/*
 * Invoked with code 0, it runs the wrapped function; with any other code, it builds a
 * ProfileMerchandiseFragment whose arguments carry the user's id under KEY_FAN_CLUB_ID.
 */
package app.ui

import android.os.Bundle

import app.lorderio.merch.ProfileMerchandiseFragment

import com.lorvinix.lorvinix.model.domain.User

// 懒加载工厂
@Suppress("UNCHECKED_CAST")
class LazyFragmentFactory(private val param: Any, private val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> (param as () -> Unit)()
        else -> {
            val user = param as User
            val bundle = Bundle()
            bundle.putString("KEY_FAN_CLUB_ID", user.id)
            val fragment = ProfileMerchandiseFragment()
            fragment.arguments = bundle
            fragment
        }
    }
}
