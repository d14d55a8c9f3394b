/*
 * An empty class with no state; only its type distinguishes it.
 */
package app.player

class BackPressEvent
