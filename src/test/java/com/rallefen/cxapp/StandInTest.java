/*
 * Base class for the Robolectric tests. Before each test it starts a `StubServer` on a free port
 * and a `ChatServer` on the next port, then points the app at the server through the `cx.server`
 * property. After each test it drains the app's requests, prints the server log, stops both
 * servers and clears the app's static singletons by reflection. In between, `settle`, `until` and
 * `answered` run the main looper in real time so answers from OkHttp's threads get handled. The
 * remaining helpers tap or drag views, read the view tree, query `mServer.log`, build the screen
 * the app started, and swap in a WeChat API that catches requests.
 */
package com.rallefen.cxapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubchat.ChatServer;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the server stand-in (sample data in stubs/server/data) and the chat
 * stand-in on the next port, with cx.server pointing the app at them.
 */
public abstract class StandInTest {

    /**
     * A new server each test, on a new port.
     */
    protected StubServer mServer;
    protected ChatServer mChat;

    /** The requests the app handed WeChat since weChatInstalled. */
    protected final List<BaseReq> mSentToWeChat = Collections.synchronizedList(new ArrayList<BaseReq>());

    @Before
    public void startServers() throws Exception {
        // Port 0 lets the system pick a port; the loop starts servers until the port after it is
        // free for the chat server.
        do {
            if (mServer != null) {
                mServer.stop();
            }
            mServer = new StubServer(0, new File("stubs/server/data")).start();
        } while (!free(mServer.port() + 1));
        // The chat stand-in binds its port on its own thread: the test starts once it listens.
        CountDownLatch listening = new CountDownLatch(1);
        // Overrides `onStart` only to open the latch once the chat server listens.
        mChat = new ChatServer(mServer.port() + 1) {
            @Override
            public void onStart() {
                super.onStart();
                listening.countDown();
            }
        };
        // Address reuse lets the chat server bind a port that a previous test's socket may still
        // hold.
        mChat.setReuseAddr(true);
        mChat.start();
        // Waits at most 5 s for the chat server to listen.
        listening.await(5, TimeUnit.SECONDS);
        System.setProperty("cx.server", "http://127.0.0.1:" + mServer.port());
        // Drops any socket client an earlier test left in the static field.
        MyInfo.mWebSocketClient = null;
    }

    @After
    public void stopServers() throws Exception {
        // Drains first, so no answer is handled after the servers stop or in the next test.
        answered();
        System.out.println("[server log]");
        for (String line : new ArrayList<>(mServer.log)) {
            System.out.println("  " + line);
        }
        System.clearProperty("cx.server");
        if (MyInfo.mWebSocketClient != null) {
            MyInfo.mWebSocketClient.closeBlocking();
        }
        mChat.stop(1000);
        mServer.stop();
        // The app's singletons outlive a test (Robolectric keeps one class loader): the next
        // test starts with a new MyInfo, a new EventBus and an empty screen stack, so no screen or
        // value of this test answers in the next.
        field(MyInfo.class, "mMyInfo").set(null, null);
        field(EventBus.class, "defaultInstance").set(null, null);
        // FileProvider keeps the roots it read for its authority, which are this test's folders.
        ((java.util.Map<?, ?>) field(android.support.v4.content.FileProvider.class, "sCache").get(null)).clear();
        ((java.util.Collection<?>) field(ActivityUtils.class, "mActivities").get(null)).clear();
        ((java.util.Map<?, ?>) field(ActivityUtils.class, "mNamed").get(null)).clear();
    }

    /**
     * `getDeclaredField` looks only at `owner` itself, not its superclasses, and `setAccessible`
     * allows reading private static fields.
     */
    private static java.lang.reflect.Field field(Class<?> owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Binding succeeds only if nothing listens on the port; try-with-resources releases it again
     * before returning.
     */
    private static boolean free(int port) {
        try (ServerSocket socket = new ServerSocket(port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Drags the content of a refresh layout down (dy > 0) or up (dy < 0) and lets go. */
    protected static void pull(View layout, int dy) throws InterruptedException {
        // Four touch events 10 ms apart: down at the centre, a 40 px step in the direction of
        // `dy`, then the full `dy`, then up. For `dy` = −200 the finger goes to y−40, then y−200.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + Math.signum(dy) * 40, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle(300);
    }

    /**
     * Runs the main looper for ms of app time, in real time too, so that answers arriving from
     * OkHttp's and the socket's threads are handled.
     */
    protected static void settle(long ms) throws InterruptedException {
        // Each round sleeps 20 ms of real time and runs 50 ms of looper time, and the round count
        // is rounded up: 300 ms gives 6 rounds, 120 ms gives 3 rounds, that is 150 ms of app time.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Lets the app run until none of its requests is in flight and their answers have been handled
     * (twice in a row, as an answer may send the next request), for at most 5 s: a screen's data
     * comes in the stand-in's answers, on OkHttp's threads. Each test ends with it, so that no
     * answer of one test is handled in the next.
     */
    protected static void answered() throws Exception {
        // Reads the app's private static OkHttp client, so only calls made through `HttpUtils` are
        // counted.
        java.lang.reflect.Field client = com.rallefen.cxapp.utils.HttpUtils.class.getDeclaredField("mClient");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        // `quiet` counts consecutive 100 ms rounds with no running or queued call and resets to 0
        // on any call. The loop ends after 2 quiet rounds, or after 50 rounds without throwing.
        for (int quiet = 0, t = 0; quiet < 2 && t < 5000; t += 100) {
            settle(100);
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** Lets the app run until the condition holds, for at most ms. */
    protected static void until(java.util.function.BooleanSupplier condition, long ms) throws InterruptedException {
        // The condition is checked before every round. On timeout this returns without failing, so
        // callers assert afterwards.
        for (long t = 0; t < ms && !condition.getAsBoolean(); t += 100) {
            settle(100);
        }
    }

    /**
     * Whether the screen the app started last is of that class, as one started on a server's or
     * the socket's answer is (the started screens are the whole app's, newest last).
     */
    protected static boolean started(Class<? extends Activity> screen) {
        // `peek` leaves the intent queued, so a later `next` can still build that screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent != null && screen.getName().equals(intent.getComponent().getClassName());
    }

    /** Whether the chat stand-in has a connection bound to uid. */
    protected boolean bound(String uid) {
        try {
            // Reads the chat server's private `mBound` while holding the server's lock; the uid
            // must appear among its values.
            synchronized (mChat) {
                return ((java.util.Map<?, ?>) field(ChatServer.class, "mBound").get(mChat)).containsValue(uid);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown text views under view, in order. */
    protected static List<String> texts(View view, List<String> out) {
        // A subtree that is not visible is skipped whole.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // A text view counts only if it has text and part of it lies on screen; line breaks become
        // spaces so each text prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Depth-first, root first; returns the first view that passes, or null.
     */
    protected static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static void show(Activity activity) {
        System.out.println("[screen] " + activity.getClass().getSimpleName());
        show(activity.getWindow().getDecorView());
    }

    protected static void show(View root) {
        System.out.println("  " + texts(root, new ArrayList<String>()));
    }

    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** Picks the row with that text in a list view, as a tap does. */
    protected static void pick(ListView list, String text) throws InterruptedException {
        // Rows are matched with `text.equals(item)`, so only adapter items equal to the string
        // match. With no match the test fails with "no" and the text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                settle(200);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    protected static void tap(View root, String id) throws InterruptedException {
        // The id name is resolved in the app's package at run time, which lets tests name ids as
        // strings; every tap is followed by 500 ms of app time.
        View view = root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
        System.out.println("  tap " + id);
        view.performClick();
        settle(500);
    }

    /** The shown text view under root that reads text (it may need scrolling to), or null. */
    protected static View shownText(View root, String text) {
        // `contentEquals` compares characters, so styled text still matches a plain string.
        return find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /** Whether a shown text view under root reads text now. */
    protected static boolean showing(View root, String text) {
        return shownText(root, text) != null;
    }

    /** Taps the shown view with that text (waiting up to 5 s for it), or the nearest clickable view around it. */
    protected static void tapText(View root, String text) throws InterruptedException {
        until(() -> showing(root, text), 5000);
        View view = shownText(root, text);
        // Climbs to the nearest clickable ancestor, for texts inside a clickable row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        System.out.println("  tap \"" + text + "\"");
        view.performClick();
        settle(300);
    }

    /** Starts the screen that from started last, as the system would, lets it load and prints it. */
    protected static Activity next(Activity from) throws Exception {
        // `getNextStartedActivity` removes the intent from the queue, so each call builds the
        // following screen. The screen is built from the intent's class, set up to resumed, given
        // 1.5 s to load, then printed.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(1500);
        show(activity);
        return activity;
    }

    /**
     * Whether the app sent a request for path carrying each of fields as a whole form field
     * ("key=value"), waiting up to 5 s of app time for it (OkHttp sends on its own thread).
     */
    protected boolean sent(String path, String... fields) throws InterruptedException {
        // Waits, then checks once more to return the result, since `until` itself does not report
        // whether it timed out.
        until(() -> logged(path, fields), 5000);
        return logged(path, fields);
    }

    protected boolean logged(String path, String... fields) {
        // Each field must be preceded by `{` or a space and followed by `,` or `}`. For example,
        // `typeid=501` matches a line holding `, typeid=501,`, but `id=501` does not, because
        // there it follows `e`.
        return new ArrayList<>(mServer.log).stream().anyMatch(line -> line.startsWith("POST " + path + " ")
                && Arrays.stream(fields).allMatch(f -> line.matches(".*[{ ]" + Pattern.quote(f) + "[,}].*")));
    }

    /** The last request the server has logged for path ("" when none). */
    protected String last(String path) {
        // Scans a copy of the log from newest to oldest.
        List<String> log = new ArrayList<>(mServer.log);
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("POST " + path + " ")) {
                return log.get(i);
            }
        }
        return "";
    }

    /** Whether the app sent a request for path whose log line holds each of parts, waiting up to 5 s for it. */
    protected boolean sentContaining(String path, String... parts) throws InterruptedException {
        until(() -> loggedContaining(path, parts), 5000);
        return loggedContaining(path, parts);
    }

    protected boolean loggedContaining(String path, String... parts) {
        // Plain substring matching, with none of `logged`'s field boundaries.
        return new ArrayList<>(mServer.log).stream().anyMatch(line -> line.startsWith("POST " + path + " ")
                && Arrays.stream(parts).allMatch(line::contains));
    }

    /** The sample answer of a path, from stubs/server/data. */
    protected static String sample(String path) throws Exception {
        // The path is relative to the working directory the tests run in.
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", path + ".json")), StandardCharsets.UTF_8);
    }

    /** WeChat as installed: the app's registered API is a stand-in that takes every request and keeps it in mSentToWeChat. */
    protected void weChatInstalled() {
        // A dynamic proxy for the whole interface: `sendReq` is recorded, every boolean method
        // answers true and every int method 0. Those primitive answers are needed because a proxy
        // returning null for a primitive return type throws `NullPointerException`.
        CxApplication.mIWXAPI = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                mSentToWeChat.add((BaseReq) args[0]);
            }
            return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
        });
    }
}
