// Stands in for CameraX's ZoomState (androidx.camera:camera-core), not served by any registry the
// build uses: the zoom ratio, its range, and the linear zoom (0 at the least ratio, 1 at the most).
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
