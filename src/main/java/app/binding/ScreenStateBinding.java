/*
 * Gathers one screen's parts under a LinearLayout root: a ScrollView, a ProgressBar, a
 * DefaultFault view and ten nested bindings, one for each included section. The constructor only
 * stores what it receives, so a caller reaches a child view in two steps, such as
 * summary.summaryOne.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class ScreenStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingBinding header;

  @NonNull
  public final ErrorStateBinding content;

  @NonNull
  public final ItemHeaderBinding summaryTop;

  @NonNull
  public final ItemHeaderBinding summaryBottom;

  @NonNull
  public final EmptyStateBinding moreSection;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final DefaultFault fault;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final UserMediumBinding userMedium;

  @NonNull
  public final SummaryBinding summary;

  @NonNull
  public final ActionBarBinding actions;

  @NonNull
  public final MoreBinding more;

  @NonNull
  public final FooterBinding3 footer;

  /**
   * Takes fourteen arguments in a fixed order. summaryTop and summaryBottom have the same type, so
   * swapping them still compiles, and nothing here tells the two sections apart.
   */
  public ScreenStateBinding(@NonNull LinearLayout rootView, @NonNull LoadingBinding header,
      @NonNull ErrorStateBinding content, @NonNull ItemHeaderBinding summaryTop,
      @NonNull ItemHeaderBinding summaryBottom, @NonNull EmptyStateBinding moreSection,
      @NonNull ScrollView scroll, @NonNull DefaultFault fault, @NonNull ProgressBar progress,
      @NonNull UserMediumBinding userMedium, @NonNull SummaryBinding summary,
      @NonNull ActionBarBinding actions, @NonNull MoreBinding more,
      @NonNull FooterBinding3 footer) {
    this.rootView = rootView;
    this.header = header;
    this.content = content;
    this.summaryTop = summaryTop;
    this.summaryBottom = summaryBottom;
    this.moreSection = moreSection;
    this.scroll = scroll;
    this.fault = fault;
    this.progress = progress;
    this.userMedium = userMedium;
    this.summary = summary;
    this.actions = actions;
    this.more = more;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
