// Stands in for CameraX's Camera (androidx.camera:camera-core), not served by any registry the
// build uses: the camera ProcessCameraProvider binds, its controls and its state.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
