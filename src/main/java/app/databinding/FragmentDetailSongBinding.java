/*
 * View binding for the song detail layout. inflate builds the layout's view tree without attaching
 * it, adds it to the parent if asked, then hands it to bind. bind looks up the nine child views by
 * id and passes them, with the root, to the constructor. Every field is final and set once, so a
 * binding always reflects the views found when it was built. The root must be a LinearLayout,
 * because bind casts it to one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentDetailSongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View googleAd;

  @NonNull
  public final RecyclerView featuringArtistList;

  @NonNull
  public final ProgressBar fragmentDetailSongProgressbar;

  @NonNull
  public final LinearLayout awardList;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView introductionTitle;

  @NonNull
  public final TextView lyrics;

  @NonNull
  public final TextView lyricTitle;

  @NonNull
  public final TextView featureUserTitle;

  /**
   * Stores the references as given with no checks of its own; bind is the path that makes sure
   * each view was found before this runs.
   */
  public FragmentDetailSongBinding(@NonNull LinearLayout rootView, @NonNull View googleAd,
      @NonNull RecyclerView featuringArtistList, @NonNull ProgressBar fragmentDetailSongProgressbar,
      @NonNull LinearLayout awardList, @NonNull TextView introduction,
      @NonNull TextView introductionTitle, @NonNull TextView lyrics, @NonNull TextView lyricTitle,
      @NonNull TextView featureUserTitle) {
    this.rootView = rootView;
    this.googleAd = googleAd;
    this.featuringArtistList = featuringArtistList;
    this.fragmentDetailSongProgressbar = fragmentDetailSongProgressbar;
    this.awardList = awardList;
    this.introduction = introduction;
    this.introductionTitle = introductionTitle;
    this.lyrics = lyrics;
    this.lyricTitle = lyricTitle;
    this.featureUserTitle = featureUserTitle;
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
  public static FragmentDetailSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's layout
    // params for that parent, so the addView below keeps them.
    View root = inflater.inflate(R.layout.fragment_detail_song, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentDetailSongBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.googleAd;
      View googleAd = ViewBindings.findChildViewById(rootView, id);
      if (googleAd == null) {
        break missingId;
      }

      id = R.id.featuringArtistList;
      RecyclerView featuringArtistList = ViewBindings.findChildViewById(rootView, id);
      if (featuringArtistList == null) {
        break missingId;
      }

      id = R.id.fragmentDetailSongProgressbar;
      ProgressBar fragmentDetailSongProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailSongProgressbar == null) {
        break missingId;
      }

      id = R.id.awardList;
      LinearLayout awardList = ViewBindings.findChildViewById(rootView, id);
      if (awardList == null) {
        break missingId;
      }

      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.introductionTitle;
      TextView introductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (introductionTitle == null) {
        break missingId;
      }

      id = R.id.lyrics;
      TextView lyrics = ViewBindings.findChildViewById(rootView, id);
      if (lyrics == null) {
        break missingId;
      }

      id = R.id.lyricTitle;
      TextView lyricTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyricTitle == null) {
        break missingId;
      }

      id = R.id.featureUserTitle;
      TextView featureUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureUserTitle == null) {
        break missingId;
      }

      // A root view that is not a LinearLayout throws ClassCastException here, even when every
      // child was found.
      return new FragmentDetailSongBinding((LinearLayout) rootView, googleAd, featuringArtistList,
          fragmentDetailSongProgressbar, awardList, introduction, introductionTitle, lyrics,
          lyricTitle, featureUserTitle);
    }
    // Reached only through a break, so id is the first absent view; getResourceName gives its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
