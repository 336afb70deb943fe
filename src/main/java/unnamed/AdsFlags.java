/*
 * Declares six flag definitions, each pairing a string key with a typed default, built once when
 * the class loads. Five are long-valued and one is boolean, and callers read all of them through
 * these shared static fields.
 */
package unnamed;

public abstract class AdsFlags {
    public static final FlagDefinition contentAgeWeight;
    public static final FlagDefinition enableContentFetching;
    public static final FlagDefinition fingerprintNumber;
    public static final FlagDefinition contentLengthWeight;
    public static final FlagDefinition minContentLength;
    public static final FlagDefinition sleepSeconds;

    static {
        contentAgeWeight = FlagDefinition.ofLong("gads:content_age_weight", 1L);
        enableContentFetching = FlagDefinition.ofBoolean("gads:enable_content_fetching", true);
        fingerprintNumber = FlagDefinition.ofLong("gads:fingerprint_number", 10L);
        contentLengthWeight = FlagDefinition.ofLong("gads:content_length_weight", 1L);
        minContentLength = FlagDefinition.ofLong("gads:min_content_len", 11L);
        sleepSeconds = FlagDefinition.ofLong("gads:sleep_sec", 10L);
    }
}
