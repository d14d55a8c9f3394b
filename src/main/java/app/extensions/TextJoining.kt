package app.extensions

import app.util.joinWithBullets as joinListWithBullets

/**
 * Joins the parts into one line with bullets between them, as the list headers show a filter and
 * a sort order.
 */
fun joinWithBullets(parts: List<*>): String = parts.joinListWithBullets()
