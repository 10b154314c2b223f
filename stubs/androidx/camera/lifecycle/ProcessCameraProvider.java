// Stands in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle), not served by
// any registry the build uses: binds use cases to the camera the selector names. A camera is a
// device, so the bound camera delivers no frames: no preview is drawn and no analyzer is called.
// It has a fixed lens (zoom ratio 1 only) and no flash unit.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private FramelessCamera camera;

    private ProcessCameraProvider() {
    }

    /**
     * The future is already resolved when returned, unlike CameraX, whose future completes only
     * after its initialization runs.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /**
     * The owner, selector and use cases are ignored here: every call gets the same frameless
     * camera until unbindAll, unlike CameraX, which binds the use cases to the owner's lifecycle
     * and throws when no camera matches the selector.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (camera == null) {
            camera = new FramelessCamera();
        }
        return camera;
    }

    public void unbindAll() {
        camera = null;
    }

    private static final class FramelessCamera implements Camera, CameraControl, CameraInfo, ZoomState {
        private final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);
        private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(this);

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public boolean hasFlashUnit() {
            return false;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }

        @Override
        public float getZoomRatio() {
            return 1f;
        }

        @Override
        public float getMaxZoomRatio() {
            return 1f;
        }

        @Override
        public float getMinZoomRatio() {
            return 1f;
        }

        @Override
        public float getLinearZoom() {
            return 0f;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            return failed("No flash unit");
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            return ratio == 1f ? done() : failed("Zoom ratio " + ratio + " is out of range [1, 1]");
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            return linearZoom >= 0f && linearZoom <= 1f ? done() : failed("Linear zoom " + linearZoom + " is out of range [0, 1]");
        }

        @Override
        public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
            // A fixed-focus lens: nothing to move.
            return done();
        }

        private static ListenableFuture<Void> done() {
            ResolvableFuture<Void> future = ResolvableFuture.create();
            future.set(null);
            return future;
        }

        private static ListenableFuture<Void> failed(String reason) {
            ResolvableFuture<Void> future = ResolvableFuture.create();
            future.setException(new IllegalArgumentException(reason));
            return future;
        }
    }
}
