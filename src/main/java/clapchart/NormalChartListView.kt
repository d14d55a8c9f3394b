package clapchart

/**
 * View of the normal chart list screen (NormalChartListFragment) that NormalChartListPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface NormalChartListView
