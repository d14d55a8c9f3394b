/*
 * Declares a one-method callback, onEditComplete, taking no arguments and returning nothing.
 */
package app.ui

interface EditCallback {
    public fun onEditComplete()
}
