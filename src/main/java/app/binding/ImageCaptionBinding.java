/*
 * Binds an already inflated view that holds an avatar image and two text views. bind finds avatar,
 * title and subtitle in that order and stops at the first gap. When all three are found, it casts
 * the root to ConstraintLayout and builds the binding from them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageCaptionBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView title, subtitle;

    public ImageCaptionBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final SimpleDraweeView avatar,
            @NonNull final TextView title,
            @NonNull final TextView subtitle
    ) {
        this.root = root;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Looks up each view of {@link R.layout#image_caption} by id; throws NullPointerException
     * naming the first one that is absent.
     */
    @NonNull
    public static ImageCaptionBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; the throw after the block reads it.
        int id;
        // A break from this labelled block skips the return and lands on the throw below.
        missingId: {
            id = R.id.avatar;
            SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout.
            return new ImageCaptionBinding((ConstraintLayout) rootView, avatar, title, subtitle);
        }
        // Example: with avatar and title present but subtitle missing, id equals R.id.subtitle and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
