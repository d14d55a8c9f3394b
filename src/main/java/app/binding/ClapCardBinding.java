/*
 * Binds one clap card: a number, a clap count, a comment badge, a song's cover, title and
 * subtitle, a date, a gradient border and an inner card layout. inflate builds the layout and
 * passes its root to bind. bind finds the nine children by id in a fixed order and hands them to
 * the constructor. A missing child stops binding with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.GradientStrokeBorder;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class ClapCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView clapNumber;

  @NonNull
  public final TextView clapCount;

  @NonNull
  public final ImageView clapCommentBadge;

  @NonNull
  public final ImageView songCover;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView songSubtitle;

  @NonNull
  public final TextView clapDate;

  @NonNull
  public final GradientStrokeBorder border;

  @NonNull
  public final LinearLayout cardLayout;

  public ClapCardBinding(@NonNull LinearLayout rootView, @NonNull TextView clapNumber,
      @NonNull TextView clapCount, @NonNull ImageView clapCommentBadge, @NonNull ImageView songCover,
      @NonNull TextView songTitle, @NonNull TextView songSubtitle, @NonNull TextView clapDate,
      @NonNull GradientStrokeBorder border, @NonNull LinearLayout cardLayout) {
    this.rootView = rootView;
    this.clapNumber = clapNumber;
    this.clapCount = clapCount;
    this.clapCommentBadge = clapCommentBadge;
    this.songCover = songCover;
    this.songTitle = songTitle;
    this.songSubtitle = songSubtitle;
    this.clapDate = clapDate;
    this.border = border;
    this.cardLayout = cardLayout;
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
  public static ClapCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent. It
    // is added by hand only when asked, and bind runs after that.
    View root = inflater.inflate(R.layout.clap_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ClapCardBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // If clapNumber is found but clapCount is not, the break leaves id equal to R.id.clapCount,
      // and the message names that id.
      id = R.id.clapNumber;
      TextView clapNumber = ViewBindings.findChildViewById(rootView, id);
      if (clapNumber == null) {
        break missingId;
      }

      id = R.id.clapCount;
      TextView clapCount = ViewBindings.findChildViewById(rootView, id);
      if (clapCount == null) {
        break missingId;
      }

      id = R.id.clapCommentBadge;
      ImageView clapCommentBadge = ViewBindings.findChildViewById(rootView, id);
      if (clapCommentBadge == null) {
        break missingId;
      }

      id = R.id.songCover;
      ImageView songCover = ViewBindings.findChildViewById(rootView, id);
      if (songCover == null) {
        break missingId;
      }

      id = R.id.songTitle;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.songSubtitle;
      TextView songSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (songSubtitle == null) {
        break missingId;
      }

      id = R.id.clapDate;
      TextView clapDate = ViewBindings.findChildViewById(rootView, id);
      if (clapDate == null) {
        break missingId;
      }

      id = R.id.border;
      // The border is a GradientStrokeBorder, so the view with this id must be that class or a
      // subclass.
      GradientStrokeBorder border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      // cardLayout is a child found by id, not the root, so the layout has two LinearLayouts that
      // are bound apart.
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even though all
      // nine children were found.
      return new ClapCardBinding((LinearLayout) rootView, clapNumber, clapCount, clapCommentBadge,
          songCover, songTitle, songSubtitle, clapDate, border, cardLayout);
    }
    // getResourceName returns the form package:id/name, for example ending in id/songCover when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
