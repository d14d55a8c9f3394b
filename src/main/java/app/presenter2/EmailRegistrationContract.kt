/*
 * Contract for a lifecycle-aware presenter that takes an email address to register.
 */
package app.presenter2

import app.mvp.Lifecycle2

interface EmailRegistrationContract : Lifecycle2 {
  fun registerMail(mail: String)
}
