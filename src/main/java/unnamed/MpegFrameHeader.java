/*
 * Decodes a 32-bit MPEG audio frame header into version, layer, sample rate, bitrate, frame
 * length, samples per frame and channel count. parseHeader validates every field before assigning
 * anything, so a false return leaves the earlier values untouched. The constructor instead copies
 * an MpegHeaderData field by field.
 */
package unnamed;

public final class MpegFrameHeader {
  public int version;
  public int frameLength;
  public int sampleRate;
  public int channelMode;
  public Object layerName;
  public int bitrate;
  public int samplesPerFrame;

  public MpegFrameHeader(MpegHeaderData source) {
    version = source.version;
    frameLength = source.frameSize;
    sampleRate = source.sampleRate;
    channelMode = source.channels;
    layerName = source.mimeType;
    bitrate = source.bitrate;
    samplesPerFrame = source.samplesPerFrame;
  }

  public boolean parseHeader(int header) {
    // The top 11 bits must all be set (frame sync).
    if ((header & ~0x1fffff) == -2097152) {
      // versionBits 3 means MPEG-1, 2 means MPEG-2 and 0 means MPEG-2.5. The value 1 is reserved
      // and rejected.
      int versionBits = (header >>> 19) & 3;
      if (versionBits != 1) {
        // layerBits 3 means Layer I, 2 means Layer II and 1 means Layer III. The value 0 is
        // reserved.
        int layerBits = (header >>> 17) & 3;
        if (layerBits != 0) {
          int bitrateIndex = (header >>> 12) & 15;
          if (bitrateIndex != 0 && bitrateIndex != 15) {
            int sampleRateIndex = (header >>> 10) & 3;
            if (sampleRateIndex != 3) {
              // Indexes 0 and 15 were rejected above, so after this decrement the table index runs
              // from 0 to 13.
              bitrateIndex--;
              version = versionBits;
              layerName = BatchUtils.MIME_TYPES_BY_LAYER[3 - layerBits];
              int rate = BatchUtils.SAMPLE_RATES_V1[sampleRateIndex];
              sampleRate = rate;
              // MPEG-2 halves the table rate and MPEG-2.5 quarters it. For example, a table value
              // of 44100 becomes 22050 or 11025.
              if (versionBits == 2) {
                rate /= 2;
                sampleRate = rate;
              } else if (versionBits == 0) {
                rate /= 4;
                sampleRate = rate;
              }
              int padding = (header >>> 9) & 1;
              int frameSamples = 1152;
              if (layerBits != 1) {
                if (layerBits != 2) {
                  frameSamples = 384;
                }
              } else if (versionBits != 3) {
                frameSamples = 576;
              }
              samplesPerFrame = frameSamples;
              if (layerBits == 3) {
                int bitrateValue;
                if (versionBits == 3) {
                  bitrateValue = BatchUtils.BITRATES_V1_L1[bitrateIndex];
                } else {
                  bitrateValue = BatchUtils.BITRATES_V2_L1[bitrateIndex];
                }
                bitrate = bitrateValue;
                frameLength = (bitrateValue * 12 / rate + padding) * 4;
              } else if (versionBits == 3) {
                int bitrateValue;
                if (layerBits == 2) {
                  bitrateValue = BatchUtils.BITRATES_V1_L2[bitrateIndex];
                } else {
                  bitrateValue = BatchUtils.BITRATES_V1_L3[bitrateIndex];
                }
                bitrate = bitrateValue;
                // Example: a bitrate of 128000 at a rate of 44100 with no padding gives
                // 144*128000/44100 = 417 by integer division.
                frameLength = bitrateValue * 144 / rate + padding;
              } else {
                bitrate = BatchUtils.BITRATES_V2[bitrateIndex];
                frameLength = (layerBits == 1 ? 72 : 144) * bitrate / rate + padding;
              }
              // Channel mode 3 (mono) gives 1 channel, and every other mode gives 2.
              channelMode = ((header >> 6) & 3) == 3 ? 1 : 2;
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  public MpegFrameHeader() {}
}
