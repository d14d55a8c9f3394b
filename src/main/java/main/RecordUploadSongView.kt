package main

/**
 * View of the record upload song screen (RecordUploadSongFragment) that RecordUploadSongPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface RecordUploadSongView
