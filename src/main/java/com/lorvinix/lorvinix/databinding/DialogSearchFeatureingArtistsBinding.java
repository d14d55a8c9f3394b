package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
public final class DialogSearchFeatureingArtistsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View addNonSVArtist;

  @NonNull
  public final TextView addNonSVArtistDescription;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView inputText;

  public DialogSearchFeatureingArtistsBinding(@NonNull LinearLayout rootView,
      @NonNull View addNonSVArtist, @NonNull TextView addNonSVArtistDescription,
      @NonNull RecyclerView resultsList, @NonNull TextView inputText) {
    this.rootView = rootView;
    this.addNonSVArtist = addNonSVArtist;
    this.addNonSVArtistDescription = addNonSVArtistDescription;
    this.resultsList = resultsList;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static DialogSearchFeatureingArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static DialogSearchFeatureingArtistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_featureing_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static DialogSearchFeatureingArtistsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.addNonSVArtist;
      View addNonSVArtist = ViewBindings.findChildViewById(rootView, id);
      if (addNonSVArtist == null) {
        break missingId;
      }

      id = R.id.addNonSVArtistDescription;
      TextView addNonSVArtistDescription = ViewBindings.findChildViewById(rootView, id);
      if (addNonSVArtistDescription == null) {
        break missingId;
      }

      id = R.id.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      return new DialogSearchFeatureingArtistsBinding((LinearLayout) rootView, addNonSVArtist,
          addNonSVArtistDescription, resultsList, inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
