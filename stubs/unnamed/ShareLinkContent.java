// Stand-in for the Facebook SDK's link share content.
package unnamed;

import android.net.Uri;

public final class ShareLinkContent {
    public final Uri contentUrl;
    public final String quote;

    public ShareLinkContent(ShareLinkContentBuilder builder) {
        contentUrl = builder.contentUrl;
        quote = builder.quote;
    }
}
