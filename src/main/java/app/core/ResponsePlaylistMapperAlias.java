package app.core;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a Kotlin Function1 as an RxJava Function for use in reactive chains. index only tells
 * the call sites apart; every value makes the same call.
 */
public final class ResponsePlaylistMapperAlias implements Function {
    public final int index;
    public final Function1 mapper;

    public ResponsePlaylistMapperAlias(final int index, final Function1 mapper) {
        this.index = index;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(final Object o) {
        return this.mapper.invoke(o);
    }
}
