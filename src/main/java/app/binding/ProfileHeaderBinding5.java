/*
 * Holds typed references to a profile header rooted in a ConstraintLayout: an avatar image, a
 * follow button, two progress bars and two text views. The constructor stores each argument in a
 * final field, so the references never change after construction, and getRoot returns the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class ProfileHeaderBinding5 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final MaterialButton followButton;

    @NonNull
    public final ProgressBar firstProgress;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ProgressBar secondProgress;

    /**
     * firstProgress and secondProgress share a type, and so do nameText and detailText; the
     * compiler cannot catch either pair being passed in swapped order.
     */
    public ProfileHeaderBinding5(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView avatarImage, @NonNull MaterialButton followButton,
            @NonNull ProgressBar firstProgress, @NonNull TextView nameText,
            @NonNull TextView detailText, @NonNull ProgressBar secondProgress) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.followButton = followButton;
        this.firstProgress = firstProgress;
        this.nameText = nameText;
        this.detailText = detailText;
        this.secondProgress = secondProgress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
