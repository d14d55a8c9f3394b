/*
 * Declares the contract for staging, comparing and saving a toggle value.
 */
package app.presenter

import app.mvp.Lifecycle2

interface ToggleStateContract : Lifecycle2 { fun setPendingValue(value: Boolean); fun setSavedValue(value: Boolean); fun getPendingChange(): Boolean?; fun saveChanges() }
