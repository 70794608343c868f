/*
 * Runs the app's account and start-up flows under Robolectric and checks what each one leaves
 * behind: toasts, dialogs, started intents, the MyInfo singleton and the request lines that
 * mServer logs as "POST path {params} (host)". Where a test needs a reply other than the default,
 * it puts that reply into mServer.answers before building the screen that asks for it. It then
 * follows the screens with next or open and matches the exact request lines. The helpers dialog
 * and sent poll for up to 5000 ms of app time, because many screens react only once a server
 * answer arrives. The helpers open and returnResult share the static sStartedWith map, so a
 * screen's result can be handed back to the screen that launched it. MyInfo is one shared store,
 * so logIn and main leave login and profile state behind for whatever runs next.
 */
package com.rallefen.cxapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.activity.BindPhoneActivity;
import com.rallefen.cxapp.view.activity.EditJiNengActivity;
import com.rallefen.cxapp.view.activity.IdentityChoiceActivity;
import com.rallefen.cxapp.view.activity.LoginActivity;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.activity.MineEditInfo2Activity;
import com.rallefen.cxapp.view.activity.MineEditInfoActivity;
import com.rallefen.cxapp.view.mine.activity.DarenApplyActivity;
import com.rallefen.cxapp.view.mine.activity.IDAuthenticationActivity;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.wxapi.WXEntryActivity;
import com.suke.widget.SwitchButton;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start-up and account jobs, each from where the app starts it, against the server stand-in:
 * identity choice as a doctor behind the login gate, the update and notification prompts, SMS and
 * WeChat login, binding and changing the phone, good-at projects, the profile, settings and
 * logout, privacy switches, account cancellation, doctor certification, the talent application
 * and the doctor service agreement. The start, a returning user and refusing the agreement are in
 * AppStartTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends StandInTest {

    /**
     * Maps each activity started through open to the exact intent that launched it. This is static
     * and keyed by instance, and returnResult removes the entry when it hands the result back.
     */
    private static final Map<Activity, Intent> sStartedWith = new HashMap<>();

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Uses the decor view rather than the content view, so tap and shown can also reach views the
     * window adds around the layout.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * The cast fails if the id is not an EditText. setText fires the field's text watchers, and
     * the login tests rely on that to enable or disable buttons as digits are typed.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Gives only the latest toast's text, so an earlier toast is lost once another shows. Tests
     * therefore wait until the expected text appears before they assert on it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest dialog, once it shows (within 5 s of app time: some come with a server's answer). */
    static View dialog() throws InterruptedException {
        // Both conditions are needed, because a dialog that was dismissed earlier can still be the
        // latest one ShadowDialog knows about.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * Starts with a fresh list on each call, so texts gathered from different views never mix.
     */
    static List<String> shown(View view) {
        return texts(view, new ArrayList<String>());
    }

    static String answer(String name) throws Exception {
        // The path is relative, so tests must run with the module directory as the working
        // directory. Decoding as UTF-8 keeps the Chinese text in the answers intact.
        return new String(Files.readAllBytes(Paths.get("src/test/resources/answers/" + name)), "UTF-8");
    }

    /**
     * The request log's lines for that path. Screens that earlier tests left open still hear the
     * app's events, so a request may stand more than once.
     */
    static List<String> sentAll(List<String> log, String path) {
        // Scans a copy of the log, so lines the server adds during the scan cannot disturb the
        // loop.
        List<String> lines = new ArrayList<>();
        for (String line : new ArrayList<>(log)) {
            // The trailing space after the path keeps "/user/index" from matching a longer path
            // such as "/user/index-x". A line like "POST /sms/send-code {phone=…} (host)" matches
            // the path "/sms/send-code".
            if (line.startsWith("POST " + path + " ")) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The first line of the request log for that path, which must come within 5 s of app time. */
    static String sent(List<String> log, String path) throws InterruptedException {
        // Polls until at least one line exists, then returns the earliest. Duplicate lines heard
        // by screens left open therefore never change what a test compares.
        until(() -> !sentAll(log, path).isEmpty(), 5000);
        List<String> lines = sentAll(log, path);
        assertFalse("not sent: " + path, lines.isEmpty());
        return lines.get(0);
    }

    /** Starts the screen from started last, as next does, keeping the intent for its result. */
    static Activity open(Activity from) throws Exception {
        // Peeks rather than takes the intent, so next can still start the screen from it
        // afterwards. Reversing these two calls would record the wrong intent or none.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        Activity activity = next(from);
        sStartedWith.put(activity, intent);
        return activity;
    }

    /** Hands the result the screen opened by open set back to the screen that opened it. */
    static void returnResult(Activity from, Activity opened) throws Exception {
        // receiveResult needs the original intent to route the result back to the caller. Removing
        // the entry also keeps the static map from holding on to finished screens.
        shadowOf(from).receiveResult(sStartedWith.remove(opened), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        // Gives the caller's result handler time to update its views before the test reads them.
        settle(300);
    }

    /** Types a value into the one-field editor opened from a row of from and saves it. */
    static void edit(Activity from, String row, String value) throws Exception {
        // Taps the row, then open records the editor's intent, so returnResult can hand the typed
        // value back to the row's screen.
        tap(root(from), row);
        Activity editor = open(from);
        type(editor, R.id.edit_info_et, value);
        tapText(root(editor), "保存");
        returnResult(from, editor);
    }

    /** Logs in through the login screen with the sample user and clears the request log. */
    static void logIn(List<String> log) throws Exception {
        // Uses an 11-digit phone and ticks the agreement box. Without the tick, login stops at the
        // agreement toast, as the SMS test shows.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_et, "13800000000");
        type(login, R.id.login_code_et, "12345");
        ((CheckBox) login.findViewById(R.id.edit_cb)).setChecked(true);
        tap(root(login), "login");
        settle(1000);
        // The login ends when the profile it asks for next has come and the screen closes.
        until(login::isFinishing, 5000);
        assertTrue(MyInfo.get().isIsLogin());
        // Clearing the log afterwards means each test sees only the requests its own steps caused.
        log.clear();
    }

    static Activity main() throws Exception {
        // Written before MainActivity is built, so the screen reads the flag during setup.
        MyInfo.get().setShowAgreement(app(), false);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        // Home's dialogs and popups come with its index answer, whose handler sets the version first.
        until(() -> !MyInfo.get().getCurrentVersion().isEmpty(), 5000);
        return main;
    }

    static File picture() throws Exception {
        // The three bytes are not a real image: only the file's path is handed to the app. The
        // file is removed when the JVM exits.
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    /**
     * The first tap on the doctor row stores identity "1" and opens login while keeping the
     * identity screen open. Once the user is logged in, the same tap goes straight to MainActivity
     * and finishes the identity screen.
     */
    @Test
    public void doctorIdentityGoesThroughTheLoginGateToMain() throws Exception {
        Activity identity = Robolectric.buildActivity(IdentityChoiceActivity.class).setup().get();
        settle(1000);
        // Dismisses the agreement popup through its agreement_click view before the identity rows
        // are tapped.
        tap(popup(), "agreement_click");
        tap(root(identity), "my_is_doctor");
        assertEquals("1", MyInfo.get().getIdentity(identity));
        Activity login = next(identity);
        assertTrue(login instanceof LoginActivity);
        assertFalse(identity.isFinishing());

        type(login, R.id.login_phone_et, "13800000000");
        type(login, R.id.login_code_et, "12345");
        ((CheckBox) login.findViewById(R.id.edit_cb)).setChecked(true);
        tap(root(login), "login");
        settle(1000);
        until(login::isFinishing, 5000);
        assertTrue(login.isFinishing());
        // This second tap runs with the user logged in, so it takes the other path to the main
        // screen.
        tap(root(identity), "my_is_doctor");
        assertEquals(MainActivity.class.getName(), shadowOf(identity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(identity.isFinishing());
    }

    @Test
    public void newerServerVersionOffersTheUpdateAndNotificationsArePrompted() throws Exception {
        // With notifications off, Home shows the notification prompt first and the update offer
        // after it.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Each replace matches the sample's exact text, spacing included. If one does not match,
        // the answer stays at version 1.0 with no URL, and the update dialog never shows.
        mServer.answers.put("/index/index", sample("index/index")
                .replace("\"android_version\": \"1.0\"", "\"android_version\": \"1.1\"")
                .replace("\"android_downUrl\": \"\"", "\"android_downUrl\": \"http://127.0.0.1/cx-1.1.apk\"")
                .replace("\"android_packagesize\": \"0MB\"", "\"android_packagesize\": \"32MB\"")
                .replace("\"android_updateinfo\": \"\"", "\"android_updateinfo\": \"修复已知问题\""));
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        main();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Index 0 is the first dialog shown, the notification prompt. The update offer is read
        // later through dialog() as the latest one.
        View notify = dialogs.get(0).getWindow().getDecorView();
        assertTrue(shown(notify).contains("请在通知管理中开启通知权限，否则将会影响部分功能的使用哦"));
        tapText(notify, "下次再说");
        assertEquals("当前未开启通知权限，会影响部分功能的使用", toast());

        View update = dialog();
        show(update);
        assertTrue(shown(update).containsAll(java.util.Arrays.asList("修复已知问题", "更新包大小：32MB")));
        tapText(update, "立即更新");
        assertEquals("正在后台下载新版本", toast());
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request is expected, and its URI must be the apk URL from the
        // replaced answer.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://127.0.0.1/cx-1.1.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void smsLoginStoresTheUserAndAnnouncesIt() throws Exception {
        // Tapping the Me tab while logged out must open LoginActivity.
        Activity main = main();
        tap(root(main), "tab_layout_05");
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        // Ten digits leave the code button disabled, and typing the eleventh (13800000000) enables
        // it.
        type(login, R.id.login_phone_et, "1380000000");
        assertFalse(login.findViewById(R.id.login_check_code).isEnabled());
        type(login, R.id.login_phone_et, "13800000000");
        tap(root(login), "login_check_code");
        settle(500);
        until(() -> "验证码发送成功".equals(toast()), 5000);
        assertEquals("验证码发送成功", toast());
        // The request line fixes the phone, the type "login" and the host the app posts to.
        assertEquals("POST /sms/send-code {phone=13800000000, type=login} (api.service.example)", sent(mServer.log, "/sms/send-code"));

        type(login, R.id.login_code_et, "12345");
        tap(root(login), "login");
        // Tapping login before the agreement box is ticked only gives the agreement toast.
        assertEquals("请先同意用户协议", toast());
        ((CheckBox) login.findViewById(R.id.edit_cb)).setChecked(true);
        tap(root(login), "login");
        settle(1000);
        until(() -> "登录成功".equals(toast()), 5000);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertEquals("POST /login/login {code=12345, phone=13800000000} (api.service.example)", sent(mServer.log, "/login/login"));
        // The device token in the request must be the one MyInfo holds, sent under the md5 user id
        // from the login answer.
        assertEquals("POST /upush/add-registerid {user_id=md5u101, device_token=" + MyInfo.get().getUmToken() + ", device_type=2} (api.service.example)", sent(mServer.log, "/upush/add-registerid"));
        assertTrue(MyInfo.get().isIsLogin());
        assertEquals("101", MyInfo.get().getUserId());
        assertEquals("md5u101", MyInfo.get().getMd5UserId());
        assertEquals("13800000000", MyInfo.get().getPhone());
        assertEquals("1", MyInfo.get().getIsDoctor());
        assertEquals("2", MyInfo.get().getA_type());
        assertTrue(MyInfo.get().getStrInfo(main, "myInfo", "myInfo").contains("\"username\":\"王医生\""));
        // EventBean 3 took the main screen back to Home, which reloaded for the user.
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_view_page)).getCurrentItem());
        // Home asks for its index again, and the request must carry the new md5 user id.
        until(() -> sentAll(mServer.log, "/index/index").toString().contains("user_id=md5u101"), 5000);
        assertTrue(sentAll(mServer.log, "/index/index").toString().contains("user_id=md5u101"));
    }

    @Test
    public void weChatLoginHandsItsCodeToTheServer() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(root(login), "weixin_login");
        assertEquals("请先同意用户协议", toast());
        ((CheckBox) login.findViewById(R.id.edit_cb)).setChecked(true);
        tap(root(login), "weixin_login");
        assertEquals("您未安装微信客户端", toast());

        // WeChat's answer, as its SDK hands it to the entry screen.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the success case. Its code "wx-code-1" is the value that must reach
        // /login/app-back.
        resp.errCode = 0;
        resp.code = "wx-code-1";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        settle(1500);
        assertEquals("POST /login/app-back {code=wx-code-1} (api.service.example)", sent(mServer.log, "/login/app-back"));
        until(() -> "登录成功".equals(toast()), 5000);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertEquals("102", MyInfo.get().getUserId());
        assertEquals("13900000002", MyInfo.get().getPhone());
        // After login the app asks for the user's profile from /user/index.
        sent(mServer.log, "/user/index");
    }

    @Test
    public void weChatUserWithoutPhoneBindsOne() throws Exception {
        // Error 995 carries a user_info token instead of a user. The app then stays logged out and
        // opens the phone-binding screen, which sends the token back unchanged.
        mServer.answers.put("/login/app-back", "{\"error\":995,\"errorMsg\":\"\",\"data\":{\"user_info\":\"wx-user-7\"}}");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode is left at Java's default of 0, so this counts as a successful reply.
        resp.code = "wx-code-2";
        entry.onResp(resp);
        settle(1000);
        assertFalse(MyInfo.get().isIsLogin());
        until(() -> shadowOf(login).peekNextStartedActivity() != null, 5000);
        Activity bind = next(login);
        assertTrue(bind instanceof BindPhoneActivity);
        assertTrue(shown(root(bind)).contains("请绑定你的手机号"));
        // The bind screen reuses the login layout but hides the WeChat button.
        assertFalse(bind.findViewById(R.id.weixin_login).isShown());

        type(bind, R.id.login_phone_et, "13900000002");
        tap(root(bind), "login_check_code");
        // The code is requested with type "bind" rather than "login".
        assertEquals("POST /sms/send-code {phone=13900000002, type=bind} (api.service.example)", sent(mServer.log, "/sms/send-code"));
        type(bind, R.id.login_code_et, "54321");
        assertTrue(bind.findViewById(R.id.login).isEnabled());
        tap(root(bind), "login");
        settle(500);
        assertEquals("POST /login/bind-phone {code=54321, phone=13900000002, user_info=wx-user-7} (api.service.example)", sent(mServer.log, "/login/bind-phone"));
        until(() -> "绑定成功".equals(toast()), 5000);
        assertEquals("绑定成功", toast());
        assertTrue(bind.isFinishing());
        // A successful bind closes both the bind screen and the login screen behind it.
        assertTrue(login.isFinishing());
        assertTrue(MyInfo.get().isIsLogin());
        assertEquals("102", MyInfo.get().getUserId());
        assertEquals("13900000002", MyInfo.get().getPhone());
        sent(mServer.log, "/upush/add-registerid");
    }

    @Test
    public void settingsChangesThePhone() throws Exception {
        logIn(mServer.log);
        Activity main = main();
        tap(root(main), "tab_layout_05");
        // The logged-in Me tab hides its login prompt.
        assertFalse(main.findViewById(R.id.my_login).isShown());
        tap(root(main), "tv_setting");
        Activity settings = next(main);
        MineListItemLinearLayout phoneRow = settings.findViewById(R.id.update_phone);
        assertEquals("13800000000", phoneRow.getRightText());
        // The arrow stands at the row's right edge, away from the label.
        assertTrue(phoneRow.findViewById(R.id.right_img).getRight() > phoneRow.getWidth() * 3 / 4);
        tap(root(settings), "update_phone");
        Activity change = open(settings);
        assertTrue(shown(root(change)).contains("请修改你的手机号"));
        // With the code typed first, the number typed last enables the button.
        type(change, R.id.login_phone_et, "");
        type(change, R.id.login_code_et, "24680");
        type(change, R.id.login_phone_et, "13700000003");
        assertTrue(change.findViewById(R.id.login).isEnabled());
        tap(root(change), "login");
        settle(500);
        assertEquals("POST /user/edit-phone {code=24680, phone=13700000003} (api.service.example)", sent(mServer.log, "/user/edit-phone"));
        until(() -> "修改成功".equals(toast()), 5000);
        assertEquals("修改成功", toast());
        // The new number comes back as the change screen's result. The settings row takes it from
        // there, not from a fresh profile request.
        returnResult(settings, change);
        assertEquals("13700000003", phoneRow.getRightText());
    }

    @Test
    public void unapprovedDoctorPicksGoodAtProjects() throws Exception {
        // Error 994 still logs the user in, but it sends them to EditJiNengActivity to pick
        // good-at projects instead of simply closing.
        mServer.answers.put("/login/login", "{\"error\":994,\"errorMsg\":\"\",\"data\":{\"encrypt_userid\":\"md5u104\",\"user_id\":\"104\",\"doctorAssistant_id\":\"0\"}}");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_et, "13600000004");
        type(login, R.id.login_code_et, "13579");
        ((CheckBox) login.findViewById(R.id.edit_cb)).setChecked(true);
        tap(root(login), "login");
        until(login::isFinishing, 5000);
        assertTrue(MyInfo.get().isIsLogin());
        assertTrue(login.isFinishing());
        Activity pick = next(login);
        assertTrue(pick instanceof EditJiNengActivity);
        // The category list arrives from the server, so the test waits for its last item before
        // checking the screen.
        until(() -> shown(root(pick)).contains("Eye bags"), 5000);
        assertTrue(shown(root(pick)).containsAll(java.util.Arrays.asList("添加擅长项目", "Eye", "Nose", "Double eyelid", "Eye bags")));

        tapText(root(pick), "保存");
        // Saving with nothing picked is refused with a toast.
        assertEquals("还没选择擅长的项目", toast());
        // "Eye" and "Nose" are categories, and "Double eyelid" and "Nose lift" are projects inside
        // them. Picking project 51 and then 61 must give catids in that order, each listed once.
        tapText(root(pick), "Double eyelid");
        tapText(root(pick), "Nose");
        tapText(root(pick), "Nose lift");
        // Showing a category again keeps its picks once.
        tapText(root(pick), "Eye");
        tapText(root(pick), "保存");
        settle(500);
        String saved = sent(mServer.log, "/doctor-user/add-bested-project");
        assertTrue(saved, saved.contains("user_id=md5u104"));
        assertTrue(saved, saved.contains("catids=[{\"project_id\":\"51\",\"name\":\"Double eyelid\"},{\"project_id\":\"61\",\"name\":\"Nose lift\"}]"));
        until(() -> "保存成功".equals(toast()), 5000);
        assertEquals("保存成功", toast());
        assertTrue(pick.isFinishing());
    }

    @Test
    public void profileEditsAndTheNewAvatarAreSaved() throws Exception {
        logIn(mServer.log);
        Activity main = main();
        tap(root(main), "tab_layout_05");
        tap(root(main), "tv_edit_info");
        Activity profile = next(main);
        assertTrue(shown(root(profile)).containsAll(java.util.Arrays.asList("个人资料", "王医生", "1988-06-01")));

        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        tap(root(profile), "head_img");
        Intent picker = shadowOf(profile).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture().getPath());
        // The picker's result carries the chosen paths under "selectItems". The upload must then
        // go out with type avatar.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        settle(1500);
        assertTrue(sent(mServer.log, "/upload/upload-file").contains("{type=avatar, num=1} files=[http://"));

        type(profile, R.id.nickname, "王大夫");
        // Picking this sex option must send value 2 in the sex request.
        tap(root(profile), "xingbie_select_nv");
        tapText(root(profile), "保存");
        settle(1500);
        // The items are saved one after another; the toast follows the last.
        until(() -> "保存成功".equals(toast()), 5000);
        List<String> sets = sentAll(mServer.log, "/user/user-set");
        assertEquals(3, sets.size());
        assertEquals("POST /user/user-set {item=username, value=王大夫} (api.example)", sets.get(0));
        assertEquals("POST /user/user-set {item=sex, value=2} (api.example)", sets.get(1));
        assertTrue(sets.get(2), sets.get(2).startsWith("POST /user/user-set {item=head_img_url, value=http://"));
        assertEquals("保存成功", toast());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionAndLogOut() throws Exception {
        logIn(mServer.log);
        Activity main = main();
        tap(root(main), "tab_layout_05");
        tap(root(main), "tv_setting");
        Activity settings = next(main);
        assertTrue(shown(root(settings)).containsAll(java.util.Arrays.asList("客服小美", "已认证", "1.0")));

        tap(root(settings), "check_new");
        // Home's index answer gives the same version as the app, so the check reports that the app
        // is up to date.
        assertEquals("当前已经是最新版本", toast());

        // Writes a 4096-byte file so the cache is not already empty. After confirming, the cache
        // directory must have no entries and the size must read 0.00KB.
        Files.write(new File(settings.getCacheDir(), "old.bin").toPath(), new byte[4096]);
        tap(root(settings), "clear_data");
        tapText(dialog(), "确认");
        assertEquals("清除成功", toast());
        assertEquals(0, settings.getCacheDir().list().length);
        assertTrue(shown(root(settings)).contains("0.00KB"));

        tap(root(settings), "login_out_btn");
        settle(1000);
        // Logging out reports the device stats with is_upush=0.
        assertEquals("POST /upush/device-stats {is_upush=0, device_stats=2} (api.app.example)", sent(mServer.log, "/upush/device-stats"));
        assertTrue(settings.isFinishing());
        assertFalse(MyInfo.get().isIsLogin());
        // Logout empties these fields to "" rather than null, including the stored profile JSON.
        assertEquals("", MyInfo.get().getUserId());
        assertEquals("", MyInfo.get().getMd5UserId());
        assertEquals("", MyInfo.get().getPhone());
        assertEquals("", MyInfo.get().getStrInfo(main, "myInfo", "myInfo"));
        // The Me tab is behind the login gate again.
        tap(root(main), "tab_layout_05");
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    public void privacySwitchesReachTheServerAndARefusalIsUndone() throws Exception {
        logIn(mServer.log);
        Activity main = main();
        tap(root(main), "tab_layout_05");
        tap(root(main), "tv_setting");
        Activity settings = next(main);
        tap(root(settings), "privacy");
        Activity privacy = next(settings);
        SwitchButton show = privacy.findViewById(R.id.is_showed_switch);
        assertTrue(show.isChecked());
        show.toggle();
        settle(1000);
        until(() -> "0".equals(MyInfo.get().getIsShowed()), 5000);
        assertEquals("[POST /user/user-set {item=is_show, value=0} (api.example)]", sentAll(mServer.log, "/user/user-set").toString());
        assertEquals("0", MyInfo.get().getIsShowed());

        // This answer has error 0 but carries a message, and the app handles it as a refusal. The
        // search switch must then flip back on, MyInfo must keep "1", and only one request may be
        // sent.
        mServer.answers.put("/user/user-set", "{\"error\":0,\"errorMsg\":\"操作太频繁\"}");
        SwitchButton search = privacy.findViewById(R.id.is_searched_switch);
        search.toggle();
        until(() -> "操作太频繁".equals(toast()), 5000);
        // The extra wait gives a switch that is put back time to fire any further request before
        // the count is checked.
        settle(2000);
        assertEquals("操作太频繁", toast());
        assertTrue(search.isChecked());
        assertEquals("1", MyInfo.get().getIsSearched());
        assertEquals("one request, not one each time the switch is put back", 2, sentAll(mServer.log, "/user/user-set").size());

        ((SwitchButton) privacy.findViewById(R.id.message_notify_switch)).toggle();
        settle(500);
        assertEquals(0, MyInfo.get().getUmSwitch());
        assertEquals(2, sentAll(mServer.log, "/user/user-set").size());
    }

    @Test
    public void accountCancellationIsRequested() throws Exception {
        logIn(mServer.log);
        Activity main = main();
        tap(root(main), "tab_layout_05");
        tap(root(main), "tv_setting");
        Activity settings = next(main);
        tap(root(settings), "user_cancel");
        Activity cancel = next(settings);
        tap(root(cancel), "tv_logout");
        assertTrue(shown(dialog()).contains("是否确定注销账户？"));
        tapText(dialog(), "确定");
        settle(500);
        assertEquals("POST /user/clearUser {user_id=md5u101} (api.service.example)", sent(mServer.log, "/user/clearUser"));
        // The wait checks the text as well, because the confirmation dialog can still be the
        // latest one while the answer is on its way.
        until(() -> ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您提交的注销申请已成功，预计15个工作日内审核，请耐心等待！"), 5000);
        assertTrue(shown(dialog()).contains("您提交的注销申请已成功，预计15个工作日内审核，请耐心等待！"));
        tapText(dialog(), "确定");
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void accountCancellationThatCannotBeSentIsNotReportedAsSubmitted() throws Exception {
        // Opens the cancellation screen directly, without a login. When the request fails, the
        // screen must show the failure toast and stay open.
        Activity cancel = Robolectric.buildActivity(com.rallefen.cxapp.view.mine.activity.LogoutNoticeActivity.class).setup().get();
        answered();
        // Nothing listens on port 1: the request fails as it does offline.
        System.setProperty("cx.server", "http://127.0.0.1:1");
        tap(root(cancel), "tv_logout");
        tapText(dialog(), "确定");
        until(() -> "注销申请提交失败，请稍后重试".equals(toast()), 5000);
        assertEquals("注销申请提交失败，请稍后重试", toast());
        assertFalse(cancel.isFinishing());
    }

    @Test
    public void doctorCertificationIsSubmittedWithItsCertificates() throws Exception {
        MyInfo.get().setIdentity(app(), "1");
        mServer.answers.put("/user/index", answer("user-index-plain.json"));
        logIn(mServer.log);
        Activity main = main();
        // Home reminds a user who chose to be a doctor and is not one yet.
        View reminder = dialog();
        assertTrue(shown(reminder).contains("完成医生资质认证，才能解锁全部功能。"));
        tapText(reminder, "去认证");
        Activity first = next(main);
        assertTrue(first instanceof MineEditInfoActivity);
        until(() -> shown(root(first)).contains("Li Lei"), 5000);
        assertTrue(shown(root(first)).containsAll(java.util.Arrays.asList("Li Lei", "City Clinic", "Chief physician", "Plastic surgery")));

        edit(first, "edit_name", "李雷");
        edit(first, "edit_product", "眼鼻整形十年");
        edit(first, "edit_sign", "用心做好每一台手术");
        // Typing "City" into the organisation field sends a search. Picking "City Clinic" from the
        // result list returns org_id 8, which the first-step request must carry.
        tap(root(first), "edit_jigou");
        Activity org = open(first);
        type(org, R.id.edit_info_et, "City");
        settle(1000);
        until(() -> shown(root(org)).contains("City Clinic"), 5000);
        assertEquals("POST /doctor/org-search {search_name=City} (api.example)", sent(mServer.log, "/doctor/org-search"));
        tapText(root(org), "City Clinic");
        returnResult(first, org);
        tap(root(first), "edit_job");
        ((ListView) find(dialog(), v -> v instanceof ListView)).performItemClick(null, 1, 1);
        tap(root(first), "edit_jineng");
        Activity projects = open(first);
        tapText(root(projects), "全切双眼皮");
        tapText(root(projects), "保存");
        returnResult(first, projects);
        tap(root(first), "edit_address");
        // The three picks come back as diqu_ids 510000,510100,510107 in province, city, district
        // order.
        pick(popup().findViewById(R.id.lv_province), "四川省");
        pick(popup().findViewById(R.id.lv_city), "成都市");
        pick(popup().findViewById(R.id.lv_district), "武侯区");
        assertTrue(shown(root(first)).containsAll(java.util.Arrays.asList("李雷", "City Clinic", "Attending physician")));

        ((CheckBox) first.findViewById(R.id.edit_cb)).setChecked(true);
        tap(root(first), "edit_save_btn");
        settle(500);
        String one = sent(mServer.log, "/approve/handel-settlein-one");
        // Each field of the first-step request is checked separately, so the order of the
        // parameters does not matter.
        for (String field : new String[]{"name=李雷", "infirmary=City Clinic", "org_id=8", "position=1", "department=0", "diqu_ids=510000,510100,510107", "catids=[{\"project_id\":\"111\",\"name\":\"全切双眼皮\"}]", "intro=眼鼻整形十年", "signature=用心做好每一台手术"}) {
            assertTrue(one, one.contains(field));
        }
        until(() -> shadowOf(first).peekNextStartedActivity() != null, 5000);
        Activity second = next(first);
        assertTrue(second instanceof MineEditInfo2Activity);
        tap(root(second), "identitycard");
        Intent album = shadowOf(second).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture().getPath());
        // This album returns its paths under "album.result", not under the profile picker's
        // "selectItems" key. The upload is sent with type approve.
        shadowOf(second).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("album.result", picked));
        settle(2000);
        assertTrue(sent(mServer.log, "/upload/upload-file").contains("{type=approve, num=1} files=[http://"));
        tap(root(second), "bt_sumbit");
        settle(500);
        String certificates = sent(mServer.log, "/approve/handel-settlein-second");
        assertTrue(certificates, certificates.contains("identitycard=http://"));
        until(() -> ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您已提交医生认证申请，预计一个工作日内审核，请耐心等待！"), 5000);
        View submitted = dialog();
        assertTrue(shown(submitted).contains("您已提交医生认证申请，预计一个工作日内审核，请耐心等待！"));
        tapText(submitted, "确定");
        // Dismissing the notice closes both certification steps.
        assertTrue(second.isFinishing());
        assertTrue(first.isFinishing());
    }

    @Test
    public void talentApplicationIsSubmittedFromTheVerificationHub() throws Exception {
        mServer.answers.put("/user/index", answer("user-index-plain.json"));
        logIn(mServer.log);
        Activity main = main();
        tap(root(main), "tab_layout_05");
        settle(1000);
        assertEquals("去认证", ((TextView) main.findViewById(R.id.tv_user_job_title)).getText().toString());
        tap(root(main), "tv_user_job_title");
        Activity hub = next(main);
        assertTrue(hub instanceof IDAuthenticationActivity);
        tap(root(hub), "daren_apply");
        Activity apply = next(hub);
        assertTrue(apply instanceof DarenApplyActivity);

        edit(apply, "edit_sign", "美妆博主，分享护肤心得");
        // Each next_button tap reveals the following section. The third tap sends the application.
        tap(root(apply), "next_button");
        assertTrue(apply.findViewById(R.id.otherInfo_layout).isShown());
        tap(root(apply), "edit_city");
        pick(popup().findViewById(R.id.lv_province), "四川省");
        pick(popup().findViewById(R.id.lv_city), "成都市");
        ListView districts = popup().findViewById(R.id.lv_district);
        // The district list is checked by position: index 3 must hold the expected district before
        // it is clicked, so the request gets area_id 510107.
        assertEquals("武侯区", districts.getAdapter().getItem(3));
        districts.performItemClick(null, 3, 3);
        tap(root(apply), "next_button");
        assertTrue(apply.findViewById(R.id.position_layout).isShown());
        edit(apply, "edit_auth_type", "美妆达人");
        tap(root(apply), "next_button");
        settle(500);
        String sentApply = sent(mServer.log, "/approve/intelligent-auth");
        for (String field : new String[]{"name=小美", "intro=美妆博主，分享护肤心得", "province_id=510000", "city_id=510100", "area_id=510107", "qiye_intro=美妆达人"}) {
            assertTrue(sentApply, sentApply.contains(field));
        }
        until(() -> ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您已提交职业和兴趣认证申请，预计一个工作日内审核，请耐心等待！"), 5000);
        View submitted = dialog();
        assertTrue(shown(submitted).contains("您已提交职业和兴趣认证申请，预计一个工作日内审核，请耐心等待！"));
        // The hub has already finished when the notice shows, before the notice is dismissed.
        assertTrue(hub.isFinishing());
        tapText(submitted, "确定");
        assertTrue(apply.isFinishing());
    }

    @Test
    public void jobTitleOpensTheHubAfterTheServerRefusedARefresh() throws Exception {
        mServer.answers.put("/user/index", answer("user-index-plain.json"));
        logIn(mServer.log);
        Activity main = main();
        tap(root(main), "tab_layout_05");
        settle(1000);
        mServer.answers.put("/user/index", "{\"error\":0,\"errorMsg\":\"请稍后再试\",\"data\":null}");
        pull(find(root(main), v -> v.getId() == R.id.main_refresh_layout && v.isShown()), 400);
        answered();
        // The profile shown before the refusal still decides where the tap goes.
        tap(root(main), "tv_user_job_title");
        assertTrue(next(main) instanceof IDAuthenticationActivity);
    }

    @Test
    public void doctorSignsTheServiceAgreement() throws Exception {
        logIn(mServer.log);
        Activity main = main();
        // A doctor who has not signed is asked to on Home.
        tap(popup(), "agreement_check");
        Activity agreement = next(main);
        assertEquals("POST /doctor/get-sign {user_id=md5u101} (api.clinic-app.example)", sent(mServer.log, "/doctor/get-sign"));
        tap(root(agreement), "qianming_agreement");
        Activity pad = open(agreement);
        View paint = pad.findViewById(R.id.signature_paint);
        long t = android.os.SystemClock.uptimeMillis();
        // Down, move and up at 0, 20 and 40 ms make one stroke. Any stroke must hide the pad's
        // hint.
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 90, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200, 60, 0));
        assertFalse(pad.findViewById(R.id.signature_hint).isShown());
        tap(root(pad), "signature_check");
        // The pad's result carries the drawing back to the agreement screen, which sends it when
        // the user agrees.
        returnResult(agreement, pad);
        tap(root(agreement), "tongyi_agreement");
        until(agreement::isFinishing, 5000);
        String signed = sent(mServer.log, "/approve/agree-protocol");
        assertTrue(signed.startsWith("POST /approve/agree-protocol {sign=iVBORw0KGgo"));
        // The signature is a whole PNG: the log keeps its start.
        mServer.log.replaceAll(line -> line.length() > 200 ? line.substring(0, 200) + "…" : line);
        assertEquals("签署成功", toast());
        assertTrue(agreement.isFinishing());
    }
}
