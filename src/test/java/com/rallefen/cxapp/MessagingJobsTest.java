/*
 * Drives the app's messaging screens end to end under Robolectric, from the Messages tab of
 * MainActivity or from a chat built directly. Each test logs in by writing to the shared MyInfo
 * singleton before any screen is built. HTTP calls go to the inherited mServer, whose log the
 * tests check and whose answers they can override. Chat frames go over the chat server on the port
 * after mServer's, where MessagingPeer clients act as the other users and record what they
 * receive. Screens opened for a result get that result passed back to their parent by hand with
 * receiveResult, and each test that makes peers closes them at its end.
 */
package com.rallefen.cxapp;

import com.rallefen.cxapp.view.chat.activity.SystemMessageActivity;
import org.robolectric.android.controller.ActivityController;
import java.nio.file.Files;
import java.io.File;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.RuntimeEnvironment;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.utils.FileUtils;
import android.widget.GridView;
import android.provider.MediaStore;
import android.net.Uri;
import android.graphics.Bitmap;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallefen.cxapp.bean.MessageBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.local.ChatLocalService;
import com.rallefen.cxapp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messaging jobs (47-54) from where the app starts them, against the server stand-in's sample
 * data and the chat stand-in, with second chat clients for the other users. The screen is tall so
 * that whole lists show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MessagingJobsTest extends StandInTest {

    /**
     * Sets the signed-in user straight on the MyInfo singleton, which outlives any one screen, so
     * each test calls it first; isDoctor is passed as "1" in the doctor tests and "0" in the
     * others.
     */
    private static void login(String id, String name, String isDoctor) {
        MyInfo.get().setUserId(id);
        MyInfo.get().setLogin(true);
        MyInfo.get().setName(name);
        MyInfo.get().setIsDoctor(isDoctor);
    }

    /**
     * Builds MainActivity, switches to its fourth tab and returns only once the conversation list
     * has loaded, judged by the service row's name appearing anywhere in the window.
     */
    private Activity messagesTab() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2000);
        main.findViewById(R.id.tab_layout_04).performClick();
        settle(2500);
        // Nothing draws here, so the pager's smooth scroll to the tab is stepped by hand.
        main.findViewById(R.id.main_view_page).computeScroll();
        // The list comes from the server on OkHttp's thread.
        until(() -> texts(main).contains("Sample Clinic service"), 5000);
        show(main);
        return main;
    }

    /** Opens the chat with Dr Li from the Messages tab, once its history is asked for. */
    private Activity chatWithDrLi() throws Exception {
        Activity main = messagesTab();
        // The chat screen is taken from what the row's tap started, not built by the test.
        row(main.getWindow().getDecorView(), "Dr Li").performClick();
        Activity chat = next(main);
        // The chat's ids come from the server, before its history is asked for.
        until(() -> loggedContaining("/message/get-list", "groupid=g900", "action=message/get-message"), 5000);
        // Callers get the chat only after its history request for group g900 is in the log, so the
        // chat knows its group before they send to it.
        return chat;
    }

    /**
     * Reads the window's shown texts into a new list through the View overload; each call reads
     * the screen afresh, so polling conditions can call it repeatedly.
     */
    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    /** The list row (or other tappable view) around the shown text. */
    private static View row(View root, String text) {
        // Climbs from the text up its parents to the first clickable view, so a tap lands on the
        // row's handler and not on the plain label; with no clickable ancestor the climb passes
        // the decor view, whose parent is not a View, and the cast throws.
        View view = shownText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Builds a socket "msg" frame as a peer sends it, with servicegroupid fixed at "0" and an
     * empty head image; the arguments are spliced in without escaping, so they must hold no quotes
     * or backslashes. Here msgtype "2" carries text and "3" a picture URL.
     */
    private static String msg(String from, String to, String group, String name, String type, String text) {
        return "{\"type\":\"msg\",\"user_id\":\"" + from + "\",\"touid\":\"" + to + "\",\"groupid\":\"" + group
                + "\",\"servicegroupid\":\"0\",\"name\":\"" + name + "\",\"head_img_url\":\"\",\"msgtype\":\"" + type
                + "\",\"message\":\"" + text + "\"}";
    }

    /** Job 47: the Messages tab's conversation list, its fixed rows, the socket's updates, the cache, delete and report. */
    @Test
    public void conversationListFollowsTheSocket() throws Exception {
        login("1001", "Tester", "0");
        Activity main = messagesTab();
        View root = main.getWindow().getDecorView();
        TextView badge = main.findViewById(R.id.tv_no_read);
        // The badge is set 100 ms after the list.
        until(() -> "3".contentEquals(badge.getText()), 5000);
        // The first list request starts at row 0 and asks for 20 rows.
        assertTrue(mServer.log.toString(), mServer.log.contains("POST /message/get-list {start=0, limit=20, action=message/index} (api.example)"));
        List<String> shown = texts(main);
        // The fixed notification row, the system notices row and the server's rows all show, each
        // conversation with its last message text.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("消息通知", "您有2条新通知", "Dr Li", "系统通知", "Amy Chen", "Is the clinic open on Saturday?")));
        assertEquals("3", badge.getText().toString());
        // The cache keeps the server's order, Dr Li first and the service row last, and holds only
        // those four rows, not the fixed notification row.
        List<String> cached = new ArrayList<>();
        for (MessageBean.MessageData data : ChatLocalService.getChatList().getData().getList()) {
            cached.add(data.getUsername());
        }
        assertEquals("[Dr Li, 系统通知, Amy Chen, Sample Clinic service]", cached.toString());

        // The app's socket joins the chat stand-in on its own thread: the peers write once it is bound.
        until(() -> bound("1001"), 10000);
        // Each peer connects as its own user id; Dr Li writes into the existing group g900, while
        // Bella, with an empty group, starts a row of her own.
        MessagingPeer drLi = new MessagingPeer(mServer.port() + 1, "2002");
        drLi.send(msg("2002", "1001", "g900", "Dr Li", "2", "See you on Monday."));
        MessagingPeer bella = new MessagingPeer(mServer.port() + 1, "3003");
        bella.send(msg("3003", "1001", "", "Bella", "3", "http://127.0.0.1/photo.jpg"));
        // The rows change first, the badge 100 ms later.
        until(() -> texts(main).contains("See you on Monday.") && texts(main).contains("Bella") && "5".contentEquals(badge.getText()), 10000);
        show(main);
        shown = texts(main);
        // Bella's picture message is listed as [图片] rather than its URL, and the unread total has
        // gone from 3 to 5, one for each new message.
        assertTrue(shown.toString(), shown.contains("See you on Monday.") && shown.contains("Bella") && shown.contains("[图片]"));
        assertEquals("5", badge.getText().toString());

        // A user conversation row starts MessageChatActivity with the row's group id, g901 for Amy
        // Chen, while the system notices row starts SystemMessageActivity with the notice
        // account's id 360307.
        row(root, "Amy Chen").performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("g901", chat.getStringExtra("id"));
        assertTrue(chat.getComponent().getClassName().endsWith("MessageChatActivity"));
        row(root, "系统通知").performClick();
        Intent notices = shadowOf(main).getNextStartedActivity();
        assertTrue(notices.getComponent().getClassName().endsWith("SystemMessageActivity"));
        assertEquals("360307", notices.getStringExtra("id"));

        // Report: an empty text is refused, a text is sent and confirmed.
        View amy = (View) row(root, "Amy Chen").getParent();
        // The report and delete buttons sit beside the tappable content in the row's parent, which
        // is why the parent is searched for them.
        amy.findViewById(R.id.msg_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // This first submit has an empty text, so only a toast appears and nothing is sent.
        report.findViewById(R.id.tv_complain).performClick();
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_content_et)).setText("Sends advertising.");
        report.findViewById(R.id.tv_complain).performClick();
        until(() -> texts(dialog(), new ArrayList<String>()).contains("您提交的举报已成功，预计5个工作日内审核，请耐心等待！"), 5000);
        // The complaint goes out with the row's group id as uid and the typed text as content.
        assertTrue(mServer.log.toString(), sentContaining("/user/complain", "uid=g901", "content=Sends advertising."));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>()).contains("您提交的举报已成功，预计5个工作日内审核，请耐心等待！"));

        // Delete: the row goes, the server is told, the unread total drops by the row's count.
        View drLiRow = (View) row(root, "Dr Li").getParent();
        // Deleting Dr Li's row drops the badge from 5 to 4, so that row held one of the unread
        // messages; its delete request names the row's group g900.
        drLiRow.findViewById(R.id.msg_delete).performClick();
        until(() -> !texts(main).contains("Dr Li") && "4".contentEquals(badge.getText()), 5000);
        assertTrue(mServer.log.toString(), sentContaining("/message/get-data", "groupid=g900", "action=message/delete-chat"));
        assertTrue(!texts(main).contains("Dr Li"));
        assertEquals("4", badge.getText().toString());
        // Closing blocks until each peer's socket has shut, so no connection is left open when the
        // next test starts.
        drLi.closeBlocking();
        bella.closeBlocking();
    }

    /**
     * Returns the window of the newest dialog Robolectric has recorded, so it must be called after
     * the tap that opens the wanted dialog; before any dialog exists the latest dialog is null and
     * this throws.
     */
    private View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The last message the peer got, once it holds part (or 5 s have passed). */
    private static String last(MessagingPeer peer, String part) throws InterruptedException {
        // The wait's outcome is not checked, so after a timeout the newest frame is returned even
        // if it lacks part; each caller therefore asserts the contains again.
        until(() -> !peer.got.isEmpty() && peer.got.get(peer.got.size() - 1).contains(part), 5000);
        // Only an empty inbox fails here, with a message naming that case.
        assertTrue("the peer got nothing", !peer.got.isEmpty());
        return peer.got.get(peer.got.size() - 1);
    }

    /** Job 48: a doctor's chat with emotions, a photo, a video, a project and a card, as the other user gets them. */
    @Test
    public void doctorSendsEmotionPhotoVideoProjectAndCard() throws Exception {
        login("1001", "Dr Li", "1");
        // The camera permission is granted up front so the photo entry goes on to the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The peer is user 2002, and it is awaited as bound before the chat opens so the chat's
        // first frames reach it.
        MessagingPeer user = new MessagingPeer(mServer.port() + 1, "2002");
        until(() -> bound("2002"), 5000);
        // The chat is built directly from an intent carrying type_chat, group id g900 and a title
        // name, with no conversation row involved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageChatActivity.class);
        intent.putExtra("type", "type_chat");
        intent.putExtra("id", "g900");
        intent.putExtra("name", "Xiao Wang");
        Activity chat = Robolectric.buildActivity(MessageChatActivity.class, intent).setup().get();
        // The chat's first send (its join) builds the app's socket, which opens on its own thread.
        until(() -> MyInfo.mWebSocketClient != null && MyInfo.mWebSocketClient.isOpen(), 5000);
        View root = chat.getWindow().getDecorView();

        tap(root, "emotion_button");
        // The emoji panel's grid is found as the first GridView in the window.
        GridView emotions = (GridView) find(root, v -> v instanceof GridView);
        // Grid items 0 and 6 become [微笑] and [爱心] in the sent text, as the frame checked below
        // shows.
        emotions.performItemClick(null, 0, 0);
        emotions.performItemClick(null, 6, 6);
        tap(root, "emotion_send");
        String emotion = last(user, "\"message\":\"[微笑][爱心]\"");
        assertTrue(emotion, emotion.contains("\"message\":\"[微笑][爱心]\""));

        // emotion_add opens the function panel whose entries are then tapped by their labels.
        tap(root, "emotion_add");
        tapText(root, "图片");
        tapText(dialog(), "拍照");
        Intent camera = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app has already made the capture file in the storage directory's 拍照 folder before
        // launching the camera; the last listed entry gets three bytes so the upload has content.
        File[] shots = new File(FileUtils.getStorageDirectory(), "拍照").listFiles();
        Files.write(shots[shots.length - 1].toPath(), new byte[]{1, 2, 3});
        // An empty result intent is enough, since the upload below succeeds from the file the app
        // chose and not from returned data.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent());
        String photo = last(user, "\"msgtype\":\"3\"");
        // The photo frame carries msgtype 3 and a path under /uploads/ from the upload answer.
        assertTrue(photo, photo.contains("\"msgtype\":\"3\"") && photo.contains("/uploads/"));

        // The clip's three bytes only make the file exist and give the upload something to send.
        File video = new File(chat.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{4, 5, 6});
        // Registering a 64 by 48 frame at time 0 lets MediaMetadataRetriever give a frame for this
        // path under Robolectric.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        tapText(root, "视频");
        tapText(dialog(), "从本地选择");
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // The picked clip comes back as a file Uri in the result data.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        String clip = last(user, "\"msgtype\":\"5\"");
        // The video frame (msgtype 5) carries an absolute http video_path from the upload.
        assertTrue(clip, clip.contains("\"msgtype\":\"5\"") && clip.contains("\"video_path\":\"http"));

        tapText(root, "项目");
        // The project picker is its own screen; its 发送 tap sets its result, which is then handed
        // to the chat.
        Activity projects = next(chat);
        tapText(projects.getWindow().getDecorView(), "发送");
        // Robolectric does not carry one activity's result to another, so the chat's pending
        // request and the picker's result intent are paired here by hand.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(projects).getResultIntent());
        String project = last(user, "\"msgtype\":\"7\"");
        // The project frame is msgtype 7 and carries the picked project's title.
        assertTrue(project, project.contains("\"msgtype\":\"7\"") && project.contains("\"title\":\"全切双眼皮\""));

        // The doctor card entry follows the same pattern as projects and yields a msgtype 8 frame
        // with the chosen doctor's name.
        tap(root, "chat_function_doc_home");
        Activity cards = next(chat);
        tapText(cards.getWindow().getDecorView(), "Dr Wang");
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        String card = last(user, "\"msgtype\":\"8\"");
        assertTrue(card, card.contains("\"msgtype\":\"8\"") && card.contains("\"doctor_name\":\"Dr Wang\""));
        settle(500);
        show(chat);
        user.closeBlocking();
    }

    /** Job 48, a service group's chat from its list row: the user's text reaches every member, a member's answer shows with the sender's name. */
    @Test
    public void groupChatReachesEveryMember() throws Exception {
        login("1001", "Tester", "0");
        // The get-data answer is replaced so the service row's chat resolves to group g77, service
        // group 77 and service account 360000.
        mServer.answers.put("/message/get-data", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"groupid\":\"g77\",\"servicegroupid\":\"77\",\"touid\":\"360000\"}}");
        MessagingPeer service = new MessagingPeer(mServer.port() + 1, "360000");
        MessagingPeer nurse = new MessagingPeer(mServer.port() + 1, "3005");
        // Both the service account and the nurse join g77 before the app's chat opens, so the
        // app's group send can reach each of them.
        service.send("{\"type\":\"join\",\"groupid\":\"g77\"}");
        nurse.send("{\"type\":\"join\",\"groupid\":\"g77\"}");
        until(() -> bound("360000") && bound("3005"), 5000);
        Activity main = messagesTab();
        // The row is found by its name, which messagesTab already waited for.
        row(main.getWindow().getDecorView(), "Sample Clinic service").performClick();
        Activity chat = next(main);
        // The chat's group comes from the server, before its history is asked for.
        until(() -> loggedContaining("/message/get-list", "groupid=g77", "action=message/get-message"), 5000);
        View root = chat.getWindow().getDecorView();
        ((EditText) chat.findViewById(R.id.edit_text)).setText("Can I book for Friday?");
        // emotion_send sends whatever is typed in edit_text.
        tap(root, "emotion_send");
        String toService = last(service, "Can I book for Friday?");
        assertTrue(toService, toService.contains("Can I book for Friday?"));
        // The nurse getting the user's text shows delivery to the group beyond the single touid
        // 360000.
        String toNurse = last(nurse, "Can I book for Friday?");
        assertTrue(toNurse, toNurse.contains("Can I book for Friday?"));

        // The nurse's frame names only the group, no touid, and its sender name must show beside
        // the text in the chat.
        nurse.send("{\"type\":\"msg\",\"user_id\":\"3005\",\"groupid\":\"g77\",\"servicegroupid\":\"77\",\"name\":\"Nurse Zhou\","
                + "\"head_img_url\":\"\",\"msgtype\":\"2\",\"message\":\"Friday 15:00 is free.\"}");
        until(() -> texts(chat).contains("Friday 15:00 is free.") && texts(chat).contains("Nurse Zhou"), 5000);
        show(chat);
        List<String> shown = texts(chat);
        assertTrue(shown.toString(), shown.contains("Friday 15:00 is free.") && shown.contains("Nurse Zhou"));
        service.closeBlocking();
        nurse.closeBlocking();
    }

    /** Job 48: a system notice with the agreement link shows in the chat, short or long; the long one links the agreement. */
    @Test
    public void systemNoticeWithAgreementLinkShows() throws Exception {
        login("1001", "Tester", "0");
        MessagingPeer drLi = new MessagingPeer(mServer.port() + 1, "2002");
        until(() -> bound("2002"), 5000);
        Activity chat = chatWithDrLi();
        // The template takes the text through %s and sets is_system to 1 and a protocol_url for
        // the agreement link.
        String notice = "{\"type\":\"msg\",\"user_id\":\"2002\",\"touid\":\"1001\",\"groupid\":\"g900\",\"name\":\"Dr Li\",\"head_img_url\":\"\","
                + "\"msgtype\":\"2\",\"is_system\":\"1\",\"protocol_url\":\"https://web.service.example/agreement/inquiry\",\"message\":\"%s\"}";
        String longer = "根据国家互联网诊疗相关规定，请仔细阅读《知情同意书》，继续咨询即表示您已悉知并同意相关条款。";
        // The long notice is sent first and the short one second, so the wait on the short one
        // expects both to have arrived.
        drLi.send(String.format(notice, longer));
        drLi.send(String.format(notice, "请阅读《知情同意书》"));
        until(() -> texts(chat).contains("请阅读《知情同意书》"), 5000);
        assertTrue(texts(chat).toString(), texts(chat).containsAll(java.util.Arrays.asList(longer, "请阅读《知情同意书》")));
        TextView linked = (TextView) find(chat.getWindow().getDecorView(), v -> v instanceof TextView && longer.contentEquals(((TextView) v).getText()));
        // The long text's characters 19 to 25 are 《知情同意书》 (opening mark at 19, closing mark at
        // 25), and exactly one ClickableSpan must overlap that range.
        assertEquals(1, ((Spanned) linked.getText()).getSpans(19, 26, ClickableSpan.class).length);
        drLi.closeBlocking();
    }

    /** Job 50: a red packet given from the chat, and one the doctor sent, claimed. */
    @Test
    public void redPacketsAreGivenAndClaimed() throws Exception {
        login("1001", "Tester", "0");
        MessagingPeer drLi = new MessagingPeer(mServer.port() + 1, "2002");
        until(() -> bound("2002"), 5000);
        Activity chat = chatWithDrLi();
        View root = chat.getWindow().getDecorView();

        tap(root, "emotion_add");
        // chat_function_wallet opens the red packet screen for the chat's other user.
        tap(root, "chat_function_wallet");
        Activity give = next(chat);
        ((EditText) give.findViewById(R.id.red_packets_money_et)).setText("66");
        // The amount field is mirrored into the label with a ￥ prefix, so typing 66 shows ￥66.
        assertEquals("￥66", ((TextView) give.findViewById(R.id.red_packets_money_tv)).getText().toString());
        tap(give.getWindow().getDecorView(), "red_packets_send");
        until(give::isFinishing, 5000);
        // The send request carries touid 2002, price 66 and the default greeting as beizhu, and
        // the screen finishes once it is answered.
        assertTrue(mServer.log.toString(), sentContaining("/red-package/send-package", "touid=2002", "price=66", "beizhu=恭喜发财，大吉大利"));
        assertTrue(give.isFinishing());
        // The giving screen's result is handed back to the chat, which then sends Dr Li a msgtype
        // 9 frame with the server's packet id b301 and the price.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(give).getResultIntent());
        String packet = last(drLi, "\"msgtype\":\"9\"");
        assertTrue(packet, packet.contains("\"msgtype\":\"9\"") && packet.contains("\"bag_id\":\"b301\"") && packet.contains("\"price\":\"66\""));

        // Dr Li's packet frame has status 0 and message id m500; tapping its row opens the claim
        // screen, which closes the packet by msg_id and bag_id.
        drLi.send("{\"type\":\"msg\",\"id\":\"m500\",\"user_id\":\"2002\",\"touid\":\"1001\",\"groupid\":\"g900\",\"servicegroupid\":\"0\","
                + "\"name\":\"Dr Li\",\"head_img_url\":\"\",\"msgtype\":\"9\",\"message\":\"b88\",\"bag_id\":\"b88\",\"beizhu\":\"Get well soon\","
                + "\"price\":\"8.8\",\"status\":\"0\",\"send_bag_name\":\"Dr Li\"}");
        until(() -> texts(chat).contains("Get well soon"), 5000);
        row(root, "Get well soon").performClick();
        Activity open = next(chat);
        until(() -> texts(open).contains("领取成功"), 5000);
        assertTrue(mServer.log.toString(), sentContaining("/red-package/closed-package", "msg_id=m500", "bag_id=b88"));
        List<String> shown = texts(open);
        // The claim screen shows the sender, greeting, amount 8.8 and the claimed state once the
        // closed-package request is answered.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Dr Li", "Get well soon", "8.8", "领取成功")));
        // Going back sets the claim screen's result; handed to the chat, it leads to an
        // hb_received frame to Dr Li naming m500 and to the bubble showing 已领取.
        tap(open.getWindow().getDecorView(), "give_red_packets_back");
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(open).getResultIntent());
        String received = last(drLi, "\"type\":\"hb_received\"");
        assertTrue(received, received.contains("\"type\":\"hb_received\"") && received.contains("\"msg_id\":\"m500\""));
        settle(300);
        assertTrue(texts(chat).contains("已领取"));
        drLi.closeBlocking();
    }

    /** Job 51: the Messages tab's search finds users and messages; the "all" lists and a chat's own search open chats. */
    @Test
    public void searchFindsUsersAndMessages() throws Exception {
        login("1001", "Tester", "0");
        Activity main = messagesTab();
        tap(main.getWindow().getDecorView(), "msg_title_search");
        Activity search = next(main);
        View root = search.getWindow().getDecorView();
        // Typed with a trailing space, as users do.
        ((EditText) search.findViewById(R.id.chat_search_ev)).setText("Li ");
        // The found page mixes users from the friends search with conversations from the message
        // search, each conversation shown by its match count or its matching text.
        List<String> found = java.util.Arrays.asList("Dr Wang", "Han Mei", "Li Na", "2条相关聊天记录", "Amy Chen", "Li, please bring your old photos.");
        until(() -> texts(search).containsAll(found), 5000);
        show(search);
        // The trailing space is trimmed before sending, so both requests carry search_name=Li; the
        // user search asks for at most five.
        assertTrue(mServer.log.toString(), sentContaining("/message/friends", "search_name=Li", "limit=5"));
        assertTrue(mServer.log.toString(), sentContaining("/message/get-list", "search_name=Li", "action=message/get-message-search"));
        List<String> shown = texts(search);
        assertTrue(shown.toString(), shown.containsAll(found));
        // Dr Li Ming and the conversation with three matches stay off this page and appear only in
        // the "all" lists opened below.
        assertTrue(shown.toString(), !shown.contains("Dr Li Ming") && !shown.contains("3条相关聊天记录"));

        // A single-match row opens the chat at that message, with user 2003, the name and the
        // message's uptime as extras; the regex cuts the class name down to its simple name for
        // the comparison.
        row(root, "Li, please bring your old photos.").performClick();
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals("[MessageChatActivity, 2003, Amy Chen, 1714788000000]", "[" + chat.getComponent().getShortClassName().replaceAll(".*\\.", "") + ", "
                + chat.getStringExtra("id") + ", " + chat.getStringExtra("name") + ", " + chat.getStringExtra("uptime") + "]");

        // The full user list opens a user chat with type_user and the user's id, 13 for Dr Li
        // Ming.
        tap(root, "search_user_all");
        Activity users = next(search);
        until(() -> texts(users).contains("Dr Li Ming"), 5000);
        row(users.getWindow().getDecorView(), "Dr Li Ming").performClick();
        chat = shadowOf(users).getNextStartedActivity();
        assertEquals("13", chat.getStringExtra("id"));
        assertEquals("type_user", chat.getStringExtra("type"));

        tap(root, "search_msg_all");
        Activity messages = next(search);
        until(() -> texts(messages).contains("3条相关聊天记录"), 5000);
        row(messages.getWindow().getDecorView(), "3条相关聊天记录").performClick();
        // Opening a conversation from the full message list searches inside that chat, group g902
        // with user 10, and each of its rows opens the chat at its own time.
        Activity inChat = next(messages);
        List<String> inChatRows = java.util.Arrays.asList("Han Mei", "2条聊天记录", "Dr Li said hello again on Friday.");
        until(() -> texts(inChat).containsAll(inChatRows), 5000);
        assertTrue(mServer.log.toString(), sentContaining("/message/get-list", "search_message=Li", "groupid=g902", "touid=10", "action=message/get-message"));
        assertTrue(texts(inChat).toString(), texts(inChat).containsAll(inChatRows));
        row(inChat.getWindow().getDecorView(), "Dr Li said hello again on Friday.").performClick();
        chat = shadowOf(inChat).getNextStartedActivity();
        assertEquals("1714960800000", chat.getStringExtra("uptime"));

        // An empty key sends nothing and hides both sections.
        int requests = mServer.log.size();
        ((EditText) search.findViewById(R.id.chat_search_ev)).setText("");
        settle(500);
        // The request count is taken before clearing the key and compared after, so any new
        // request, not only a search one, fails the check.
        assertEquals(requests, mServer.log.size());
        assertTrue(!search.findViewById(R.id.chat_search_user_layout).isShown() && !search.findViewById(R.id.chat_search_msg_layout).isShown());
    }

    /** Job 52: contacts from the Messages tab's "+", their menu, labels, group chats and a mass message with its checks. */
    @Test
    public void contactsLabelsGroupsAndMassMessages() throws Exception {
        login("1001", "Dr Li", "1");
        Activity main = messagesTab();
        tap(main.getWindow().getDecorView(), "msg_title_add");
        Activity contacts = next(main);
        View root = contacts.getWindow().getDecorView();
        until(() -> texts(contacts).containsAll(java.util.Arrays.asList("Dr Wang", "Han Mei")), 5000);
        // The five fixed entries show above the friend rows once the friends are loaded.
        assertTrue(texts(contacts).toString(), texts(contacts).containsAll(java.util.Arrays.asList("新的粉丝", "群聊", "颜粉和患者", "标签", "群发消息", "Dr Wang", "Han Mei")));
        row(root, "Han Mei").performClick();
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        // A contact row starts a user chat with type_user and the friend's id, 10 for Han Mei.
        assertEquals("[10, type_user]", "[" + chat.getStringExtra("id") + ", " + chat.getStringExtra("type") + "]");
        ((EditText) contacts.findViewById(R.id.contacts_search_edit)).setText("Wang");
        // With the Wang filter applied, Dr Wang's row opens with id 9; the key is then cleared so
        // later steps see the whole list.
        settle(300);
        row(root, "Dr Wang").performClick();
        assertEquals("9", shadowOf(contacts).getNextStartedActivity().getStringExtra("id"));
        ((EditText) contacts.findViewById(R.id.contacts_search_edit)).setText("");

        // The menu: the QR page, a WeChat share (no WeChat here), and adding a patient (doctors).
        tap(root, "title_right_image");
        // The popup's add-patient entry is visible for this doctor login.
        assertTrue(texts(popup(), new ArrayList<String>()).toString(), popup().findViewById(R.id.menu_add_patient).isShown());
        tap(popup(), "menu_share");
        assertEquals("您当前未安装微信", ShadowToast.getTextOfLatestToast());
        // The QR entry starts a page with type code and the invite QR link as data.
        tap(popup(), "menu_QR_code");
        Intent qr = shadowOf(contacts).getNextStartedActivity();
        assertEquals("[code, https://api.example/authopen/intive-qrocde]", "[" + qr.getStringExtra("type") + ", " + qr.getStringExtra("data") + "]");

        // Labels: a label is deleted after both confirmations.
        tapText(root, "标签");
        Activity labels = next(contacts);
        until(() -> texts(labels).contains("Returning clients"), 5000);
        // Deleting a label takes a long press, a first confirm, the popup's tvSelectPhoto entry
        // and a second confirm, in that order; the request names label id 41.
        row(labels.getWindow().getDecorView(), "Returning clients").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_submit).performClick();
        tap(popup(), "tvSelectPhoto");
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_submit).performClick();
        until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(mServer.log.toString(), sentContaining("/customer/delete-cat", "id=41"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // Group chats open their chat.
        mServer.answers.put("/message/get-list", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"list\":["
                + "{\"name\":\"Eye care group\",\"head_img_url\":\"\",\"groupid\":\"w31\"},{\"name\":\"Skin care group\",\"head_img_url\":\"\",\"groupid\":\"w32\"}]}}");
        // The group chat list uses the override set just above, and its second group, w32, is
        // opened.
        tapText(root, "群聊");
        Activity groups = next(contacts);
        until(() -> texts(groups).contains("Skin care group"), 5000);
        assertTrue(mServer.log.toString(), sentContaining("/message/get-list", "action=wechat/get-groupchat-list"));
        row(groups.getWindow().getDecorView(), "Skin care group").performClick();
        assertEquals("w32", shadowOf(groups).getNextStartedActivity().getStringExtra("id"));
        // Clearing the overrides returns every later request to the server's default answers.
        mServer.answers.clear();

        // A mass message: no receiver and no text are refused; picked friends get the text.
        tapText(root, "群发消息");
        Activity mass = next(contacts);
        until(() -> texts(mass).contains("Clinic closed on Sunday."), 5000);
        assertTrue(texts(mass).toString(), texts(mass).contains("Clinic closed on Sunday."));
        tapText(mass.getWindow().getDecorView(), "新建");
        Activity send = next(mass);
        // With no receivers and no text, the receiver check is the one that refuses.
        tap(send.getWindow().getDecorView(), "group_msg_send");
        assertEquals("请选择消息接收人", ShadowToast.getTextOfLatestToast());
        tap(send.getWindow().getDecorView(), "msg_send_user_name");
        Activity pick = next(send);
        // Confirming the picker with nothing selected is refused with a toast, and the picker is
        // used again below.
        tapText(pick.getWindow().getDecorView(), "选择");
        assertEquals("未选择好友", ShadowToast.getTextOfLatestToast());
        until(() -> texts(pick).containsAll(java.util.Arrays.asList("Dr Wang", "Han Mei")), 5000);
        // Each row tap selects a friend; after both, the confirm returns Dr Wang (9) and Han Mei
        // (10) to the send screen.
        row(pick.getWindow().getDecorView(), "Dr Wang").performClick();
        settle(300);
        row(pick.getWindow().getDecorView(), "Han Mei").performClick();
        settle(300);
        tapText(pick.getWindow().getDecorView(), "选择");
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        settle(300);
        // The send screen now counts the two receivers.
        assertTrue(texts(send).toString(), texts(send).contains("你将发消息给2位用户："));
        tap(send.getWindow().getDecorView(), "group_msg_send");
        // With receivers set, an empty text is the next refusal.
        assertEquals("请输入要发送的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.group_msg_ev)).setText("We are closed on Sunday.");
        tap(send.getWindow().getDecorView(), "group_msg_send");
        until(send::isFinishing, 5000);
        // The save request is checked for each id on its own, 9 and 10, besides the touid_str
        // field and the text.
        assertTrue(mServer.log.toString(), sentContaining("/message/get-data", "action=im-socket/save-qunfa-text", "message=We are closed on Sunday.", "touid_str=", "9", "10"));
        assertTrue(send.isFinishing());
        // The send screen's finish reaches the mass list as RESULT_OK with no data, and the list
        // then asks for its items again, giving two list requests in all: one on opening and one
        // after the result.
        shadowOf(mass).receiveResult(shadowOf(mass).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The log is copied into a new list before streaming, so the count runs over a fixed
        // snapshot.
        until(() -> new ArrayList<>(mServer.log).stream().filter(line -> line.contains("action=message/qunfa-list")).count() == 2, 5000);
        assertEquals(2, new ArrayList<>(mServer.log).stream().filter(line -> line.contains("action=message/qunfa-list")).count());
    }

    /** Job 53: the system notices and the notification list, from their rows in the Messages tab. */
    @Test
    public void systemNoticesAreReadDeletedAndOpened() throws Exception {
        login("1001", "Tester", "0");
        Activity main = messagesTab();
        row(main.getWindow().getDecorView(), "系统通知").performClick();
        // The notices screen is built through a controller from the started intent, so the test
        // can pause and stop it later.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SystemMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Activity notices = controller.get();
        List<String> listed = java.util.Arrays.asList("系统通知", "Your booking is confirmed", "Dr Li will see you on Monday at 10:00.", "Welcome");
        until(() -> texts(notices).containsAll(listed) && loggedContaining("/message/get-data", "touid=360307", "action=message/im")
                && loggedContaining("/index/close-msg", "id=71", "type=4"), 5000);
        show(notices);
        // Opening the notices loads the list from start 0, asks for the notice account's im data
        // and closes notice 71.
        assertTrue(mServer.log.toString(), sentContaining("/message-info/list", "type=1", "start=0"));
        assertTrue(mServer.log.toString(), sentContaining("/message/get-data", "touid=360307", "action=message/im"));
        assertTrue(mServer.log.toString(), sentContaining("/index/close-msg", "id=71", "type=4"));
        assertTrue(texts(notices).toString(), texts(notices).containsAll(listed));
        row(notices.getWindow().getDecorView(), "Your booking is confirmed").performClick();
        // A notice row opens a page whose data is that notice's link, here the one for id 71.
        assertEquals("https://api.app.example/notice/71", shadowOf(notices).getNextStartedActivity().getStringExtra("data"));

        // A long press and the popup's tvSelectPhoto entry delete notice 72, with no further
        // confirmation.
        row(notices.getWindow().getDecorView(), "Welcome").performLongClick();
        tap(popup(), "tvSelectPhoto");
        until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(mServer.log.toString(), sentContaining("/message-info/delete", "id=72"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        controller.pause().stop();
        // Only after the screen is paused and stopped is the msg-read request for group g360307
        // checked.
        assertTrue(mServer.log.toString(), sentContaining("/message/get-data", "groupid=g360307", "servicegroupid=0", "action=message/msg-read"));

        // The notification row opens a list fetched with start 0 and limit 20.
        row(main.getWindow().getDecorView(), "消息通知").performClick();
        Activity notify = next(main);
        List<String> notifications = java.util.Arrays.asList("Your booking is confirmed", "Your order has shipped", "Eye cream x1, arriving Friday");
        until(() -> texts(notify).containsAll(notifications), 5000);
        assertTrue(mServer.log.toString(), sentContaining("/message/get-notice-list", "start=0", "limit=20"));
        assertTrue(texts(notify).toString(), texts(notify).containsAll(notifications));
        // Each notification opens HrefActivity with its own link, the shipped order's being notice
        // 2.
        row(notify.getWindow().getDecorView(), "Your order has shipped").performClick();
        Intent page = shadowOf(notify).getNextStartedActivity();
        assertTrue(page.getComponent().getClassName().endsWith("HrefActivity"));
        assertEquals("https://api.app.example/notice/2", page.getStringExtra("data"));
    }

    /** Job 54: a doctor opens the invite QR page from the Messages tab and sends or saves the poster. */
    @Test
    public void doctorSharesTheInvitePoster() throws Exception {
        login("1001", "Dr Li", "1");
        Activity main = messagesTab();
        // The title's code button opens the invite QR page with the invite link as data, its
        // bottom action bar shown.
        tap(main.getWindow().getDecorView(), "msg_title_code");
        Activity page = next(main);
        assertEquals("https://api.example/authopen/intive-qrocde", page.getIntent().getStringExtra("data"));
        assertTrue(page.findViewById(R.id.image_bottom_layout).isShown());

        tap(page.getWindow().getDecorView(), "send_weixin_tv");
        // The share dialog opens on the server's answer.
        until(() -> ShadowDialog.getLatestDialog() != null && dialog().findViewById(R.id.wx_friend_dialog) != null, 5000);
        // The share step fetches the doctor's poster with poster_type 12 and doctor id 1001 from
        // the login.
        assertTrue(mServer.log.toString(), sentContaining("/fenxiao/get-doctor-poster", "poster_type=12", "doctor_id=1001"));
        // The friend option then only toasts, since the app it shares to is not installed under
        // Robolectric.
        tap(dialog(), "wx_friend_dialog");
        assertEquals("您当前未安装微信", ShadowToast.getTextOfLatestToast());

        // The sample posters are bare file names, which the save refuses.
        tap(page.getWindow().getDecorView(), "save_pic_tv");
        // The refusal toast is waited for, as it follows the save tap.
        until(() -> "格式不正确不能保存".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("格式不正确不能保存", ShadowToast.getTextOfLatestToast());
    }
}
