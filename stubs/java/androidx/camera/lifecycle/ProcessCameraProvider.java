// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle): Robolectric has no camera device and CameraX can't deliver frames from image files, so binding gives the camera stand-in (ImageFileCamera), which reads its frames from the image files the run names.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageFileCamera;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<ImageFileCamera> cameras = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /** Runs the selected lens for the use cases while the owner is started (null use cases are skipped). */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        List<UseCase> bound = new ArrayList<>(Arrays.asList(useCases));
        bound.removeIf(Objects::isNull);
        ImageFileCamera camera = new ImageFileCamera(selector.getLensFacing(), owner, bound);
        cameras.add(camera);
        return camera;
    }

    public void unbindAll() {
        for (ImageFileCamera camera : cameras) camera.unbind();
        cameras.clear();
    }
}
