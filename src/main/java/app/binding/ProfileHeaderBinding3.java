package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the root, an icon, an avatar, a follow button and a name label for this layout.
 */
public final class ProfileHeaderBinding3 implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final MaterialButton follow;

    @NonNull
    public final TextView name;

    /**
     * Argument order differs from field order. Callers must pass the views in the order declared
     * here, because the two MaterialButton parameters are told apart only by position.
     */
    public ProfileHeaderBinding3(
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialButton card,
            @NonNull final AppCompatImageView icon,
            @NonNull final SimpleDraweeView avatar,
            @NonNull final MaterialButton follow,
            @NonNull final TextView name
    ) {
        this.root = root;
        this.icon = icon;
        this.avatar = avatar;
        this.follow = follow;
        this.name = name;
    }
}
