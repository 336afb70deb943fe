// Stand-in for the mobile ads SDK internal content fetch task (unreached).
package unnamed;

import android.view.View;

public class ContentFetchTask {
    public int contentLimit, textLimit, wordLimit, minWordCount, titleLimit, snippetLimit, keywordLimit, viewLimit;
    public String fetchTag;
    public ContentQueue queue;

    public ViewScanResult scanView(View view, ContentSnapshot snapshot) {
        return null;
    }
}
