/*
 * Binds a song list row with a title text, a MaterialButton and a ListSong content view under a
 * ConstraintLayout root. inflate builds the row detached from parent, attaches it on request, and
 * passes it to bind. bind locates the three children by id in constructor order and either builds
 * the binding or throws a NullPointerException carrying the missing view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListSong;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class SongListItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView podcastTitle;

  @NonNull
  public final MaterialButton songList;

  @NonNull
  public final ListSong songListItemContent;

  public SongListItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView podcastTitle, @NonNull MaterialButton songList,
      @NonNull ListSong songListItemContent) {
    this.rootView = rootView;
    this.podcastTitle = podcastTitle;
    this.songList = songList;
    this.songListItemContent = songListItemContent;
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
  public static SongListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the row itself rather than parent, which bind needs
    // because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.song_list_item2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the row is attached before bind runs,
      // so it stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static SongListItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.podcastTitle;
      TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      id = R.id.songList;
      MaterialButton songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      id = R.id.songListItemContent;
      ListSong songListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (songListItemContent == null) {
        break missingId;
      }

      // The cast holds only if the row's root view is a ConstraintLayout; any other type fails
      // with ClassCastException.
      return new SongListItemBinding2((ConstraintLayout) rootView, podcastTitle, songList,
          songListItemContent);
    }
    // For example, if only songListItemContent is missing, the first two checks pass, id ends as
    // R.id.songListItemContent, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
