/*
 * Converts a Kotlin one-argument function into an RxJava Function<T, R>. apply calls applyRaw,
 * which hands the stored mapper, the input and the labels "$tmp0" and "p0" to
 * RxInterop.checkedInvoke and returns that value cast to R. Index is matched against cases 0 to 11
 * with a default, and each of the thirteen branches makes the identical call.
 */
package app.core;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import app.update.RxInterop;

public final class ResponseStringMapper<T, R> implements Function<T, R> {
    /**
     * Read only by the switch; its value never changes which call runs.
     */
    public final int index;
    public final Function1 mapper;

    public ResponseStringMapper(final int index, final Function1 mapper) {
        this.index = index;
        this.mapper = mapper;
    }

    /**
     * Because R is erased, this cast cannot fail here; a value of another type throws
     * ClassCastException wherever the caller first treats it as R.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final R apply(final T o) {
        return (R) applyRaw(o);
    }

    private Object applyRaw(final Object o) {
        switch (this.index) {
            default: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 11: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 10: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 9: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 8: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 7: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 6: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 5: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 4: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 3: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 2: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 1: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 0: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
        }
    }
}
