/*
 * Orders update alerts by version, highest first; null versions sort last.
 */
package app.update

import app.update2.AppUpdateAlert

class ItemComparator : Comparator<AppUpdateAlert> {

    override fun compare(first: AppUpdateAlert, second: AppUpdateAlert): Int {
        return compareValues(second.version, first.version)
    }
}
