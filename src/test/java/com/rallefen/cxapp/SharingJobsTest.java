/*
 * Robolectric tests that drive the app's share sheets, the report option, the picture viewer, the
 * video player and the map against the servers `StandInTest` starts. Each test builds a screen
 * from an `Intent`, waits with `until` for the server's answer to wire its buttons, taps views by
 * id name, then checks `ShadowDialog`'s latest dialog, the queue of started screens, the toasts,
 * `mServer.log` or the WeChat requests caught by `weChatInstalled`. Sample answers are edited per
 * test by string replacement before the screen asks for them. WeChat's confirmations are fed
 * straight into `WXEntryActivity.onResp`, and the event that follows is caught by this class's own
 * subscriber, which has to be registered before and unregistered after.
 */
package com.rallefen.cxapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.activity.MapActivity;
import com.rallefen.cxapp.view.activity.VideoPlayActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailImgActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 69, sharing: the share sheets of a post, a doctor page, goods and the Me tab, handing the
 * share to WeChat, Weibo, Douyin and Kwai, the report from the sheet, and WeChat's confirmation
 * recorded on the server. Job 73, media: the image viewer with save, the video player and the map.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingJobsTest extends StandInTest {

    /** Filled on OkHttp's thread (the confirmation's answer posts its event there), read by the test. */
    private final List<EventBean> mEvents = new CopyOnWriteArrayList<>();

    /**
     * EventBus calls this on the posting thread, here OkHttp's, while the test reads `mEvents` on
     * its own thread, hence the copy-on-write list; it receives only between `register` and
     * `unregister`.
     */
    @Subscribe
    public void onEvent(EventBean event) {
        mEvents.add(event);
    }

    /** A PNG on disk and its file: URL, for share icons the app downloads. */
    private static String pictureUrl() throws Exception {
        // Writes a 300×200 red PNG into a temp file and returns its `file:` URI, which tests put
        // in place of an empty `share_icon` so the share code has an icon to fetch and shrink.
        File file = File.createTempFile("icon", ".png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.toURI().toString();
    }

    /**
     * Only the package name is set: enough for the shadow package manager to report that package
     * as present from then on, for the rest of the test.
     */
    private static void installed(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(CxApplication.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Every tap on a share button opens a new dialog, so this always takes the newest one
     * `ShadowDialog` recorded; it fails the test if that dialog is not showing and prints its
     * texts.
     */
    private static Dialog shareSheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        show(dialog.getWindow().getDecorView());
        return dialog;
    }

    @Test
    public void postSharedToWeChatIsRecordedOnceWeChatConfirms() throws Exception {
        // The share record at the end must carry this id as `user_id`, checked by the `sent` call
        // further down.
        MyInfo.get().setMd5UserId("md5-1001");
        // The replacement needs the sample to hold exactly `"share_icon":""`; if it does not, the
        // answer goes out unchanged and the icon fetch has nothing to load.
        mServer.answers.put("/blog/get-blog-info", sample("blog/get-blog-info").replace("\"share_icon\":\"\"", "\"share_icon\":\"" + pictureUrl() + "\""));
        // Registered before any share, so the event posted after WeChat's confirmation cannot be
        // missed.
        EventBus.getDefault().register(this);
        Intent intent = new Intent(CxApplication.getApplication(), DoctorBlogDetailImgActivity.class).putExtra("id", "501");
        Activity post = Robolectric.buildActivity(DoctorBlogDetailImgActivity.class, intent).setup().get();
        // The share button answers once the post's answer is in.
        until(() -> post.findViewById(R.id.title_right_image).hasOnClickListeners(), 5000);
        show(post);
        tap(post.getWindow().getDecorView(), "title_right_image");
        Dialog sheet = shareSheet();
        // The post's sheet offers the report option; the doctor's sheet below hides it, so the
        // sheet's options depend on the screen that opened it.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.jubao_dialog).getVisibility());

        // No WeChat app: the SDK says so and the sheet stays.
        tap(sheet.getWindow().getDecorView(), "wx_friend_dialog");
        assertEquals("您当前未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        // From here on, every `sendReq` the app makes is kept in `mSentToWeChat` instead of going
        // anywhere.
        weChatInstalled();
        tap(sheet.getWindow().getDecorView(), "wx_friend_dialog");
        // The share icon is fetched and shrunk on a thread of the dialog's own.
        until(() -> mSentToWeChat.size() == 1, 5000);
        assertEquals(1, mSentToWeChat.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) mSentToWeChat.get(0);
        // The transaction is "type,source,id": here type `blog/get-blog-info`, source 1, post 501,
        // the same three values the share record sends as `type`, `source` and `typeid`.
        assertEquals("blog/get-blog-info,1,501", req.transaction);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // `thumbData` is read without a null check, so this line also shows that the icon was
        // fetched and shrunk into bytes.
        System.out.println("  to WeChat: " + req.message.title + " " + req.transaction + " thumb " + req.message.thumbData.length + " bytes");

        // The user cancels in WeChat: nothing is recorded.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // The answer carries the request's own transaction back, as WeChat does, so the entry
        // screen can tell which item was shared.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.transaction = req.transaction;
        // Called directly, in place of WeChat calling back into the app.
        entry.onResp(resp);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // WeChat confirms the share.
        entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        entry.onResp(resp);
        // The event's type 15 with message "501" arrives only after the server has answered the
        // share record, on OkHttp's thread.
        until(() -> mEvents.stream().anyMatch(e -> e.getType() == 15 && "501".equals(e.getMsg())), 5000);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Exactly one share record: the cancelled answer sent none. The log is copied first
        // because the server's threads may still append to it.
        assertEquals(1, new ArrayList<>(mServer.log).stream().filter(l -> l.startsWith("POST /share/share ")).count());
        assertTrue(sent("/share/share", "user_id=md5-1001", "type=blog/get-blog-info", "source=1", "typeid=501"));
        assertTrue(mEvents.stream().anyMatch(e -> e.getType() == 15 && "501".equals(e.getMsg())));
        // Unregistered so this subscriber does not outlive the test; `stopServers` also drops the
        // default EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void shareSheetReportsThePostAndHandsItToWeibo() throws Exception {
        // WeChat stays uninstalled in this test, because only the report and the Weibo option are
        // used.
        Intent intent = new Intent(CxApplication.getApplication(), DoctorBlogDetailImgActivity.class).putExtra("id", "501");
        Activity post = Robolectric.buildActivity(DoctorBlogDetailImgActivity.class, intent).setup().get();
        until(() -> post.findViewById(R.id.title_right_image).hasOnClickListeners(), 5000);
        tap(post.getWindow().getDecorView(), "title_right_image");
        tap(shareSheet().getWindow().getDecorView(), "jubao_dialog");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // `sent` waits up to 5 s for a logged request to `/index/shield` holding both form fields
        // whole.
        assertTrue(sent("/index/shield", "blog_id=501", "touid=2002"));

        // The sheet is opened anew for each option.
        tap(post.getWindow().getDecorView(), "title_right_image");
        tap(shareSheet().getWindow().getDecorView(), "wb_moments_dialog");
        // No Weibo app: the screen says so and closes.
        Activity weibo = next(post);
        assertEquals("未安装微博客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(weibo.isFinishing());

        // With the package present, the Weibo screen hands the text to that package and finishes.
        installed("com.sina.weibo");
        tap(post.getWindow().getDecorView(), "title_right_image");
        tap(shareSheet().getWindow().getDecorView(), "wb_moments_dialog");
        weibo = next(post);
        // The intent the Weibo screen started is aimed at the package and carries the post's text
        // from the sample answer.
        Intent sent = shadowOf(weibo).getNextStartedActivity();
        assertEquals("com.sina.weibo", sent.getPackage());
        assertEquals("Recovery notes", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(weibo.isFinishing());
    }

    @Test
    public void doctorPageSharesAsMiniProgramAndToDouyinAndKwai() throws Exception {
        // Installed up front, so that the friend share further down is caught.
        weChatInstalled();
        mServer.answers.put("/doctor/get-doctor-info", sample("doctor/get-doctor-info").replace("\"share_icon\":\"\"", "\"share_icon\":\"" + pictureUrl() + "\""));
        // The doctor screen takes its id under `data`, not `id` as the post and goods screens do.
        Intent intent = new Intent(CxApplication.getApplication(), DoctorsCenterActivity.class).putExtra("data", "202");
        Activity doctor = Robolectric.buildActivity(DoctorsCenterActivity.class, intent).setup().get();
        // The share button, and the sheet's options by a_type, come with the doctor's answer.
        until(() -> doctor.findViewById(R.id.title_right_share).hasOnClickListeners(), 5000);
        show(doctor);
        tap(doctor.getWindow().getDecorView(), "title_right_share");
        Dialog sheet = shareSheet();
        // a_type 2: picture, Douyin and Kwai are offered; Weibo and report are not.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.dy_dialog).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ks_dialog).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.wb_moments_dialog).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.jubao_dialog).getVisibility());

        // No Douyin app.
        tap(sheet.getWindow().getDecorView(), "dy_dialog");
        // Without the package the Douyin option only toasts; the sheet stays up, so the same sheet
        // is tapped again below.
        assertEquals("当前抖音版本不支持", ShadowToast.getTextOfLatestToast());
        installed("com.ss.android.ugc.aweme");
        tap(sheet.getWindow().getDecorView(), "dy_dialog");
        // Once the package is there, the option starts an intent from the doctor screen itself,
        // carrying the doctor's name and share link as text.
        Intent sent = shadowOf(doctor).getNextStartedActivity();
        assertEquals("com.ss.android.ugc.aweme", sent.getPackage());
        assertEquals("Dr Wang https://share.example/dy/doctor/202", sent.getStringExtra(Intent.EXTRA_TEXT));

        // No Kwai app: its store page opens.
        tap(sheet.getWindow().getDecorView(), "ks_dialog");
        // The Kwai share fetches the icon and starts the store page on a thread of its own.
        until(() -> shadowOf(doctor).peekNextStartedActivity() != null, 5000);
        sent = shadowOf(doctor).getNextStartedActivity();
        // The store page is for the Kwai package, which was never installed in this test.
        assertEquals("market://details?id=com.smile.gifmaker", sent.getDataString());

        tap(sheet.getWindow().getDecorView(), "wx_friend_dialog");
        until(() -> mSentToWeChat.size() == 1, 5000);
        SendMessageToWX.Req req = (SendMessageToWX.Req) mSentToWeChat.get(0);
        // Same "type,source,id" shape as the post's: type `doctor/get-doctor-info`, source 1,
        // doctor 202.
        assertEquals("doctor/get-doctor-info,1,202", req.transaction);
        // The doctor page goes to WeChat as a mini program whose path carries the doctor's id.
        assertEquals("pages/doctor/index?id=202", ((WXMiniProgramObject) req.message.mediaObject).path);

        // The doctor's card as a picture: the card screen shares its poster as an image.
        mServer.answers.put("/fenxiao/get-doctor-poster", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"posters_list\":[\"" + uploadedPicture() + "\"]}}");
        tap(doctor.getWindow().getDecorView(), "title_right_share");
        tap(shareSheet().getWindow().getDecorView(), "picture_dialog");
        // The picture option starts the card screen, and the card screen asks for the doctor's
        // poster.
        Activity card = next(doctor);
        assertTrue(sent("/fenxiao/get-doctor-poster", "poster_type=8", "doctor_id=202"));
        // The card screen ignores the button until its posters have come and show.
        until(() -> ((ViewPager) card.findViewById(R.id.picture_pager)).getChildCount() > 0, 5000);
        // The card screen's send button opens a share sheet of its own.
        tap(card.getWindow().getDecorView(), "send_weixin_tv");
        tap(shareSheet().getWindow().getDecorView(), "wx_friend_dialog");
        // The second request caught, after the mini program at index 0.
        until(() -> mSentToWeChat.size() == 2, 5000);
        req = (SendMessageToWX.Req) mSentToWeChat.get(1);
        // The card's transaction has type `doctor_card` and id 0, not the doctor's 202.
        assertEquals("doctor_card,1,0", req.transaction);
        // The card goes to WeChat as an image, not as a mini program.
        assertTrue(req.message.mediaObject instanceof WXImageObject);
    }

    @Test
    public void goodsShareSendsTheMiniProgramAndShowsThePosters() throws Exception {
        Intent intent = new Intent(CxApplication.getApplication(), GoodsDetailsActivity.class).putExtra("id", "801");
        Activity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        until(() -> goods.findViewById(R.id.goods_more).hasOnClickListeners(), 5000);
        tap(goods.getWindow().getDecorView(), "goods_more");
        Dialog sheet = shareSheet();
        // Goods, like the doctor page, hide the Weibo option.
        assertEquals(View.GONE, sheet.findViewById(R.id.wb_moments_dialog).getVisibility());
        tap(sheet.getWindow().getDecorView(), "wx_friend_dialog");
        // Before `weChatInstalled` nothing is caught and the app toasts; the sheet stays up for
        // the second tap.
        assertEquals("您当前未安装微信", ShadowToast.getTextOfLatestToast());
        weChatInstalled();
        tap(sheet.getWindow().getDecorView(), "wx_friend_dialog");
        until(() -> mSentToWeChat.size() == 1, 5000);
        SendMessageToWX.Req req = (SendMessageToWX.Req) mSentToWeChat.get(0);
        // Goods use source 3, where posts and doctors use 1.
        assertEquals("goods,3,801", req.transaction);
        assertEquals("修护面膜5片装", req.message.title);

        tap(goods.getWindow().getDecorView(), "goods_more");
        tap(shareSheet().getWindow().getDecorView(), "picture_dialog");
        // The picture option asks the server for the goods' posters; the poster window opens only
        // on the answer.
        assertTrue(sent("/fenxiao/get-goods-poster", "goods_id=801"));
        // The poster window opens on the server's answer.
        until(() -> shadowOf(CxApplication.getApplication()).getLatestPopupWindow() != null, 5000);
        View posters = popup();
        show(posters);
        // The first `ViewPager` met depth-first in the poster window.
        ViewPager pager = (ViewPager) find(posters, v -> v instanceof ViewPager);
        // Moves to the second poster and lets the page change run before the click.
        pager.setCurrentItem(1);
        settle(300);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        Activity viewer = next(goods);
        // The viewer opens on picture 2 of 2, so the poster clicked is the second.
        assertEquals(Arrays.asList("2", "/2"), texts(viewer.getWindow().getDecorView(), new ArrayList<String>()));
    }

    @Test
    public void goodsWithoutPostersShareNothingToMoments() throws Exception {
        // An empty poster list for this test only.
        mServer.answers.put("/fenxiao/get-goods-poster", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"posters_list\":[]}}");
        weChatInstalled();
        Intent intent = new Intent(CxApplication.getApplication(), GoodsDetailsActivity.class).putExtra("id", "801");
        Activity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        until(() -> goods.findViewById(R.id.goods_more).hasOnClickListeners(), 5000);
        tap(goods.getWindow().getDecorView(), "goods_more");
        // Moments need a poster, so this option first asks the server for the goods' posters.
        tap(shareSheet().getWindow().getDecorView(), "wx_moments_dialog");
        assertTrue(sent("/fenxiao/get-goods-poster", "goods_id=801"));
        // Waits until every request has been answered and handled, so the empty check below is not
        // made too early.
        answered();
        assertTrue(mSentToWeChat.isEmpty());
    }

    /** Uploads a picture to the server stand-in, as the app's uploads do, and gives its address. */
    private String uploadedPicture() throws Exception {
        // Turns the `file:` URI back into a `File` and posts it as the form part `file[]` to the
        // stub server's upload path. It uses its own `OkHttpClient`, so `answered` does not count
        // this call. `execute` blocks, and the address returned is the first entry of
        // `data.img_path`.
        File file = new File(new java.net.URI(pictureUrl()));
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file[]", "photo-1.png", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), file)).build();
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://127.0.0.1:" + mServer.port() + "/upload/upload-images").post(body).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new org.json.JSONObject(response.body().string()).getJSONObject("data").getJSONArray("img_path").getString(0);
        }
    }

    /** Long-presses the picture shown and picks 保存到本地 in the sheet. */
    private static void save(Activity viewer) throws Exception {
        // Long-presses the pager's child at the current item's index. It then waits up to 5 s for
        // the save option, taps it, and gives the save 1.5 s before printing the toast.
        ViewPager pager = (ViewPager) find(viewer.getWindow().getDecorView(), v -> v instanceof ViewPager);
        pager.getChildAt(pager.getCurrentItem()).performLongClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存到本地");
        settle(1500);
        System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postPicturesOpenInTheViewerAndSaveOnce() throws Exception {
        // Uploaded first, so the post's first picture is a full address on the stub server.
        String picture = uploadedPicture();
        // Puts the uploaded address in front of the sample's own picture, giving the post two
        // pictures: the first an address, the second a bare server path.
        mServer.answers.put("/blog/get-blog-info", sample("blog/get-blog-info").replace("\"path\":\"/uploads/sample-blog.png\"",
                "\"path\":\"" + picture + "\"},{\"img_width\":\"400\",\"img_height\":\"300\",\"path\":\"/uploads/sample-blog.png\""));
        Intent intent = new Intent(CxApplication.getApplication(), DoctorBlogDetailImgActivity.class).putExtra("id", "501");
        Activity post = Robolectric.buildActivity(DoctorBlogDetailImgActivity.class, intent).setup().get();
        ViewPager pictures = post.findViewById(R.id.picture_pager);
        // The pager fills only once the post's answer has been handled.
        until(() -> pictures.getChildCount() > 0, 5000);
        pictures.getChildAt(0).performClick();
        Activity viewer = next(post);
        assertEquals(Arrays.asList("1", "/2"), texts(viewer.getWindow().getDecorView(), new ArrayList<String>()));

        save(viewer);
        // The picture is fetched and saved by the image loader's threads.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"), 5000);
        String saved = ShadowToast.getTextOfLatestToast();
        // The toast ends with the folder the picture was saved in, which must end in
        // `/cxApp/image`.
        assertTrue(saved, saved.startsWith("图片已保存至") && saved.endsWith("/cxApp/image"));
        // The saved file is named by `FileUtils.fileName` of the picture's address, inside the
        // folder the toast gives.
        assertTrue(new File(saved.substring("图片已保存至".length()), FileUtils.fileName(picture)).isFile());
        save(viewer);
        // A second save of the same picture is refused with a toast.
        assertEquals("本地图片不可重复保存", ShadowToast.getTextOfLatestToast());

        // The second picture is a path of the server's, not an address: it cannot be saved.
        ViewPager pager = (ViewPager) find(viewer.getWindow().getDecorView(), v -> v instanceof ViewPager);
        pager.setCurrentItem(1);
        settle(300);
        assertEquals(Arrays.asList("2", "/2"), texts(viewer.getWindow().getDecorView(), new ArrayList<String>()));
        save(viewer);
        // The second picture is a bare path, so the viewer refuses to save it.
        assertEquals("格式不正确不能保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoPlaysFullScreen() throws Exception {
        String video = "http://127.0.0.1:" + mServer.port() + "/uploads/case-7.mp4";
        // The shadow media player plays only sources it has media info for: here 15000 ms long,
        // ready 100 ms after it is prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(15000, 100));
        Intent intent = new Intent(CxApplication.getApplication(), VideoPlayActivity.class)
                .putExtra("path", video).putExtra("cover", "").putExtra("title", "术后第7天");
        Activity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // One second of app time is well past the 100 ms preparation delay, so the player is
        // playing by the check.
        settle(1000);
        show(player);
        NiceVideoPlayer view = player.findViewById(R.id.video_player);
        assertTrue(view.isPlaying());
        // The player's back button finishes the screen.
        tap(player.getWindow().getDecorView(), "video_player_back");
        assertTrue(player.isFinishing());
    }

    @Test
    public void mapMarksThePlaceByCoordinatesOrBySearch() throws Exception {
        // Coordinates come as strings.
        Intent intent = new Intent(CxApplication.getApplication(), MapActivity.class)
                .putExtra("lat", "30.2741").putExtra("lon", "120.1551").putExtra("name", "City Clinic");
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        settle(500);
        List<Marker> markers = ((MapView) map.findViewById(R.id.map_view)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals("City Clinic", markers.get(0).getTitle());
        // Compared within 1e-6, since the position is a double parsed from "30.2741".
        assertEquals(30.2741, markers.get(0).getPosition().latitude, 1e-6);

        // A place with no coordinates.
        intent.putExtra("lat", "");
        // An empty latitude makes the screen toast and finish while it is being set up.
        MapActivity none = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        assertEquals("未维护位置信息", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // By address: the place search answers with its best matches first.
        intent = new Intent(CxApplication.getApplication(), MapActivity.class).putExtra("city", "杭州").putExtra("address", "西湖区文三路1号");
        map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        settle(500);
        ArrayList<PoiItem> found = new ArrayList<>();
        found.add(new PoiItem("p1", new LatLonPoint(30.2801, 120.1301), "City Clinic", "文三路1号"));
        found.add(new PoiItem("p2", new LatLonPoint(30.2902, 120.1402), "City Clinic Pharmacy", "文三路9号"));
        // The place search's answer is fed in directly with two matches; only the first, the best
        // one, becomes a marker.
        map.onPoiSearched(PoiResult.createPagedResult(new PoiSearch.Query("杭州西湖区文三路1号", "", ""), null, null, null, 5, 1, found), 1000);
        markers = ((MapView) map.findViewById(R.id.map_view)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals("City Clinic", markers.get(0).getTitle());
    }

    @Test
    public void meTabSharesTheUsersPageWithThePictureOptions() throws Exception {
        // Skips the agreement and logs user 101 in, so the main screen opens on its tabs and the
        // Me tab can load that user's info.
        MyInfo.get().setShowAgreement(CxApplication.getApplication(), false);
        MyInfo.get().setLogin(true);
        MyInfo.get().setUserId("101");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the main screen 1.5 s to load before the tab is tapped.
        settle(1500);
        tap(main.getWindow().getDecorView(), "tab_layout_05");
        // The share button answers once the user's info is in.
        until(() -> main.findViewById(R.id.iv_share_img).hasOnClickListeners(), 5000);
        tap(main.getWindow().getDecorView(), "iv_share_img");
        Dialog sheet = shareSheet();
        // a_type 2: the picture, Douyin and Kwai options; this account may not share to Douyin.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.picture_dialog).getVisibility());
        tap(sheet.getWindow().getDecorView(), "dy_dialog");
        // With this account the Douyin option only toasts, even though the sheet shows it.
        assertEquals("暂不支持分享到抖音", ShadowToast.getTextOfLatestToast());
    }
}
