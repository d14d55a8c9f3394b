/*
 * Contract for deleting the account, taking the chosen reason as an integer code.
 */
package app.presenter

import app.mvp.Lifecycle2

interface DeleteAccountView : Lifecycle2 {
    fun deleteAccount(reason: Int)
}
