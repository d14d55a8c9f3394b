package app.user.songs

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.adapter.TabPagerAdapter
import app.search2.SearchUserFragment
import com.facebook.imagepipeline.core.ProducerSequenceFactory

/**
 * Dispatches on kind; target must be the type that branch casts to, or ClassCastException follows.
 */
class ActionInvoker(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as UserSongsPresenter).fetchSongs()
                Unit
            }
            1 -> {
                ProducerSequenceFactory.n(target as ProducerSequenceFactory)
            }
            2 -> {
                // Kind 2 builds a new SearchUserFragment that carries the adapter's keyword under
                // "keyword".
                val keyword = (target as TabPagerAdapter).keyword
                val fragment: Fragment = SearchUserFragment()
                val bundle = Bundle()
                bundle.putString("keyword", keyword)
                fragment.arguments = bundle
                fragment
            }
            else -> {
                (target as Function0<*>).invoke()
                Unit
            }
        }
    }
}
