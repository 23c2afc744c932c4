// Stand-in for the VusikView widget (not served): once started, it draws music notes falling
// down the view, moving a step each frame.
package dyanamitechetan.vusikview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VusikView extends View {

    private static final int NOTES = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private int frame;

    public VusikView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
    }

    public void start() {
        running = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running || getHeight() == 0) {
            return;
        }
        for (int i = 0; i < NOTES; i++) {
            float x = getWidth() * (i + 0.5f) / NOTES;
            float y = (frame * 4 + i * 97) % getHeight();
            canvas.drawText("\u266A", x, y, paint);
        }
        frame++;
        postInvalidateOnAnimation();
    }
}
