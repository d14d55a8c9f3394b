package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListSongDate;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * Pairs a button with a ListSongDate widget under a ConstraintLayout root.
 */
public final class ListSongDateBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ListSongDate date;

    public ListSongDateBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialButton button,
            @NonNull final ListSongDate date
    ) {
        this.root = root;
        this.button = button;
        this.date = date;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ListSongDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_song_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ListSongDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.date;
      ListSongDate date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      return new ListSongDateBinding((ConstraintLayout) rootView, button, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
