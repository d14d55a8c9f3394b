/*
 * Attach and detach callbacks that presenters implement to start and release their work.
 */
package app.mvp

interface Lifecycle2 {

    fun onAttach()

    fun onDetach()
}
