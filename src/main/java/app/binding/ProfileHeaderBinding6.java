/*
 * Wraps a ConstraintLayout root for a profile header. The constructor accepts the header's avatar,
 * background, text views, settings button and nickname view but stores only the root. This object
 * therefore gives no direct access to those children, and getRoot is its one accessor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.UserNickName;

public final class ProfileHeaderBinding6 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;


    // Only the root view is kept; the child views are taken but not stored.
    public ProfileHeaderBinding6(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView userAvatar, @NonNull SimpleDraweeView userBg, @NonNull TextView userDescription, @NonNull TextView userName, @NonNull MaterialButton userSettingBtn, @NonNull UserNickName userNickName) {
        this.rootView = rootView;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }
}
