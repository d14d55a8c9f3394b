package app.core;

import com.lorvinix.lorvinix.model.domain.Album;
import com.lorvinix.lorvinix.model.domain.Comment;

import app.update.ForwardingAdapter;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * Rx {@link Function} that forwards to a Kotlin mapper; the index selects the result type.
 */

public final class ResponseTypeMapFunction<T, R> implements Function<T, R> {

    /**
     * Indexes 0 to 11 cast the result to Response, 12 to Album and 13 to Comment. Any other value
     * casts to List.
     */
    public final int switchIndex;
    public final Function1 mapper;



    public ResponseTypeMapFunction(int switchIndex, Function1 mapper) {
        this.switchIndex = switchIndex;
        this.mapper = mapper;
    }

    /**
     * A result of the wrong type throws ClassCastException here. A null result passes every cast.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final R apply(final T input) {
        return (R) applyRaw(input);
    }

    private Object applyRaw(Object input) {
        switch (switchIndex) {
            case 0:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 1:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 2:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 3:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 4:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 5:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 6:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 7:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 8:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 9:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 10:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 11:
                return (Response) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 12:
                return (Album) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
            case 13:
                return (Comment) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
        }
        // Reached for any index outside 0 to 13, negatives included. The List cast does not check
        // element types.
        return (List) ForwardingAdapter.invokeWith(mapper, "$tmp0", input, "p0", input);
    }
}
