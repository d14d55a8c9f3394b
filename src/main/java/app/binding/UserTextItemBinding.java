package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListUser;

/**
 * Row binding with a ListUser box and a follow control; followBtn is typed as a plain TextView, so
 * only TextView methods apply.
 */
public final class UserTextItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView followBtn;

    @NonNull

    public final ListUser userBox;

    public UserTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView followBtn, @NonNull ListUser userBox) {
        this.rootView = rootView;
        this.followBtn = followBtn;
        this.userBox = userBox;
    }

    @Override
    @NonNull

    public final View getRoot() {

        return rootView;

    }
}
