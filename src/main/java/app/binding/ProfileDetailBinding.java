/*
 * Inflates a profile-detail layout and binds its root and twelve child views into final fields.
 * Both inflate overloads funnel into bind, and the one-argument form is the three-argument one
 * with no parent. bind looks up the twelve ids in a fixed order and throws with the name of the
 * first one absent. A successful bind casts the root to ConstraintLayout and hands every found
 * view to the constructor in matching order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ProfileDetailBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView cover;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView caption;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final LinearLayout section;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout footer;
  /**
   * These three fields come after footer in both the constructor and bind; lyricsCard and svQuake
   * are typed as plain View.
   */
  @NonNull
  public final SimpleDraweeView background;

  @NonNull
  public final View lyricsCard;

  @NonNull
  public final View svQuake;


    /**
     * Stores each argument as given, in the same order that bind passes them.
     */
    public ProfileDetailBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final SimpleDraweeView cover,
            @NonNull final MaterialButton button,
            @NonNull final TextView caption,
            @NonNull final SimpleDraweeView avatar,
            @NonNull final LinearLayout section,
            @NonNull final LinearLayout header,
            @NonNull final RecyclerView list,
            @NonNull final TextView label,
            @NonNull final LinearLayout footer,
      @NonNull SimpleDraweeView background,
      @NonNull View lyricsCard,
      @NonNull View svQuake) {
        this.root = root;
        this.cover = cover;
        this.button = button;
        this.caption = caption;
        this.avatar = avatar;
        this.section = section;
        this.header = header;
        this.list = list;
        this.label = label;
        this.footer = footer;
    this.background = background;
    this.lyricsCard = lyricsCard;
    this.svQuake = svQuake;
    }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from one and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching, so attachment is decided only by the flag below.
    View root = inflater.inflate(R.layout.profile_detail, parent, false);
    // Attaching happens before bind, so when a lookup throws, the root has already been added to
    // parent. parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // When a break leaves the block, this still holds the id that failed, which is what the
    // message reports.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.section;
      LinearLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // background, lyricsCard and svQuake are required as well; a layout missing any of them
      // fails after the earlier nine lookups succeed.
      id = R.id.background;
      SimpleDraweeView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.lyricsCard;
      View lyricsCard = ViewBindings.findChildViewById(rootView, id);
      if (lyricsCard == null) {
        break missingId;
      }

      id = R.id.svQuake;
      View svQuake = ViewBindings.findChildViewById(rootView, id);
      if (svQuake == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new ProfileDetailBinding((ConstraintLayout) rootView, cover, button, caption, avatar,
          section, header, list, label, footer, background, lyricsCard, svQuake);
    }
    // Example: if the first eleven lookups succeed and svQuake is missing, id equals R.id.svQuake
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
