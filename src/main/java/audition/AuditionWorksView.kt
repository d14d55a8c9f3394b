package audition

import app.mvp.Lifecycle2

interface AuditionWorksView : Lifecycle2 {

    fun loadEvent(eventId: String)

}
