/*
 * Runs the video-call screens under Robolectric. A second RTC engine in the same process plays the
 * other party; otherSide joins it to the channel and mHeard records what it hears. The app's HTTP
 * requests go to mServer, whose log lastSent reads to check the auth and hang-up parameters. For
 * incoming calls, a MessagingPeer bound as the doctor pushes aliyunRtc and rtc_msg frames through
 * the chat socket to the user's app. Each test starts the call screen, either from the chat's
 * function grid or directly with string extras, and follows the call until one side leaves,
 * declines, cancels or is refused.
 */
package com.rallefen.cxapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineNotify;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.activity.AliRtcChatActivity;
import com.rallefen.cxapp.view.activity.AliRtcLyncActivity;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.rallefen.cxapp.AccountJobsTest.sentAll;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 49, the video consultation call. The other side of each call is an RTC engine of this
 * process in the same channel, as the RTC stand-in lets two engines meet; the incoming call
 * arrives as the chat socket's aliyunRtc event, sent by a second chat client in the server's place.
 */
@RunWith(RobolectricTestRunner.class)
public class RtcCallTest extends StandInTest {

    /**
     * Synchronized because the engine's callbacks append to it while the test thread polls and
     * prints it.
     */
    private final List<String> mHeard = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void grant() {
        // Every data source gets an empty MediaInfo, so any MediaPlayer the call screens create
        // finds info for its source under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Granted before each test; the late-permission test denies them again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The last request for path in the server log, once the app has sent one (at most 5 s). */
    private String lastSent(String path) throws InterruptedException {
        until(() -> loggedContaining(path), 5000);
        List<String> lines = sentAll(mServer.log, path);
        // Takes the newest matching line, so after several calls only the latest request is
        // checked. "nothing sent" makes the caller's contains check fail with a readable message.
        return lines.isEmpty() ? "nothing sent" : lines.get(lines.size() - 1);
    }

    /** The other side's engine, joined to channel as uid; what it hears goes to mHeard. */
    private AliRtcEngine otherSide(String channel, String uid, String name) {
        AliRtcEngine engine = AliRtcEngine.getInstance(RuntimeEnvironment.getApplication());
        // A dynamic proxy implements every AliRtcEngineNotify callback at once. Each call is
        // recorded as its method name and first argument, so onRemoteUserOnLineNotify called with
        // "101" reads "onRemoteUserOnLineNotify 101"; the proxy returns null.
        engine.setRtcEngineNotify((AliRtcEngineNotify) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{AliRtcEngineNotify.class}, (proxy, method, args) -> {
                    mHeard.add(method.getName() + " " + args[0]);
                    return null;
                }));
        AliRtcAuthInfo auth = new AliRtcAuthInfo();
        auth.setConferenceId(channel);
        auth.setUserId(uid);
        engine.joinChannel(auth, name);
        return engine;
    }

    @Test
    public void doctorCallsFromTheChatAndHangsUp() throws Exception {
        MyInfo.get().setUserId("1001");
        MyInfo.get().setLogin(true);
        MyInfo.get().setName("Dr Li");
        MyInfo.get().setIsDoctor("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageChatActivity.class);
        // A group room g900 with peer 2002; the auth request below must carry both of these.
        intent.putExtras(extras("type", "type_chat", "id", "g900", "name", "Xiao Wang"));
        Activity chat = Robolectric.buildActivity(MessageChatActivity.class, intent).setup().get();
        settle(1500);
        // Opens the function grid and taps its video consultation entry, which starts the call
        // screen that next returns.
        tap(chat.getWindow().getDecorView(), "emotion_add");
        tapText(chat.getWindow().getDecorView(), "视频看诊");
        Activity call = next(chat);
        String auth = lastSent("/aliyun-rtc/auth");
        assertTrue(auth, auth.contains("/aliyun-rtc/auth") && auth.contains("touid=2002") && auth.contains("groupid=g900"));

        // The other side joins the call's channel as 2002, which should make the app show its join
        // toast and name.
        AliRtcEngine user = otherSide("ch-101-202", "2002", "Xiao Wang");
        // The call's clock is a java.util.Timer: wait in real time for its first second.
        TextView clock = call.findViewById(R.id.rtc_call_time);
        // Waits up to 12.5 s, because the clock reads "00:01" only after a full real second of the
        // call.
        until(() -> "00:01".contentEquals(clock.getText()), 12500);
        show(call);
        assertTrue(ShadowToast.showedToast("Xiao Wang进入了面诊"));
        assertTrue(texts(call.getWindow().getDecorView(), new ArrayList<String>()).contains("Xiao Wang"));
        assertTrue(mHeard.toString(), mHeard.contains("onRemoteUserOnLineNotify 101"));

        // Closing must finish the screen and leave the channel, which the other engine hears as
        // the offline notice, and must send the hang-up record.
        tap(call.getWindow().getDecorView(), "rtc_close");
        assertTrue(call.isFinishing());
        assertTrue(mHeard.toString(), mHeard.contains("onRemoteUserOffLineNotify 101"));
        String hangUp = lastSent("/aliyun-rtc/hang-phone");
        // The clock already passed a second, so the reported phone_time must not be 0. Status 1 is
        // what this path sends, where a declined call sends 2.
        assertTrue(hangUp, hangUp.contains("/aliyun-rtc/hang-phone") && hangUp.contains("phone_status=1") && !hangUp.contains("phone_time=0"));
        user.leaveChannel();
    }

    /** The doctor grants camera and microphone only after the call's auth answer has come: the call still connects. */
    @Test
    public void callerJoinsOncePermissionsAreGrantedLate() throws Exception {
        MyInfo.get().setUserId("1001");
        MyInfo.get().setName("Dr Li");
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
        // All four start denied, so the screen must ask for them after it has already sent its
        // auth request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliRtcChatActivity.class).putExtras(extras("username", "Dr Li",
                "channel", "", "groupid", "g900", "touid", "2002", "touname", "Xiao Wang", "callstatus", "0", "servicegroupid", "0"));
        Activity call = Robolectric.buildActivity(AliRtcChatActivity.class, intent).setup().get();
        // The auth request and its answer both complete before the grant, so the permissions
        // arrive after auth.
        lastSent("/aliyun-rtc/auth");
        answered();
        // The permission screen asks; the doctor allows all four.
        Activity ask = next(call);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // The permission screen's result callback is invoked by hand; each 0 is
        // PackageManager.PERMISSION_GRANTED.
        ask.onRequestPermissionsResult(64, permissions, new int[]{0, 0, 0, 0});
        // Joins only after the grant: the other side can hear the app online only once the app's
        // engine has entered the channel.
        AliRtcEngine user = otherSide("ch-101-202", "2002", "Xiao Wang");
        until(() -> mHeard.contains("onRemoteUserOnLineNotify 101"), 5000);
        assertTrue(mHeard.toString(), mHeard.contains("onRemoteUserOnLineNotify 101"));
        user.leaveChannel();
    }

    @Test
    public void userAnswersAnIncomingCallUntilTheDoctorLeaves() throws Exception {
        MyInfo.get().setUserId("2002");
        MyInfo.get().setLogin(true);
        MyInfo.get().setName("Xiao Wang");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2000);
        main.findViewById(R.id.tab_layout_04).performClick();
        // Settling after the tab click gives the app's chat socket time to connect; bound then
        // waits until it is bound as 2002.
        settle(2000);
        // The chat stand-in hands the call only to a connection bound to the user.
        until(() -> bound("2002"), 5000);
        AliRtcEngine doctor = otherSide("ch-77", "1001", "Dr Li");
        // The chat socket listens on the port after the HTTP server's. Binding as 1001 puts this
        // client on the caller's side.
        MessagingPeer server = new MessagingPeer(mServer.port() + 1, "1001");
        // auth_info names channel ch-77, the channel the doctor's engine joined, so answering puts
        // both engines in one channel.
        String call = "{\"type\":\"aliyunRtc\",\"user_id\":\"1001\",\"touid\":\"2002\",\"name\":\"Dr Li\",\"head_img_url\":\"\","
                + "\"groupid\":\"g900\",\"servicegroupid\":\"0\",\"auth_info\":{\"channelID\":\"ch-77\",\"appid\":\"app1\","
                + "\"nonce\":\"n2\",\"timestamp\":1717200000,\"userid\":\"2002\",\"gslb\":[\"https://gslb.example\"],\"token\":\"t2\"}}";
        server.send(call);
        until(() -> started(AliRtcLyncActivity.class), 5000);
        Activity ring = next(main);
        assertTrue(texts(ring.getWindow().getDecorView(), new ArrayList<String>()).contains("Dr Li"));

        // Answering opens the talk screen; the doctor's engine then hears 2002 come online.
        tap(ring.getWindow().getDecorView(), "lync_call_open");
        Activity talk = next(ring);
        assertTrue(ShadowToast.showedToast("Dr Li进入了面诊"));
        assertTrue(mHeard.toString(), mHeard.contains("onRemoteUserOnLineNotify 2002"));
        // The doctor leaving is the only end to this call, so the app alone must toast it and
        // finish the talk screen.
        doctor.leaveChannel();
        settle(500);
        assertTrue(ShadowToast.showedToast("Dr Li退出了面诊"));
        assertTrue(talk.isFinishing());

        // A second call is declined: the hang-up record says so (status 2).
        server.send(call);
        until(() -> started(AliRtcLyncActivity.class), 5000);
        ring = next(main);
        tap(ring.getWindow().getDecorView(), "lync_call_close");
        assertTrue(ring.isFinishing());
        String hangUp = lastSent("/aliyun-rtc/hang-phone");
        // The hang-up names the channel taken from the frame's auth_info.
        assertTrue(hangUp, hangUp.contains("/aliyun-rtc/hang-phone") && hangUp.contains("phone_status=2") && hangUp.contains("channel_id=ch-77"));

        // A third call is cancelled by the doctor before it is answered.
        server.send(call);
        until(() -> started(AliRtcLyncActivity.class), 5000);
        ring = next(main);
        // An rtc_msg with msgtype "4" from the caller, sent while the phone is ringing, is what
        // cancels this call.
        server.send("{\"type\":\"rtc_msg\",\"user_id\":\"1001\",\"touid\":\"2002\",\"msgtype\":\"4\",\"name\":\"Dr Li\"}");
        until(() -> ShadowToast.showedToast("Dr Li取消了视频面诊"), 5000);
        assertTrue(ShadowToast.showedToast("Dr Li取消了视频面诊"));
        assertTrue(ring.isFinishing());
        // Closed blocking, so the socket is gone before the test returns.
        server.closeBlocking();
    }

    /** The server refusing a call: its message shows and the screen stays; with no message the call ends. */
    @Test
    public void refusedCalls() throws Exception {
        MyInfo.get().setUserId("1001");
        MyInfo.get().setName("Dr Li");
        String[] call = {"username", "Dr Li", "channel", "", "groupid", "g900", "touid", "2002", "touname", "Xiao Wang",
                "callstatus", "0", "servicegroupid", "0"};
        // A non-empty errorMsg is shown as a toast and the screen stays open.
        mServer.answers.put("/aliyun-rtc/auth", "{\"error\":0,\"errorMsg\":\"对方正在通话中\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliRtcChatActivity.class).putExtras(extras(call));
        Activity screen = Robolectric.buildActivity(AliRtcChatActivity.class, intent).setup().get();
        until(() -> ShadowToast.showedToast("对方正在通话中"), 5000);
        assertTrue(ShadowToast.showedToast("对方正在通话中"));
        assertTrue(!screen.isFinishing());
        // With an empty errorMsg the screen shows its generic entry error and finishes.
        mServer.answers.put("/aliyun-rtc/auth", "{\"error\":0,\"errorMsg\":\"\"}");
        // The same intent is reused; only the server's answer differs.
        screen = Robolectric.buildActivity(AliRtcChatActivity.class, intent).setup().get();
        until(() -> ShadowToast.showedToast("进入错误，请稍后重试！"), 5000);
        assertTrue(ShadowToast.showedToast("进入错误，请稍后重试！"));
        assertTrue(screen.isFinishing());
    }

    /**
     * Key, value pairs, all put as strings; an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Bundle extras(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }
}
