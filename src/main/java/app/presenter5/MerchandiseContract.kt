/*
 * Declares the refresh and load-more actions for a merchandise presenter.
 */
package app.presenter5

import app.mvp.Lifecycle

internal interface MerchandiseContract : Lifecycle {
    fun refreshMerchandise()
    fun loadMerchandise()
}
