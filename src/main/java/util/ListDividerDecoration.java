/*
 * Draws thin light-gray dividers for a RecyclerView by painting a 1-pixel rectangle along one edge
 * of each attached child on every draw pass.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// A 1px line under each row (vertical) or at each row's right edge (horizontal)
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;

    public ListDividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Any orientation other than VERTICAL draws the vertical line; both rectangles lie in
            // the last pixel row or column inside the child's own bounds.
            if (orientation == LinearLayoutManager.VERTICAL)
                c.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
            else
                c.drawRect(child.getRight() - 1, child.getTop(), child.getRight(), child.getBottom(), paint);
        }
    }
}
