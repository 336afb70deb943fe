/*
 * Groups TrueHD sample chunks into combined sample metadata. Once peekSyncWord has matched a byte
 * pattern in the stream's first ten bytes, appendSample collects up to 16 chunks. flushPending
 * then reports them to the SampleSink as one sample, using the first chunk's time and flags, the
 * summed sizes and the last offset.
 */
package unnamed;

import java.io.IOException;

public final class TrueHdSampleReader {

  public final byte[] syncBuffer = new byte[ 10 ];

  public boolean foundSyncWord;

  public long sampleTimeUs;
  public int sampleFlags;
  public int sampleSize;
  public int lastChunkSize;

  public int pendingCount;

  public final void peekSyncWord(PeekableInput input) throws IOException {
    if (foundSyncWord) {
      return;
    }
    // Peeking and then resetting leaves the read position unchanged. The check repeats on each
    // call until it matches.
    input.peekFully(syncBuffer, 0, 10);
    input.resetPeekPosition();
    // Masking byte 7 with 0xFE ignores its lowest bit, so two values match at that position.
    if (((syncBuffer[ 4 ] == (byte) 0xF8) &&
            (syncBuffer[ 5 ] == (byte) 0x72 &&
            syncBuffer[ 6 ] == (byte) 0x6F &&
            (syncBuffer[ 7 ] & (byte) 0xFE) == (byte) 0xBA))
    ) {
      foundSyncWord = true;
    }
  }

  public final void appendSample(SampleSink output, long timeUs, int flags,
                    int size, int offset, CryptoData cryptoData) {
    // This check runs before the sync check, so it applies even while chunks are being ignored.
    boolean contiguous = lastChunkSize <= (offset + size);
    CheckUtils.checkState(
            "TrueHD chunk samples must be contiguous in the sample queue.", contiguous);
    if (!foundSyncWord) {
      return;
    }
    int count = pendingCount;
    pendingCount = count + 1;
    if (count == 0) {
      sampleTimeUs = timeUs;
      sampleFlags = flags;
      sampleSize = 0;
    }
    // Example: chunks of sizes 100 and 120 give a pending sampleSize of 220.
    sampleSize += size;
    lastChunkSize = offset;

    // Fewer than 16 chunks stay pending until the owner calls flushPending.
    if (pendingCount >= 16) {
      flushPending(output, cryptoData);
    }
  }

  public final void flushPending(SampleSink output, CryptoData cryptoData) {
    if (pendingCount > 0) {
      output.sampleMetadata(
              sampleTimeUs, sampleFlags, sampleSize, lastChunkSize, cryptoData);
      pendingCount = 0;
    }
  }
}
