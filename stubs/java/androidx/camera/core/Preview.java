// Stand-in for CameraX's Preview use case (camera-core): part of the camera stand-in, since Robolectric has no camera and CameraX can't take frames from image files; it hands each new scene to the PreviewView.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

public final class Preview extends UseCase {
    /** Where the preview frames go (the PreviewView). */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;
    private CameraFrame shown;

    private Preview(Size targetResolution) {
        super(targetResolution);
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        shown = null;
    }

    @Override
    public void onCameraFrame(CameraFrame frame) {
        if (surfaceProvider != null && frame != shown) {
            shown = frame;
            surfaceProvider.onFrame(frame.bitmap());
        }
    }

    public static final class Builder {
        private Size targetResolution;

        public Builder setTargetResolution(Size resolution) {
            targetResolution = resolution;
            return this;
        }

        public Preview build() {
            return new Preview(targetResolution);
        }
    }
}
