package app.gamepad.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lanmedex.wxgamepad.MainActivity;

import java.util.Arrays;

import k3.c8;

/**
 * Kind 0 draws a button that forwards to the payload callback. Any other kind builds the nav
 * controller and host for the MainActivity payload.
 */
public final class AppContent implements n5.e_2 {

    public final int kind;
    public final Object payload;

    public AppContent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object k(Object o, Object o1) {
        int intValue;
        b5.x_2 unitUnit = b5.x_2.a;
        k0.P_2 policy = k0.l_2.a;
        switch (this.kind) {
            case 0: {
                k0.p_2 composer = (k0.p_2) o;
                intValue = ((Number) o1).intValue();
                // When the bits of the flags under mask 11 equal 2 and x() is true, nothing is
                // drawn.
                if ((intValue & 11) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(939266744);
                    Object obj = this.payload;

                    // A new ClickForwarder is stored only when f reports a change for the callback
                    // or the cached slot equals k0.l_2.a. Otherwise the cached one is reused.
                    boolean R = composer.f((n5.a_2) obj);
                    Object objG = composer.G();
                    if (R || objG == policy) {
                        objG = new ClickForwarder((n5.a_2) obj, 0);
                        composer.a0(objG);
                    }

                    composer.p(false);
                    i0.z_2.a((n5.a_2) objG, null, false, null, null, null, null, null, null, ButtonStyles.primaryStyle, composer, 805306368, 510);
                }
                break;
            }
            default: {
                k0.p_2 composer2 = (k0.p_2) o;
                intValue = ((Number) o1).intValue();
                if ((intValue & 11) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    e2.S_2[] arr = new e2.S_2[0];
                    Object obj2 = this.payload;

                    Context context = (Context) composer2.k(AndroidCompositionLocals_androidKt.b);
                    Object[] arrCopyOf = Arrays.copyOf(arr, 0);
                    f2.q_2 saveState = f2.q_2.T;
                    M.d_2 restoreState = new M.d_2(context, 1);
                    c8 defaultSaver = t0.n_2.a;
                    // The controller state is saved with f2.q_2.T and restored with the context.
                    // The factory is rebuilt whenever the context changes.
                    c8 navSaver = new c8(9, saveState, restoreState, false);

                    boolean zH = composer2.h(context);
                    Object objG2 = composer2.G();
                    if (zH || objG2 == policy) {
                        objG2 = new e2.y_2(3, context);
                        composer2.a0(objG2);
                    }
                    // The array of extra navigators is empty, so only the saver and the factory
                    // shape the controller.
                    e2.F_2 navController = (e2.F_2) l3.q_2.b(arrCopyOf, navSaver, (n5.a_2) objG2, composer2, 0, 4);

                    B2.c_2.a(false, false, s0.b_2.c(1780282006, new NavHostContent(navController, (MainActivity) obj2), composer2), composer2, 384);
                }
                break;
            }
        }
        return unitUnit;
    }
}
