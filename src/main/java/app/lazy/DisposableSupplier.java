package app.lazy;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * n picks the value. 0 and 1 give Unit, and any other n gives a disposable container.
 */
public final class DisposableSupplier implements Function0 {
    public final int n;

    public DisposableSupplier (int n) {
        this.n = n;
    }

    @Override
    public final Object invoke() {
        switch (n) {
            case 0:
                return Unit.INSTANCE;

            case 1:
                return Unit.INSTANCE;

            default:
                // Each call builds a new CompositeDisposable; nothing here caches it.
                return new CompositeDisposable();
        }
    }
}
