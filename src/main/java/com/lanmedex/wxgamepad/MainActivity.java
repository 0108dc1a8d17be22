package com.lanmedex.wxgamepad;

import B.e_2;

import B4.k_2;

import I.g_2;

import I4.c_2;

import T2.i_2;

import Y4.b_2;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.U_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.x_2;

import b.l_2;
import b.m_2;
import b.n_2;
import b.p_2;
import b.q_2;
import b.r_2;
import b.s_2;
import b.t_2;

import e.d_2;

import j3.v;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

import k3.E7;
import k3.O5_2;
import k3.e5_2;
import k3.z6;

import app.gamepad.screen.P2_2;

import o5.h;
import o5.u_2;

import v3.f_2;

import v5.a_2;
import v5.j_2;

import app.gamepad.ui.ActivityComponentImpl;
import app.gamepad.ui.AppContent;
import app.gamepad.ui.DaoHolder;
import app.gamepad.ui.FirstLaunchDao;
import app.gamepad.ui.InitButtonsCoroutine;
import app.gamepad.ui.MainActivityInitializer;
import app.gamepad.ui.OpenSettingsListener;

import y5.y_2;

/**
 * Requests camera permission, sets up the window per SDK level and installs the app content on
 * creation.
 */
public final class MainActivity extends n_2 implements b_2 {
    public static final int INITIAL_STATE = 0;
    public FirstLaunchDao connectionManager;
    public c_2 componentManager;
    public volatile W4.b_2 generatedComponent;
    public final String[] requiredPermissions;
    public final g_2 gamePadViewModel;
    public final Object lock = new Object();
    public boolean injected = false;
    public final e_2 permissionLauncher;

    public DaoHolder repository;
    public final g_2 connectionViewModel;

    public MainActivity() {
        // The initializer runs at once if a context is already available. It is also added to the
        // set so it runs for later contexts.
        MainActivityInitializer initializer = new MainActivityInitializer(this);
        i_2 contextHelper = T;
        n_2 availableContext = (n_2) contextHelper.b;
        if (availableContext != null) {
            initializer.a(availableContext);
        }
        ((CopyOnWriteArraySet) contextHelper.a).add(initializer);
        this.requiredPermissions = new String[]{"android.permission.CAMERA"};
        m_2 gamePadExtras = new m_2(this, 4);
        this.gamePadViewModel = new g_2(u_2.a(GamePadViewModel.class), new m_2(this, 5), gamePadExtras, new m_2(this, 6));
        m_2 connectionExtras = new m_2(this, 7);
        this.connectionViewModel = new g_2(u_2.a(ConnectionViewModel.class), new m_2(this, 8), connectionExtras, new m_2(this, 9));

        v contract = new v(9);
        k_2 callback = new k_2(24, this);
        l_2 registry = this.a0;
        // The counter only increments, so each registration gets a distinct key.
        String key = "activity_rq#" + Z.getAndIncrement();
        x_2 lifecycle = S;
        // Registration must happen before the lifecycle reaches STARTED. Doing it in the
        // constructor meets that; moving it to onStart or later throws.
        if (lifecycle.d.compareTo(o_2.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.d
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        LinkedHashMap keyToRequestCode = registry.b;
        // A request code is allocated only once per key. A key seen before keeps its code.
        if (keyToRequestCode.get(key) == null) {
            // Pick the first generated request code that is not in use yet.
            Iterator iterator = new a_2(new v5.k_2(e.e_2.T, new j_2(1, 1))).iterator();
            Number number;
            Map requestCodeToKey;
            // If the sequence runs out before an unused code is found, NoSuchElementException is
            // thrown.
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                }
                number = (Number) iterator.next();
                requestCodeToKey = registry.a;
            } while (requestCodeToKey.containsKey(number.intValue()));
            int requestCode = number.intValue();
            // Both maps are written together so code-to-key and key-to-code stay inverse.
            requestCodeToKey.put(requestCode, key);
            keyToRequestCode.put(key, requestCode);
        }
        LinkedHashMap keyToContainer = registry.c;
        d_2 container = (d_2) keyToContainer.get(key);
        // An existing container for the key is reused so earlier observers stay attached.
        // Otherwise a new one is bound to this lifecycle.
        if (container == null) {
            container = new d_2(lifecycle);
        }
        e.b_2 observer = new e.b_2(registry, key, callback, contract);
        container.a.a(observer);
        container.b.add(observer);
        keyToContainer.put(key, container);
        // The launcher keeps registry, key and contract. launch looks the request code up by key
        // at call time.
        this.permissionLauncher = new e_2(registry, key, contract, 18);
    }

    @Override // Y4.b_2
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public final b0_2 g() {
        b0_2 factory = (b0_2) j0.getValue();
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) e5_2.a(this, V4.a_2.class);
        // These class names are plain strings, so renaming or moving a view model class does not
        // update them.
        return new V4.e_2(f_2.i(4, "com.lanmedex.wxgamepad.ConnectionViewModel", "com.lanmedex.wxgamepad.GamePadViewModel", "com.lanmedex.wxgamepad.ScanViewModel", "com.lanmedex.wxgamepad.WebSocketViewModel"), Objects.requireNonNull(factory), new Z3.c_2(activityComponent.appComponent, activityComponent.retainedComponent));
    }

    /**
     * Double-checked locking. The volatile field makes the unlocked first read see a fully built
     * instance, and the lock ensures only one is created.
     */
    public final W4.b_2 getComponentManager() {
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new W4.b_2(this);
                }
            }
        }
        return this.generatedComponent;
    }

    /**
     * Calls super.onCreate itself, so onCreate must not call it again. It must run first in
     * onCreate.
     */
    public final void setupInjection(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped unless the Application implements b_2; WxGamePad does.
        if (getApplication() instanceof b_2) {
            W4.b_2 retainedManager = (W4.b_2) getComponentManager().V;
            n_2 owner = retainedManager.U;
            n_2 activity = (n_2) retainedManager.V;
            c_2 holder = ((W4.d_2) new Z3.c_2(owner, new V4.c_2(1, activity)).h(u_2.a(W4.d_2.class))).c;
            this.componentManager = holder;
            // T_3 is assigned only if unset, so an earlier value is kept. onDestroy clears it.
            if (holder.T_3 == null) {
                holder.T_3 = (b2.c_2) a();
            }
        }
    }

    /**
     * Stops at the first permission for which P2_2.a returns non-zero. It then either shows the
     * dialog or launches one request, so at most one action happens per call.
     */
    public final void requestCameraPermission() {
        int i = Build.VERSION.SDK_INT;
        int i2 = 0;
        while (true) {
            String[] permissions = this.requiredPermissions;
            if (i2 < permissions.length) {
                if (P2_2.a(this, permissions[i2]) != 0) {
                    boolean shouldShowRequestPermissionRationale = false;
                    if (i >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA")) {
                        if (i >= 32) {
                            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale("android.permission.CAMERA");
                        } else if (i == 31) {
                            try {
                                shouldShowRequestPermissionRationale = ((Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class).invoke(getApplication().getPackageManager(), "android.permission.CAMERA")).booleanValue();
                            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                                shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale("android.permission.CAMERA");
                            }
                        } else {
                            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale("android.permission.CAMERA");
                        }
                    }
                    // When a rationale is due, the dialog points the user to settings instead of
                    // requesting again.
                    if (shouldShowRequestPermissionRationale) {
                        showPermissionDeniedDialog();
                        return;
                    } else {
                        e_2 launcher = this.permissionLauncher;
                        l_2 registry = (l_2) launcher.T;
                        String key = (String) launcher.U;
                        Object requestCode = registry.b.get(key);
                        v contract = (v) launcher.V;
                        if (requestCode == null) {
                            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                                    + " and input " + permissions
                                    + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                        }
                        int code = ((Number) requestCode).intValue();
                        ArrayList launchedKeys = registry.d;
                        // The key is marked launched before the request and removed if launching
                        // throws, so a failed launch leaves nothing pending.
                        launchedKeys.add(key);
                        try {
                            // Passes the whole requiredPermissions array, not only the permission
                            // found missing.
                            registry.b(code, contract, permissions);
                        } catch (Exception e) {
                            launchedKeys.remove(key);
                            throw e;
                        }
                        return;
                    }
                }
                i2++;
            } else {
                return;
            }
        }
    }

    public final void showPermissionDeniedDialog() {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("Permission Denied").setMessage("Camera,location and location permission is required for this feature. Without it, the app cannot function properly.").setPositiveButton("Go to Settings", new OpenSettingsListener(this)).setNegativeButton("Cancel", null).create();
            alertDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupInjection(savedInstanceState);

        b.H_2 statusBarStyle = new b.H_2(0, 0, b.G_2.U);
        b.H_2 navigationBarStyle = new b.H_2(b.o_2.a, b.o_2.b, b.G_2.U);
        View decorView = getWindow().getDecorView();
        h.e("window.decorView", decorView);
        Resources resources = decorView.getResources();
        h.e("view.resources", resources);
        boolean booleanValue = ((Boolean) b.G_2.U.l(resources)).booleanValue();
        Resources resources2 = decorView.getResources();
        h.e("view.resources", resources2);
        boolean booleanValue2 = ((Boolean) b.G_2.U.l(resources2)).booleanValue();
        int i = Build.VERSION.SDK_INT;
        O5_2 edgeToEdge;
        // Picks the window helper by SDK level: 30+, 29, 28, 26–27, older.
        if (i >= 30) {
            edgeToEdge = new t_2();
        } else if (i >= 29) {
            edgeToEdge = new s_2();
        } else if (i >= 28) {
            edgeToEdge = new r_2();
        } else if (i >= 26) {
            edgeToEdge = new q_2();
        } else {
            edgeToEdge = new p_2();
        }
        Window window = getWindow();
        h.e("window", window);
        edgeToEdge.b(statusBarStyle, navigationBarStyle, window, decorView, booleanValue, booleanValue2);
        Window window2 = getWindow();
        h.e("window", window2);
        edgeToEdge.a(window2);

        // The request runs after window setup and before content is set.
        requestCameraPermission();

        x_2 lifecycle = S;
        h.f("<this>", lifecycle);
        androidx.lifecycle.q_2 scope;
        // The scope is created lazily and published with compareAndSet. If another thread
        // publishes first, the outer loop rereads and uses that scope. Only the winner starts the
        // p_2 job.
        outer:
        while (true) {
            AtomicReference atomicReference = lifecycle.a;
            scope = (androidx.lifecycle.q_2) atomicReference.get();
            if (scope != null) {
                break;
            }
            scope = new androidx.lifecycle.q_2(lifecycle, z6.c(y_2.b(), D5.o_2.a.X));
            do {
                if (atomicReference.compareAndSet(null, scope)) {
                    y_2.s(scope, D5.o_2.a.X, 0, new androidx.lifecycle.p_2(scope, null), 2);
                    break outer;
                }
            } while (atomicReference.get() == null);
        }
        // InitButtonsCoroutine runs in the lifecycle-bound scope obtained above.
        y_2.s(scope, null, 0, new InitButtonsCoroutine(this, null), 3);

        AppContent appContent = new AppContent(1, this);
        s0.a_2 content = new s0.a_2(872225950, appContent, true);
        ViewGroup.LayoutParams layoutParams = c.a_2.a;
        // An existing W0.p0_2 at the content root is reused, so a second onCreate does not stack
        // views.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        W0.p0_2 composeView = childAt instanceof W0.p0_2 ? (W0.p0_2) childAt : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            W0.p0_2 newComposeView = new W0.p0_2(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(content);
            View decorView2 = getWindow().getDecorView();
            // Tree owners are set on the decor view only when missing and before setContentView,
            // so values already set are kept.
            if (U_2.f(decorView2) == null) {
                U_2.j(decorView2, this);
            }
            if (U_2.g(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (E7.a(decorView2) == null) {
                decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newComposeView, c.a_2.a);
        }
    }

    @Override
    public final void onDestroy() {
        // Clears T_3 set in setupInjection. holder is null when the Application is not a b_2.
        super.onDestroy();
        c_2 holder = this.componentManager;
        if (holder != null) {
            holder.T_3 = null;
        }
    }
}
