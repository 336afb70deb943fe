// Stand-in for the Facebook SDK's link share content builder.
package unnamed;

import android.net.Uri;

public final class ShareLinkContentBuilder {
    public Uri contentUrl;
    public String quote;
}
