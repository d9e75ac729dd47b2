package com.brisavan.base;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as its host would: the stand-in server on this machine, the server setting pointed at
 * it, the manifest's launcher activity first, and every activity the app starts brought up in turn.
 */
public abstract class AppDriver {

    static {
        System.setProperty("api.server", StubServer.start());
        allowPatch();
    }

    /** The app's activities, oldest first, as the app started them. */
    protected final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Before
    public void freshServer() {
        StubServer.reset();
    }

    /**
     * The app ends with its test: the loading spinner is static and would outlive this test's
     * windows, and answers still on their way would reach the next test's looper.
     */
    @After
    public void endApp() {
        com.brisavan.base.base.BaseActivity.hideSpinner();
        com.brisavan.base.application.MyApplication app = com.brisavan.base.application.MyApplication.getInstance();
        app.getRequestQueue().cancelAll(com.brisavan.base.application.MyApplication.TAG);
    }

    /** The JDK's HttpURLConnection (the host's) knows no PATCH, which Android's has; Volley sends it. */
    private static void allowPatch() {
        try {
            Field methods = HttpURLConnection.class.getDeclaredField("methods");
            methods.setAccessible(true);
            String[] names = (String[]) methods.get(null);
            names[names.length - 1] = "PATCH"; // TRACE, which the app never sends
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user who signed in before: the stand-in's user stored as the app stores it after the OTP check. */
    protected void storeSignedInUser(String userId) {
        for (com.google.gson.JsonObject user : StubServer.table("users")) {
            if (user.get("id").getAsString().equals(userId)) {
                com.brisavan.base.component.PrefHelper.getInstance().setString("userCredentials", user.toString());
                com.brisavan.base.component.PrefHelper.getInstance().setBoolean("islogin", true);
                return;
            }
        }
        throw new IllegalArgumentException("no user " + userId);
    }

    /** Starts the app with that user signed in, and returns the dashboard it opens. */
    protected MainDashboardActivity openDashboardAs(String userId) {
        storeSignedInUser(userId);
        launch(null);
        return runUntilShown(MainDashboardActivity.class);
    }

    /** Launches the launcher activity with the given intent data (or none) and lets the app route. */
    protected Activity launch(android.net.Uri data) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (data != null) {
            intent = new Intent(Intent.ACTION_VIEW, data);
        }
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
        stack.add(Robolectric.buildActivity(SplashActivity.class, intent).setup());
        return current();
    }

    protected Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper (time moves on) and lets server answers arrive, until the condition holds. */
    protected void runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            followStartedActivities();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; on screen: " + screen());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs until an activity of that class is on top, and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T runUntilShown(Class<T> screen) {
        runUntil(() -> screen.isInstance(current()), 20000);
        return (T) current();
    }

    /** Lets pending work and answers settle for a while. */
    protected void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        runUntil(() -> System.currentTimeMillis() > end, ms + 20000);
    }

    /** Pulls the layout down: it shows its indicator and calls the screen's refresh listener. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the looper without following started activities, until the activity starts one (an
     * intent for another app, such as a share sheet or the payment gateway), and returns it.
     */
    protected static Intent nextStartedIntent(Activity activity) {
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Brings up the activities the app started, and drops the ones it finished. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void followStartedActivities() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                try {
                    Class cls = Class.forName(next.getComponent().getClassName());
                    if (!Activity.class.isAssignableFrom(cls) || !cls.getName().startsWith("com.brisavan.base")) {
                        continue;
                    }
                    Activity top = current();
                    if (!top.isFinishing()) {
                        stack.get(stack.size() - 1).pause().stop();
                    }
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                    return;
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        while (stack.size() > 1 && current().isFinishing()) {
            ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
            gone.pause().stop().destroy();
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
            if (!back.get().isFinishing()) {
                back.restart().resume();
            }
        }
    }

    /** The activity on top and the texts it shows. */
    protected String screen() {
        if (stack.isEmpty()) {
            return "(nothing)";
        }
        StringBuilder sb = new StringBuilder(current().getClass().getSimpleName()).append(':');
        collectTexts(current().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collectTexts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
