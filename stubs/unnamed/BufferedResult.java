// Stand-in for the Play Games loaded-achievements result: a buffer over the rows.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class BufferedResult {
    public static final class Buffer {
        public final DataHolder holder;

        Buffer(DataHolder holder) {
            this.holder = holder;
        }

        public void release() {
            holder.close();
        }
    }

    public final Buffer data;

    BufferedResult(DataHolder holder) {
        this.data = new Buffer(holder);
    }
}
