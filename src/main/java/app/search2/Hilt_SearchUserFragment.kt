package app.search2

import app.search.UserSearchView
import com.lorvinix.lorvinix.model.domain.User

/**
 * Hilt base of SearchUserFragment, the page of the user results: it injects the page once, on its first attach,
 * through SearchUserFragment_GeneratedInjector.
 */
abstract class Hilt_SearchUserFragment : SearchListFragment<UserSearchView, User>() {

    override fun injectOnce() {
        if (!injected) {
            // Set first, so the other onAttach overload does not inject again.
            injected = true
            (generatedComponent() as SearchUserFragment_GeneratedInjector).inject(this as SearchUserFragment)
        }
    }
}
