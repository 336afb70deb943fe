/*
 * Caps how many bytes can be read from a wrapped file or buffered stream, with limit holding the
 * number of bytes still allowed. Each read asks the wrapped stream for no more than that many
 * bytes and subtracts what arrived. Once the allowance reaches zero the stream reports end of
 * stream, even if the source has more. Closing sets the allowance to zero, so later reads return
 * -1.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    // 0 wraps a FileInputStream, 1 wraps a BufferedInputStream.
    public final int mode;
    public final InputStream wrapped;
    public long limit;

    public LimitedInputStream(BufferedInputStream bufferedInputStream, int i) {
        this.mode = 1;
        this.wrapped = bufferedInputStream;
        this.limit = i;
    }

    public LimitedInputStream(FileInputStream fileInputStream, long j) {
        this.mode = 0;
        this.wrapped = fileInputStream;
        this.limit = j;
    }

    @Override
    public int available() throws IOException {
        switch (this.mode) {
            case 0:
                // File mode answers with the base InputStream result, which is 0, rather than
                // asking the file.
                return super.available();
            default:
                // Buffered mode never reports more than the remaining allowance; for example, 100
                // buffered bytes with limit 30 gives 30.
                return Math.min(((BufferedInputStream) this.wrapped).available(), (int) this.limit);
        }
    }

    @Override
    public final void close() throws IOException {
        int i = this.mode;
        long j = this.limit;
        InputStream inputStream = this.wrapped;
        switch (i) {
            case 0:
                super.close();
                ((FileInputStream) inputStream).close();
                // Zeroing the allowance after closing makes any further read report end of stream
                // without touching the closed stream.
                this.limit = 0L;
                break;
            default:
                // The buffered stream and the allowance left at close are passed to this helper
                // together.
                io.sentry.android.core.x0.d((BufferedInputStream) inputStream, j);
                this.limit = 0L;
                break;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = this.mode;
        long j = this.limit;
        InputStream inputStream = this.wrapped;
        int i4 = -1;
        switch (i3) {
            case 0:
                if (j > 0) {
                    // The request is shrunk to fit the allowance. Asking for 8 bytes with limit 5
                    // reads at most 5, and if 5 arrive the limit drops to 0, so the next call
                    // returns -1.
                    int read = ((FileInputStream) inputStream).read(bArr, i, (int) Math.min(i2, j));
                    if (read != -1) {
                        this.limit -= read;
                    }
                    i4 = read;
                }
                return i4;
            default:
                if (j <= 0) {
                    return -1;
                }
                // The buffered constructor takes an int limit and the limit only shrinks, so this
                // cast cannot overflow.
                int i5 = (int) j;
                int read2 = ((BufferedInputStream) inputStream).read(bArr, i, Math.min(i2, i5));
                // A zero-byte read leaves the allowance alone; only bytes actually returned are
                // charged.
                if (read2 > 0) {
                    this.limit -= read2;
                }
                return read2;
        }
    }

    @Override
    public final int read() throws IOException {
        int i = this.mode;
        long j = this.limit;
        InputStream inputStream = this.wrapped;
        int i2 = -1;
        switch (i) {
            case 0:
                if (j > 0) {
                    // File mode charges one byte before reading, whatever the read then returns.
                    this.limit = j - 1;
                    i2 = ((FileInputStream) inputStream).read();
                }
                return i2;
            default:
                if (j > 0) {
                    int read = ((BufferedInputStream) inputStream).read();
                    // Buffered mode charges a byte only when one arrives, so reaching end of
                    // stream costs nothing.
                    if (read != -1) {
                        this.limit--;
                    }
                    i2 = read;
                }
                return i2;
        }
    }

    @Override
    public long skip(long j) throws IOException {
        int i = this.mode;
        InputStream inputStream = this.wrapped;
        switch (i) {
            case 0:
                // The base skip reads and discards through read(byte[], int, int), so the
                // allowance is still capped and charged in file mode.
                return super.skip(j);
            default:
                // Skips at most the allowance and charges only what the buffered stream reports as
                // skipped.
                long min = Math.min(j, this.limit);
                long j2 = ((BufferedInputStream) inputStream).skip(min);
                this.limit -= j2;
                return j2;
        }
    }
}
