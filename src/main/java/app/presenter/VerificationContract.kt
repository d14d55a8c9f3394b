/*
 * Declares the contract for the account verification rows and their actions.
 */
package app.presenter

import app.mvp.Lifecycle2

interface VerificationContract : Lifecycle2 { public fun updateVerificationStatus(); fun updatePhoneButton(); fun showEmailState(); fun onWechatClick() }
