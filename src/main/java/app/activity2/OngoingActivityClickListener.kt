/*
 * Click listener that opens a bottom sheet listing the given user's ongoing activities, wrapped in
 * an OngoingActivityList.
 */
package app.activity2

import android.view.View
import app.ongoing.OngoingActivitiesBottomSheet
import com.lorvinix.lorvinix.model.domain.OngoingActivity
import com.lorvinix.lorvinix.model.domain.OngoingActivityList
import com.lorvinix.lorvinix.model.domain.User

class OngoingActivityClickListener(private val user: User, private val list: List<OngoingActivity>, private val fragment: PlayableDetailFragment<*>) : View.OnClickListener {

    override fun onClick(view: View) {
        val command = OngoingActivitiesBottomSheet.newInstance(user, OngoingActivityList(list))
        // The sheet is shown through the hosting activity's support fragment manager, with its
        // class name as the fragment tag.
        command.show(fragment.baseActivity.supportFragmentManager, OngoingActivitiesBottomSheet::class.java.name)
    }
}
