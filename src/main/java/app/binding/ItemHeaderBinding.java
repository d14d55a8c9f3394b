/*
 * Binds a header layout rooted in a ConstraintLayout. bind looks up five children of the given
 * root by id: a title, two drawee images, a button and a subtitle. It checks them in a fixed order
 * and stops at the first that is absent, throwing a NullPointerException that carries that view's
 * resource name. When all five are found it casts the root to ConstraintLayout and builds the
 * binding, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull SimpleDraweeView iconImage, @NonNull SimpleDraweeView badgeImage,
            @NonNull MaterialButton actionButton, @NonNull TextView subtitleText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must itself be a ConstraintLayout; any other root type that holds all five children
     * still makes the final cast throw ClassCastException.
     */
    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; the first missing one is reported by its resource name.
        int id;
        // The labelled block lets each failed lookup jump past the return with id still set to the
        // lookup that failed; a missing badge image, for example, leaves id at
        // R.id.icon_extra_image for the message.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            SimpleDraweeView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.icon_extra_image;
            SimpleDraweeView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new ItemHeaderBinding((ConstraintLayout) rootView, titleText, iconImage,
                    badgeImage, actionButton, subtitleText);
        }
        // getResourceName yields the full package:type/entry form of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
