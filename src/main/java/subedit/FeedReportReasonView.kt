package subedit

/**
 * View of the feed report reason screen (FeedReportReasonDialog) that FeedReportReasonPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface FeedReportReasonView
