/*
 * Entry point in the fragment component. HiltChildCommentFragment casts its component to it to
 * inject a ChildCommentFragment.
 */
package app.comments.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = ChildCommentFragment.class
)
public interface ChildCommentFragmentEntryPoint {
  void inject(ChildCommentFragment fragment);
}
