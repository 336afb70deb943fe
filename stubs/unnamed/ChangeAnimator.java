// Stand-in for AndroidX RecyclerView's default item animator (unreached).
package unnamed;

import java.util.List;

public class ChangeAnimator {
    public long changeDuration;
    public List changeAnimations, changesList;
}
