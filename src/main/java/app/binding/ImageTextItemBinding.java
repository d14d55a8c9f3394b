/*
 * Inflates an item layout whose root is a FrameLayout and keeps typed references to its views.
 * inflate requires six ids in a fixed order and throws with the name of the first missing one. On
 * success it passes five of those views to the constructor, which then looks up three further
 * views by id itself. The three-argument inflate reuses the two-argument one and adds the root to
 * a parent only afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for {@link R.layout#image_text_item}
 */
public final class ImageTextItemBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final View overlay;

    @NonNull
    public final ImageView image;

    @NonNull
    public final SimpleDraweeView avatar;

    /**
     * Two TextView fields on one line: title is the fifth constructor argument and subtitle the
     * sixth.
     */
    @NonNull
    public final TextView title, subtitle;

    /** Looked up by id in the constructor, under the name its callers read. */
    @NonNull
    public final View diver;

    /** Looked up by id in the constructor, under the name its callers read. */
    @NonNull
    public final TextView time;

    /** Looked up by id in the constructor, under the name its callers read. */
    @NonNull
    public final ImageView icon;

    public ImageTextItemBinding(
            @NonNull final FrameLayout root,
            @NonNull final View overlay,
            @NonNull final ImageView image,
            @NonNull final SimpleDraweeView avatar,
            @NonNull final TextView title,
            @NonNull final TextView subtitle
    ) {
        this.root = root;
        this.overlay = overlay;
        this.image = image;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        // findViewById covers root and its descendants and gives null when nothing matches, so
        // diver, time and icon are null for a layout without those ids; inflate reports no error
        // for them.
        this.diver = root.findViewById(R.id.diver);
        this.time = root.findViewById(R.id.time);
        this.icon = root.findViewById(R.id.icon);
    }

    @NonNull
    public static ImageTextItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent
    ) {
        // attachToParent is false here, so parent only supplies layout parameters and the new root
        // is not yet added to it.
        @NonNull final View rootView = inflater.inflate(R.layout.image_text_item, parent, false);
        int viewId = R.id.container;
        do {
        // The layout must contain a container view; inflate throws when it is absent.
        @Nullable final LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) {

            break;
        }
        viewId = R.id.overlay;
        @Nullable final View overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
        if (overlay == null) {

            break;
        }
        viewId = R.id.image;
        @Nullable final ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {

            break;
        }
        viewId = R.id.avatar;
        @Nullable final SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
        if (avatar == null) {

            break;
        }
        viewId = R.id.title;
        @Nullable final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {

            break;
        }
        viewId = R.id.subtitle;
        @Nullable final TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        if (subtitle == null) {

            break;
        }

        // The cast throws ClassCastException when the inflated root is not a FrameLayout.
        return new ImageTextItemBinding(
            (FrameLayout) rootView,
            overlay,
            image,
            avatar,
            title,
            subtitle
        );
        } while (false);

        // Example: container, overlay and image are found but avatar is missing, so viewId is
        // R.id.avatar and the message names that resource.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId))
        );
    }

  /**
   * Inflates as inflate(inflater, parent) does and, when attachToParent is set, adds the root to
   * parent.
   */
  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Binding happens first, so when a lookup throws, the parent is left untouched.
    ImageTextItemBinding binding = inflate(inflater, parent);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
