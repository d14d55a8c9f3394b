package app.update;

import com.nytimes.android.external.fs3.FSAllReader;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * The type of target depends on functionId: a Function1 for ids 0–10 and an FSAllReader for any
 * other id.
 */
public final class SourceFunction implements Function {
    public final int functionId;
    public final Object target;

    public SourceFunction(Object object, int i) {
        this.functionId = i;
        this.target = object;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.functionId) {
            case 0:
                // Ids 0 and 10 cast the result to List.
                return (List) ForwardingAdapter.invokeWith((Function1) this.target, "$tmp0", input, "p0", input);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                // Ids 1 to 9 cast the result to a retrofit2 Response.
                return (Response) ForwardingAdapter.invokeWith((Function1) this.target, "$tmp0", input, "p0", input);
            case 10:
                return (List) ForwardingAdapter.invokeWith((Function1) this.target, "$tmp0", input, "p0", input);
            default:
                // Any id above 10 or below 0 requires input to be a String.
                return FSAllReader.a((FSAllReader) this.target, (String) input);
        }
    }
}
