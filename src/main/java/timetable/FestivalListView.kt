package timetable

/**
 * View of the festival list screen (FestivalListFragment) that FestivalListPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface FestivalListView
