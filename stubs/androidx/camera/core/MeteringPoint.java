// Stands in for CameraX's MeteringPoint (androidx.camera:camera-core), not served by any registry
// the build uses: a point of the camera's view, each coordinate from 0 to 1.
package androidx.camera.core;

public class MeteringPoint {
    private final float x;
    private final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
