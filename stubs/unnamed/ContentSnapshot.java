// Stand-in for the mobile ads SDK internal content snapshot (unreached).
package unnamed;

public final class ContentSnapshot {
    public int wordCount;

    public ContentSnapshot(int contentLimit, int textLimit, int wordLimit, int minWordCount, int titleLimit,
            int snippetLimit, int keywordLimit, int viewLimit) {
    }

    public void finish() {
    }
}
