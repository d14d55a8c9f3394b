package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListSong;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class SongPairBinding implements ViewBinding {
    @NonNull
    public final ListSong firstSong;
    @NonNull
    public final ListSong secondSong;

    public SongPairBinding(@NonNull ListSong firstSong, @NonNull ListSong secondSong) {
        this.firstSong = firstSong;
        this.secondSong = secondSong;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the first song view itself, so there is no separate container; secondSong is
        // held alongside it.
        return firstSong;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static SongPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.song_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static SongPairBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.secondSong;
      ListSong secondSong = ViewBindings.findChildViewById(rootView, id);
      if (secondSong == null) {
        break missingId;
      }

      return new SongPairBinding((ListSong) rootView, secondSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
