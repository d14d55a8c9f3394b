/*
 * Lists two share scenes, Session and Moment, with no other data.
 */
package app.share2

enum class ShareScene {
    Session, Moment
}
