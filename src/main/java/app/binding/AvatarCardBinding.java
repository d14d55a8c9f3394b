/*
 * Holds typed references to the views of the avatar_card layout: a ConstraintLayout root, an
 * avatar image, three text views and a follow button. The static inflate method builds the layout
 * without attaching it and finds each required child by id in a fixed order. It either returns a
 * binding with every field set or throws on the first id that is missing. Callers take the root
 * through getRoot and place it themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

public final class AvatarCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView countText;

    @NonNull
    public final MaterialButton followButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The parameter order differs from the field order: the three text views come first and the
     * root fourth, so positional callers must follow this signature, not the field list.
     */
    public AvatarCardBinding(@NonNull TextView countText, @NonNull TextView nameText,
            @NonNull TextView subtitleText, @NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView avatar, @NonNull MaterialButton followButton) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.countText = countText;
        this.followButton = followButton;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for
        // parent's type without adding the view, so attaching stays with the caller and parent may
        // be null.
        View root = inflater.inflate(R.layout.avatar_card, parent, false);

        // id always holds the id of the lookup in progress, so after a null result breaks out of
        // the labeled block, the code below can name that exact view.
        int id;
        missingId: {
            id = R.id.countLabel;
            TextView countText = ViewBindings.findChildViewById(root, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.avatar;
            SimpleDraweeView avatar = ViewBindings.findChildViewById(root, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.followButton;
            MaterialButton followButton = ViewBindings.findChildViewById(root, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }

            // roleRow is required too: a layout without it fails here even after the five stored
            // views were found.
            id = R.id.roleRow;
            LinearLayout roleRow = ViewBindings.findChildViewById(root, id);
            if (roleRow == null) {
                break missingId;
            }

            return new AvatarCardBinding(countText, nameText, subtitleText, (ConstraintLayout) root,
                    avatar, followButton);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable
        // package:id/name string for the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
