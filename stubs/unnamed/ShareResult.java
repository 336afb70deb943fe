// Stand-in for the Facebook SDK's share result: the id of the post.
package unnamed;

public final class ShareResult {
    public final String postId;

    public ShareResult(String postId) {
        this.postId = postId;
    }
}
