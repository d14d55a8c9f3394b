/*
 * Hilt fragment-component entry point that injects an EditSongFragment.
 * PlayableItemListFragment.injectOnce calls it with itself cast to that type.
 */
package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass=EditSongFragment.class)
@GeneratedEntryPoint
public abstract interface PlayableFragmentInjector
{
  public abstract void inject(EditSongFragment paramEditSongFragment);
}
