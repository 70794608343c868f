/*
 * Drives the messaging screens under Robolectric against mServer, whose per-path answers a test
 * swaps for REFUSED to make the server turn a request down. Each test sets the cached user through
 * login, builds a screen with open or Robolectric directly, and waits for the app's network work
 * with settle and until. It then checks toasts, visible texts, started activities or mServer's
 * request log. The doctor flag given to login decides which entries the chat and poster screens
 * offer, so tests that compare both roles log in twice.
 */
package com.rallefen.cxapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.local.ChatLocalService;
import com.rallefen.cxapp.view.activity.GiveRedPacketsActivity;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.activity.ReceiveRedPacketsActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.chat.activity.SystemMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules and error branches the messaging jobs rest on: the login gate, the cached list, the
 * doctor-only entries, and the server's refusals as each screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MessagingRulesTest extends StandInTest {

    /**
     * A refusal carrying the given errorMsg and null data; the screens tested here show that
     * errorMsg as a toast.
     */
    private static final String REFUSED = "{\"error\":0,\"errorMsg\":\"%s\",\"data\":null}";

    /**
     * Writes straight into the MyInfo singleton, so it holds for every screen built later in the
     * same test. isDoctor is a string: "1" for a doctor and "0" for a user, as these tests use it.
     */
    private static void login(String id, String isDoctor) {
        MyInfo.get().setUserId(id);
        MyInfo.get().setLogin(true);
        MyInfo.get().setName("Tester");
        MyInfo.get().setIsDoctor(isDoctor);
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    /**
     * Extras come as key, value pairs and are all put as strings; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. The settle after setup gives the screen's
     * first requests time to come back before the caller looks.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(1500);
        return activity;
    }

    /** Job 47: the list read from the local cache stays when the server refuses; logged out, the tab asks for login. */
    @Test
    public void conversationListKeepsItsCacheAndNeedsLogin() throws Exception {
        login("1001", "0");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first list is cached on OkHttp's thread.
        until(() -> !ChatLocalService.getChatList().getData().getList().isEmpty(), 5000);
        // Only the second MainActivity meets the refusal: the first had to fill the cache with the
        // normal list before this answer was swapped in.
        mServer.answers.put("/message/get-list", String.format(REFUSED, "服务繁忙，请稍后再试"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        main.findViewById(R.id.tab_layout_04).performClick();
        settle(500);
        // Steps the pager's scroll so the switch to the tab completes without waiting for
        // animation frames.
        main.findViewById(R.id.main_view_page).computeScroll();
        until(() -> ShadowToast.showedToast("服务繁忙，请稍后再试"), 5000);
        assertTrue(ShadowToast.showedToast("服务繁忙，请稍后再试"));
        // These names can only come from the cache filled above, so finding them shows the refusal
        // left the cached list in place.
        assertTrue(texts(main).toString(), texts(main).containsAll(java.util.Arrays.asList("Dr Li", "系统通知", "Amy Chen")));

        // With the login flag cleared, the same tab click starts LoginActivity instead of showing
        // the list.
        MyInfo.get().setLogin(false);
        main.findViewById(R.id.tab_layout_04).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
    }

    /** Job 48: a refused room shows the server's message; only doctors get the user card and project entries. */
    @Test
    public void chatRoomRefusalAndDoctorOnlyEntries() throws Exception {
        login("1001", "0");
        mServer.answers.put("/message/get-data", String.format(REFUSED, "对方已将你拉黑"));
        Activity chat = open(MessageChatActivity.class, "type", "type_user", "id", "2002", "name", "Dr Li");
        until(() -> "对方已将你拉黑".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("对方已将你拉黑", ShadowToast.getTextOfLatestToast());
        // Clearing the answers lets the grid's later requests get the server's usual replies.
        mServer.answers.clear();
        chat.findViewById(R.id.emotion_add).performClick();
        settle(300);
        List<String> grid = texts(chat.findViewById(R.id.function_rv), new ArrayList<String>());
        assertTrue(grid.toString(), grid.containsAll(java.util.Arrays.asList("图片", "视频", "视频看诊", "颜选商品")));
        // A user's grid lacks both doctor-only entries.
        assertFalse(grid.contains("项目") || grid.contains("用户信息填写"));

        // Same user id, now as a doctor: the fresh screen reads the flag again and offers both
        // entries.
        login("1001", "1");
        chat = open(MessageChatActivity.class, "type", "type_user", "id", "2002", "name", "Xiao Wang");
        chat.findViewById(R.id.emotion_add).performClick();
        settle(300);
        grid = texts(chat.findViewById(R.id.function_rv), new ArrayList<String>());
        assertTrue(grid.toString(), grid.contains("项目") && grid.contains("用户信息填写"));
    }

    /** Job 50: a refused packet keeps the give screen open; a refused claim shows why and reports nothing back. */
    @Test
    public void redPacketRefusals() throws Exception {
        login("1001", "0");
        mServer.answers.put("/red-package/send-package", String.format(REFUSED, "余额不足"));
        Activity give = open(GiveRedPacketsActivity.class, "touId", "2002");
        ((EditText) give.findViewById(R.id.red_packets_money_et)).setText("500");
        // Sending 500 is refused; the screen must stay open rather than finish.
        give.findViewById(R.id.red_packets_send).performClick();
        until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(give.isFinishing());

        mServer.answers.put("/red-package/closed-package", String.format(REFUSED, "红包已过期"));
        // All extras are strings, status "0" included. No tap follows, because opening the screen
        // is what sends the claim request that gets refused.
        Activity claim = open(ReceiveRedPacketsActivity.class, "id", "b88", "msg_id", "m500", "beizhu", "Get well soon",
                "price", "8.8", "status", "0", "name", "Dr Li", "headImg", "", "type", "1");
        until(() -> "红包已过期".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("红包已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(claim).contains("红包已过期"));
        claim.findViewById(R.id.give_red_packets_back).performClick();
        // getResultCode stays RESULT_CANCELED when setResult was never called, so this shows the
        // back button reported no claim to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(claim).getResultCode());
    }

    /** Job 50: a second tap on send while the packet is on its way sends no second packet. */
    @Test
    public void redPacketIsSentOnceOnADoubleTap() throws Exception {
        login("1001", "0");
        Activity give = open(GiveRedPacketsActivity.class, "touId", "2002");
        ((EditText) give.findViewById(R.id.red_packets_money_et)).setText("66");
        View send = give.findViewById(R.id.red_packets_send);
        touch(send);
        // Idling between taps runs whatever the first tap posted before the second tap arrives, as
        // in a real double tap.
        shadowOf(Looper.getMainLooper()).idle();
        touch(send);
        shadowOf(Looper.getMainLooper()).idle();
        answered();
        // The trailing space makes the prefix match this path only, so a longer path that starts
        // the same way isn't counted. The count runs over a copy of the log.
        assertEquals(mServer.log.toString(), 1, new ArrayList<>(mServer.log).stream()
                .filter(line -> line.startsWith("POST /red-package/send-package ")).count());
    }

    /** A finger's tap on view: down and up at its middle. */
    private static void touch(View view) {
        // Real touch events, not performClick, take the tap through the view's own touch handling.
        // The up comes 10 ms after the down at the same point, which keeps it one short tap.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Jobs 53 and 54: a refused delete and a refused poster show the server's message; users get no poster bar. */
    @Test
    public void noticeAndPosterRefusals() throws Exception {
        // A doctor, because the poster bar checked later is shown only to doctors.
        login("1001", "1");
        mServer.answers.put("/message-info/delete", String.format(REFUSED, "通知不存在"));
        Activity notices = open(SystemMessageActivity.class, "id", "360308");
        assertTrue(texts(notices).contains("服务通知"));
        RecyclerView rows = notices.findViewById(R.id.msg_rv);
        // Rows load asynchronously, and the long click uses index 1, so at least two children must
        // be present.
        until(() -> rows.getChildCount() > 1, 5000);
        rows.getChildAt(1).performLongClick();
        // In the long-click popup, tvSelectPhoto is the entry that sends the refused
        // /message-info/delete.
        popup().findViewById(R.id.tvSelectPhoto).performClick();
        until(() -> "通知不存在".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("通知不存在", ShadowToast.getTextOfLatestToast());

        mServer.answers.put("/fenxiao/get-doctor-poster", String.format(REFUSED, "海报生成中，请稍后"));
        Activity page = open(HrefActivity.class, "data", "https://api.example/authopen/intive-qrocde", "type", "code");
        page.findViewById(R.id.send_weixin_tv).performClick();
        until(() -> "海报生成中，请稍后".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("海报生成中，请稍后", ShadowToast.getTextOfLatestToast());

        // A user, not a doctor, opening the same page gets no poster bar.
        login("2002", "0");
        page = open(HrefActivity.class, "data", "https://api.example/authopen/intive-qrocde", "type", "code");
        assertFalse(page.findViewById(R.id.image_bottom_layout).isShown());
    }
}
