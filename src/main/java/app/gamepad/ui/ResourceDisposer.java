package app.gamepad.ui;

import android.os.PowerManager;

import java.util.concurrent.ExecutorService;

import W0.IpChangeReference;

/**
 * Kind 0 forwards the new address text to the IpChangeReference. Kinds 1 and 2 return a W0.U_2
 * holding the wake lock or the executor, tagged 5 or 6.
 */
public final class ResourceDisposer implements n5.c_2 {

    public final int kind;
    public final Object target;

    public ResourceDisposer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object l(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                IpChangeReference ipChangeReference = (IpChangeReference) this.target;
                o5.h.f("it", str);
                ipChangeReference.l(str);
                return b5.x_2.a;
            }
            case 1: {
                // The scope argument must be a k0.F_2 in both effect kinds, or the cast throws.
                k0.F_2 effectScope = (k0.F_2) obj;
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.target;
                o5.h.f("$this$DisposableEffect", effectScope);
                return new W0.U_2(5, wakeLock);
            }
            default: {
                k0.F_2 effectScope2 = (k0.F_2) obj;
                ExecutorService executorService = (ExecutorService) this.target;
                o5.h.f("$this$DisposableEffect", effectScope2);
                return new W0.U_2(6, executorService);
            }
        }
    }
}
