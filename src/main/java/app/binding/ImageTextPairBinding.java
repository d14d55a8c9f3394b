/*
 * Inflates the image_text_pair layout, attaches it to parent when one is given, and binds its two
 * images and two text views, also exposing them under a second set of names. Views are checked in
 * a fixed order, and the first missing one ends binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;

public final class ImageTextPairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull

    public final SimpleDraweeView arrowImage;

    @NonNull

    public final TextView arrowText;

    @NonNull

    public final SimpleDraweeView image;

    @NonNull
    public final TextView text;


    @NonNull
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {

        View root = layoutInflater.inflate(R.layout.image_text_pair, parent, false);

        // The inflate call above does not attach, but the root is added here whenever parent is
        // non-null. A caller must not add getRoot to the same parent again, because addView
        // rejects a view that already has a parent.
        if (parent != null) parent.addView(root);

        // i follows the id being looked up, so after a failed lookup it holds that view's id for
        // the exception message.
        int i = R.id.arrowImage;
        SimpleDraweeView arrowImage = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.arrowImage);
        if (arrowImage != null) {
            i = R.id.headerSubTitle;
            TextView arrowText = (TextView) ViewBindings.findChildViewById(root, R.id.headerSubTitle);
            if (arrowText != null) {
                i = R.id.image;
                SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.image);
                if (image != null) {
                    i = R.id.coverMask;
                    // This view must be present but is not kept.
                    if (ViewBindings.findChildViewById(root, R.id.coverMask) != null) {
                        i = R.id.subtitleText;
                        TextView text = (TextView) ViewBindings.findChildViewById(root, R.id.subtitleText);
                        if (text != null) {
                            return new ImageTextPairBinding((ConstraintLayout) root, arrowImage, arrowText, image, text);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The views under the names the comment rows read: the cover, the small picture, the title
     * and the date line.
     */
    @NonNull
    public final SimpleDraweeView background;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView date;

    /**
     * Each alias field is the same object as one stored field: background is image, avatar is
     * arrowImage, description is text and date is arrowText. Setting content through one name
     * changes what the other shows.
     */
    public ImageTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView arrowImage, @NonNull TextView arrowText, @NonNull SimpleDraweeView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.arrowText = arrowText;
        this.image = image;
        this.text = text;
        this.background = image;
        this.avatar = arrowImage;
        this.description = text;
        this.date = arrowText;
    }

    @Override
    @NonNull
    public final View getRoot() {

        return rootView;

    }

}
