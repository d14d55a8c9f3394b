/*
 * Hilt entry point installed in the fragment component, with one member-injection method per
 * comment-screen fragment type. Calling a method fills the injected fields of the fragment passed
 * in; the component that implements this interface supplies the bodies.
 */
package app.detail;

import albumedit.CommentMentionListFragment;
import albumitems.HotCommentFragment;
import app.comments.ui.CommentFragment;
import chartcomment.ChartCommentFragment;
import chartcomment.FullCommentFragment;
import waitingcomment.WaitingCommentListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects CommentFragment, ChartCommentFragment, FullCommentFragment, HotCommentFragment, WaitingCommentListFragment, CommentMentionListFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentInjector {
  /**
   * Each method takes exactly one fragment type, so a fragment is injected only through the method
   * named for its own class.
   */
  void injectCommentFragment(CommentFragment commentFragment);
  void injectChartCommentFragment(ChartCommentFragment chartCommentFragment);
  void injectFullCommentFragment(FullCommentFragment fullCommentFragment);
  void injectHotCommentFragment(HotCommentFragment hotCommentFragment);
  void injectWaitingCommentListFragment(WaitingCommentListFragment waitingCommentListFragment);
  void injectCommentMentionListFragment(CommentMentionListFragment commentMentionListFragment);
}
