// Stands in for CameraX's ImageProxy (androidx.camera:camera-core), not served by any registry the
// build uses: a camera frame handed to an ImageAnalysis.Analyzer (the stand-in camera gives none).
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
