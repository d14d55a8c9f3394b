package app.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * RecommendSongsFragment: Hilt Entry point.
 */
@OriginatingElement(topLevelClass = RecommendSongsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SendCommentFragmentInjector {
    /**
     * Injects the fragment RecommendSongsFragment.
     */
    void injectSendCommentFragment(RecommendSongsFragment fragment);
}
