/*
 * Lets a presenter set whether the going control appears checked.
 */
package app.timetable

interface GoingStateView {

    fun setGoingChecked(isGoingShow: Boolean)
}
