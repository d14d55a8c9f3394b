package androidx.media3.exoplayer.source.preload;

// Runs one of several single-argument callbacks, selected by the kind passed in.
public final class s implements Runnable {
    public final int a;
    public final Object b;

    public s(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 selects the executor supplier call; any other value treats target as a
        // DefaultPreloadManager.
        switch (this.a) {
            case 0:
                PreCacheHelper.ReleasableExecutorSupplier.b((PreCacheHelper.ReleasableExecutorSupplier) this.b);
                return;
            default:
                DefaultPreloadManager.h((DefaultPreloadManager) this.b);
                return;
        }
    }
}
