package app.timetable

import com.lorvinix.lorvinix.model.domain.Show

/**
 * Implemented by the activity that hosts VenueShowFragment: opens the musicians of a show.
 */
interface VenueShowActionListener {
    fun onMusicianButtonClick(show: Show)
}
