package app.search2

import app.search.SongSearchView
import com.lorvinix.lorvinix.model.domain.Song

/**
 * Hilt base of SearchSongFragment, the page of the song results: it injects the page once, on its first attach,
 * through SearchSongFragment_GeneratedInjector.
 */
abstract class HostFragment : SearchListFragment<SongSearchView, Song>() {

    override fun injectOnce() {
        if (!injected) {
            // Set first, so the other onAttach overload does not inject again.
            injected = true
            (generatedComponent() as SearchSongFragment_GeneratedInjector).inject(this as SearchSongFragment)
        }
    }
}
