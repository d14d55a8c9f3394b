/*
 * Inflates and binds the constraint_drawee_text layout, a drawee avatar with title and subtitle
 * text under a ConstraintLayout root. inflate builds the tree and hands it to bind, which finds
 * the three children by id before casting the root, so bind can also wrap a tree inflated
 * elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ConstraintDraweeTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public ConstraintDraweeTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull SimpleDraweeView avatar,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ConstraintDraweeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent then only shapes the layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.constraint_drawee_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ConstraintDraweeTextBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can read whichever id was being looked up
    // when the break happened.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException after all three children were found.
      return new ConstraintDraweeTextBinding((ConstraintLayout) rootView, avatar, titleText,
          subtitleText);
    }
    // getResourceName gives the full package:type/entry name; if the title text is missing, id
    // still holds R.id.titleText and the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
