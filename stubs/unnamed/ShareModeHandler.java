// Stand-in for one of the Facebook SDK's share mode handlers: a link share needs a link.
package unnamed;

public final class ShareModeHandler {
    public final ShareMode mode;

    public ShareModeHandler(ShareMode mode) {
        this.mode = mode;
    }

    public boolean canShow(ShareLinkContent content, boolean isBestEffort) {
        return content != null && content.contentUrl != null;
    }
}
