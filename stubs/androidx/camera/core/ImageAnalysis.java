// Stands in for CameraX's ImageAnalysis (androidx.camera:camera-core), not served by any registry
// the build uses: the use case that hands each camera frame to its analyzer on its executor.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private final Builder settings;
    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis(Builder settings) {
        this.settings = settings;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private int backpressureStrategy;
        private Integer targetAspectRatio;
        private Size targetResolution;

        public Builder setBackpressureStrategy(int strategy) {
            backpressureStrategy = strategy;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(this);
        }
    }
}
