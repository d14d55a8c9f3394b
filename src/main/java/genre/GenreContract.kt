/*
 * Declares a lifecycle-aware contract whose single action asks for genres to load.
 */
package genre

import app.mvp.Lifecycle2

interface GenreContract : Lifecycle2 {
    fun loadGenres()
}
