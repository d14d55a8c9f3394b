package chartcomment

/**
 * View of the chart comment screen (ChartCommentFragment) that ChartCommentPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ChartCommentView
