/*
 * Single callback for code that needs to trigger a refresh.
 */
package app.ui

interface RefreshListener {
    fun onRefresh()
}
