package login

/**
 * View of the chart like screen (ChartLikeFragment) that ChartLikePresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ChartLikeView
