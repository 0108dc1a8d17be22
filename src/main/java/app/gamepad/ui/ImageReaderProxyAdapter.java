/*
 * A single class that plays three roles, picked by the type of the delegate. With a Context it
 * supplies the Hilt app component. With an ImageReaderProxy it forwards reader calls and turns
 * each acquired image into a SettableImageProxy. As a FutureCallback, the kind decides whether a
 * result is ignored, runs a Runnable, or completes a CallbackToFutureAdapter completer with a
 * list.
 */
package app.gamepad.ui;

import android.content.Context;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.internal.CameraCaptureResultImageInfo;
import androidx.camera.core.streamsharing.VirtualCameraCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

/**
 * Image reader methods always treat the delegate as ImageReaderProxy, while onSuccess and onFailure treat it by kind. Only
 * the methods that match the delegate's actual type may be called.
 */
public final class ImageReaderProxyAdapter implements FutureCallback, ImageReaderProxy, ComponentSupplier {

    /**
     * Read only by onSuccess and onFailure. 1 ignores success and closes an image on failure, 2
     * runs a Runnable on success and ignores failure, and any other value drives a completer.
     */
    public final int kind;
    public final Object delegate;

    public ImageReaderProxyAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 0 is the Application's Hilt component supplier: it builds the app component.
     */
    @Override
    public final Object get() {
        // The delegate must be a Context. A new AppModule is built on every call.
        return new AppModule(new ApplicationContextModule((Context) this.delegate));
    }

    /**
     * Returns null when the reader has no image. Otherwise the size comes from the image's getWidth() and
     * getHeight().
     */
    public static ImageProxy wrapImage(ImageProxy image) {
        if (image == null) {
            return null;
        }
        TagBundle emptyBundle = TagBundle.emptyBundle();
        // The new proxy keeps the original image's timestamp, but its capture result has an empty
        // tag bundle.
        return new SettableImageProxy(image, new Size(image.getWidth(), image.getHeight()), new CameraCaptureResultImageInfo(new VirtualCameraCaptureResult(emptyBundle, image.getImageInfo().getTimestamp())));
    }

    private final void ignoreError(Throwable throwable) {
    }

    @Override
    public final int getHeight() {
        return ((ImageReaderProxy) this.delegate).getHeight();
    }

    @Override
    public final int getWidth() {
        return ((ImageReaderProxy) this.delegate).getWidth();
    }

    @Override
    public final Surface getSurface() {
        return ((ImageReaderProxy) this.delegate).getSurface();
    }

    @Override
    public final void close() {
        ((ImageReaderProxy) this.delegate).close();
    }

    @Override
    public final ImageProxy acquireLatestImage() {
        return wrapImage(((ImageReaderProxy) this.delegate).acquireLatestImage());
    }

    @Override
    public final int getImageFormat() {
        return ((ImageReaderProxy) this.delegate).getImageFormat();
    }

    @Override
    public final int getMaxImages() {
        return ((ImageReaderProxy) this.delegate).getMaxImages();
    }

    @Override
    public final void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        // The caller's listener receives this adapter instead of the wrapped reader, so the images
        // it acquires also pass through wrapImage.
        ImageReaderProxy.OnImageAvailableListener wrappedListener = imageReader -> listener.onImageAvailable(this);
        ((ImageReaderProxy) this.delegate).setOnImageAvailableListener(wrappedListener, executor);
    }

    @Override
    public final ImageProxy acquireNextImage() {
        return wrapImage(((ImageReaderProxy) this.delegate).acquireNextImage());
    }

    @Override
    public final void clearOnImageAvailableListener() {
        ((ImageReaderProxy) this.delegate).clearOnImageAvailableListener();
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 1: {
                return;
            }
            case 2: {
                ((Runnable) this.delegate).run();
                return;
            }
            default: {
                // The result is copied into a new ArrayList before the completer is set, so later
                // changes to the source list do not reach it.
                ArrayList copy = new ArrayList((List) result);
                ((CallbackToFutureAdapter.Completer) this.delegate).set(copy);
                return;
            }
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        try {
            switch (this.kind) {
                case 1:
                    ((ImageProxy) this.delegate).close();
                    return;
                case 2:
                    break;
                default:
                    // A timeout fails the future. Any other failure completes it with an empty
                    // list instead.
                    if (throwable instanceof TimeoutException) {
                        ((CallbackToFutureAdapter.Completer) this.delegate).setException(throwable);
                        break;
                    } else {
                        ((CallbackToFutureAdapter.Completer) this.delegate).set(Collections.emptyList());
                        break;
                    }
            }
        } catch (Throwable thrown) {
            // Anything thrown while closing or completing is passed on as it is, and is not
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
