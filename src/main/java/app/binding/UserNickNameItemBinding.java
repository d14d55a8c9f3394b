/*
 * Wraps a ConstraintLayout row for a user with a nickname view. The constructor takes the avatar,
 * title, image, subtitle and nickname views yet keeps only the root, so getRoot is the single way
 * this binding exposes the row.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.UserNickName;

public final class UserNickNameItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    // Only the root view is kept; the child views are taken but not stored.
    public UserNickNameItemBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView avatar, @NonNull TextView title,
            @NonNull SimpleDraweeView image, @NonNull TextView subtitle, @NonNull UserNickName name) {
        this.rootView = rootView;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }
}
