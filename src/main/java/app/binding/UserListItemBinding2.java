package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListUser;

/**
 * Row binding with a ListUser box and a separate verified-mark image view; all three references
 * are fixed at construction and never change.
 */
public final class UserListItemBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull

    public final AppCompatImageView imageViewIsVerified;

    @NonNull
    public final ListUser userBox;


    public UserListItemBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageViewIsVerified, @NonNull ListUser userBox) {
        this.rootView = rootView;
        this.imageViewIsVerified = imageViewIsVerified;
        this.userBox = userBox;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
