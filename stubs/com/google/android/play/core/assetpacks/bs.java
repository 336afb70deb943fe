// Stand-in for Play Asset Delivery's pack state (unreached).
package com.google.android.play.core.assetpacks;

public final class bs {
    public bs(String name, int status, int errorCode, long bytesDownloaded, long totalBytes, int percent,
            int updateType, String versionTag, String packType) {
    }
}
