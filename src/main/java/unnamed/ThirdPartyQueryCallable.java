/*
 * Callable that runs QueryExecutor.execute for an ad unit on a background thread, choosing the
 * input shape by mode. Mode 0 wraps a single QueryItem in a one-element list. Any other mode
 * passes the payload as an ArrayList and turns failures into a result.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ThirdPartyQueryCallable implements Callable {
    public final int mode;
    public final String adUnitId;
    public final Context context;
    public final Object payload;
    public final int flags;

    /**
     * The last two int arguments are stored crosswise: i becomes flags and i2 becomes mode.
     */
    public ThirdPartyQueryCallable(String str, Context context, Object thirdPartyQueryInput, int i, int i2) {
        this.mode = i2;
        this.adUnitId = str;
        this.context = context;
        this.payload = thirdPartyQueryInput;
        this.flags = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        QueryResult queryResult;
        int i = this.mode;
        int i2 = this.flags;
        Object obj = this.payload;
        Context context = this.context;
        String str = this.adUnitId;
        switch (i) {
            case 0:
                Object[] items = {(QueryItem) obj};
                ArrayList list = new ArrayList<>(1);
                Object item = items[0];
                // A null payload throws NullPointerException here, and in mode 0 that exception,
                // like any other, propagates out of call.
                Objects.requireNonNull(item);
                list.add(item);
                return QueryExecutor.execute(str, context, Collections.unmodifiableList(list), i2);
            default:
                try {
                    // Any Throwable, including a ClassCastException from a payload that is not an
                    // ArrayList, yields QueryResult(-3) in place of an exception.
                    queryResult = QueryExecutor.execute(str, context, (ArrayList) obj, i2);
                } catch (Throwable unused) {
                    queryResult = new QueryResult(-3);
                }
                return queryResult;
        }
    }
}
