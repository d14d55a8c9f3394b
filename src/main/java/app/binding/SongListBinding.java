/*
 * Binds a song row whose ConstraintLayout root holds a MaterialButton, a ListSong view, a
 * navigation MaterialButton and a LinearLayout session area. inflate builds the song_list layout
 * and hands it to bind, which resolves the four children by id and constructs the binding. If the
 * layout lacks one of them, inflate fails with the same exception as bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListSong;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class SongListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ListSong song;
  @NonNull
  public final MaterialButton navigationBtn;

  @NonNull
  public final LinearLayout songSession;


  public SongListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ListSong song,
      @NonNull MaterialButton navigationBtn,
      @NonNull LinearLayout songSession) {
    this.rootView = rootView;
    this.button = button;
    this.song = song;
    this.navigationBtn = navigationBtn;
    this.songSession = songSession;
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
  public static SongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the layout params
    // taken from parent while the attach decision is made here. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static SongListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // The order button, song, navigationBtn, songSession decides which id the error names: a
      // layout missing both song and songSession reports song.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.song;
      ListSong song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      id = R.id.navigationBtn;
      MaterialButton navigationBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigationBtn == null) {
        break missingId;
      }

      id = R.id.songSession;
      LinearLayout songSession = ViewBindings.findChildViewById(rootView, id);
      if (songSession == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SongListBinding((ConstraintLayout) rootView, button, song, navigationBtn,
          songSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
