/*
 * Binds the song_check_item layout, a LinearLayout with a CheckBox, an action button and a
 * ListSong view. inflate creates the tree, optionally attaches it to parent, and always passes the
 * root to bind. bind looks up the three children by id in constructor order. It returns a binding
 * only when all three are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListSong;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class SongCheckItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ListSong song;

    public SongCheckItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull MaterialButton actionButton, @NonNull ListSong song) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.song = song;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static SongCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps root equal to the layout's own LinearLayout; with attachToRoot
    // true the inflater would return parent instead, and the cast in bind would apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.song_check_item, parent, false);
    // When this is true, parent must be non-null despite its Nullable mark, or addView fails
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static SongCheckItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.song;
      ListSong song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a root of that type, even when all
      // three children were found.
      return new SongCheckItemBinding((LinearLayout) rootView, checkBox, actionButton, song);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
