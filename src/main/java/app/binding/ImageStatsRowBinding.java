/*
 * Inflates the image_stats_row layout and binds its views. Five views are required and checked one
 * after another in inflate, and four more text views are fetched by id in the constructor. The
 * root is inflated without being attached to parent, so the caller must add getRoot to a container
 * itself; parent only supplies layout parameters. A missing required view stops binding with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.TextView;
import com.lorvinix.lorvinix.R;

public final class ImageStatsRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;


    @NonNull
    public final AppCompatTextView headerTitle;

    @NonNull

    public final SimpleDraweeView image;
    @NonNull

    public final AppCompatTextView headerSubTitle;

    @NonNull

    public final AppCompatTextView right;


    @NonNull

    public final AppCompatTextView viewStatsButton;


    @NonNull
    public static ImageStatsRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {

        View root = layoutInflater.inflate(R.layout.image_stats_row, parent, false);

        // i is set to each id just before its lookup, so when a lookup returns null the code falls
        // out of the nested ifs with i naming the view that failed. For example, if countLabel and
        // avatar are found but headerSubTitle is not, the exception names headerSubTitle.
        int i = R.id.countLabel;
        AppCompatTextView headerTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.countLabel);
        if (headerTitle != null) {
            i = R.id.avatar;
            SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(root, R.id.avatar);
            if (image != null) {
                i = R.id.headerSubTitle;
                AppCompatTextView headerSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.headerSubTitle);
                if (headerSubTitle != null) {
                    i = R.id.nameText;
                    AppCompatTextView right = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.nameText);
                    if (right != null) {
                        i = R.id.subtitleText;
                        AppCompatTextView viewStatsButton = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.subtitleText);
                        if (viewStatsButton != null) {
                            // The cast needs the inflated layout's root to be a ConstraintLayout.
                            // The fields keep the names given here, so headerTitle holds the
                            // countLabel view and right holds the nameText view.
                            return new ImageStatsRowBinding((ConstraintLayout) root, headerTitle, image, headerSubTitle, right, viewStatsButton);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /** Looked up by id in the constructor, under the name its callers read. */
    @NonNull
    public final TextView date;

    @NonNull
    public final TextView extra;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView title;

    public ImageStatsRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView headerTitle, @NonNull SimpleDraweeView image, @NonNull AppCompatTextView headerSubTitle, @NonNull AppCompatTextView right, @NonNull AppCompatTextView viewStatsButton) {

        this.rootView = rootView;

        this.headerTitle = headerTitle;

        this.image = image;

        this.headerSubTitle = headerSubTitle;

        this.right = right;

        this.viewStatsButton = viewStatsButton;
        // These four are fetched from the root's view tree by id in the constructor rather than
        // being passed in, so a caller that uses the constructor directly still gets them filled.
        this.date = rootView.findViewById(R.id.date);
        this.extra = rootView.findViewById(R.id.extra);
        this.status = rootView.findViewById(R.id.status);
        this.title = rootView.findViewById(R.id.title);
    }



    @Override

    @NonNull

    public final View getRoot() {

        return rootView;
    }
}
