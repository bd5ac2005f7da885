// Stands in for the Baidu map SDK's MapView (com.baidu.mapapi.map, map service not rebuilt, no tiles): a plain grid that a finger drags around its centre, with the own-place dot, a label of the centre and zoom, and a logo view (its third child) as the SDK has.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final Surface surface;
    private final TextView label;
    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new Surface(context);
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        TextView logo = new TextView(context);
        logo.setText("map");
        logo.setTextColor(Color.GRAY);
        map = new BaiduMap(new Runnable() {
            @Override
            public void run() {
                showStatus();
            }
        });
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The SDK's view has no such label of centre and zoom; it only shows what this view holds.
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        showStatus();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing runs in the background, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background, so there is nothing to pause. */
    public void onPause() {
    }

    /** After this the map tells no listener of any move. */
    public void onDestroy() {
        map.release();
    }

    private void showStatus() {
        MapStatus status = map.status();
        label.setText(String.format(Locale.US, "%.5f, %.5f  z%.0f",
                status.target.latitude, status.target.longitude, status.zoom));
        surface.invalidate();
    }

    private final class Surface extends View {
        private static final int GRID_PX = 100;
        private final Paint grid = new Paint();
        private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint halo = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int touchSlop;
        private float lastX;
        private float lastY;
        private boolean dragging;

        Surface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
            grid.setColor(Color.rgb(0xD8, 0xD4, 0xCC));
            dot.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            halo.setColor(Color.argb(0x40, 0x1E, 0x88, 0xE5));
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // The grid is fixed to the ground: its lines sit where whole multiples of GRID_PX fall
            // from the point (0, 0), so it slides as the centre moves.
            float[] origin = map.offsetOf(0, 0);
            float startX = ((cx + origin[0]) % GRID_PX + GRID_PX) % GRID_PX;
            float startY = ((cy + origin[1]) % GRID_PX + GRID_PX) % GRID_PX;
            for (float x = startX; x < getWidth(); x += GRID_PX) {
                canvas.drawLine(x, 0, x, getHeight(), grid);
            }
            for (float y = startY; y < getHeight(); y += GRID_PX) {
                canvas.drawLine(0, y, getWidth(), y, grid);
            }
            MyLocationData location = map.shownLocation();
            if (location != null) {
                float[] at = map.offsetOf(location.latitude, location.longitude);
                float radius = (float) (location.accuracy / map.metresPerPixel());
                canvas.drawCircle(cx + at[0], cy + at[1], radius, halo);
                MyLocationConfiguration config = map.locationConfiguration();
                if (config != null && config.customMarker != null) {
                    // The configuration's enableDirection is never read, so the mark is never
                    // turned to the fix's heading, unlike the SDK.
                    canvas.drawBitmap(config.customMarker, cx + at[0] - config.customMarker.getWidth() / 2f,
                            cy + at[1] - config.customMarker.getHeight() / 2f, null);
                } else {
                    canvas.drawCircle(cx + at[0], cy + at[1], 8 * getResources().getDisplayMetrics().density, dot);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only a one-finger drag is handled. Pinch and double-tap, which zoom the SDK's map,
            // leave the zoom unchanged here.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (!dragging && Math.hypot(dx, dy) < touchSlop) {
                        return true;
                    }
                    if (!dragging) {
                        dragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        map.dragStart();
                    }
                    map.dragBy(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        map.dragEnd();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
