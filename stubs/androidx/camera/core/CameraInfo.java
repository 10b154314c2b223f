// Stands in for CameraX's CameraInfo (androidx.camera:camera-core), not served by any registry the
// build uses: the camera's flash unit, torch state (0 off, 1 on) and zoom state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    LiveData<Integer> getTorchState();

    LiveData<ZoomState> getZoomState();
}
