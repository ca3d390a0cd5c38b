// Part of the camera stand-in (not a CameraX class): Robolectric has no camera device and CameraX can't deliver frames from image files, so this camera looks at the images the run names (system properties camera.back.images / camera.front.images: comma-separated paths) and hands them to its use cases as frames.
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Each binding of a lens looks at the next image of that lens's list (the first, then the second,
 * and round again), as a user shows one side, then the other. While its owner is started it sends
 * that scene to its use cases every camera.frameMillis (default 100) on the main thread.
 */
public final class ImageFileCamera implements Camera, CameraInfo, CameraControl, LifecycleEventObserver {
    private static final String[] LISTS = {"camera.front.images", "camera.back.images"};
    private static final String[] listSeen = new String[2];
    private static final int[] bindings = new int[2];

    public final int lensFacing;
    private final LifecycleOwner owner;
    private final List<UseCase> useCases;
    private final CameraFrame scene;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long frameMillis = Long.getLong("camera.frameMillis", 100L);
    private final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
    private final MutableLiveData<CameraState> state = new MutableLiveData<>(new CameraState(CameraState.Type.CLOSED));
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (UseCase useCase : useCases) useCase.onCameraFrame(scene);
            handler.postDelayed(this, frameMillis);
        }
    };

    public ImageFileCamera(int lensFacing, LifecycleOwner owner, List<UseCase> useCases) {
        this.lensFacing = lensFacing;
        this.owner = owner;
        this.useCases = useCases;
        Size box = null;
        for (UseCase useCase : useCases) if (useCase.getTargetResolution() != null) box = useCase.getTargetResolution();
        scene = nextScene(lensFacing, box);
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START && scene != null) {
            state.setValue(new CameraState(CameraState.Type.OPEN));
            handler.post(tick);
        } else if (event == Lifecycle.Event.ON_STOP) {
            handler.removeCallbacks(tick);
            state.setValue(new CameraState(CameraState.Type.CLOSED));
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            unbind();
        }
    }

    /** Stops the frames and lets the use cases go. */
    public void unbind() {
        handler.removeCallbacks(tick);
        owner.getLifecycle().removeObserver(this);
        state.setValue(new CameraState(CameraState.Type.CLOSED));
        for (UseCase useCase : useCases) useCase.onCameraUnbound();
    }

    @Override public CameraInfo getCameraInfo() { return this; }
    @Override public CameraControl getCameraControl() { return this; }
    @Override public boolean hasFlashUnit() { return lensFacing == CameraSelector.LENS_FACING_BACK; }
    @Override public LiveData<Integer> getTorchState() { return torch; }
    @Override public LiveData<CameraState> getCameraState() { return state; }

    @Override
    public ListenableFuture<Void> enableTorch(boolean on) {
        torch.setValue(on ? TorchState.ON : TorchState.OFF);
        return done();
    }

    @Override
    public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
        return done();
    }

    private static ListenableFuture<Void> done() {
        ResolvableFuture<Void> future = ResolvableFuture.create();
        future.set(null);
        return future;
    }

    /** The next image of the lens's list, scaled to fit the size asked for (even sides); null with no list. */
    private static synchronized CameraFrame nextScene(int lensFacing, Size box) {
        String list = System.getProperty(LISTS[lensFacing], "").trim();
        if (list.isEmpty()) return null;
        if (!list.equals(listSeen[lensFacing])) {
            listSeen[lensFacing] = list;
            bindings[lensFacing] = 0;
        }
        String[] paths = list.split(",");
        File file = new File(paths[bindings[lensFacing]++ % paths.length].trim());
        BufferedImage image;
        try {
            image = ImageIO.read(file);
        } catch (IOException e) {
            throw new IllegalStateException("camera stand-in: can't read " + file, e);
        }
        if (image == null) throw new IllegalStateException("camera stand-in: not an image: " + file);
        double scale = 1.0;
        if (box != null) {
            int longSide = Math.max(box.getWidth(), box.getHeight()), shortSide = Math.min(box.getWidth(), box.getHeight());
            scale = Math.min(1.0, Math.min((double) longSide / Math.max(image.getWidth(), image.getHeight()),
                    (double) shortSide / Math.min(image.getWidth(), image.getHeight())));
        }
        int width = Math.max(2, (int) (image.getWidth() * scale) & ~1);
        int height = Math.max(2, (int) (image.getHeight() * scale) & ~1);
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = scaled.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        graphics.drawImage(image, 0, 0, width, height, null);
        graphics.dispose();
        return new CameraFrame(width, height, scaled.getRGB(0, 0, width, height, null, 0, width));
    }
}
