// Stands in for CameraX's UseCase (androidx.camera:camera-core), not served by any registry the
// build uses: what ProcessCameraProvider binds to a camera (Preview, ImageAnalysis).
package androidx.camera.core;

public abstract class UseCase {
}
