/*
 * Declares a callback that receives the reason text a user submits.
 */
package app.callbacks

interface DeleteAccountInputListener {

    fun onInputSubmitted(reason: String)
}
