package clapchart

/**
 * View of the normal clapped chart screen (NormalClappedChartFragment); FragmentInjectorImpl hands
 * the fragment to its presenter as this type.
 */
interface NormalClappedChartView
