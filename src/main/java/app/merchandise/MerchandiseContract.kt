/*
 * Presenter contract that adds refresh and reset to the Lifecycle2 hooks.
 */
package app.merchandise

import app.mvp.Lifecycle2

interface MerchandiseContract : Lifecycle2 {

    fun refresh()

    fun reset()
}
