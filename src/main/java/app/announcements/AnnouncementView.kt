package app.announcements

import app.base.BaseView
import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.Announcement

/**
 * Announcement list view, with nothing added to SimpleListView; a BaseView, as the fragment
 * component hands it to AnnouncementPaginator.
 */
interface AnnouncementView : SimpleListView<Announcement>, BaseView
