/*
 * Inflates and binds a small header row with an icon, a title, a subtitle and a count text inside
 * a ConstraintLayout. The two-argument inflate defers to the three-argument one with attaching
 * off. That method inflates, optionally attaches, then looks up each child in a fixed order, and
 * either builds the binding or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ProfileHeaderBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    public ProfileHeaderBinding4(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView countText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @NonNull
    public static ProfileHeaderBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Never attaches, so the caller adds getRoot to a parent itself if needed.
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates the row, adding it to parent when attachToParent is set.
     */
    @NonNull
    public static ProfileHeaderBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_header4, parent, false);
        // Attaching happens before any lookup, so if a child is missing, the exception is thrown
        // while the row is already in parent.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // id of the child currently looked up, reported if it is missing
        int missingId = R.id.avatar;
        // The icon is looked up under the avatar id, not an id named after the field.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, R.id.avatar);
        if (iconImage != null) {
            // Each success moves missingId on to the next id before searching, so on failure it
            // names the view that was not found. For example, if the title is found but the
            // subtitle is not, the message names headerSubtitleText.
            missingId = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.titleText);
            if (titleText != null) {
                missingId = R.id.headerSubtitleText;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.headerSubtitleText);
                if (subtitleText != null) {
                    missingId = R.id.countText;
                    TextView countText = (TextView) ViewBindings.findChildViewById(root, R.id.countText);
                    if (countText != null) {
                        // Reached only when all four children exist; root must be a
                        // ConstraintLayout or the cast throws.
                        return new ProfileHeaderBinding4(
                                (ConstraintLayout) root,
                                iconImage,
                                titleText,
                                subtitleText,
                                countText);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
