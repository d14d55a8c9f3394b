/*
 * Holds a ConstraintLayout root with a DataListView and two StudioCardAdvise cards, all supplied
 * by the caller; getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.utils.ui_component.DataListView;
import com.lorvinix.lorvinix.view.widget.studio.StudioCardAdvise;

public final class ConstraintStudioBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final StudioCardAdvise adviseFirstCard;

    @NonNull
    public final StudioCardAdvise adviseSecondCard;

    @NonNull
    public final DataListView dataList;

    /**
     * adviseFirstCard and adviseSecondCard share a type, so the compiler cannot catch the two
     * being swapped; the order given here is the order stored.
     */
    public ConstraintStudioBinding(@NonNull ConstraintLayout rootLayout, @NonNull DataListView dataList,
            @NonNull StudioCardAdvise adviseFirstCard, @NonNull StudioCardAdvise adviseSecondCard) {
        this.rootLayout = rootLayout;
        this.dataList = dataList;
        this.adviseFirstCard = adviseFirstCard;
        this.adviseSecondCard = adviseSecondCard;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
