/*
 * Binds the user_medium_item layout, a LinearLayout with one SvUserMedium child. inflate creates a
 * detached tree and checks for the child inline, and bind runs the same check on a root the caller
 * already has. Both either return a binding with the child set or throw a NullPointerException
 * naming the missing id, and both cast the root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.SvUserMedium;

public final class UserMediumItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SvUserMedium medium;

    public UserMediumItemBinding(@NonNull LinearLayout rootView,
            @NonNull SvUserMedium medium) {
        this.rootView = rootView;
        this.medium = medium;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserMediumItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // parent only supplies layout params here and the view is never added to it, so the caller
        // must attach the returned root itself.
        View root = inflater.inflate(R.layout.user_medium_item, parent, false);

        int id;
        missingId: {
            id = R.id.medium;
            SvUserMedium medium = ViewBindings.findChildViewById(root, id);
            if (medium == null) {
                break missingId;
            }

            return new UserMediumItemBinding((LinearLayout) root, medium);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds an already inflated user_medium_item root (e.g. an include); throws
     * NullPointerException when the medium row is absent.
     */
    @NonNull
    public static UserMediumItemBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; the missing case throws right
        // here.
        int id = R.id.medium;
        SvUserMedium medium = ViewBindings.findChildViewById(rootView, id);
        if (medium == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root of any type other than LinearLayout fails this cast with a ClassCastException.
        return new UserMediumItemBinding((LinearLayout) rootView, medium);
    }
}
