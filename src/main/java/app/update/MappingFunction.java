/*
 * RxJava mapping function that applies a Kotlin Function1 to each input, sending it through
 * ForwardingAdapter.invokeWith and casting the result by functionId. Id 0 expects an OkHttp
 * Response, ids 1 to 9 a Retrofit Response, and any other id a List. The casts only check the
 * type: a mapper that returns something else makes apply throw ClassCastException, while a null
 * result passes every cast.
 */
package app.update;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.Response;

public final class MappingFunction implements Function {
    public final int functionId;
    public final Function1 mapper;

    public MappingFunction(int i, Function1 function1) {
        this.functionId = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object p0) {
        // The default label sits before cases 1 to 9, but switch matches by value, not by order,
        // so only ids outside 0 to 9 reach it. For example, id 5 casts to retrofit2.Response and
        // id 12 casts to List.
        switch (this.functionId) {
            case 0:
                // The fully qualified name shows the split: id 0 is the OkHttp response type,
                // while ids 1 to 9 use Retrofit's.
                return (Response) ForwardingAdapter.invokeWith(this.mapper, "$tmp0", p0, "p0", p0);
            default:
                return (List) ForwardingAdapter.invokeWith(this.mapper, "$tmp0", p0, "p0", p0);
            case 1:
                return (retrofit2.Response) ForwardingAdapter.invokeWith(this.mapper, "$tmp0", p0, "p0", p0);
            case 2:
                return (retrofit2.Response) ForwardingAdapter.invokeWith(this.mapper, "$tmp0", p0, "p0", p0);
            case 3:
                return (retrofit2.Response) ForwardingAdapter.invokeWith(this.mapper, "$tmp0", p0, "p0", p0);
            case 4:
                return (retrofit2.Response) ForwardingAdapter.invokeWith(this.mapper, "$tmp0", p0, "p0", p0);
            case 5:
                return (retrofit2.Response) ForwardingAdapter.invokeWith(this.mapper, "$tmp0", p0, "p0", p0);
            case 6:
                return (retrofit2.Response) ForwardingAdapter.invokeWith(this.mapper, "$tmp0", p0, "p0", p0);
            case 7:
                return (retrofit2.Response) ForwardingAdapter.invokeWith(this.mapper, "$tmp0", p0, "p0", p0);
            case 8:
                return (retrofit2.Response) ForwardingAdapter.invokeWith(this.mapper, "$tmp0", p0, "p0", p0);
            case 9:
                return (retrofit2.Response) ForwardingAdapter.invokeWith(this.mapper, "$tmp0", p0, "p0", p0);
        }
    }
}
