package ru.qualeza.hub;

import J1.j_2;

import V.d_2;

import core.HubActivityCompanion;
import core.NavbarQueryReceiver;
import core.b0_2;

import util.ContextUtils;
import util.SystemUtils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.K_2;
import androidx.lifecycle.W_2;

import b.m_2;

import c.a_2;

import r0.c0_2;

/**
 * Главный экран хаба на Compose.
 */
public final class HubActivity extends m_2 {
    public static final int $stable = 0;
    private static final String SUPPORT_CHAT = "https://t.me/example_helpdesk";
    private static final String PAY_BOT = "https://t.me/example_billing";
    /**
     * Receivers match these action strings exactly, so renaming one breaks its pairing.
     */
    private static final String ACTION_NAVBAR_HIDE = "ru.qualeza.action.NAVBAR_HIDE";
    private static final String ACTION_NAVBAR_SHOW = "ru.qualeza.action.NAVBAR_SHOW";
    private static final String ACTION_NAVBAR_QUERY = "ru.qualeza.action.NAVBAR_QUERY";
    public static final HubActivityCompanion Companion = new HubActivityCompanion();
    /**
     * Registered in onStart and unregistered in onStop.
     */
    private final NavbarQueryReceiver navbarQuery = new NavbarQueryReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // окно рисуется под системными панелями
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // These flags only lay content out behind the system bars. The navbar itself is hidden by
        // the broadcast in onStart.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // обращение к полю инициализирует LicenseJob
        int marker = LicenseJob.INIT_MARKER;
        d_2.X(this);
        N.b_2 content = new N.b_2(843209974, new b0_2(this, 1), true);
        ViewGroup.LayoutParams layoutParams = a_2.a;
        // If the content root already holds a c0_2, its content is replaced instead of adding a
        // second view.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        c0_2 existingView;
        if (childAt instanceof c0_2) {
            existingView = (c0_2) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            c0_2 composeView = new c0_2(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View root = getWindow().getDecorView();
            // Each owner tag is set only when lookup finds none, so an owner already on the decor
            // view is kept.
            if (K_2.e(root) == null) root.setTag(R.id.view_tree_lifecycle_owner, this);
            if (j_2.Y(j_2.a0(j_2.Z(root, W_2.l), W_2.m)) == null) root.setTag(R.id.view_tree_view_model_store_owner, this);
            if (j_2.Y(j_2.a0(j_2.Z(root, e1.h_2.j), e1.h_2.k)) == null) root.setTag(R.id.view_tree_saved_state_registry_owner, this);
            setContentView(composeView, a_2.a);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the show broadcast in onStop, so each start hides the navbar again.
        hideNavbar();
        // A failed registration is logged, not thrown, so onStart still completes.
        try {
            registerReceiver(navbarQuery, new IntentFilter(ACTION_NAVBAR_QUERY));
        } catch (Throwable t) {
            d_2.J(t);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregisterReceiver throws if the receiver is not registered, for example after onStart
        // failed to register it. It is caught so the show broadcast below still goes out.
        try {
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
        Object version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (version == null) version = "";
        } catch (Throwable t) {
            version = d_2.J(t);
        }
        // A null versionName gives "". On failure, version holds d_2.J's result, and an o1.h_2
        // result maps to "".
        return (String) (version instanceof o1.h_2 ? "" : version);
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
        // The wrapped context becomes the activity's base, so later resource lookups go through
        // it.
        super.attachBaseContext(ContextUtils.wrapBase(newBase));
    }
}
