/*
 * Inflates a user row layout and exposes four of its views, three of them also under a second
 * field name. inflate looks up user_avatar, name, subtitle and detail in order and throws with the
 * first missing id's name. It then casts the root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for {@link R.layout#user_row}
 */
public final class UserRowBinding2 implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView name, subtitle, detail;

    /** The same views under the names that other callers read. */
    @NonNull
    public final SimpleDraweeView banner;

    /**
     * title and location, like banner, point at views already held under other names.
     */
    @NonNull
    public final TextView title, location;

    public UserRowBinding2(
            @NonNull final LinearLayout root,
            @NonNull final SimpleDraweeView avatar,
            @NonNull final TextView name,
            @NonNull final TextView subtitle,
            @NonNull final TextView detail
    ) {
        this.root = root;
        this.avatar = avatar;
        this.name = name;
        this.subtitle = subtitle;
        this.detail = detail;
        // banner is avatar, title is name and location is detail; subtitle has no second name.
        this.banner = avatar;
        this.title = name;
        this.location = detail;
    }

    @NonNull
    public static UserRowBinding2 inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent
    ) {
        // Inflated detached: parent only provides layout parameters, and the row is not added to
        // it.
        @NonNull final View rootView = inflater.inflate(R.layout.user_row, parent, false);
        // The avatar field is filled from the user_avatar id; viewId always names the lookup about
        // to run.
        int viewId = R.id.user_avatar;
        // Runs once; any break skips the return and reaches the throw.
        do {
        @Nullable final SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, R.id.user_avatar);
        if (avatar == null) {

            break;
        }
        viewId = R.id.name;
        @Nullable final TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {

            break;
        }
        viewId = R.id.subtitle;
        @Nullable final TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle == null) {

            break;
        }
        viewId = R.id.detail;
        @Nullable final TextView detail = ViewBindings.findChildViewById(rootView, R.id.detail);
        if (detail == null) {

            break;
        }

        // The cast throws ClassCastException when the inflated root is not a LinearLayout.
        return new UserRowBinding2((LinearLayout) rootView, avatar, name, subtitle, detail);
        } while (false);

        // Example: user_avatar and name are found but subtitle is missing, so viewId is
        // R.id.subtitle and the message names that resource.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId))
        );
    }
}
