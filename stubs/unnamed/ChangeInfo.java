// Stand-in for AndroidX RecyclerView's default item animator change record (unreached).
package unnamed;

public final class ChangeInfo {
    public ItemHolder oldHolder, newHolder;
    public int fromX, fromY, toX, toY;
}
