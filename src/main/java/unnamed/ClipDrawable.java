/*
 * Wraps another drawable and, when a clip rectangle is set, draws the wrapped content everywhere
 * except inside that rectangle. The rectangle lives in a ClipState, which setClipRect edits in
 * place and mutate replaces.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipDrawable extends DrawableWrapperBase {
    public static final int CHANGING_CLIP_RECT;
    public ClipState clipState;

    public ClipDrawable(DrawableState drawableState) {
        super(drawableState);
    }

    @Override
    public final void drawClipped(Canvas canvas) {
        // An empty rectangle means there is nothing to exclude, so drawing skips the save and
        // restore pair entirely.
        if (this.clipState.clipRect.isEmpty()) {
            super.drawClipped(canvas);
            return;
        }
        // Saving first lets restore undo the exclusion, so later drawing on the same canvas is not
        // clipped.
        canvas.save();
        canvas.clipOutRect(this.clipState.clipRect);
        super.drawClipped(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        // Builds a new ClipState from the current one, so later clip edits go to this drawable's
        // own state object.
        this.clipState = new ClipState(this.clipState);
        return this;
    }

    public final void setClipRect(float f, float f2, float f3, float f4) {
        RectF rectF = this.clipState.clipRect;
        // Unchanged bounds return early to avoid a needless redraw; for example, setting 0, 0, 10,
        // 10 twice invalidates only once.
        if (f == rectF.left && f2 == rectF.top && f3 == rectF.right && f4 == rectF.bottom) {
            return;
        }
        rectF.set(f, f2, f3, f4);
        invalidateSelf();
    }

    static {
        CHANGING_CLIP_RECT = 0;
    }
}
