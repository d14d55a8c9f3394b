package app.core;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a Kotlin Function1 as an RxJava Function for use in reactive chains. index only tells
 * the call sites apart; every value makes the same call.
 */
public final class ResponseObjectMapper<T, R> implements Function<T, R> {
    public final Function1 mapper;
    public final int index;

    public ResponseObjectMapper(final Function1 mapper, final int index) {
        this.mapper = mapper;
        this.index = index;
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
