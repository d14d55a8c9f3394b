package timetable

/**
 * View of the group hot reordered song list screen (GroupHotReorderedSongListFragment) that
 * GroupHotSongListPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface GroupHotReorderedSongListView
