/*
 * Base for items that have a column and row count and can apply themselves to a Renderer.
 */
package unnamed;

public abstract class SizedItem {
    public final int columns;
    public final int rows;

    public abstract void applyTo(Renderer renderer);

    public SizedItem(int i, int i2) {
        this.columns = i;
        this.rows = i2;
    }
}
