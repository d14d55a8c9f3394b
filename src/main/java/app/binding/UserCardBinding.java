package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.UserNickName;

/**
 * Card binding holding a name label, an avatar image and a UserNickName widget under a
 * ConstraintLayout root.
 */
public final class UserCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final UserNickName nickName;

    public UserCardBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView nameText,
                           @NonNull SimpleDraweeView avatarImage,
                           @NonNull UserNickName nickName) {
        // Every reference is final; binding to different views requires a new instance.
        this.rootView = rootView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.nickName = nickName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
