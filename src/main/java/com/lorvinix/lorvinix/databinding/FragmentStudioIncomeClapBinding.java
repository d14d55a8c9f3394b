/*
 * Groups twenty already-found views of one screen, with a NestedScrollView as root, behind final
 * fields. Unlike the sibling bindings it has no inflate or bind, so every instance comes from a
 * direct constructor call whose caller has located each view itself. Nothing here searches the
 * view tree or reports a missing id.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListTextIcon;
import com.lorvinix.lorvinix.view.widget.ListTextSwitch;
import com.lorvinix.lorvinix.view.widget.studio.StudioCardAdvise;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioIncomeClapBinding implements ViewBinding {
  /**
   * Returned by getRoot, so a caller that attaches this binding to a parent adds the scroll view
   * itself.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * clapGuide and clapThankLetter share the type ListTextIcon, so swapping them in the constructor
   * call still compiles and goes unnoticed.
   */
  @NonNull
  public final ListTextIcon clapGuide;

  @NonNull
  public final RecyclerView clapHistoryList;

  /**
   * clapHistoryListLoading and clapInfoLoading are both ProgressBar, just as the three
   * MaterialButtons, the two ConstraintLayouts and several TextViews share types; only argument
   * order keeps each pair apart.
   */
  @NonNull
  public final ProgressBar clapHistoryListLoading;

  @NonNull
  public final MaterialButton clapHistoryListRetry;

  @NonNull
  public final TextView clapHistoryTitle;

  @NonNull
  public final ConstraintLayout clapInfo;

  @NonNull
  public final ProgressBar clapInfoLoading;

  @NonNull
  public final MaterialButton clapInfoRetry;

  @NonNull
  public final ListTextIcon clapThankLetter;

  @NonNull
  public final ListTextSwitch clapSwitch;

  @NonNull
  public final TextView currentlyClapCount;

  @NonNull
  public final AppCompatImageView currentlyClapCountIcon;

  /**
   * getAccreditedHint is a field, not a method; it and openClapHint are both StudioCardAdvise and
   * can be confused in the same way.
   */
  @NonNull
  public final StudioCardAdvise getAccreditedHint;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final StudioCardAdvise openClapHint;

  @NonNull
  public final MaterialButton studioIncomeWithdrawButton;

  @NonNull
  public final TextView thankLetterSettingHint;

  @NonNull
  public final LinearLayout thankLetterSettingLayout;

  @NonNull
  public final TextView totalClapCount;

  /**
   * Assigns each argument to the field of the same name without checking it; the NonNull marks are
   * lint hints only, so a null passed here stays null until that field is used.
   */
  public FragmentStudioIncomeClapBinding(@NonNull NestedScrollView rootView,
      @NonNull ListTextIcon clapGuide, @NonNull RecyclerView clapHistoryList,
      @NonNull ProgressBar clapHistoryListLoading, @NonNull MaterialButton clapHistoryListRetry,
      @NonNull TextView clapHistoryTitle, @NonNull ConstraintLayout clapInfo,
      @NonNull ProgressBar clapInfoLoading, @NonNull MaterialButton clapInfoRetry,
      @NonNull ListTextIcon clapThankLetter, @NonNull ListTextSwitch clapSwitch,
      @NonNull TextView currentlyClapCount, @NonNull AppCompatImageView currentlyClapCountIcon,
      @NonNull StudioCardAdvise getAccreditedHint, @NonNull ConstraintLayout historyLayout,
      @NonNull StudioCardAdvise openClapHint, @NonNull MaterialButton studioIncomeWithdrawButton,
      @NonNull TextView thankLetterSettingHint, @NonNull LinearLayout thankLetterSettingLayout,
      @NonNull TextView totalClapCount) {
    this.rootView = rootView;
    this.clapGuide = clapGuide;
    this.clapHistoryList = clapHistoryList;
    this.clapHistoryListLoading = clapHistoryListLoading;
    this.clapHistoryListRetry = clapHistoryListRetry;
    this.clapHistoryTitle = clapHistoryTitle;
    this.clapInfo = clapInfo;
    this.clapInfoLoading = clapInfoLoading;
    this.clapInfoRetry = clapInfoRetry;
    this.clapThankLetter = clapThankLetter;
    this.clapSwitch = clapSwitch;
    this.currentlyClapCount = currentlyClapCount;
    this.currentlyClapCountIcon = currentlyClapCountIcon;
    this.getAccreditedHint = getAccreditedHint;
    this.historyLayout = historyLayout;
    this.openClapHint = openClapHint;
    this.studioIncomeWithdrawButton = studioIncomeWithdrawButton;
    this.thankLetterSettingHint = thankLetterSettingHint;
    this.thankLetterSettingLayout = thankLetterSettingLayout;
    this.totalClapCount = totalClapCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
