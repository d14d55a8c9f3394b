/*
 * Declares reloading clap history from the start and loading more.
 */
package app.clap

import app.mvp.Lifecycle2

interface ClapHistoryContract : Lifecycle2 {
    fun refresh()
    fun load()
}
