/*
 * Hilt fragment-component entry point whose inject fills a SongReviewFragment.
 * InjectableDialogFragment.injectOnce calls it after casting itself.
 */
package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass=SongReviewFragment.class)
@GeneratedEntryPoint
public abstract interface ContentFragmentInjector
{
  public abstract void inject(SongReviewFragment paramSongReviewFragment);
}
