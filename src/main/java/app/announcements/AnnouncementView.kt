package app.announcements

import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.Announcement

/**
 * Announcement list view, with nothing added to SimpleListView.
 */
interface AnnouncementView : SimpleListView<Announcement>
