/*
 * Drives the web screen, push relays and launcher shortcuts through Robolectric, while mServer,
 * inherited from StandInTest, answers and records every request. The helper href builds
 * HrefActivity from an Intent whose "data" extra holds the address. The helper page then hands
 * JSON to the WebView's bridge object as the page's script would. So each web test opens a page
 * first and sends its bridge messages in order after it. Answers put in mServer.answers for a
 * refusal are removed once that case is done, so later steps get the default answer again.
 * Shortcut checks read the dynamic shortcuts held by ShortcutManager after MainActivity or a login
 * event rebuilds them.
 */
package com.rallefen.cxapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.webkit.WebView;

import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.activity.MfrMessageActivity;
import com.rallefen.cxapp.view.activity.MySettingActivity;
import com.rallefen.cxapp.view.client.activity.SuifangAllActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 70, web pages and the H5 bridge; job 71, push notifications and server-driven jumps; job 72,
 * launcher shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPushJobsTest extends StandInTest {

    /** The page calls the bridge object it was given as "android", as its script would. */
    private static void page(HrefActivity href, String json) throws Exception {
        WebView web = href.findViewById(R.id.href_wb);
        // getJavascriptInterface returns the object registered on the WebView under "android".
        // Robolectric runs no script, so the test takes the object from the shadow and calls it
        // itself.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // The bridge is held only as Object, so its method is found by reflection. If JAMS__mark
        // is renamed or its parameter type changes, getMethod throws NoSuchMethodException.
        Method mark = bridge.getClass().getMethod("JAMS__mark", String.class);
        System.out.println("  page: " + json);
        mark.invoke(bridge, json);
        // settle(500) gives the work the bridge starts, such as a request or a new screen, time to
        // happen before the caller asserts.
        settle(500);
    }

    private static HrefActivity href(String url) throws Exception {
        // The address travels in the "data" extra. An empty one makes the screen finish, as the
        // first test checks.
        Intent intent = new Intent(CxApplication.getApplication(), HrefActivity.class).putExtra("data", url);
        // setup() takes the activity through create, start and resume, so the page has been given
        // its address by the time it returns.
        HrefActivity href = Robolectric.buildActivity(HrefActivity.class, intent).setup().get();
        settle(300);
        return href;
    }

    @Test
    public void webPageLoadsItsAddressAndItsBridgeSharesDialsAndJumps() throws Exception {
        // The md5 id is set before any page opens because the service's own addresses get it
        // appended as user_id, which is checked below.
        MyInfo.get().setMd5UserId("md5-1001");
        // No address: the screen closes.
        assertTrue(href("").isFinishing());
        // Pages of other hosts load as they are.
        HrefActivity href = href("https://www.example.org/notice/7");
        assertEquals(View.GONE, href.findViewById(R.id.load_err_layout).getVisibility());
        assertEquals("https://www.example.org/notice/7", shadowOf((WebView) href.findViewById(R.id.href_wb)).getLastLoadedUrl());
        // The service's own pages learn who is reading.
        href = href("https://web.service.example/help?id=3");
        String loaded = shadowOf((WebView) href.findViewById(R.id.href_wb)).getLastLoadedUrl();
        System.out.println("  loaded " + loaded);
        // An address on the service's own host keeps its query and gets parameters appended. For
        // example, "help?id=3" becomes "help?id=3&api_token=...&user_id=md5-1001&...", and the
        // trailing & shows more parameters follow.
        assertTrue(loaded, loaded.startsWith("https://web.service.example/help?id=3&api_token="));
        assertTrue(loaded, loaded.contains("&user_id=md5-1001&"));

        // The share message is sent first, so the sheet opened from title_right_image has a title,
        // text and link to show.
        page(href, "{\"type\":\"share\",\"share_icon\":\"\",\"share_desc\":\"Aftercare in five steps\",\"share_title\":\"Aftercare guide\",\"share_url\":\"https://web.service.example/help?id=3\",\"share_type\":\"article\",\"typeid\":\"3\"}");
        tap(href.getWindow().getDecorView(), "title_right_image");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        show(sheet.getWindow().getDecorView());
        sheet.dismiss();

        // CALL_PHONE is granted before the tel message, yet the intent checked is ACTION_DIAL,
        // which opens the dialer with the number instead of calling.
        shadowOf(CxApplication.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page(href, "{\"type\":\"tel\",\"phone\":\"4001234567\"}");
        Intent dial = shadowOf(href).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        // A tiaozhuan message wraps a jump of its own. Type doctor with id 202 opens
        // DoctorsCenterActivity, which asks /doctor/get-doctor-info for doctor_id=202.
        page(href, "{\"type\":\"tiaozhuan\",\"tiaozhuan\":{\"type\":\"doctor\",\"id\":\"202\"}}");
        Activity doctor = next(href);
        assertTrue(doctor instanceof DoctorsCenterActivity);
        assertTrue(sent("/doctor/get-doctor-info", "doctor_id=202"));
    }

    @Test
    public void payFromAPageStaysUnpaidUntilWeChatSaysPaid() throws Exception {
        HrefActivity href = href("https://web.service.example/member");
        // The same JSON is sent in every case. Only the server's answer, the method and whether
        // WeChat counts as installed change between them.
        String pay = "{\"type\":\"pay\",\"money_type\":\"member\",\"extra_param\":\"m1\",\"id\":\"31\",\"method\":\"wxpay\"}";
        // A server refusal shows its message.
        mServer.answers.put("/pay/pay", "{\"error\":0,\"errorMsg\":\"该会员已下架\",\"data\":{}}");
        page(href, pay);
        // The pay request and its answer run off the main thread, so the toast is waited for with
        // until instead of being read at once.
        settle(500);
        until(() -> "该会员已下架".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("该会员已下架", ShadowToast.getTextOfLatestToast());
        // Removing the override returns /pay/pay to its default answer, which carries the prepay
        // id checked later.
        mServer.answers.remove("/pay/pay");
        // No WeChat app.
        page(href, pay);
        settle(500);
        until(() -> "您未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The page's id goes out as typeid and its money_type as type, so the field names change
        // on the way to /pay/pay.
        assertTrue(sent("/pay/pay", "typeid=31", "method=wxpay", "extra_param=m1", "type=member"));
        assertEquals("您未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // AliPay: its SDK answers (there is no AliPay app here, so not paid) and the page is told to
        // reload, to ask its server what was paid.
        WebView web = href.findViewById(R.id.href_wb);
        page(href, pay.replace("wxpay", "alipay"));
        settle(2000);
        // The AliPay SDK is called on a thread of its own once the server's answer has come.
        until(() -> "javascript:WEB__reload('pay')".equals(shadowOf(web).getLastLoadedUrl()), 5000);
        assertTrue(sent("/pay/pay", "typeid=31", "method=alipay"));
        assertEquals("javascript:WEB__reload('pay')", shadowOf(web).getLastLoadedUrl());
        // Loading the page's own address again replaces the reload script as the last loaded URL.
        // That lets the cancel case below prove no new reload was issued.
        web.loadUrl("https://web.service.example/member");

        // From here WeChat counts as installed, so the request lands in mSentToWeChat instead of
        // producing the not-installed toast.
        weChatInstalled();
        page(href, pay);
        settle(500);
        until(() -> mSentToWeChat.size() == 1, 5000);
        PayReq req = (PayReq) mSentToWeChat.get(0);
        // extData "href" is copied into each PayResp below. WXPayEntryActivity reads it back from
        // the response to know that the web screen should be told.
        assertEquals("href", req.extData);
        assertEquals("wx-prepay-2", req.prepayId);
        String before = shadowOf(web).getLastLoadedUrl();

        // WeChat reports the payment cancelled: the page is not told to reload.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        resp.extData = req.extData;
        entry.onResp(resp);
        settle(300);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(before, shadowOf(web).getLastLoadedUrl());

        // The test's own answer: WeChat says paid, and the page reloads to show it.
        entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        resp = new PayResp();
        // errCode 0 is WeChat's success code. ERR_USER_CANCEL above gave the cancel toast and left
        // the page as it was.
        resp.errCode = 0;
        resp.extData = req.extData;
        entry.onResp(resp);
        settle(300);
        assertEquals("javascript:WEB__reload('pay')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void notificationTapsOpenTheScreenTheyName() throws Exception {
        // Through the phone maker's channel: the notification opens MfrMessageActivity.
        Intent intent = new Intent(CxApplication.getApplication(), MfrMessageActivity.class)
                .putExtra("body", "{\"extra\":{\"type\":\"href\",\"url\":\"https://web.service.example/notice?id=5\"}}");
        // MfrMessageActivity only relays. It reads "body", starts the screen named by extra.type,
        // and finishes.
        Activity relay = Robolectric.buildActivity(MfrMessageActivity.class, intent).setup().get();
        settle(300);
        assertTrue(relay.isFinishing());
        Activity page = next(relay);
        assertTrue(page instanceof HrefActivity);
        // The relayed HrefActivity gets the same api_token suffix as one opened directly.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.href_wb)).getLastLoadedUrl().startsWith("https://web.service.example/notice?id=5&api_token="));

        // Through Umeng's own channel while the app runs: MainActivity opens it.
        MyInfo.get().setShowAgreement(CxApplication.getApplication(), false);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        UMessage message = new UMessage();
        message.extra = new HashMap<>();
        message.extra.put("type", "goods_info");
        message.extra.put("id", "801");
        // dealWithCustomAction is called directly, standing for a tap on a custom-action
        // notification. The handler reads type and id from message.extra.
        PushAgent.getInstance(main).getNotificationClickHandler().dealWithCustomAction(main, message);
        settle(300);
        Activity goods = next(main);
        assertTrue(goods instanceof GoodsDetailsActivity);
        assertTrue(sent("/goods/goods-info", "goods_id=801"));
        // A type this version does not know opens nothing.
        message.extra.put("type", "live_room");
        PushAgent.getInstance(main).getNotificationClickHandler().dealWithCustomAction(main, message);
        settle(300);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Turns each dynamic shortcut into "label .ShortClassName", for example "问医生
     * .view.activity.SearchActivity". It sorts the list so that whole lists can be compared with
     * assertEquals.
     */
    private static List<String> shortcuts() {
        List<String> labels = new ArrayList<>();
        for (ShortcutInfo info : CxApplication.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            labels.add(info.getShortLabel() + " " + info.getIntent().getComponent().getShortClassName());
        }
        System.out.println("  shortcuts " + labels);
        Collections.sort(labels);
        return labels;
    }

    @Test
    public void launcherShortcutsFollowTheRoleAndAreRebuiltOnLoginAndLogout() throws Exception {
        MyInfo.get().setShowAgreement(CxApplication.getApplication(), false);
        // Logged in as user 2002 with isDoctor "1", so MainActivity builds the doctor's three
        // shortcuts when it starts.
        MyInfo.get().setLogin(true);
        MyInfo.get().setUserId("2002");
        MyInfo.get().setIsDoctor("1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        // Labels sorted: Robolectric's shortcut manager keeps no order.
        assertEquals(Arrays.asList("发布动态 .view.activity.DoctorPublishActivity", "患者订单 .view.activity.MyDocAppOrderActivity",
                "随访计划 .view.client.activity.SuifangAllActivity"), shortcuts());
        // The launcher starts the follow-up plans from its shortcut.
        ShortcutInfo plans = CxApplication.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts()
                .stream().filter(info -> "id3".equals(info.getId())).findFirst().get();
        Activity screen = Robolectric.buildActivity(SuifangAllActivity.class, plans.getIntent()).setup().get();
        settle(1000);
        show(screen);

        // Logging out in Settings leaves the guest's one shortcut.
        Activity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        settle(500);
        tap(settings.getWindow().getDecorView(), "login_out_btn");
        assertEquals(Arrays.asList("问医生 .view.activity.SearchActivity"), shortcuts());

        // An ordinary user logs in (the login screen announces it with EventBean 3).
        MyInfo.get().setLogin(true);
        MyInfo.get().setUserId("1001");
        // Only the login flags and EventBean 3 are set, with no login screen running. The shortcut
        // rebuild is therefore driven by the event alone.
        EventBus.getDefault().post(new EventBean(3, "登录成功了"));
        settle(300);
        assertEquals(Arrays.asList("发布动态 .view.activity.DoctorPublishActivity", "我的订单 .view.mine.activity.MyCombineOrderActivity",
                "问医生 .view.activity.SearchActivity"), shortcuts());
    }
}
