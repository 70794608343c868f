/*
 * Drives the app's mall screens end to end under Robolectric. Each test starts a screen the way
 * the app does, taps views by resource-id name or by shown text, then checks what the screen shows
 * and which requests reached the local server held in mServer. A test changes a reply by putting a
 * JSON body in mServer.answers under its path before the screen asks for it, often by editing a
 * sample file with String.replace; a replace whose target text is absent returns the sample
 * unchanged. The helpers mall, details, checkout, centre and orders build the usual starting
 * screens and wait for replies before returning. Requests are counted from mServer.log, so several
 * tests take a count before a tap and wait for it to grow by one.
 */
package com.rallefen.cxapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.activity.LoginActivity;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.view.mall.activity.BuyVipActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsSearch2Activity;
import com.rallefen.cxapp.view.mall.activity.GoodsOrderDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsPayResultActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsSearchActivity;
import com.rallefen.cxapp.view.mall.activity.MyAddressActivity;
import com.rallefen.cxapp.view.mall.activity.MyGoodsOrderActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsSettleAccountsActivity;
import com.rallefen.cxapp.view.mall.activity.MallMyCenterActivity;
import com.rallefen.cxapp.view.mall.activity.ShoppingCartActivity;
import com.rallefen.cxapp.view.mall.fragment.GoodsImageFragment;
import com.rallefen.cxapp.view.mall.fragment.GoodsVideoFragment;
import com.rallefen.cxapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall's jobs (group D), each from where the app starts it, against the server stand-in and
 * its sample data. A tall screen lets a whole list show at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MallJobsTest extends StandInTest {

    /** Opens the app's main screen and its Mall tab, as a user taps it. */
    protected Activity mall() throws Exception {
        // The flag is set before MainActivity is built because setup() runs the activity's create,
        // start and resume callbacks in one call, so the value must already be in place then.
        MyInfo.get().setShowAgreement(RuntimeEnvironment.getApplication(), false);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits after setup so the main screen's posted work and first requests run before the tab
        // is tapped.
        settle(1000);
        tap(main.getWindow().getDecorView(), "tab_layout_03");
        settle(1500);
        // The replies are awaited before drawing, so the frame below lays out the banner and lists
        // with their data rather than empty.
        answered();
        // Drawing is what moves a pager's scroll on under Robolectric, so the banner's pages are
        // placed only after this frame.
        frame(main);
        show(main);
        return main;
    }

    /** Draws the screen once: nothing draws under Robolectric, and a pager's scroll moves on when drawn. */
    protected static void frame(Activity activity) throws InterruptedException {
        // The bitmap takes the decor's current width and height, so frame must be called on a
        // laid-out screen; a zero width or height makes createBitmap throw.
        View decor = activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        // A short settle after drawing lets the work that the draw posted, such as a pager's next
        // scroll step, run before the caller looks.
        settle(100);
    }

    /** Starts the screen as StandInTest's next does, then lets its first data come (answered). */
    protected static Activity next(Activity from) throws Exception {
        // This static method hides StandInTest's next of the same signature, so every next call in
        // this class also waits for the new screen's first replies before returning it.
        Activity activity = StandInTest.next(from);
        answered();
        return activity;
    }

    /**
     * Gathers every text in the activity's whole window; a fresh list is passed on each call, so
     * results never carry over from an earlier call.
     */
    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    /**
     * Looks the id up by name at run time, so views are named as in the layout files; an unknown
     * name gives 0 from getIdentifier, no view is found, and the call throws instead of returning
     * an empty string.
     */
    protected static String text(Activity activity, String id) {
        return ((TextView) activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()))).getText().toString();
    }

    /**
     * Takes the next started intent from the shadow's queue, so each call consumes one start;
     * starts left unconsumed earlier are returned first, and with none queued the intent is null
     * and the call throws.
     */
    protected static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Job 35: the Mall tab shows the index, its flash sale and its category pages, and opens what is tapped. */
    @Test
    public void mallHomeShowsItsGoodsAndOpensThem() throws Exception {
        Activity main = mall();
        View root = main.getWindow().getDecorView();
        // The Mall tab's first data comes from several requests; each sent call checks that one
        // request with that path and those parameter fragments reached the server.
        assertTrue(sent("/index/index"));
        assertTrue(sent("/index/get-extra-info"));
        assertTrue(sent("/index/get-activity-info"));
        // Each category page asks for its own first page, so one request per category id, 61 and
        // 63, is expected, the first with a page size of 20 from offset 0.
        assertTrue(sent("/index/recomend-cat-goods", "start=0", "limit=20", "cat_id=61"));
        assertTrue(sent("/index/recomend-cat-goods", "cat_id=63"));
        List<String> shown = texts(main);
        // The texts cover the index, its tags, the flash sale with its session time, and the
        // category goods, all of which come from the sample replies.
        assertTrue(shown.containsAll(Arrays.asList("补水面膜", "新人首单包邮", "面膜", "防晒", "限时特价", "10:00场", "补水面膜5片装", "大家在买", "热卖 清爽防晒乳")));

        // The banner's pages open what each names.
        ViewPager banner = (ViewPager) find(main.findViewById(R.id.mall_banner), v -> v instanceof ViewPager);
        // Child 0 is clicked while the first page is current, and its intent carries the goods id
        // 801 from the sample index.
        banner.getChildAt(0).performClick();
        assertEquals("801", started(main, GoodsDetailsActivity.class).getStringExtra("id"));
        // setCurrentItem with smooth scroll off makes the second page current at once, before its
        // child is clicked.
        banner.setCurrentItem(1, false);
        banner.getChildAt(1).performClick();
        started(main, BuyVipActivity.class);

        // A recommended goods opens its details.
        tapText(root, "热卖 清爽防晒乳");
        // The tapped card's goods id, 703, travels in the intent's id extra.
        assertEquals("703", started(main, GoodsDetailsActivity.class).getStringExtra("id"));

        // More than five flash-sale goods: "more" opens the flash-sale list.
        tap(root, "goods_activity_more");
        // The flash-sale list opens as a new screen, which next picks up with its first reply
        // already in.
        Activity kill = next(main);
        assertTrue(sent("/goods/kill-goods-list", "start=0", "limit=20"));
        assertTrue(texts(kill).containsAll(Arrays.asList("热卖 修护面膜5片装", "新品 补水精华30ml")));

        // The cart and customer service need a login.
        tap(root, "mall_goods_car");
        started(main, LoginActivity.class);
        tap(root, "mall_kefu");
        started(main, LoginActivity.class);
    }

    /** Job 35: an activity pop-up on the Mall tab claims the activity and shows the server's answer. */
    @Test
    public void activityPopupClaimsTheActivity() throws Exception {
        // This reply turns the ad off and a single activity entry on, so the pop-up, not the ad,
        // is what the Mall tab shows.
        mServer.answers.put("/index/get-activity-info", "{\"error\":\"0\",\"errorMsg\":\"\",\"data\":{\"ads\":{\"is_show\":\"0\"},"
                + "\"activity\":[{\"is_show\":\"1\",\"layer_bg_width\":\"600\",\"layer_bg_height\":\"800\",\"layer_bg_img\":\"\",\"app_type\":\"\",\"typeid\":\"\",\"url\":\"\",\"type\":\"3\",\"activity_type\":\"newuser\"}]}}");
        // The claim is answered with an error and a message, and the test expects that message to
        // appear in a dialog.
        mServer.answers.put("/activity/handel-newuser-click", "{\"error\":1,\"errorMsg\":\"新人礼包已领取\"}");
        mall();
        tap(popup(), "new_user_join");
        // The dialog comes only after the claim's reply, so the test waits up to five seconds for
        // a showing dialog that holds the message.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>()).contains("新人礼包已领取"), 5000);
        // The assertions after each until repeat its condition, so the test fails at a plain
        // assertion whether or not until fails on a timeout.
        assertTrue(sent("/activity/handel-newuser-click"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView(), new ArrayList<String>()).contains("新人礼包已领取"));
    }

    /** Job 35: an activity answer with only an ad shows the ad, and no pop-up is looked for. */
    @Test
    public void activityAnswerWithOnlyAnAdShowsTheAd() throws Exception {
        // An answer whose ads entry is shown and whose activity list is absent; its app_type leads
        // the ad's click to BuyVipActivity below.
        mServer.answers.put("/index/get-activity-info", "{\"error\":\"0\",\"errorMsg\":\"\",\"data\":{\"ads\":{\"is_show\":\"1\",\"path\":\"\",\"app_type\":\"member_buy\",\"typeid\":\"\",\"url\":\"\",\"mina_url\":\"\"}}}");
        Activity main = mall();
        assertTrue(sent("/index/get-activity-info"));
        View ad = main.findViewById(R.id.mall_ads);
        // The ad view is made visible only from this reply, so VISIBLE here shows the ad branch
        // was taken.
        assertEquals(View.VISIBLE, ad.getVisibility());
        ad.performClick();
        started(main, BuyVipActivity.class);
    }

    /** Job 35: a category page answered without its data shows no goods, and the Mall tab goes on. */
    @Test
    public void categoryAnswerWithoutDataShowsNoGoods() throws Exception {
        // A category reply with no data field at all; the screen must still show the index and
        // flash sale from their own replies.
        mServer.answers.put("/index/recomend-cat-goods", "{\"error\":\"0\",\"errorMsg\":\"\"}");
        Activity main = mall();
        // The request still goes out with its first-page parameters; only its goods are absent
        // from the screen.
        assertTrue(sent("/index/recomend-cat-goods", "start=0", "cat_id=61"));
        assertTrue(texts(main).containsAll(Arrays.asList("补水面膜", "限时特价")));
        assertFalse(texts(main).contains("热卖 清爽防晒乳"));
    }

    /** Job 36: the category screen opens the goods of a category and of a brand. */
    @Test
    public void categoriesOpenTheirGoods() throws Exception {
        Activity main = mall();
        // The category screen opens from the Mall tab's classify entry.
        tap(main.getWindow().getDecorView(), "mall_goods_classify");
        Activity classify = next(main);
        // The first category's list is asked for once the left list has come.
        until(() -> texts(classify).containsAll(Arrays.asList("面部护理", "身体护理", "品牌", "面膜", "补水面膜", "修护面膜")), 5000);
        assertTrue(sent("/category/left-list"));
        // The first left entry's id, 61, is sent as parent_id, with type 1.
        assertTrue(sent("/category/category-list", "parent_id=61", "type=1"));
        assertTrue(texts(classify).containsAll(Arrays.asList("面部护理", "身体护理", "品牌", "面膜", "补水面膜", "修护面膜")));
        tapText(classify.getWindow().getDecorView(), "补水面膜");
        Activity goods = next(classify);
        // The tapped subcategory's id, 6111, reaches the goods list in its classify_id extra,
        // which then goes out with an empty keyword from offset 0.
        assertEquals("6111", goods.getIntent().getStringExtra("classify_id"));
        assertTrue(sent("/goods/goods-list", "classify_id=6111", "start=0", "keywords="));
        assertTrue(texts(goods).containsAll(Arrays.asList("热卖 修护面膜5片装", "新品 补水精华30ml")));

        // The brand entry loads its own list, so the test settles and waits for a brand name
        // before checking the request.
        tapText(classify.getWindow().getDecorView(), "品牌");
        settle(500);
        until(() -> texts(classify).contains("修丽可"), 5000);
        assertTrue(sent("/category/brand-list"));
        tapText(classify.getWindow().getDecorView(), "修丽可");
        // The tapped brand's id, 92, travels as brand_id in the intent and then in the goods-list
        // request.
        assertEquals("92", next(classify).getIntent().getStringExtra("brand_id"));
        assertTrue(sent("/goods/goods-list", "brand_id=92"));
    }

    /** Job 36: a keyword typed on the search screen opens its results; a blank one searches the hint. */
    @Test
    public void searchOpensTheResultsOfAKeyword() throws Exception {
        Activity main = mall();
        tap(main.getWindow().getDecorView(), "mall_search_layout");
        // The search screen asks for its keyword data as it opens; the four texts come from that
        // reply.
        Activity search = next(main);
        assertTrue(sent("/search/get-search-data"));
        assertTrue(texts(search).containsAll(Arrays.asList("修护面膜", "补水", "面膜", "精华")));
        EditText input = search.findViewById(R.id.goods_search_et);
        // Typing asks for suggestions, so the test waits until that request is logged and a
        // suggestion is shown.
        input.setText("精华");
        settle(300);
        until(() -> logged("/search/get-search-keywords", "keywords=精华") && texts(search).contains("补水面膜"), 5000);
        assertTrue(sent("/search/get-search-keywords", "keywords=精华"));
        assertTrue(texts(search).contains("补水面膜"));
        // The search button saves the keyword before the results screen opens with it.
        tap(search.getWindow().getDecorView(), "goods_search_tv");
        assertTrue(sent("/search/save-keywords", "keywords=精华"));
        Activity results = next(search);
        assertTrue(sent("/goods/goods-list", "keywords=精华", "start=0"));
        assertTrue(texts(results).contains("热卖 修护面膜5片装"));

        // A blank keyword searches the hint the mall passed on.
        input.setText("");
        tap(search.getWindow().getDecorView(), "goods_search_tv");
        assertEquals("补水面膜", started(search, GoodsSearchActivity.class).getStringExtra("search_key"));
    }

    /** Job 36: with the mall's index refused, its search bar still opens the search screen. */
    @Test
    public void refusedMallIndexStillOpensSearch() throws Exception {
        MyInfo.get().setShowAgreement(RuntimeEnvironment.getApplication(), false);
        // The main screen is built by hand, not by mall(), because the refusal must be put in
        // after the Home tab's own index request and before the Mall tab asks.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1000);
        answered();
        // The Home tab has had its own /index/index; the Mall tab's is refused.
        mServer.answers.put("/index/index", "{\"error\":\"1\",\"errorMsg\":\"商城维护中\",\"data\":null}");
        tap(main.getWindow().getDecorView(), "tab_layout_03");
        // The refusal's message is shown as a toast; the Mall tab itself stays usable.
        until(() -> "商城维护中".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("商城维护中", ShadowToast.getTextOfLatestToast());
        tap(main.getWindow().getDecorView(), "mall_search_layout");
        // Even without the index data, the search bar starts the search screen.
        started(main, GoodsSearch2Activity.class);
    }

    /** Job 36: the results screen's search bar refuses a blank keyword and reloads with a typed one. */
    @Test
    public void resultsSearchBarRefusesABlankKeyword() throws Exception {
        // Built with no intent extras, as no goods have been chosen; the chosen-goods label must
        // not appear.
        Activity results = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
        settle(1000);
        assertFalse(texts(results).contains("已选商品"));
        tap(results.getWindow().getDecorView(), "goods_search_layout");
        // The results screen starts search for a result, so the test builds that screen from the
        // very intent it asked with.
        Intent asked = shadowOf(results).getNextStartedActivityForResult().intent;
        Activity search = Robolectric.buildActivity(GoodsSearch2Activity.class, asked).setup().get();
        settle(500);
        tap(search.getWindow().getDecorView(), "goods_search_tv");
        // A blank keyword gives a toast and the search screen stays open.
        assertEquals("输入关键字搜索！", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        ((EditText) search.findViewById(R.id.goods_search_et)).setText("防晒");
        tap(search.getWindow().getDecorView(), "goods_search_tv");
        // A typed keyword finishes the search screen with a result.
        assertTrue(search.isFinishing());
        // The result is handed back by hand with receiveResult, using the requesting intent so it
        // matches the request.
        shadowOf(results).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle(500);
        // The returned keyword replaces the results screen's search text and reloads the list from
        // offset 0.
        assertEquals("防晒", text(results, "goods_search_tv"));
        assertTrue(sent("/goods/goods-list", "keywords=防晒", "start=0"));
    }

    /** Job 36: goods without an original price are listed all the same. */
    @Test
    public void goodsWithoutAnOriginalPriceAreListed() throws Exception {
        // The first goods' original price becomes empty; the listing must still show both goods
        // and the other goods' price.
        mServer.answers.put("/goods/goods-list", sample("mall.example/goods/goods-list").replace("\"original_price\": \"259.00\"", "\"original_price\": \"\""));
        Activity results = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
        settle(1000);
        answered();
        assertTrue(texts(results).containsAll(Arrays.asList("热卖 修护面膜5片装", "新品 补水精华30ml", "￥359.00")));
    }

    /** Opens the details of goods 801 as a mall list opens them. */
    protected Activity details() throws Exception {
        // Goods 801 is passed in the id extra, as the mall's lists pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", "801");
        Activity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        // A longer settle than elsewhere, as the details screen sends several requests at once.
        settle(1500);
        answered();
        show(details);
        return details;
    }

    /** Job 37: goods details show the goods, its pictures and video, its reviews and its windows. */
    @Test
    public void goodsDetailsShowTheGoodsAndTheirParts() throws Exception {
        Activity main = mall();
        tapText(main.getWindow().getDecorView(), "热卖 清爽防晒乳");
        Activity details = next(main);
        // The goods id, 703, goes to the details, comments and messages requests; comments ask for
        // only three, from offset 0.
        assertTrue(sent("/goods/goods-info", "goods_id=703"));
        assertTrue(sent("/comment/comment-list", "goods_id=703", "type=1", "start=0", "limit=3"));
        assertTrue(sent("/message/get-list", "action=message/index"));
        View d = details.getWindow().getDecorView();
        // The texts checked come from the goods-info reply, not from the tapped card, so they
        // differ from the card's name.
        assertEquals("热卖 修护面膜5片装", text(details, "goods_name"));
        assertEquals("术后修护 温和补水", text(details, "goods_efficacy"));
        assertEquals("推荐 120", text(details, "goods_tuijian"));
        assertEquals("销量 120", text(details, "goods_xiaoliang"));
        assertEquals("极速发货", text(details, "goods_tag3"));
        assertEquals("宝贝评价（2）", text(details, "goods_comment_title"));
        assertEquals("会员价179.00", text(details, "goods_vip_title"));
        // The picture index reads one of two, matching a pager whose first item is the video and
        // second the image.
        assertEquals("1/2", text(details, "banner_index_tv"));
        ViewPager pictures = details.findViewById(R.id.goods_view_page);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pictures.getAdapter()).getItem(0) instanceof GoodsVideoFragment);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pictures.getAdapter()).getItem(1) instanceof GoodsImageFragment);
        // The activity bar stays hidden for goods outside an activity.
        assertEquals(View.GONE, details.findViewById(R.id.goods_activity_bottom_layout).getVisibility());

        // Each tap opens a popup window; popup() returns the latest one, so each check reads the
        // window just opened.
        tap(d, "goods_canshu_layout");
        assertTrue(texts(popup(), new ArrayList<String>()).containsAll(Arrays.asList("规格", "5片/盒", "产地", "中国")));
        tap(d, "goods_yunfei_layout");
        assertTrue(texts(popup(), new ArrayList<String>()).containsAll(Arrays.asList("运费", "￥0.00")));
        tap(d, "goods_vip_layout");
        assertTrue(texts(popup(), new ArrayList<String>()).containsAll(Arrays.asList("￥179.00", "可省￥20", "原价199.00")));
        // The member popup's buy entry starts the membership screen.
        tap(popup(), "vip_buy_layout");
        started(details, BuyVipActivity.class);

        // The recommend count is raised from the reply, 120 to 121, with a toast; the test waits
        // for the toast first.
        tap(d, "goods_tuijian_layout");
        until(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(sent("/goods/goods-praise", "goods_id=703"));
        assertEquals("推荐 121", text(details, "goods_tuijian"));
        assertEquals("推荐成功", ShadowToast.getTextOfLatestToast());
        tap(d, "goods_shoucang_layout");
        until(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(sent("/goods/goods-collect", "goods_id=703"));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        // Customer service opens the chat with the goods attached, logged in or not.
        tap(d, "goods_kefu");
        // Customer service opens the chat with fixed extras whether or not the user is logged in.
        Intent chat = started(details, MessageChatActivity.class);
        assertEquals("900", chat.getStringExtra("id"));
        assertEquals("801", chat.getStringExtra("goods_id"));
        assertEquals("cz_app_goods_detail?id=703", chat.getStringExtra("rurl"));

        // The see-all link opens every comment: type 0 from offset 0, where the screen's own
        // preview asked for type 1 with a limit of 3.
        tap(d, "project_comment_look_all");
        Activity comments = next(details);
        assertTrue(sent("/comment/comment-list", "goods_id=703", "type=0", "start=0"));
        assertTrue(texts(comments).containsAll(Arrays.asList("张小花", "用着很舒服，补水效果好", "李明", "包装不错，物流很快")));
    }

    /** Job 37: goods off the shelf, not sold alone, or gone from the server are not bought. */
    @Test
    public void goodsThatCannotBeBoughtSaySo() throws Exception {
        // The sample is read from a path relative to the working directory, so the tests must run
        // from the folder that holds the stubs.
        String info = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/goods/goods-info.json")), "UTF-8");
        // is_sale set to 0 makes both buy buttons toast the off-shelf message instead of opening
        // the buy window.
        mServer.answers.put("/goods/goods-info", info.replace("\"is_sale\": \"1\"", "\"is_sale\": \"0\""));
        Activity details = details();
        tap(details.getWindow().getDecorView(), "buy_now");
        assertEquals("该商品已下架！", ShadowToast.getTextOfLatestToast());
        tap(details.getWindow().getDecorView(), "add_cart");
        assertEquals("该商品已下架！", ShadowToast.getTextOfLatestToast());
        // Null rather than a hidden window means no popup window was shown in this test at all, as
        // Robolectric resets its state between tests.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // Each case builds a fresh details screen from a fresh reply, so the earlier edits do not
        // carry over.
        mServer.answers.put("/goods/goods-info", info.replace("\"is_signle_buy\": \"1\"", "\"is_signle_buy\": \"0\""));
        details = details();
        tap(details.getWindow().getDecorView(), "buy_now");
        assertEquals("该商品暂不支持单独购买！", ShadowToast.getTextOfLatestToast());

        // An assist-activity goods swaps the bottom bar; this one may not be bought directly.
        mServer.answers.put("/goods/goods-info", info.replace("\"is_zhuli\": \"0\"", "\"is_zhuli\": \"1\"")
                .replace("\"zhuli_info\": {\"buy_price\": \"\", \"label_name\": \"\", \"is_signle_buy\": \"1\"", "\"zhuli_info\": {\"buy_price\": \"0.00\", \"label_name\": \"免费领\", \"is_signle_buy\": \"0\""));
        details = details();
        // With the assist activity on, the plain bottom bar is hidden and the activity bar shows
        // its label.
        assertEquals(View.GONE, details.findViewById(R.id.goods_bottom_layout).getVisibility());
        assertEquals("免费领", text(details, "join_activity_label"));
        tap(details.getWindow().getDecorView(), "activity_buy");
        assertEquals("该商品不支持直接购买！", ShadowToast.getTextOfLatestToast());

        // A refused goods-info covers the screen with the shade layout and shows the reply's
        // message in it.
        mServer.answers.put("/goods/goods-info", "{\"error\":\"1\",\"errorMsg\":\"商品不存在\",\"data\":null}");
        details = details();
        assertEquals(View.VISIBLE, details.findViewById(R.id.shade_layout).getVisibility());
        assertEquals("商品不存在", text(details, "text_shade"));
    }

    /** Job 38: the buy window adds the chosen number of goods to the cart. */
    @Test
    public void buyWindowAddsGoodsToTheCart() throws Exception {
        Activity details = details();
        tap(details.getWindow().getDecorView(), "add_cart");
        View window = popup();
        // The buy window shows the name, price and stock from the goods-info reply.
        assertTrue(texts(window, new ArrayList<String>()).containsAll(Arrays.asList("修护面膜5片装", "￥199.00", "(库存50件)")));
        // One tap on plus raises the number from its start of 1 to 2.
        tap(window, "goods_add");
        assertEquals("2", ((TextView) window.findViewById(R.id.goods_number)).getText().toString());
        tap(window, "dbd_send");
        until(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The number and price go out with goods 801 once the send button is tapped.
        assertTrue(sent("/goods/add-to-cart", "goods_id=801", "num=2", "price=199.00"));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        // A server refusal shows its message.
        mServer.answers.put("/goods/add-to-cart", "{\"error\":0,\"errorMsg\":\"库存不足，加入失败\"}");
        tap(details.getWindow().getDecorView(), "add_cart");
        tap(popup(), "dbd_send");
        until(() -> "库存不足，加入失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("库存不足，加入失败", ShadowToast.getTextOfLatestToast());
    }

    /** Job 38: the buy window keeps to the purchase limit and stock. */
    @Test
    public void buyWindowKeepsToLimitAndStock() throws Exception {
        String info = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/goods/goods-info.json")), "UTF-8");
        // A purchase limit of 1 labels the window and stops plus at 1 with a toast.
        mServer.answers.put("/goods/goods-info", info.replace("\"xiangou_num\": \"0\"", "\"xiangou_num\": \"1\""));
        Activity details = details();
        tap(details.getWindow().getDecorView(), "add_cart");
        assertEquals("每人限购1件", ((TextView) popup().findViewById(R.id.goods_xiangou)).getText().toString());
        tap(popup(), "goods_add");
        assertEquals("该商品限购1件", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) popup().findViewById(R.id.goods_number)).getText().toString());

        // Stock 0 turns the send button into a sold-out label.
        mServer.answers.put("/goods/goods-info", info.replace("\"stock\": \"50\"", "\"stock\": \"0\""));
        details = details();
        tap(details.getWindow().getDecorView(), "buy_now");
        assertEquals("已售罄", ((TextView) popup().findViewById(R.id.dbd_send)).getText().toString());
        // The log size is taken before the tap, so an equal size after shows the sold-out button
        // sent nothing.
        int requests = mServer.log.size();
        tap(popup(), "dbd_send");
        assertEquals(requests, mServer.log.size());
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }

    /** Job 38: the cart lists its goods, totals the chosen ones, changes numbers, deletes and settles. */
    @Test
    public void cartTotalsChangesDeletesAndSettles() throws Exception {
        // Login is set in MyInfo before the Mall tab opens, so the cart opens instead of
        // LoginActivity.
        MyInfo.get().setUserId("1001");
        MyInfo.get().setLogin(true);
        Activity main = mall();
        tap(main.getWindow().getDecorView(), "mall_goods_car");
        Activity cart = next(main);
        View c = cart.getWindow().getDecorView();
        assertTrue(sent("/cart/cart-list", "start=0", "limit=20"));
        // Each cart row shows its name and count from the cart-list reply.
        assertTrue(texts(cart).containsAll(Arrays.asList("修护面膜5片装", "×1", "补水精华30ml", "×2")));

        tap(c, "shopping_car_select_all");
        // The total comes after the money request's reply; it matches one goods at 199.00 plus two
        // at 299.00, 199 + 598 = 797.
        until(() -> "合计：￥797.00".equals(text(cart, "acc_money")), 5000);
        assertTrue(sent("/cart/get-cart-money"));
        assertEquals("合计：￥797.00", text(cart, "acc_money"));
        tap(c, "shopping_car_acc");
        // Settling from the cart passes is_cart 1 and the chosen cart ids joined by commas.
        Intent settle = started(cart, GoodsSettleAccountsActivity.class);
        assertEquals("1", settle.getStringExtra("is_cart"));
        // The ids are compared as sets, so their order in the joined string does not matter.
        assertEquals(new java.util.HashSet<>(Arrays.asList("1201", "1202")), new java.util.HashSet<>(Arrays.asList(settle.getStringExtra("cartids_str").split(","))));

        // Edit: one more of the second goods, then done sends the new number.
        TextView edit = cart.findViewById(R.id.car_goods_shopping);
        // Taps the edit toggle until it reads done, at most twice, so the test works whichever
        // state the toggle starts in.
        for (int i = 0; i < 2 && !"完成".contentEquals(edit.getText()); i++) {
            tap(c, "car_goods_shopping");
        }
        android.support.v7.widget.RecyclerView rows = cart.findViewById(R.id.goods_rv);
        // Row 1 is the second goods, whose count of 2 becomes 3.
        tap(rows.getChildAt(1), "goods_add");
        assertEquals("3", ((TextView) rows.getChildAt(1).findViewById(R.id.goods_number)).getText().toString());
        // Leaving edit mode sends each changed number, here cart 1202 with 3.
        tap(c, "car_goods_shopping");
        assertTrue(sent("/cart/update-cart", "cart_id=1202", "num=3"));

        // Delete the chosen goods.
        tap(c, "car_goods_shopping");
        assertEquals("删除", text(cart, "shopping_car_acc"));
        // The list count is taken before the delete, since the list is asked for again only after
        // the delete's reply.
        int lists = count("/cart/cart-list");
        tap(c, "shopping_car_acc");
        // The list is asked for again once the delete's answer has come.
        until(() -> count("/cart/cart-list") == lists + 1, 5000);
        assertTrue(sent("/cart/delete-cart"));
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(lists + 1, count("/cart/cart-list"));
    }

    /** Job 38: a failed cart total leaves the total as it was. */
    @Test
    public void failedCartTotalIsNotShown() throws Exception {
        // A refused total is put in before the cart opens.
        mServer.answers.put("/cart/get-cart-money", "{\"error\":\"1\",\"errorMsg\":\"购物车已失效\",\"data\":null}");
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        settle(1000);
        answered();
        // Select all asks for the total; the refusal leaves the total text empty and the cart
        // open.
        tap(cart.getWindow().getDecorView(), "shopping_car_select_all");
        answered();
        assertTrue(sent("/cart/get-cart-money"));
        assertEquals("", text(cart, "acc_money"));
        assertFalse(cart.isFinishing());
    }

    /** Job 38: the select-all box follows the goods that can be chosen, past a disabled one. */
    @Test
    public void selectAllFollowsTheGoodsThatCanBeChosen() throws Exception {
        // replaceFirst changes only the first row to disabled; the text has no regex
        // metacharacters, so it matches literally.
        mServer.answers.put("/cart/cart-list", sample("cart/cart-list").replaceFirst("\"disabled\": \"0\", \"disabled_name\": \"\"", "\"disabled\": \"1\", \"disabled_name\": \"已下架\""));
        Activity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        settle(1000);
        answered();
        android.widget.RadioButton all = cart.findViewById(R.id.shopping_car_select_all);
        tap(cart.getWindow().getDecorView(), "shopping_car_select_all");
        // Select all checks even with a disabled row, which it passes over.
        assertTrue(all.isChecked());
        android.support.v7.widget.RecyclerView rows = cart.findViewById(R.id.goods_rv);
        // Unchoosing the second row, which can be chosen, clears the select-all box.
        tap(rows.getChildAt(1), "item_goods_select");
        assertFalse(all.isChecked());
    }

    /**
     * Counts the logged POST requests for one path.
     */
    private int count(String path) {
        int n = 0;
        // Iterates over a copy, so entries the server adds while counting cannot disturb the loop.
        for (String line : new ArrayList<>(mServer.log)) {
            // The trailing space makes the match exact to the path, so a longer path with the same
            // start is not counted.
            if (line.startsWith("POST " + path + " ")) {
                n++;
            }
        }
        return n;
    }

    /**
     * The three placeholders fill, in order, the pay total, the coupon amount and the balance
     * used; the goods total stays 199.00, so "189.00", "10.00", "0" trace as 199 − 10 = 189.
     */
    private static final String FAVOURABLE = "{\"error\":\"0\",\"errorMsg\":\"\",\"data\":{\"total_money\":\"199.00\",\"total_pay_money\":\"%s\",\"shipping_fee\":\"0\","
            + "\"user_card_money\":\"%s\",\"used_account_balance\":\"%s\",\"shipping_is_daofu\":\"0\"}}";

    /** Opens checkout for one goods 801 as the buy window does. */
    protected Activity checkout() throws Exception {
        // Opens checkout through the buy window, so the settle screen gets the same extras a
        // user's tap gives it.
        Activity details = details();
        tap(details.getWindow().getDecorView(), "buy_now");
        tap(popup(), "dbd_send");
        Activity settle = next(details);
        // A direct buy sends is_cart 0, the goods and a number of 1, with an empty cart id string.
        assertTrue(sent("/buy/get-buy-info", "is_cart=0", "goods_id=801", "number=1", "cartids_str="));
        return settle;
    }

    /** Job 39: checkout with a coupon, balance and the 99VIP offer, then WeChat Pay, which the stand-in leaves unpaid. */
    @Test
    public void checkoutRecomputesAndStaysUnpaid() throws Exception {
        Activity settle = checkout();
        View s = settle.getWindow().getDecorView();
        // The receiver, address, VIP offer and total all come from the get-buy-info reply.
        assertEquals("张小花", text(settle, "receiving_name"));
        assertEquals("浙江省杭州市西湖区文三路100号", text(settle, "receiving_addr"));
        assertEquals("开通99VIP会员，本单可再减20.00元", text(settle, "buy_vip_title"));
        assertEquals("￥199.00", text(settle, "order_actual_money"));
        assertTrue(texts(settle).containsAll(Arrays.asList("修护面膜5片装", "1张可用", "￥0.00可用颜值")));

        // A coupon.
        mServer.answers.put("/pay/order-favourable-money", String.format(FAVOURABLE, "189.00", "10.00", "0"));
        tap(s, "order_yhq_layout");
        tapText(popup(), "满100减10");
        tap(popup(), "dbd_send");
        until(() -> "￥189.00".equals(text(settle, "order_actual_money")), 5000);
        // The coupon's id, 5, goes out with VIP off and no balance.
        assertTrue(sent("/pay/order-favourable-money", "user_cardid=5", "is_select_vip=0", "used_account_balance=0"));
        assertTrue(texts(settle).contains("-￥10.00"));
        assertEquals("￥189.00", text(settle, "order_actual_money"));

        // Balance.
        mServer.answers.put("/pay/order-favourable-money", String.format(FAVOURABLE, "184.00", "10.00", "5.00"));
        tap(s, "order_yanzhi_layout");
        ((EditText) popup().findViewById(R.id.yanzhi_number)).setText("5");
        tap(popup(), "dbd_send");
        until(() -> "￥184.00".equals(text(settle, "order_actual_money")), 5000);
        // The coupon stays chosen while the balance of 5 is added.
        assertTrue(sent("/pay/order-favourable-money", "user_cardid=5", "used_account_balance=5"));
        assertTrue(texts(settle).contains("-￥5.00"));
        assertEquals("￥184.00", text(settle, "order_actual_money"));

        // Join 99VIP with this order.
        tap(s, "buy_vip_select");
        until(() -> settle.findViewById(R.id.order_vip_layout).getVisibility() == View.VISIBLE, 5000);
        assertTrue(sent("/pay/order-favourable-money", "is_select_vip=1"));
        assertEquals(View.VISIBLE, settle.findViewById(R.id.order_vip_layout).getVisibility());
        assertEquals("￥99", text(settle, "order_vip_money"));
        // The member discount row shows, and no zero discount line appears.
        assertTrue(texts(settle).containsAll(Arrays.asList("会员优惠", "-￥20.00", "运费")) && !texts(settle).contains("-￥0.00"));

        // Pay: confirm the address, the order goes out, WeChat Pay does not answer paid.
        ((EditText) settle.findViewById(R.id.order_remark)).setText("工作日送货");
        tap(s, "shopping_settle_account");
        // Paying first asks to confirm the address, shown with receiver and phone in one string.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView(), new ArrayList<String>()).contains("请确认您的收货地址为：“【张小花13800000001】文三路100号”"));
        tapText(confirm.getWindow().getDecorView(), "确定");
        until(() -> "您未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The order request carries every choice made above; the balance goes out as 5.00 here,
        // against the 5 typed for the price check.
        assertTrue(sent("/pay/order-pay", "pay_type=1", "is_select_vip=1", "address_id=31", "user_cardid=5", "used_account_balance=5.00", "remark=工作日送货", "order_id=0", "is_cart=0", "goods_id=801"));
        assertEquals("您未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Without WeChat installed the order stays unpaid: the screen stays open, no paid notice
        // goes out and no screen starts.
        assertFalse(settle.isFinishing());
        assertFalse(sent("/pay/send-order-notic"));
        assertEquals(null, shadowOf(settle).getNextStartedActivity());
    }

    /** Job 39: the coupon picker opens on the order's own coupon: confirmed again it stays, and the next order's picker brings none. */
    @Test
    public void couponPickerOpensOnTheOrdersOwnCoupon() throws Exception {
        // The same reply serves every price check in this test.
        mServer.answers.put("/pay/order-favourable-money", String.format(FAVOURABLE, "189.00", "10.00", "0"));
        Activity first = checkout();
        tap(first.getWindow().getDecorView(), "order_yhq_layout");
        tapText(popup(), "满100减10");
        tap(popup(), "dbd_send");
        assertTrue(sent("/pay/order-favourable-money", "user_cardid=5"));
        // The first check's reply is awaited before counting, so the count taken next is stable.
        answered();
        int prices = count("/pay/order-favourable-money");
        // Reopening the picker and confirming without a tap must send the coupon already on the
        // order, 5.
        tap(first.getWindow().getDecorView(), "order_yhq_layout");
        tap(popup(), "dbd_send");
        until(() -> count("/pay/order-favourable-money") == prices + 1, 5000);
        assertTrue(last("/pay/order-favourable-money").contains("user_cardid=5"));

        // A second checkout starts a new order, whose picker confirmed untouched sends 0, so the
        // coupon does not carry over.
        Activity second = checkout();
        answered();
        int again = count("/pay/order-favourable-money");
        tap(second.getWindow().getDecorView(), "order_yhq_layout");
        tap(popup(), "dbd_send");
        until(() -> count("/pay/order-favourable-money") == again + 1, 5000);
        assertTrue(last("/pay/order-favourable-money").contains("user_cardid=0"));
    }

    /** Job 39: only WeChat's own answer that the order is paid opens the result and tells the shop; a cancel resets the coupon. */
    @Test
    public void paidAnswerOpensTheResult() throws Exception {
        // The pay entry screen is built directly, and WeChat's reply is handed to onResp as a
        // PayResp.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        // errCode 0 is the SDK's success code.
        paid.errCode = 0;
        // The second comma-separated field, 501, is what reaches the result screen's id and the
        // notice's order_id below.
        paid.extData = "goods,501,商品订单,199.00,";
        ((WXPayEntryActivity) entry).onResp(paid);
        settle(500);
        Intent result = started(entry, GoodsPayResultActivity.class);
        assertEquals("501", result.getStringExtra("id"));
        assertTrue(sent("/pay/send-order-notic", "order_id=501"));
        // After a paid answer the entry screen finishes itself.
        assertTrue(entry.isFinishing());

        Activity shown = Robolectric.buildActivity(GoodsPayResultActivity.class, result).setup().get();
        settle(1000);
        // The result screen loads recommended goods, and the test waits for one before checking.
        until(() -> texts(shown).contains("热卖 修护面膜5片装"), 5000);
        assertEquals("￥199.00", text(shown, "project_pay_result_money"));
        assertTrue(sent("/goods/get-recomend-goods"));
        assertTrue(texts(shown).contains("热卖 修护面膜5片装"));
        tap(shown.getWindow().getDecorView(), "project_pay_result_order");
        assertEquals("501", started(shown, GoodsOrderDetailsActivity.class).getStringExtra("id"));

        Activity again = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        // -2 is the SDK's user-cancel code; it toasts, sends the failure notice for order 502 and
        // starts no screen.
        cancelled.errCode = -2;
        cancelled.extData = "goods,502,商品订单,99.00,";
        ((WXPayEntryActivity) again).onResp(cancelled);
        settle(500);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/pay/send-order-fail", "order_id=502"));
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /** Job 39: no address is refused; cash-on-delivery postage is told first; a refused order shows why. */
    @Test
    public void checkoutRefusesWithoutAddressAndTellsPostage() throws Exception {
        // Read raw from the stubs folder, so each edit starts from the same sample.
        String info = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/buy/get-buy-info.json")), "UTF-8");
        // The regex removes the address object up to its first closing brace and the comma after
        // it, which holds while the object has no nested object.
        mServer.answers.put("/buy/get-buy-info", info.replaceAll("\"address_info\": \\{[^}]*\\},", ""));
        Activity settle = checkout();
        tap(settle.getWindow().getDecorView(), "shopping_settle_account");
        // Without an address the pay button only toasts, and no order request goes out.
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("/pay/order-pay"));

        // Cash-on-delivery postage is turned on and the order is refused in the same checkout.
        mServer.answers.put("/buy/get-buy-info", info.replace("\"shipping_is_daofu\": \"0\"", "\"shipping_is_daofu\": \"1\""));
        mServer.answers.put("/pay/order-pay", "{\"error\":0,\"errorMsg\":\"库存不足，请重新下单\",\"data\":null}");
        settle = checkout();
        tap(settle.getWindow().getDecorView(), "shopping_settle_account");
        // The postage notice comes first; only after it is dismissed does the address confirmation
        // appear.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView(), new ArrayList<String>()).contains("由于邮费政策限制，浙江省邮费到付，请知悉。如果有疑问请咨询客服！电话：4000000000"));
        tapText(notice.getWindow().getDecorView(), "好的");
        // The confirmation is the latest dialog after the notice is dismissed.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        until(() -> "库存不足，请重新下单".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(sent("/pay/order-pay"));
        assertEquals("库存不足，请重新下单", ShadowToast.getTextOfLatestToast());

        // A refused price check shows the server's message, not the earlier prices.
        mServer.answers.put("/pay/order-favourable-money", "{\"error\":\"1\",\"errorMsg\":\"优惠券不可用\",\"data\":null}");
        tap(settle.getWindow().getDecorView(), "buy_vip_select");
        until(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("优惠券不可用", ShadowToast.getTextOfLatestToast());
        assertEquals("￥199.00", text(settle, "order_actual_money"));
    }

    /** Opens the mall centre from the Mall tab, logged in. */
    protected Activity centre() throws Exception {
        // Login is set before the Mall tab opens, so the centre opens instead of LoginActivity.
        MyInfo.get().setUserId("1001");
        MyInfo.get().setLogin(true);
        Activity main = mall();
        tap(main.getWindow().getDecorView(), "mall_my_center");
        return next(main);
    }

    /** Job 40: a new address needs a receiver, phone, region and street; then it is saved. */
    @Test
    public void newAddressNeedsItsFieldsAndIsSaved() throws Exception {
        Activity centre = centre();
        tap(centre.getWindow().getDecorView(), "my_address");
        Activity addresses = next(centre);
        // The address list asks for its first page of 20.
        assertTrue(sent("/user/get-address-list", "start=0", "limit=20"));
        assertTrue(texts(addresses).containsAll(Arrays.asList("张小花，13800000001", "浙江省杭州市西湖区文三路100号", "李明，13900000002", "北京市北京市朝阳区建国路8号")));
        tap(addresses.getWindow().getDecorView(), "title_right_image");
        Activity edit = next(addresses);
        View e = edit.getWindow().getDecorView();
        // Each step taps save, expects the toast for the first empty field, then fills that field,
        // so the receiver is checked before the phone.
        String[][] steps = {{"收货人不能为空！", "address_user", "王小美"}, {"手机号码不能为空！", "address_mobile", "13700000003"}};
        for (String[] step : steps) {
            tap(e, "title_right_tv");
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            ((EditText) edit.findViewById(edit.getResources().getIdentifier(step[1], "id", edit.getPackageName()))).setText(step[2]);
        }
        tap(e, "title_right_tv");
        assertEquals("地区不能为空！", ShadowToast.getTextOfLatestToast());
        tap(e, "address_area");
        // Province, city and district are picked in that order, and the area text joins the three
        // with single spaces.
        pick(popup().findViewById(R.id.lv_province), "四川省");
        pick(popup().findViewById(R.id.lv_city), "成都市");
        pick(popup().findViewById(R.id.lv_district), "武侯区");
        assertEquals("四川省 成都市 武侯区", text(edit, "address_area"));
        tap(e, "title_right_tv");
        assertEquals("街道不能为空！", ShadowToast.getTextOfLatestToast());
        // No save request goes out while any field is empty.
        assertFalse(sent("/buy/save-user-address"));
        ((EditText) edit.findViewById(R.id.address_info)).setText("科技园1号");
        tap(e, "title_right_tv");
        // A save sends two requests, and the edit screen finishes after its toast.
        until(() -> logged("/buy/save-user-address-back") && "地址已保存".equals(ShadowToast.getTextOfLatestToast()) && edit.isFinishing(), 5000);
        // A new address goes out with address_id 0 and an empty postal code.
        assertTrue(sent("/buy/save-user-address", "address_id=0", "userName=王小美", "telNumber=13700000003", "provinceName=四川省", "cityName=成都市", "countyName=武侯区", "detailInfo=科技园1号", "postalCode="));
        assertTrue(sent("/buy/save-user-address-back", "userName=王小美", "telNumber=13700000003"));
        assertEquals("地址已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    /** Job 40: a saved address is edited or deleted from its long-press window. */
    @Test
    public void addressIsEditedAndDeleted() throws Exception {
        Activity addresses = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        // Editing opens with the stored receiver and area filled in, for address 31.
        Activity edit = editFirstAddress(addresses);
        assertEquals("张小花", ((EditText) edit.findViewById(R.id.address_user)).getText().toString());
        assertEquals("浙江省 杭州市 西湖区", text(edit, "address_area"));
        ((EditText) edit.findViewById(R.id.address_mobile)).setText("13800000009");
        tap(edit.getWindow().getDecorView(), "title_right_tv");
        // Only the phone was changed, and the rest of the stored address goes out with it.
        assertTrue(sent("/buy/save-user-address", "address_id=31", "telNumber=13800000009", "provinceName=浙江省", "detailInfo=文三路100号"));

        android.support.v7.widget.RecyclerView rows = addresses.findViewById(R.id.address_rv);
        // In this long-press window tvSelectPhoto opens the edit screen and tvTakePhoto asks to
        // delete; row 1 is address 32.
        rows.getChildAt(1).performLongClick();
        tap(popup(), "tvTakePhoto");
        // The count is taken before the confirm, since the list is asked for again after the
        // delete's reply.
        int lists = count("/user/get-address-list");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        until(() -> count("/user/get-address-list") == lists + 1, 5000);
        assertTrue(sent("/user/delete-address", "id=32"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(lists + 1, count("/user/get-address-list"));
    }

    /** Job 40: a province tapped and the region picker left keeps the address's region. */
    @Test
    public void addressKeepsItsRegionWhenThePickerIsLeft() throws Exception {
        Activity addresses = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        Activity edit = editFirstAddress(addresses);
        tap(edit.getWindow().getDecorView(), "address_area");
        // Only the province is picked before the picker is left, so the area keeps all three old
        // names.
        pick(popup().findViewById(R.id.lv_province), "四川省");
        tap(popup(), "tv_diss");
        assertEquals("浙江省 杭州市 西湖区", text(edit, "address_area"));
        tap(edit.getWindow().getDecorView(), "title_right_tv");
        // The save sends the old region, not the half-picked one.
        assertTrue(sent("/buy/save-user-address", "address_id=31", "provinceName=浙江省", "cityName=杭州市", "countyName=西湖区"));
    }

    /** Waits for the address list's two rows and opens the first one's edit screen from its long-press window. */
    private Activity editFirstAddress(Activity addresses) throws Exception {
        settle(1000);
        android.support.v7.widget.RecyclerView rows = addresses.findViewById(R.id.address_rv);
        // The rows exist only after the list's reply and layout, so the test waits for both before
        // the long press.
        until(() -> rows.getChildCount() == 2, 5000);
        rows.getChildAt(0).performLongClick();
        tap(popup(), "tvSelectPhoto");
        return next(addresses);
    }

    /** Job 40: checkout picks another address from the list and recomputes for it. */
    @Test
    public void checkoutPicksAnAddress() throws Exception {
        Activity settle = checkout();
        tap(settle.getWindow().getDecorView(), "receiving_address_layout");
        // Checkout starts the address list for a result with is_select 1, so a tap on an address
        // picks it instead of editing.
        android.content.Intent asked = shadowOf(settle).getNextStartedActivityForResult().intent;
        assertEquals("1", asked.getStringExtra("is_select"));
        Activity addresses = Robolectric.buildActivity(MyAddressActivity.class, asked).setup().get();
        settle(1000);
        until(() -> texts(addresses).contains("李明，13900000002"), 5000);
        tapText(addresses.getWindow().getDecorView(), "李明，13900000002");
        assertTrue(addresses.isFinishing());
        // The picked address is handed back by hand, and the settle screen shows the new receiver
        // and address.
        shadowOf(settle).receiveResult(asked, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        settle(500);
        assertEquals("李明", text(settle, "receiving_name"));
        assertEquals("北京市北京市朝阳区建国路8号", text(settle, "receiving_addr"));
        // The recomputed price check carries the picked address as JSON holding id 32.
        until(() -> last("/pay/order-favourable-money").contains("\"id\":\"32\""), 5000);
        assertTrue(sent("/pay/order-favourable-money"));
        assertTrue(last("/pay/order-favourable-money").contains("\"id\":\"32\""));
    }

    /** The order card in the shown order list whose number is that, for tapping its buttons. */
    private static View card(Activity orders, String sn) {
        // Finds the shown text with that order number; isShown leaves out copies on the order
        // pager's pages that are off screen.
        View number = find(orders.getWindow().getDecorView(), v -> v.isShown() && v instanceof TextView && ("订单号:" + sn).contentEquals(((TextView) v).getText()));
        View card = number;
        // Climbs from the number to the row view whose parent is the RecyclerView; a number
        // outside a list row would walk past the root and throw.
        while (!(card.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            card = (View) card.getParent();
        }
        return card;
    }

    /** Job 41: goods orders by status, their details, parcels and tracking; confirm and delete. */
    @Test
    public void goodsOrdersShowDetailsParcelsAndTracking() throws Exception {
        Activity centre = centre();
        tap(centre.getWindow().getDecorView(), "my_all_order");
        Activity orders = next(centre);
        // The all-orders page asks with status -1.
        assertTrue(sent("/user/get-order-list", "status=-1", "start=0", "limit=20"));
        assertTrue(texts(orders).containsAll(Arrays.asList("颜选订单", "订单号:CX20261212001", "待收货", "修护面膜5片装", "订单号:CX20261201002", "已完成")));
        // A card awaiting receipt offers confirm, and a finished one offers a review.
        assertEquals(View.VISIBLE, card(orders, "CX20261212001").findViewById(R.id.order_confirm).getVisibility());
        assertEquals(View.VISIBLE, card(orders, "CX20261201002").findViewById(R.id.order_to_comment).getVisibility());
        android.support.v7.widget.RecyclerView all = (android.support.v7.widget.RecyclerView) card(orders, "CX20261212001").getParent();
        // The third card is off screen until the list scrolls and a frame lays it out.
        all.scrollToPosition(2);
        frame(orders);
        assertTrue(texts(orders).containsAll(Arrays.asList("订单号:CX20261214003", "待发货", "共2件", "￥598.00")));
        // An unshipped order offers no tracking button.
        assertEquals(View.GONE, card(orders, "CX20261214003").findViewById(R.id.order_check_logistics).getVisibility());
        all.scrollToPosition(0);

        tapText(orders.getWindow().getDecorView(), "退款");
        settle(500);
        // The refund tab asks with status 3.
        assertTrue(sent("/user/get-order-list", "status=3"));

        // Confirm receipt, then delete, each reloading the list.
        tapText(orders.getWindow().getDecorView(), "全部");
        frame(orders);
        // The first tab, shown again, asks for its list (onStart): counted once that has come.
        answered();
        // The count is taken after the first tab's own reload has come, so only the confirm's
        // reload adds to it.
        int lists = count("/user/get-order-list");
        tap(card(orders, "CX20261212001"), "order_confirm");
        until(() -> count("/user/get-order-list") == lists + 1, 5000);
        // Confirming order 501 reloads the list once its reply comes.
        assertTrue(sent("/user/confirm-order", "order_id=501"));
        assertEquals(lists + 1, count("/user/get-order-list"));
        tap(card(orders, "CX20261201002"), "order_more");
        // In the more window tvTakePhoto asks to delete, then a dialog confirms it.
        tap(popup(), "tvTakePhoto");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        until(() -> "已删除".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(sent("/user/delete-order", "order_id=502"));
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());

        // Details.
        card(orders, "CX20261212001").performClick();
        Activity details = next(orders);
        assertTrue(sent("/user/order-info", "order_id=501"));
        assertEquals("张小花", text(details, "receiving_name"));
        assertEquals("浙江省杭州市西湖区文三路100号", text(details, "receiving_addr"));
        assertEquals("待收货", text(details, "mod_order_status"));
        assertEquals("CX20261212001", text(details, "mod_order_num"));
        assertEquals("请尽快发货", text(details, "mod_order_remark"));
        assertEquals("共1件", text(details, "total_number"));
        assertTrue(texts(details).contains("修护面膜5片装"));

        // Parcels, then one parcel's tracking, whose number is copied.
        tap(details.getWindow().getDecorView(), "mod_order_logistics");
        Activity parcels = next(details);
        assertTrue(sent("/user/order-delivery-list", "order_id=501"));
        assertEquals("共有2个包裹", text(parcels, "parcel_number"));
        assertTrue(texts(parcels).containsAll(Arrays.asList("顺丰速运 单号：SF1234567890", "中通快递 单号：ZT9876543210")));
        android.support.v7.widget.RecyclerView rows = parcels.findViewById(R.id.parcel_rv);
        // Row 1 is the second parcel, and its delivery id, 902, reaches tracking; the shown number
        // comes from the path-list reply.
        tap(rows.getChildAt(1), "deliver_look");
        Activity tracking = next(parcels);
        assertEquals("902", tracking.getIntent().getStringExtra("delivery_id"));
        assertTrue(sent("/express/path-list", "delivery_id=902"));
        assertEquals("快递单号 SF1234567890", text(tracking, "logistics_number"));
        assertTrue(texts(tracking).containsAll(Arrays.asList("快件已到达杭州转运中心", "商家已发货")));
        tap(tracking.getWindow().getDecorView(), "logistics_number_copy");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Copying puts the tracking number on the system clipboard, as well as toasting.
        assertEquals("SF1234567890", ((android.content.ClipboardManager) tracking.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /** Job 41: a returning order list shows its first page once; unshipped orders offer no tracking; refusals show why. */
    @Test
    public void orderListRulesAndRefusals() throws Exception {
        // In the cases here the pager's page is one more than the status asked for: type 0 opens
        // page 1 with status 0, and the centre's awaiting-receipt entry opens page 2 with status
        // 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGoodsOrderActivity.class).putExtra("type", 0);
        org.robolectric.android.controller.ActivityController<MyGoodsOrderActivity> controller = Robolectric.buildActivity(MyGoodsOrderActivity.class, intent).setup();
        Activity orders = controller.get();
        settle(1000);
        until(() -> texts(orders).contains("订单号:CX20261212001"), 5000);
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.sr_result)).getCurrentItem());
        assertTrue(sent("/user/get-order-list", "status=0"));
        frame(orders);
        // Load the next page, then leave and come back.
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) find(orders.getWindow().getDecorView(),
                v -> v instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout && v.getGlobalVisibleRect(new android.graphics.Rect()));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) find(refresh, v -> v instanceof android.support.v7.widget.RecyclerView);
        // The list is scrolled to its end and drawn, so the drag below pulls past the bottom.
        list.scrollToPosition(2);
        frame(orders);
        long t = android.os.SystemClock.uptimeMillis();
        // A drag at x 100 from y 600 up to 200, events 50 ms apart: down, two moves and up, which
        // loads the next page.
        float[] ys = {600, 450, 200, 200};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 * i, actions[i], 100, ys[i], 0));
        }
        settle(500);
        // The next page, from offset 20, adds three rows to the first three.
        until(() -> list.getAdapter().getItemCount() == 6, 5000);
        assertTrue(sent("/user/get-order-list", "status=0", "start=20"));
        assertEquals(6, list.getAdapter().getItemCount());
        // Leaving and coming back reloads from the first page, so three rows show, not six.
        controller.pause().stop();
        controller.start().resume();
        settle(500);
        until(() -> list.getAdapter().getItemCount() == 3, 5000);
        assertEquals(3, list.getAdapter().getItemCount());

        // A refused confirm toasts its message.
        mServer.answers.put("/user/confirm-order", "{\"error\":0,\"errorMsg\":\"订单尚未发货\"}");
        frame(orders);
        tap(card(orders, "CX20261212001"), "order_confirm");
        until(() -> "订单尚未发货".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("订单尚未发货", ShadowToast.getTextOfLatestToast());

        String info = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/user/order-info.json")), "UTF-8");
        // Status 0 in the order details hides the logistics entry.
        mServer.answers.put("/user/order-info", info.replace("\"status\": \"1\"", "\"status\": \"0\""));
        Activity details = Robolectric.buildActivity(GoodsOrderDetailsActivity.class, new Intent().putExtra("id", "503")).setup().get();
        settle(1000);
        until(() -> details.findViewById(R.id.mod_order_logistics).getVisibility() == View.GONE, 5000);
        assertEquals(View.GONE, details.findViewById(R.id.mod_order_logistics).getVisibility());
    }

    /** Job 41: after a refused reload, the orders still shown reach customer service. */
    @Test
    public void refusedReloadKeepsCustomerService() throws Exception {
        MyInfo.get().setUserId("1001");
        MyInfo.get().setLogin(true);
        Activity orders = orders();
        // Both the confirm and the list reload are refused with empty messages.
        mServer.answers.put("/user/confirm-order", "{\"error\":1,\"errorMsg\":\"\"}");
        mServer.answers.put("/user/get-order-list", "{\"error\":\"1\",\"errorMsg\":\"\"}");
        int lists = count("/user/get-order-list");
        tap(card(orders, "CX20261212001"), "order_confirm");
        // The reload is asked for after the confirm's reply; the test waits for it and its reply
        // before tapping again.
        until(() -> count("/user/get-order-list") == lists + 1, 5000);
        answered();
        tap(card(orders, "CX20261212001"), "order_more");
        // In the more window tvSelectPhoto opens customer service for order 501, using the card
        // still shown.
        tap(popup(), "tvSelectPhoto");
        Intent chat = started(orders, MessageChatActivity.class);
        assertEquals("900", chat.getStringExtra("id"));
        assertEquals("cz_app_yx_order?id=501", chat.getStringExtra("rurl"));
    }

    /** Opens the goods-order list on its first page, as the mall centre does. */
    protected Activity orders() throws Exception {
        // Type -1 opens the all-orders page, as the centre's entry does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGoodsOrderActivity.class).putExtra("type", -1);
        Activity orders = Robolectric.buildActivity(MyGoodsOrderActivity.class, intent).setup().get();
        settle(1000);
        // Waits for the first order and draws a frame, so card() finds the cards laid out.
        until(() -> texts(orders).contains("订单号:CX20261212001"), 5000);
        frame(orders);
        return orders;
    }

    /** Job 42: a received order's goods are reviewed with stars, words, anonymity and a photo. */
    @Test
    public void receivedGoodsAreReviewed() throws Exception {
        // Storage and camera permissions are granted first, so the photo picker can be started
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Activity orders = orders();
        tap(card(orders, "CX20261201002"), "order_to_comment");
        Activity review = next(orders);
        View r = review.getWindow().getDecorView();
        assertTrue(texts(review).containsAll(Arrays.asList("补水精华30ml", "299.00")));
        ((EditText) review.findViewById(R.id.publish_comment_et)).setText("很好用，会回购");
        ((android.widget.RatingBar) review.findViewById(R.id.publish_comment_project_star)).setRating(4);
        // This tap turns opens to 1; untouched it stays 0, as the refusal test shows.
        tap(r, "comment_open_radio");

        tapText(r, "+");
        // The plus tile starts the picker for a result, whose intent is used to hand back a file.
        Intent picker = shadowOf(review).getNextStartedActivityForResult().intent;
        java.io.File photo = java.io.File.createTempFile("review", ".png");
        photo.deleteOnExit();
        // A 40 by 30 PNG is written to a temp file, which is deleted when the JVM exits.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result lists the chosen paths under selectItems.
        shadowOf(review).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(photo.getPath()))));
        tap(r, "publish_comment_submit");
        // The picture is uploaded before the review is sent, so the test waits for the review
        // request.
        until(() -> logged("/comment/add-comments"), 5000);
        settle(300);
        assertTrue(sent("/upload/upload-images"));
        // Every field goes as a JSON array with one entry per goods; the rating of 4 set above is
        // sent as a string.
        assertTrue(sent("/comment/add-comments", "order_id=502", "is_zhuijia=0", "goods_ids=[\"802\"]", "contents=[\"很好用，会回购\"]", "stars=[\"4\"]", "opens=[\"1\"]"));
        String post = last("/comment/add-comments");
        // The uploaded picture's path comes back in the imgs array as a JSON object.
        assertTrue(post, post.contains("imgs=[[{") && post.contains("\"path\":"));
        until(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
    }

    /** Job 42: a review form bound again keeps its words and stars and is sent once. */
    @Test
    public void reboundReviewIsSentOnceAsGiven() throws Exception {
        Activity orders = orders();
        tap(card(orders, "CX20261201002"), "order_to_comment");
        Activity review = next(orders);
        ((EditText) review.findViewById(R.id.publish_comment_et)).setText("很好用");
        ((android.widget.RatingBar) review.findViewById(R.id.publish_comment_project_star)).setRating(4);
        android.support.v7.widget.RecyclerView rows = review.findViewById(R.id.publish_comment_rv);
        // Rebinding the rows must not reset the typed words or stars.
        rows.getAdapter().notifyDataSetChanged();
        settle(300);
        tap(review.getWindow().getDecorView(), "publish_comment_submit");
        until(() -> logged("/comment/add-comments"), 5000);
        // The request holds the values given before the rebind.
        assertTrue(sent("/comment/add-comments", "goods_ids=[\"802\"]", "contents=[\"很好用\"]", "stars=[\"4\"]"));
    }

    /** Job 42: a refused review shows why and stays open. */
    @Test
    public void refusedReviewSaysWhy() throws Exception {
        mServer.answers.put("/comment/add-comments", "{\"error\":0,\"errorMsg\":\"该订单已评价\"}");
        Activity orders = orders();
        tap(card(orders, "CX20261201002"), "order_to_comment");
        Activity review = next(orders);
        tap(review.getWindow().getDecorView(), "publish_comment_submit");
        until(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Untouched, the review sends five stars, opens 0 and an empty picture array.
        assertTrue(sent("/comment/add-comments", "goods_ids=[\"802\"]", "stars=[\"5\"]", "opens=[\"0\"]", "imgs=[[]]"));
        assertEquals("该订单已评价", ShadowToast.getTextOfLatestToast());
        // The refused review stays open for another try.
        assertFalse(review.isFinishing());
    }

    /** A small picture file, as the image picker hands one back. */
    private static String photo() throws java.io.IOException {
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo.getPath();
    }

    /** Job 43: a refund needs a goods and a reason; then it goes out with its type and a photo. */
    @Test
    public void refundNeedsGoodsAndReason() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Activity orders = orders();
        tap(card(orders, "CX20261212001"), "order_refund_patent");
        Activity refund = next(orders);
        View r = refund.getWindow().getDecorView();
        // The refund screen asks for the order's goods as it opens.
        assertTrue(sent("/refund/refund", "order_id=501"));
        assertTrue(texts(refund).containsAll(Arrays.asList("修护面膜5片装", "补水精华30ml", "共2件", "￥498.00", "待收货")));

        tap(r, "refund_patent_sub");
        // Submitting with no goods chosen toasts and sends nothing.
        assertEquals("请选择退款商品", ShadowToast.getTextOfLatestToast());
        android.support.v7.widget.RecyclerView rows = refund.findViewById(R.id.goods_rv);
        // Choosing row 0 asks for the refund amount with that goods' id and number, which gives
        // 199.00.
        tap(rows.getChildAt(0), "item_goods_select");
        until(() -> "￥199.00".equals(text(refund, "refund_money")), 5000);
        assertTrue(sent("/refund/handel-refund-money", "order_id=501", "refundids_str=[{\"id\":\"1\",\"num\":\"1\"}]", "is_select_all=0"));
        assertEquals("￥199.00", text(refund, "refund_money"));
        tap(r, "refund_patent_sub");
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        // Without a reason no refund request goes out.
        assertFalse(sent("/refund/handel-refund-order"));

        tap(r, "tv_refund_msg");
        // The reasons show in a DialogFragment tagged dialog, which is looked up in the support
        // fragment manager.
        tapText(((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) refund).getSupportFragmentManager().findFragmentByTag("dialog")).getView(), "商品质量问题");
        assertEquals("商品质量问题", text(refund, "tv_refund_msg"));
        tap(r, "refund_type_layout");
        // In this window tvSelectPhoto picks return and refund, sent below as refund_type 2.
        tap(popup(), "tvSelectPhoto");
        assertEquals("退货退款", text(refund, "refund_type"));
        tapText(r, "+");
        Intent picker = shadowOf(refund).getNextStartedActivityForResult().intent;
        shadowOf(refund).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(photo()))));
        tap(r, "refund_patent_sub");
        until(() -> logged("/refund/handel-refund-order"), 5000);
        settle(300);
        // The picture is uploaded first, and its width and height go with it.
        assertTrue(sent("/upload/upload-images", "dir=czmina", "width_heights=[[40,30]]"));
        assertTrue(sent("/refund/handel-refund-order", "order_id=501", "cancel_info=商品质量问题", "refund_type=2", "refundids_str=[{\"id\":\"1\",\"num\":\"1\"}]", "is_select_all=0"));
        // The refund carries the uploaded picture's web address.
        assertTrue(last("/refund/handel-refund-order").contains("imgs=[\"http://"));
        // A done dialog follows the reply; confirming it closes the refund screen.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<String>()).contains("申请已提交"), 5000);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView(), new ArrayList<String>()).contains("申请已提交"));
        tapText(done.getWindow().getDecorView(), "确定");
        assertTrue(refund.isFinishing());
    }

    /** Job 43: an order's refunds are listed; a refused refund says why. */
    @Test
    public void refundsAreListedAndRefusalsShown() throws Exception {
        Activity orders = orders();
        tap(card(orders, "CX20261201002"), "order_refund_info");
        Activity list = next(orders);
        // A finished order's refund list is asked for by order id.
        assertTrue(sent("/refund/order-refund-list", "order_id=502"));
        assertTrue(texts(list).containsAll(Arrays.asList("该订单共有2个退款单", "退款处理中", "退款成功", "补水精华30ml")));

        // A refused refund is put in before the refund screen opens.
        mServer.answers.put("/refund/handel-refund-order", "{\"error\":0,\"errorMsg\":\"已超过退款期限\"}");
        tap(card(orders, "CX20261212001"), "order_refund_patent");
        Activity refund = next(orders);
        android.support.v7.widget.RecyclerView rows = refund.findViewById(R.id.goods_rv);
        tap(rows.getChildAt(1), "item_goods_select");
        tap(refund.getWindow().getDecorView(), "tv_refund_msg");
        tapText(((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) refund).getSupportFragmentManager().findFragmentByTag("dialog")).getView(), "不想要了");
        tap(refund.getWindow().getDecorView(), "refund_patent_sub");
        until(() -> "已超过退款期限".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // With no type chosen the refund goes as type 0, and imgs is empty.
        assertTrue(sent("/refund/handel-refund-order", "cancel_info=不想要了", "refund_type=0", "imgs="));
        assertEquals("已超过退款期限", ShadowToast.getTextOfLatestToast());
        // The refused refund stays open.
        assertFalse(refund.isFinishing());
    }

    /** Job 44: a non-member opens 99VIP from the mall banner and pays; WeChat Pay stays unpaid until its own answer says paid. */
    @Test
    public void nonMemberBuysVipOnlyWhenPaid() throws Exception {
        Activity main = mall();
        ViewPager banner = (ViewPager) find(main.findViewById(R.id.mall_banner), v -> v instanceof ViewPager);
        // The banner's second page opens membership, as in the home test.
        banner.setCurrentItem(1, false);
        banner.getChildAt(1).performClick();
        Activity vip = next(main);
        assertTrue(vip instanceof BuyVipActivity);
        assertTrue(sent("/member/buy"));
        assertTrue(sent("/goods/get-recomend-goods"));
        // The prices and gift text come from the member buy reply.
        assertEquals("点击开通￥99/年", text(vip, "vip_money"));
        assertEquals("199/年", text(vip, "vip_money_yuan"));
        assertEquals("开通即送100元优惠券", text(vip, "vip_youhui"));
        assertTrue(texts(vip).containsAll(Arrays.asList("会员尊享折扣价", "热卖 修护面膜5片装", "新品 补水精华30ml")));

        // The bottom bar pays for membership; without WeChat the payment toasts and starts
        // nothing.
        tap(vip.getWindow().getDecorView(), "bottom_layout");
        until(() -> "您未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(sent("/pay/member-pay", "pay_type=1", "activity_type=xufei"));
        assertEquals("您未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(vip).getNextStartedActivity());

        // WeChat's own answer that the membership is paid: the success tip, then the membership screen again.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // The last comma-separated field is the tip, shown in the dialog after the success toast.
        paid.extData = "vip,0,99VIP购买,99,,开通成功";
        ((WXPayEntryActivity) entry).onResp(paid);
        settle(300);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView(), new ArrayList<String>()).contains("开通成功"));
        tapText(tip.getWindow().getDecorView(), "确定");
        // Confirming the tip opens membership again.
        started(entry, BuyVipActivity.class);
    }

    /** Job 44: WeChat's paid answer with a tip keeps its screen, and so the tip, until the tip is confirmed. */
    @Test
    public void vipPaidTipStaysUntilConfirmed() throws Exception {
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        paid.extData = "vip,0,99VIP购买,99,,开通成功";
        ((WXPayEntryActivity) entry).onResp(paid);
        settle(300);
        // The entry screen stays open while the tip dialog is up and finishes only once the tip is
        // confirmed.
        assertFalse(entry.isFinishing());
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(entry.isFinishing());
    }

    /** Job 44: a member sees the renewal and shares the invitation; a refused payment says why. */
    @Test
    public void memberRenewsAndShares() throws Exception {
        String buy = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/member/buy.json")), "UTF-8");
        // is_paied set to 1 turns the screen into the renewal view.
        mServer.answers.put("/member/buy", buy.replace("\"is_paied\": \"0\"", "\"is_paied\": \"1\""));
        mServer.answers.put("/pay/member-pay", "{\"error\":0,\"errorMsg\":\"续费暂未开放\",\"data\":null}");
        Activity vip = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        settle(1000);
        until(() -> "您已开通 点击续费".equals(text(vip, "vip_money")), 5000);
        assertEquals("您已开通 点击续费", text(vip, "vip_money"));
        assertEquals("您已购买 邀请好友可再续90天", text(vip, "vip_buy_tv"));
        // The top button sends the renewal payment, which the reply refuses.
        tap(vip.getWindow().getDecorView(), "top_btm_layout");
        until(() -> "续费暂未开放".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(sent("/pay/member-pay", "activity_type=xufei"));
        assertEquals("续费暂未开放", ShadowToast.getTextOfLatestToast());
        tap(vip.getWindow().getDecorView(), "bottom_layout");
        // The bottom bar's popup shares by WeChat, which toasts a different not-installed message
        // from the payment's.
        tap(popup(), "vip_buy_layout");
        assertEquals("您当前未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** Job 45: the mall centre shows the user, order badges and recommendations, and opens orders, favourites, coupons and 99VIP. */
    @Test
    public void mallCentreOpensItsParts() throws Exception {
        Activity centre = centre();
        View c = centre.getWindow().getDecorView();
        // The centre asks for the user and for recommended goods as it opens.
        assertTrue(sent("/user/index"));
        assertTrue(sent("/goods/get-recomend-goods"));
        assertEquals("王医生", text(centre, "my_name"));
        assertEquals("普通用户", text(centre, "my_zhicheng_tv"));
        // A plain user's due date is hidden.
        assertEquals(View.GONE, centre.findViewById(R.id.my_vip_due_date).getVisibility());
        assertEquals("推广积分 120", text(centre, "my_follow_and_fans"));
        assertEquals("推广客户 3", text(centre, "my_add_follow"));
        assertTrue(texts(centre).containsAll(Arrays.asList("待发货", "待收货", "待评价", "退款/售后", "热卖 修护面膜5片装")));

        tapText(c, "待收货");
        Activity orders = next(centre);
        // The awaiting-receipt badge opens the order pager on page 2, status 1.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.sr_result)).getCurrentItem());
        assertTrue(sent("/user/get-order-list", "status=1"));

        tap(c, "my_collect");
        Activity collected = next(centre);
        assertTrue(sent("/user/get-collect-list", "start=0", "limit=20"));
        assertTrue(texts(collected).containsAll(Arrays.asList("热卖 修护面膜5片装", "新品 补水精华30ml")));
        assertFalse(texts(collected).contains("发送"));
        // Only the first row's price and its decimal part are compared, since findViewById returns
        // the first match.
        assertEquals(collected.findViewById(R.id.item_goods_price).getTop(), collected.findViewById(R.id.item_goods_price_dian).getTop());
        tapText(collected.getWindow().getDecorView(), "新品 补水精华30ml");
        assertEquals("802", started(collected, GoodsDetailsActivity.class).getStringExtra("id"));

        tap(c, "my_coupon");
        Activity coupons = next(centre);
        // The coupon screen asks for both types, usable and expired.
        assertTrue(sent("/user/ajax-quan-list", "type=1", "start=0"));
        assertTrue(sent("/user/ajax-quan-list", "type=2"));
        assertTrue(texts(coupons).containsAll(Arrays.asList("可用", "已失效", "满100减10", "满100元可用", "满200减30", "满200元可用", "护肤")));

        tap(c, "my_vip_layout");
        started(centre, BuyVipActivity.class);
        tap(c, "my_service");
        assertTrue(texts(popup(), new ArrayList<String>()).contains("4000000000"));
        tap(popup(), "qr_code_download");
        // The service QR code has no web address, so saving it toasts the format message.
        assertEquals("格式不正确不能保存", ShadowToast.getTextOfLatestToast());
    }

    /** Job 45: orders and wallet in the mall need a login; a member sees the expiry; a refusal shows why. */
    @Test
    public void mallCentreGatesAndMembership() throws Exception {
        // Not logged in: the menu's orders, the order badges and the points all start
        // LoginActivity.
        Activity main = mall();
        tap(main.getWindow().getDecorView(), "mall_menu");
        tap(popup(), "mall_order_layout");
        started(main, LoginActivity.class);
        tap(main.getWindow().getDecorView(), "mall_my_center");
        Activity centre = next(main);
        tapText(centre.getWindow().getDecorView(), "待发货");
        started(centre, LoginActivity.class);
        tap(centre.getWindow().getDecorView(), "my_follow_and_fans");
        started(centre, LoginActivity.class);

        String index = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/mall.example/user/index.json")), "UTF-8");
        // A member label with a due date makes the due date show.
        mServer.answers.put("/user/index", index.replace("\"name_label\": \"普通用户\", \"member_gmt_days\": \"\"", "\"name_label\": \"99VIP会员\", \"member_gmt_days\": \"2027-12-31到期\""));
        centre = Robolectric.buildActivity(MallMyCenterActivity.class).setup().get();
        settle(1000);
        // A separate variable for the lambda, since centre is assigned again and a lambda needs an
        // effectively final one.
        Activity member = centre;
        until(() -> "99VIP会员".equals(text(member, "my_zhicheng_tv")), 5000);
        assertEquals("99VIP会员", text(centre, "my_zhicheng_tv"));
        assertEquals("2027-12-31到期", text(centre, "my_vip_due_date"));

        // A reply with no data and a message toasts the message.
        mServer.answers.put("/user/index", "{\"error\":\"0\",\"errorMsg\":\"请先登录\",\"data\":null}");
        centre = Robolectric.buildActivity(MallMyCenterActivity.class).setup().get();
        settle(1000);
        until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** Puts a picture on the server stand-in, as an earlier upload did, and gives its address. */
    private String uploaded() throws Exception {
        // Posts a multipart form holding a PNG as file[] straight to the local server's upload
        // path, with execute waiting for the reply.
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file[]", "code.png", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(photo()))))
                .build();
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://127.0.0.1:" + mServer.port() + "/upload/upload-images").post(body).build()).execute();
        // Returns the first path in the reply's data.img_path, a web address the app can load and
        // save.
        return new org.json.JSONObject(response.body().string()).getJSONObject("data").getJSONArray("img_path").getString(0);
    }

    /** Job 46: the referral QR code and posters are shown and saved; a picture with no web address is not. */
    @Test
    public void referralCodeAndPostersAreSaved() throws Exception {
        Activity centre = centre();
        // The QR reply is built around the uploaded address, so its picture can be saved.
        mServer.answers.put("/fenxiao/get-qrcode", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"qrcode_img\":\"" + uploaded() + "\"}}");
        tap(centre.getWindow().getDecorView(), "my_code_layout");
        Activity code = next(centre);
        assertTrue(sent("/fenxiao/get-qrcode"));
        assertTrue(sent("/fenxiao/get-poster"));
        assertTrue(texts(code).containsAll(Arrays.asList("我的二维码", "推广海报")));
        code.findViewById(R.id.my_qr_code).performLongClick();
        tap(popup(), "tvTakePhoto");
        // String.valueOf turns a missing toast into the text "null", so startsWith never meets a
        // null.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"), 5000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片已保存至"));

        tapText(code.getWindow().getDecorView(), "推广海报");
        frame(code);
        ViewPager posters = (ViewPager) find(code.findViewById(R.id.my_poster_banner), v -> v instanceof ViewPager);
        // Both posters come from the poster reply.
        assertEquals(2, posters.getAdapter().getCount());
        posters.getChildAt(0).performClick();
        tap(popup(), "tvTakePhoto");
        // The posters have no web address, so saving them toasts the format message.
        assertEquals("格式不正确不能保存", ShadowToast.getTextOfLatestToast());
    }

    /** Job 46: a refused code offers no save; after a refused retry the shown posters are still saved. */
    @Test
    public void refusalsLeaveWhatIsShownToSave() throws Exception {
        Activity centre = centre();
        // A refused QR reply with no data leaves nothing to save, so a long press shows no window.
        mServer.answers.put("/fenxiao/get-qrcode", "{\"error\":0,\"errorMsg\":\"\"}");
        tap(centre.getWindow().getDecorView(), "my_code_layout");
        Activity code = next(centre);
        assertTrue(sent("/fenxiao/get-qrcode"));
        code.findViewById(R.id.my_qr_code).performLongClick();
        android.widget.PopupWindow save = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(save == null || !save.isShowing());

        tapText(code.getWindow().getDecorView(), "推广海报");
        frame(code);
        mServer.answers.put("/fenxiao/get-poster", "{\"error\":0,\"errorMsg\":\"海报生成中\"}");
        // The retry is refused and toasts, and the posters already shown remain.
        tapText(code.getWindow().getDecorView(), "点击重试");
        until(() -> "海报生成中".equals(ShadowToast.getTextOfLatestToast()), 5000);
        ViewPager posters = (ViewPager) find(code.findViewById(R.id.my_poster_banner), v -> v instanceof ViewPager);
        assertEquals(2, posters.getAdapter().getCount());
        posters.getChildAt(0).performClick();
        // The posters already shown still open the save window.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        tap(popup(), "tvTakePhoto");
        assertEquals("格式不正确不能保存", ShadowToast.getTextOfLatestToast());
    }

    /** Job 46: the referred users, and one user's orders with their commission. */
    @Test
    public void referredUsersAndTheirOrders() throws Exception {
        Activity centre = centre();
        tap(centre.getWindow().getDecorView(), "my_add_follow");
        Activity referred = next(centre);
        // Both referral lists ask for their first page of 20.
        assertTrue(sent("/fenxiao/buy-user-list", "start=0", "limit=20"));
        assertTrue(sent("/fenxiao/share-user-list", "start=0", "limit=20"));
        assertTrue(texts(referred).containsAll(Arrays.asList("下单推荐", "全部推荐", "张小花", "共购买1件", "王小美", "共购买2件")));
        tapText(referred.getWindow().getDecorView(), "王小美");
        Activity buys = next(referred);
        // Tapping a referred user opens their buys for userid 2003.
        assertTrue(sent("/fenxiao/user-buy-list", "userid=2003", "start=0"));
        assertTrue(texts(buys).containsAll(Arrays.asList("推荐用户购买列表", "可返佣￥19.90", "待结算", "可返佣￥29.90", "已结算")));

        tapText(referred.getWindow().getDecorView(), "全部推荐");
        frame(referred);
        // The all-referrals tab shows how each user came.
        assertTrue(texts(referred).containsAll(Arrays.asList("李明", "通过分享注册", "赵倩", "通过海报注册")));
    }

    /** Job 46: the daily pictures open one by one; one with no web address is not saved. */
    @Test
    public void dailyPicturesOpenAndRefuseABadAddress() throws Exception {
        Activity centre = centre();
        tap(centre.getWindow().getDecorView(), "everyday_pic");
        Activity daily = next(centre);
        assertTrue(sent("/fenxiao/get-images-list", "start=0", "limit=20"));
        android.support.v7.widget.RecyclerView rows = daily.findViewById(R.id.goods_rv);
        // The daily list shows three pictures from the list reply.
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.getChildAt(1).performClick();
        Activity poster = next(daily);
        // Row 1 opens the picture with id 2.
        assertTrue(sent("/fenxiao/get-today-poster", "id=2"));
        poster.findViewById(R.id.today_img_view).performLongClick();
        tap(popup(), "tvTakePhoto");
        // The picture has no web address, so saving it toasts the format message.
        assertEquals("格式不正确不能保存", ShadowToast.getTextOfLatestToast());
    }
}
