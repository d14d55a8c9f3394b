/*
 * Hilt fragment-component entry point that injects an EditPlaylistFragment.
 * PlayableItemFragment.injectOnce reaches it by casting its generated component to this type.
 */
package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass=EditPlaylistFragment.class)
@GeneratedEntryPoint
public abstract interface EditPlaylistFragmentInjector
{
  public abstract void inject(EditPlaylistFragment paramEditPlaylistFragment);
}
