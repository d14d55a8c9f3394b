/*
 * Bridges a Kotlin one-parameter function into RxJava's Function interface. apply calls applyRaw,
 * which hands the stored mapper and the input, labelled "$tmp0" and "p0", to
 * RxInterop.checkedInvoke; the value returned is cast to R. The index field selects among cases
 * 0–9 and default, but each branch holds the identical call.
 */
package app.core;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import app.update.RxInterop;

public final class ResponseListMapper<T, R> implements Function<T, R> {
    public final int index;
    /**
     * Kept raw and public; it is forwarded uncast on every call.
     */
    public final Function1 mapper;

    public ResponseListMapper(final int index, final Function1 mapper) {
        this.index = index;
        this.mapper = mapper;
    }

    /**
     * The unchecked (R) cast is erased, so type mismatches escape this method and surface at the
     * caller.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final R apply(final T o) {
        return (R) applyRaw(o);
    }

    private Object applyRaw(final Object o) {
        // An index of 10 or -1 goes to default and produces exactly what index 0 would.
        switch (this.index) {
            default: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 9: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 8: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 5: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 7: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 6: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 2: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 3: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 0: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 4: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
            case 1: {
                return RxInterop.checkedInvoke(this.mapper, "$tmp0", o, "p0", o);
            }
        }
    }
}
