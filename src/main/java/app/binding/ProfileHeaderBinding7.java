/*
 * Wraps a ConstraintLayout root with an avatar, a name TextView and a bio TextView. bind takes a
 * tree inflated elsewhere and finds the three views by id, throwing with the name of the first
 * absent one.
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

public final class ProfileHeaderBinding7 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView bioText;

  public ProfileHeaderBinding7(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull TextView nameText, @NonNull TextView bioText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.bioText = bioText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view of {@link R.layout#profile_header7} by id; throws NullPointerException
   * naming the first one that is absent.
   */
  @NonNull
  public static ProfileHeaderBinding7 bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and lands on the throw, with id left at the failed lookup.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Example: if avatar is found but nameText is not, id is R.id.nameText and the message ends
      // with a name of the form package:id/nameText; bioText is never searched.
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.bioText;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ProfileHeaderBinding7((ConstraintLayout) rootView, avatar, nameText, bioText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
