// Stand-in for the map SDK's Map (com.didi.common.map): no renderer; it keeps the camera position
// and the markers it is given, and an animated move lands after its duration on the main looper.
package com.didi.common.map;

import android.os.Handler;
import android.os.Looper;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class Map {

    /** Told when an animated move ends; the callers pass none. */
    public interface CancelableCallback {
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(null, 0f);
    private Runnable pendingMove;

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
    }

    public void animateCamera(final CameraUpdate update, int durationMs, CancelableCallback callback) {
        stopAnimation();
        pendingMove = new Runnable() {
            @Override
            public void run() {
                pendingMove = null;
                moveCamera(update);
            }
        };
        handler.postDelayed(pendingMove, durationMs);
    }

    /** Cancels a running camera animation; the camera stays where it is. */
    public void stopAnimation() {
        if (pendingMove != null) {
            handler.removeCallbacks(pendingMove);
            pendingMove = null;
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        return marker;
    }
}
