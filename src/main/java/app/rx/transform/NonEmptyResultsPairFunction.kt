/*
 * Turns the two neighbour probe pages into (previous has songs, next has songs). Implementing both
 * Function2 and Rx's BiFunction lets Single.zip take it directly.
 */
package app.rx.transform

import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.functions.BiFunction

class NonEmptyResultsPairFunction : Function2<Page<Song>, Page<Song>, Pair<Boolean, Boolean>>,
        BiFunction<Page<Song>, Page<Song>, Pair<Boolean, Boolean>> {
    override fun invoke(previous: Page<Song>, next: Page<Song>): Pair<Boolean, Boolean> =
            Pair(previous.results.isNotEmpty(), next.results.isNotEmpty())

    /** The Rx zip form of [invoke]. */
    override fun apply(previous: Page<Song>, next: Page<Song>): Pair<Boolean, Boolean> =
            invoke(previous, next)
}
