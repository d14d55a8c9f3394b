/*
 * Holds typed references to a user row laid out in a LinearLayout: an avatar image, a status
 * toggle button, a title text and a nickname view. The constructor stores each argument in a final
 * field, and getRoot returns the LinearLayout so the row can be attached as a whole.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.StatusToggleButton;
import com.lorvinix.lorvinix.view.widget.UserNickName;

public final class UserRowBinding5 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final StatusToggleButton followToggle;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final UserNickName nickNameView;

    public UserRowBinding5(@NonNull LinearLayout rootView,
            @NonNull SimpleDraweeView avatarImage, @NonNull StatusToggleButton followToggle,
            @NonNull TextView titleText, @NonNull UserNickName nickNameView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.followToggle = followToggle;
        this.titleText = titleText;
        this.nickNameView = nickNameView;
    }

    /**
     * Returns the row root passed first to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
