/*
 * Part of the stand-ins for the app's CircleImageView fork (CircleImageView,
 * CircleImageViewForResource): the circle clip and border ring both draw with.
 */
package de.hdodenhof.circleimageview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

final class CircleDrawing {
    private CircleDrawing() { }

    static void draw(View v, Canvas canvas, Path clip, Paint border, int borderWidth, Runnable image) {
        float w = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
        float h = v.getHeight() - v.getPaddingTop() - v.getPaddingBottom();
        float cx = v.getPaddingLeft() + w / 2f, cy = v.getPaddingTop() + h / 2f, r = Math.min(w, h) / 2f;
        if (r <= 0) {
            image.run();
            return;
        }
        int save = canvas.save();
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.clipPath(clip);
        image.run();
        canvas.restoreToCount(save);
        if (borderWidth > 0) canvas.drawCircle(cx, cy, r - borderWidth / 2f, border);
    }
}
