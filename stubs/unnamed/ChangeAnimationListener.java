// Stand-in for AndroidX RecyclerView's default item animator change listener (unreached).
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ChangeAnimationListener extends AnimatorListenerAdapter {
    public ChangeAnimationListener(ChangeAnimator animator, ChangeInfo info, ViewPropertyAnimator anim, View view, int which) {
    }
}
