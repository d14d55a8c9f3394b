/*
 * Thread factory for the animation code: each thread it is asked for is produced by passing the
 * runnable to AnimationLoaderExecutor.a.
 */
package app.animation;

import com.facebook.fresco.animation.bitmap.preparation.loadframe.AnimationLoaderExecutor;

import java.util.concurrent.ThreadFactory;

public final class AnimationThreadFactory implements ThreadFactory {

	@Override
    public Thread newThread(Runnable r) {
        return AnimationLoaderExecutor.a(r);
    }
}
