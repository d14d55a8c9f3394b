package text

import app.util.joinWithBullets

/**
 * Joins the parts of a one-line summary, such as a notification's sub text, with bullets.
 */
object TextJoiner {

    /** An empty list gives an empty string. */
    @JvmStatic
    fun join(parts: List<String>): String = parts.joinWithBullets()
}
