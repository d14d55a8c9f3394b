package audition

import app.mvp.Lifecycle2

interface AuditionEventsView : Lifecycle2 {

    fun onTabChanged(position: Int)

    fun refreshSecondTab()

    fun refreshFirstTab()

    /** Loads the tab shown last again, as after an error. */
    fun refresh()

}
