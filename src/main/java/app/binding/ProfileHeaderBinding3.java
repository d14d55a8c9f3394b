/*
 * Inflates a profile header layout and binds its root, an icon, an avatar, a follow button and a
 * name text. bind looks up five ids in order, card first, and throws with the name of the first
 * one absent. inflate always inflates detached, optionally adds the root to parent, and then
 * binds.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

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
     * Each stored argument goes to the field of the same name; getRoot returns root.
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

    /**
     * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
     */
    @NonNull
    public static ProfileHeaderBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so attachment depends only on attachToParent.
        View root = inflater.inflate(R.layout.profile_header3, parent, false);
        // Runs before bind, so if bind throws, the root stays added to parent. parent must be
        // non-null when the flag is true.
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id; throws NullPointerException naming the first one that is absent.
     */
    @NonNull
    public static ProfileHeaderBinding3 bind(@NonNull View rootView) {
        // After a break, this still holds the failing id, which the exception message reports.
        int id;
        // Lookups run in ctor order; the first absent view breaks out to the throw below.
        missingId: {
            // A card child must exist for bind to succeed, and it is checked before every other
            // view.
            id = R.id.card;
            MaterialButton card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.avatar;
            SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.follow;
            MaterialButton follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout; card
            // fills the constructor's second parameter.
            return new ProfileHeaderBinding3((ConstraintLayout) rootView, card, icon, avatar, follow, name);
        }
        // Example: card, icon and avatar are found but follow is missing, so id is R.id.follow and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
