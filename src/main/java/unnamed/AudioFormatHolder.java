/*
 * Bundles the state kept for one audio format: a mutable index and TrackInfo, and fixed references
 * to the format snapshot, its listener and its sample parser. A TrueHD sample reader is created
 * only for the TrueHD MIME type.
 */
package unnamed;

public final class AudioFormatHolder {
    public int index;
    public TrackInfo trackInfo;
    public final SampleParser parser;
    public final TrueHdSampleReader trueHdSampleReader;
    public final ParamsSnapshot format;
    public final FormatListener listener;

    public AudioFormatHolder(ParamsSnapshot paramsSnapshot, FormatListener formatListener, SampleParser sampleParser) {
        this.format = paramsSnapshot;
        this.listener = formatListener;
        this.parser = sampleParser;
        // Calling equals on the literal means a null sampleMimeType yields false rather than
        // throwing, so every format other than TrueHD gets a null reader.
        this.trueHdSampleReader = "audio/true-hd".equals(paramsSnapshot.settings.sampleMimeType) ? new TrueHdSampleReader() : null;
    }
}
