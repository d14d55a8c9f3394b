/*
 * Declares the presenter contract for loading the reasons offered when deleting an account.
 */
package app.presenter

import app.mvp.Lifecycle2

interface AccountSettingsContract : Lifecycle2 { fun loadDeleteAccountReasons() }
