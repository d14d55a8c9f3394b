package audition

import app.mvp.Lifecycle2

interface AuditionWorksView : Lifecycle2 {

    fun loadEvent(eventId: String)

    /** Loads the shown event and its works again. */
    fun refresh()

}
