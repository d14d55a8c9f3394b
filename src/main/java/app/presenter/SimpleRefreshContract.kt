/*
 * Declares a presenter contract with a single refresh action.
 */
package app.presenter

import app.mvp.Lifecycle2

interface SimpleRefreshContract : Lifecycle2 { fun refresh() }
