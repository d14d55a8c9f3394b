/*
 * Collects the views of a count-down screen into final fields so callers reach them without their
 * own lookups. bind searches below the given root by id, binds the nested artist bar through
 * CountDownArtistBarBinding.bind, and passes everything to the constructor. Any absent id stops
 * the search and becomes a NullPointerException naming that id. getRoot returns the
 * ConstraintLayout the binding was built from, so bind must be given a view of that type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.facebook.drawee.view.SimpleDraweeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

/**
 * Binds the count-down shown before a scheduled release: navigation and share icons, titles, the
 * four time fields and the artist bar.
 */
public final class PlayableCountDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared first here, but taken as the last constructor argument and found last in bind, so its
   * place in the field list says nothing about lookup order.
   */
  @NonNull
  public final SimpleDraweeView countDownToolbarBackground;

  @NonNull
  public final ImageView countDownNavigationIcon;

  @NonNull
  public final ImageView countDownShareIcon;

  @NonNull
  public final TextView countDownTitle;

  @NonNull
  public final TextView countDownCompleteTitle;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView seconds;

  @NonNull
  public final TextView tens;

  @NonNull
  public final TextView checkSongHint;

  @NonNull
  public final MaterialButton showReleaseSongButton;

  /**
   * Holds a nested binding rather than a view; its own views come from
   * CountDownArtistBarBinding.bind, run on the included layout's root.
   */
  @NonNull
  public final CountDownArtistBarBinding artistLayout;

  public PlayableCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countDownNavigationIcon, @NonNull ImageView countDownShareIcon,
      @NonNull TextView countDownTitle, @NonNull TextView countDownCompleteTitle,
      @NonNull TextView hours, @NonNull TextView minutes, @NonNull TextView seconds,
      @NonNull TextView tens, @NonNull TextView checkSongHint,
      @NonNull MaterialButton showReleaseSongButton, @NonNull CountDownArtistBarBinding artistLayout, @NonNull SimpleDraweeView countDownToolbarBackground) {
    // Assignment order does not matter: every field is final and written exactly once, and nothing
    // reads them until the constructor returns.
    this.countDownToolbarBackground = countDownToolbarBackground;
    this.rootView = rootView;
    this.countDownNavigationIcon = countDownNavigationIcon;
    this.countDownShareIcon = countDownShareIcon;
    this.countDownTitle = countDownTitle;
    this.countDownCompleteTitle = countDownCompleteTitle;
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
    this.tens = tens;
    this.checkSongHint = checkSongHint;
    this.showReleaseSongButton = showReleaseSongButton;
    this.artistLayout = artistLayout;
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
  public static PlayableCountDownBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break fires it still names the view that
    // was absent.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.countDownNavigationIcon;
      // findChildViewById searches below rootView but not rootView itself, and the result is cast
      // to the local's type, so a view with this id but another class fails with
      // ClassCastException rather than the missing-view message.
      ImageView countDownNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (countDownNavigationIcon == null) {
        break missingId;
      }

      id = R.id.countDownShareIcon;
      ImageView countDownShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (countDownShareIcon == null) {
        break missingId;
      }

      id = R.id.countDownTitle;
      TextView countDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countDownTitle == null) {
        break missingId;
      }

      id = R.id.countDownCompleteTitle;
      TextView countDownCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (countDownCompleteTitle == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.seconds;
      TextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.tens;
      TextView tens = ViewBindings.findChildViewById(rootView, id);
      if (tens == null) {
        break missingId;
      }

      id = R.id.checkSongHint;
      TextView checkSongHint = ViewBindings.findChildViewById(rootView, id);
      if (checkSongHint == null) {
        break missingId;
      }

      id = R.id.showReleaseSongButton;
      MaterialButton showReleaseSongButton = ViewBindings.findChildViewById(rootView, id);
      if (showReleaseSongButton == null) {
        break missingId;
      }

      id = R.id.artistLayout;
      View artistLayout = ViewBindings.findChildViewById(rootView, id);
      if (artistLayout == null) {
        break missingId;
      }
      // The artist bar is bound as soon as it is found, so if that nested bind throws, the error
      // surfaces before the background lookup below runs.
      CountDownArtistBarBinding binding_artistLayout = CountDownArtistBarBinding.bind(artistLayout);

      id = R.id.countDownToolbarBackground;
      SimpleDraweeView countDownToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (countDownToolbarBackground == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even after every child was found.
      return new PlayableCountDownBinding((ConstraintLayout) rootView, countDownNavigationIcon,
          countDownShareIcon, countDownTitle, countDownCompleteTitle, hours, minutes, seconds, tens,
          checkSongHint, showReleaseSongButton, binding_artistLayout, countDownToolbarBackground);
    }
    // Example: if seconds is absent, id still holds R.id.seconds, getResourceName yields its name
    // in package:type/entry form, and the message becomes the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
