/*
 * Hilt fragment-component entry point whose inject fills an UploadAvatarAndCoverFragment.
 * InjectableFragmentOther.injectOnce calls it after casting its generated component.
 */
package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass=UploadAvatarAndCoverFragment.class)
@GeneratedEntryPoint
public abstract interface RecommendationFragmentInjector
{
  public abstract void inject(UploadAvatarAndCoverFragment paramUploadAvatarAndCoverFragment);
}
