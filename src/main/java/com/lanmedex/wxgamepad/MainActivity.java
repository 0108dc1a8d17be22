package com.lanmedex.wxgamepad;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import app.gamepad.ui.AppContent;
import app.gamepad.ui.ComponentHolder;
import app.gamepad.ui.DaoHolder;
import app.gamepad.ui.FirstLaunchDao;
import app.gamepad.ui.InitButtonsCoroutine;
import app.gamepad.ui.MainActivityInitializer;
import app.gamepad.ui.OpenSettingsListener;
import app.gamepad.ui.ViewModelCBuilder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Requests camera permission, sets up the window per SDK level and installs the app content on
 * creation.
 */
public final class MainActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public FirstLaunchDao firstLaunchDao;
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final String[] requiredPermissions;
    public final ViewModelLazy gamePadViewModel;
    public final Object lock = new Object();
    public boolean injected = false;
    public final ActivityResultLauncher<String[]> permissionLauncher;

    public DaoHolder gamePadDao;
    public final ViewModelLazy connectionViewModel;

    public MainActivity() {
        // The initializer runs at once if a context is already available. It is also added to the
        // set so it runs for later contexts.
        MainActivityInitializer initializer = new MainActivityInitializer(this);
        addOnContextAvailableListener(initializer);
        this.requiredPermissions = new String[]{"android.permission.CAMERA"};
        Function0 gamePadFactory = () -> getDefaultViewModelProviderFactory();
        this.gamePadViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GamePadViewModel.class), () -> getViewModelStore(), gamePadFactory, () -> getDefaultViewModelCreationExtras());
        Function0 connectionFactory = () -> getDefaultViewModelProviderFactory();
        this.connectionViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConnectionViewModel.class), () -> getViewModelStore(), connectionFactory, () -> getDefaultViewModelCreationExtras());

        ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
        // A denied permission points the user to settings through the same dialog as a due
        // rationale.
        ActivityResultCallback<Map<String, Boolean>> callback = result -> {
            if (result.containsValue(Boolean.FALSE)) {
                showPermissionDeniedDialog();
            }
        };
        // Registration must happen before the lifecycle reaches STARTED. Doing it in the
        // constructor meets that; moving it to onStart or later throws.
        // The counter only increments, so each registration gets a distinct key.
        // A request code is allocated only once per key. A key seen before keeps its code.
        // Both maps are written together so code-to-key and key-to-code stay inverse.
        // An existing container for the key is reused so earlier observers stay attached.
        // Otherwise a new one is bound to this lifecycle.
        // The launcher keeps registry, key and contract. launch looks the request code up by key
        // at call time.
        this.permissionLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ComponentHolder activityComponent = (ComponentHolder) EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class);
        // These class names are plain strings, so renaming or moving a view model class does not
        // update them.
        return new HiltViewModelFactory(new HashSet<>(Arrays.asList("com.lanmedex.wxgamepad.ConnectionViewModel", "com.lanmedex.wxgamepad.GamePadViewModel", "com.lanmedex.wxgamepad.ScanViewModel", "com.lanmedex.wxgamepad.WebSocketViewModel")), Objects.requireNonNull(factory), new ViewModelCBuilder(activityComponent.mainComponent, activityComponent.navComponent));
    }

    /**
     * Double-checked locking. The volatile field makes the unlocked first read see a fully built
     * instance, and the lock ensures only one is created.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Calls super.onCreate itself, so onCreate must not call it again. It must run first in
     * onCreate.
     */
    public final void setupInjection(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped unless the Application implements GeneratedComponentManager; WxGamePad does.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are assigned only if unset, so an earlier value is kept. onDestroy clears them.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Stops at the first permission for which checkSelfPermission returns non-zero. It then either shows the
     * dialog or launches one request, so at most one action happens per call.
     */
    public final void requestCameraPermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        int index = 0;
        while (true) {
            String[] permissions = this.requiredPermissions;
            if (index < permissions.length) {
                if (ContextCompat.checkSelfPermission(this, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                    boolean shouldShowRequestPermissionRationale = false;
                    if (sdkInt >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA")) {
                        if (sdkInt >= 32) {
                            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale("android.permission.CAMERA");
                        } else if (sdkInt == 31) {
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
                        // The key is marked launched before the request and removed if launching
                        // throws, so a failed launch leaves nothing pending.
                        // Passes the whole requiredPermissions array, not only the permission
                        // found missing.
                        this.permissionLauncher.launch(permissions);
                        return;
                    }
                }
                index++;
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

        // Picks the window helper by SDK level: 30+, 29, 28, 26–27, older.
        EdgeToEdge.enable(this);

        // The request runs after window setup and before content is set.
        requestCameraPermission();

        // The scope is created lazily and published with compareAndSet. If another thread
        // publishes first, the outer loop rereads and uses that scope. Only the winner starts the
        // observer job.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // InitButtonsCoroutine runs in the lifecycle-bound scope obtained above.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitButtonsCoroutine(this));

        AppContent appContent = new AppContent(1, this);
        Function2 content = (Function2) ComposableLambdaKt.composableLambdaInstance(872225950, true, appContent);
        // An existing ComposeView at the content root is reused, so a second onCreate does not stack
        // views.
        // Tree owners are set on the decor view only when missing and before setContentView,
        // so values already set are kept.
        ComponentActivityKt.setContent(this, null, content);
    }

    @Override
    public final void onDestroy() {
        // Clears extras set in setupInjection. holder is null when the Application is not a GeneratedComponentManager.
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
