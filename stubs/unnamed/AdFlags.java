// Stand-in for the mobile ads SDK internal flag table (unreached).
package unnamed;

public final class AdFlags {
    public static AdFlag contentTagIdName, pauseDetachedViews, viewInspectionEnabled, fullAttributionReporting,
            videoMetadataEnabled, clearcutEnabled;
}
