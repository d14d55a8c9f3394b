package app.actions

/**
 * Where a row of an ongoing activity leads: a link, a gig of the venue screens or a web page.
 */
interface ActivityActions {

    /** Opens [link] in the in-app web view. */
    fun openLink(link: String)

    /** Opens the gig with [id] on the home screen. */
    fun openGig(id: String)

    /** Opens [link] in the in-app web view as it is given, unparsed. */
    fun openWebPage(link: String)
}
