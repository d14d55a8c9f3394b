/*
 * Callbacks for search submission and for each change in query text.
 */
package app.ui.listener

interface SearchCallback {

    fun onSearchSubmitted()

    fun onQueryChanged(query: String)
}
