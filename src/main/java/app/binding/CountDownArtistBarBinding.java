/*
 * Bundles the root LinearLayout of an artist bar with four child views (a StatusToggleButton, a
 * SimpleDraweeView and two TextViews), so callers reach them through final fields instead of
 * repeated id lookups. The static bind method builds an instance from an already-inflated view: it
 * finds each child by id under the root, throws if any is missing, and otherwise hands all of them
 * to the constructor. getRoot returns the root, as the ViewBinding contract requires.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.StatusToggleButton;

/**
 * Binds the artist bar under the release count-down; the whole bar opens the artist.
 */
public final class CountDownArtistBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final StatusToggleButton artistBarFollowButton;

  /**
   * The parameters after rootView come in a different order from the field declarations, and bind
   * passes its views in this parameter order. infoText and nameText share a type, so swapping them
   * on either side compiles but puts each text in the other's view.
   */
  public CountDownArtistBarBinding(@NonNull LinearLayout rootView,
      @NonNull StatusToggleButton artistBarFollowButton, @NonNull SimpleDraweeView avatar, @NonNull TextView infoText, @NonNull TextView nameText) {
    this.nameText = nameText;
    this.infoText = infoText;
    this.avatar = avatar;
    this.rootView = rootView;
    this.artistBarFollowButton = artistBarFollowButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static CountDownArtistBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.artistBarFollowButton;
      // findChildViewById is generic, so this assignment casts the result; a view of another type
      // under this id throws ClassCastException instead of breaking out.
      StatusToggleButton artistBarFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (artistBarFollowButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even after
      // all four children were found.
      return new CountDownArtistBarBinding((LinearLayout) rootView, artistBarFollowButton, avatar, infoText, nameText);
    }
    // Reached only by a break, with id still holding the failed lookup; e.g. a missing avatar
    // gives a message ending in its full resource name, of the form package:id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
