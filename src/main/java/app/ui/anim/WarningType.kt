/*
 * Kinds of home-screen warning; ConnectivityWarningManager maps each one to its texts and icon.
 */
package app.ui.anim

enum class WarningType {
    NO_CONNECTION, MAIL_VERIFICATION, MAIL_CHANGE_YAHOO, NO_LOGIN_PLAY
}
