// Stand-in for CameraX's ImageAnalysis use case (camera-core): part of the camera stand-in, since Robolectric has no camera and CameraX can't take frames from image files; it hands the analyzer one frame at a time.
package androidx.camera.core;

import android.util.Size;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private volatile Analyzer analyzer;
    private volatile Executor executor;
    /** The frame the analyzer holds; frames arriving before it is closed are dropped. */
    private final AtomicReference<ImageProxy> open = new AtomicReference<>();

    private ImageAnalysis(Size targetResolution) {
        super(targetResolution);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        analyzer = null;
        executor = null;
    }

    @Override
    public void onCameraFrame(CameraFrame frame) {
        Analyzer target = analyzer;
        Executor on = executor;
        if (target == null || on == null) return;
        ImageProxy proxy = new ImageProxy(frame, this);
        if (open.compareAndSet(null, proxy)) {
            on.execute(() -> target.analyze(proxy));
        }
    }

    void closed(ImageProxy proxy) {
        open.compareAndSet(proxy, null);
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution);
        }
    }
}
