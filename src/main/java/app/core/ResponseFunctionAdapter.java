package app.core;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a Kotlin Function1 as an RxJava Function for use in reactive chains. index only tells
 * the call sites apart; every value makes the same call.
 */
public final class ResponseFunctionAdapter<T, R> implements Function<T, R> {
    public final int index;
    public final Function1 mapper;

    public ResponseFunctionAdapter(final int index, final Function1 mapper) {
        this.index = index;
        this.mapper = mapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R apply(final T o) {
        return (R) applyRaw(o);
    }

    private Object applyRaw(final Object o) {
        return this.mapper.invoke(o);
    }
}
