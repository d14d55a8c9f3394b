package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListUser;

/**
 * Row binding with a ListUser box and a separate avatar image view; all three references are fixed
 * at construction and never change.
 */
public final class UserListItemBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull

    public final AppCompatImageView avatar;

    @NonNull
    public final ListUser user;


    public UserListItemBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatar, @NonNull ListUser user) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.user = user;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
