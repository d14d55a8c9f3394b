/*
 * Holds the views of a playlist detail screen, each passed in already found through the
 * constructor and kept in a final field, so one binding always points at the same view tree. No
 * lookup or inflation happens here, and getRoot returns the constraint root.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListHead;
import com.lorvinix.lorvinix.view.widget.ReadMoreTextView;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentDetailPlayablelistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four playableBottomList fields (progress bar, recycler, retry button, status text) are
   * separate views; this class sets none of their state.
   */
  @NonNull
  public final ProgressBar playableBottomListProgressbar;

  @NonNull
  public final RecyclerView playableBottomListRecyclerview;

  @NonNull
  public final MaterialButton playableBottomListRetry;

  @NonNull
  public final TextView playableBottomListStatusText;

  @NonNull
  public final FrameLayout playableListBannerAds;

  @NonNull
  public final ReadMoreTextView textPlaylistIntroduction;

  @NonNull
  public final ListHead titlePlaylistIntroduction;

  @NonNull
  public final ListHead titlePlaylistSongList;

  /**
   * Arguments are stored in the order given; the two ListHead parameters share a type, so swapping
   * them compiles and puts each header in the other's field.
   */
  public FragmentDetailPlayablelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar playableBottomListProgressbar,
      @NonNull RecyclerView playableBottomListRecyclerview,
      @NonNull MaterialButton playableBottomListRetry,
      @NonNull TextView playableBottomListStatusText, @NonNull FrameLayout playableListBannerAds,
      @NonNull ReadMoreTextView textPlaylistIntroduction,
      @NonNull ListHead titlePlaylistIntroduction, @NonNull ListHead titlePlaylistSongList) {
    this.rootView = rootView;
    this.playableBottomListProgressbar = playableBottomListProgressbar;
    this.playableBottomListRecyclerview = playableBottomListRecyclerview;
    this.playableBottomListRetry = playableBottomListRetry;
    this.playableBottomListStatusText = playableBottomListStatusText;
    this.playableListBannerAds = playableListBannerAds;
    this.textPlaylistIntroduction = textPlaylistIntroduction;
    this.titlePlaylistIntroduction = titlePlaylistIntroduction;
    this.titlePlaylistSongList = titlePlaylistSongList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout widened to View, as the ViewBinding interface requires.
    return rootView;
  }
}
