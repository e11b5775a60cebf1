/*
 * Hosts the hub's Compose screen and asks another component, by broadcast, to hide or show the
 * navigation bar. `onCreate` lays the window out under the system bars and installs the Compose
 * content, reusing a `ComposeView` already present. `onStart` broadcasts a hide request and
 * registers `navbarQuery` for the query action. `onStop` unregisters it and broadcasts a show
 * request. Both requests carry this package's name in the "pkg" extra. The receiver is registered
 * only between `onStart` and `onStop`, and every broadcast or registration failure goes to `d_2.J`
 * without being rethrown. `attachBaseContext` applies the app locale, and `appVersion` reports the
 * installed version name.
 */
package ru.qualeza.hub;

import kotlin.jvm.functions.Function2;

import V.d_2;

import core.HubActivityCompanion;
import app.hub.HideNavbarReceiver;

import app.locale.LocaleUtils;
import util.SystemUtils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import androidx.activity.ComponentActivity;

import c.a_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.platform.ComposeView;

/**
 * Главный экран хаба на Compose.
 */
public final class HubActivity extends ComponentActivity {
    public static final int $stable = 0;
    private static final String SUPPORT_CHAT = "https://t.me/example_helpdesk";
    public static final String PAY_BOT = "https://t.me/example_billing";
    /**
     * The hide and show broadcasts both carry the "pkg" extra; the query action is only listened
     * for, never sent from here.
     */
    private static final String ACTION_NAVBAR_HIDE = "ru.qualeza.action.NAVBAR_HIDE";
    private static final String ACTION_NAVBAR_SHOW = "ru.qualeza.action.NAVBAR_SHOW";
    private static final String ACTION_NAVBAR_QUERY = "ru.qualeza.action.NAVBAR_QUERY";
    public static final HubActivityCompanion Companion = new HubActivityCompanion();
    /**
     * Created once per activity instance and reused for every `onStart`/`onStop` pair.
     */
    private final HideNavbarReceiver navbarQuery = new HideNavbarReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // окно рисуется под системными панелями
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // These `LAYOUT_` flags only lay content out as if the bars were absent; they do not hide
        // them. Hiding is requested by the broadcast in `onStart`.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // обращение к полю инициализирует LicenseJob
        int marker = LicenseJob.INIT_MARKER;
        d_2.X(this);
        Function2 content = new ComposableLambdaImpl(843209974, true, new HubActivityContent(this, 1));
        // If the content root already holds a ComposeView, its content is replaced instead of adding a
        // second view.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            // A null parent composition context lets the view find its recomposer from the window.
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View root = getWindow().getDecorView();
            // Compose looks up lifecycle, ViewModel store and saved-state owners on the view tree
            // when the view is attached. Each tag is set only if missing, before `setContentView`
            // attaches the view.
            if (ViewTreeLifecycleOwner.get(root) == null) root.setTag(R.id.view_tree_lifecycle_owner, this);
            if (ViewTreeViewModelStoreOwner.get(root) == null) root.setTag(R.id.view_tree_view_model_store_owner, this);
            if (ViewTreeSavedStateRegistryOwner.get(root) == null) root.setTag(R.id.view_tree_saved_state_registry_owner, this);
            setContentView(composeView, a_2.a);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The hide request is sent on every start, before the query receiver is registered.
        hideNavbar();
        try {
            registerReceiver(navbarQuery, new IntentFilter(ACTION_NAVBAR_QUERY));
        } catch (Throwable t) {
            d_2.J(t);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // `unregisterReceiver` throws if the receiver is not registered, for example after
            // registration failed in `onStart`; the catch keeps `onStop` going so the show
            // broadcast is still sent.
            unregisterReceiver(navbarQuery);
        } catch (Throwable t) {
            d_2.J(t);
        }
        // возвращаем навбар при уходе
        try {
            Intent intent = new Intent(ACTION_NAVBAR_SHOW).putExtra("pkg", getPackageName());
            SystemUtils.prepareBroadcast(intent);
            sendBroadcast(intent);
        } catch (Throwable t) {
            d_2.J(t);
        }
    }

    /** Версия нашего пакета; пусто, если её не удалось прочитать. */
    public final String appVersion() {
        // Declared as `Object` because it holds either the version string or whatever `d_2.J`
        // returns.
        Object version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A package without a version name yields "".
            if (version == null) version = "";
        } catch (Throwable t) {
            version = d_2.J(t);
        }
        // A `kotlin.Result.Failure` becomes ""; any other value is cast to `String`.
        return (String) (version instanceof kotlin.Result.Failure ? "" : version);
    }

    public final void hideNavbar() {
        try {
            Intent intent = new Intent(ACTION_NAVBAR_HIDE).putExtra("pkg", getPackageName());
            SystemUtils.prepareBroadcast(intent);
            sendBroadcast(intent);
        } catch (Throwable t) {
            d_2.J(t);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale is applied before the base context is attached, so this activity's resources
        // resolve with it.
        super.attachBaseContext(LocaleUtils.applyLocale(newBase));
    }
}
