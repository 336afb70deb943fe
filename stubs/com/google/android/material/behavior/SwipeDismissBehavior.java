// Stand-in for the Material library's swipe-dismiss behaviour (unreached; only its drag helper field).
package com.google.android.material.behavior;

import unnamed.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper a;
}
