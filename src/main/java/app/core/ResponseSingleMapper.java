/*
 * Lets a Kotlin Function1 serve as an RxJava Function<T, R>: apply forwards the input to applyRaw,
 * which returns the result of RxInterop.checkedInvoke called with the mapper, the input and the
 * labels "$tmp0" and "p0".
 */
package app.core;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import app.update.RxInterop;

public final class ResponseSingleMapper<T, R> implements Function<T, R> {
    /**
     * Stored once; only consulted by applyRaw's switch.
     */
    public final int index;
    public final Function1 mapper;

    public ResponseSingleMapper(final int index, final Function1 mapper) {
        this.index = index;
        this.mapper = mapper;
    }

    /**
     * Unchecked cast to an erased R: a mismatch is reported by the caller's own use of the value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final R apply(final T o) {
        return (R) applyRaw(o);
    }

    private Object applyRaw(final Object o) {
        // Nine listed cases, 0 through 8, and default all make one and the same call, so index
        // does not affect the returned value.
        switch (this.index) {
            default: {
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
