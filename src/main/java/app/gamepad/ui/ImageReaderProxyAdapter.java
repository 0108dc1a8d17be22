package app.gamepad.ui;

import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

/**
 * Image reader methods always treat the delegate as B0.w_2, while l and y treat it by kind. Only
 * the methods that match the delegate's actual type may be called.
 */
public final class ImageReaderProxyAdapter implements C.c_2, z.T_2, dagger.hilt.android.internal.managers.ComponentSupplier {

    public final int kind;
    public final Object delegateCameraX;

    public ImageReaderProxyAdapter(int i, Object obj) {
        this.kind = i;
        this.delegateCameraX = obj;
    }

    /**
     * Kind 0 is the Application's Hilt component supplier: it builds the app component.
     */
    @Override
    public final Object get() {
        return new AppModule(new dagger.hilt.android.internal.modules.ApplicationContextModule((android.content.Context) this.delegateCameraX));
    }

    /**
     * Returns null when the reader has no image. Otherwise the size comes from the image's a() and
     * b().
     */
    public static x.e0_2 wrapImage(x.Q_2 image) {
        if (image == null) {
            return null;
        }
        z.u0_2 emptyBundle = z.u0_2.b;
        return new x.e0_2(image, new Size(image.a(), image.b()), new D.c_2(new L.j_2(null, emptyBundle, image.n().b())));
    }

    private final void ignoreError(Throwable th) {
    }

    @Override
    public final int a() {
        return ((B0.w_2) this.delegateCameraX).a();
    }

    @Override
    public final int b() {
        return ((B0.w_2) this.delegateCameraX).b();
    }

    @Override
    public final Surface c() {
        return ((B0.w_2) this.delegateCameraX).c();
    }

    @Override
    public final void close() {
        ((B0.w_2) this.delegateCameraX).close();
    }

    @Override
    public final x.Q_2 d() {
        return wrapImage(((B0.w_2) this.delegateCameraX).d());
    }

    @Override
    public final int e() {
        return ((B0.w_2) this.delegateCameraX).e();
    }

    @Override
    public final int f() {
        return ((B0.w_2) this.delegateCameraX).f();
    }

    @Override
    public final void g(z.S_2 listener, Executor executor) {
        E3.r_2 wrappedListener = new E3.r_2(this, 16, listener);
        ((B0.w_2) this.delegateCameraX).g(wrappedListener, executor);
    }

    @Override
    public final x.Q_2 i() {
        return wrapImage(((B0.w_2) this.delegateCameraX).i());
    }

    @Override
    public final void j() {
        ((B0.w_2) this.delegateCameraX).j();
    }

    /**
     * On success, kind 1 ignores the result and kind 2 runs the delegate. Any other kind passes on
     * a copy of the list, so later changes to the caller's list do not reach the receiver.
     */
    @Override
    public final void l(Object obj) {
        switch (this.kind) {
            case 1: {
                return;
            }
            case 2: {
                ((H.i_2) this.delegateCameraX).run();
                return;
            }
            default: {
                ArrayList arrayList = new ArrayList((List) obj);
                ((w1.i_2) this.delegateCameraX).a(arrayList);
                return;
            }
        }
    }

    @Override
    public final void y(Throwable th) {
        // On failure, kind 1 closes the image and kind 2 does nothing. Any other kind forwards a
        // TimeoutException as an error but turns every other failure into an empty list.
        try {
            switch (this.kind) {
                case 1:
                    ((x.Q_2) this.delegateCameraX).close();
                    return;
                case 2:
                    break;
                default:
                    if (th instanceof TimeoutException) {
                        ((w1.i_2) this.delegateCameraX).b(th);
                        break;
                    } else {
                        ((w1.i_2) this.delegateCameraX).a(Collections.emptyList());
                        break;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
