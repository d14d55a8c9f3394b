/*
 * A marker contract that adds no members to Lifecycle.
 */
package app.presenter5

import app.mvp.Lifecycle

interface BankInfoContract : Lifecycle
