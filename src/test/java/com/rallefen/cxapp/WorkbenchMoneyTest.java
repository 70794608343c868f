/*
 * Drives the marketing centre, its materials and the wallet under Robolectric, using the
 * WorkbenchTest helpers to log in as a doctor, open screens from the drawer and follow each newly
 * started activity with next(...) from the one that started it. The stub server mServer answers
 * every request, and a test can override a path's answer in mServer.answers before a screen asks
 * for it. Removing the override lets later requests get the default answer again. Checks read the
 * latest toast, the views shown and the request text the server recorded, so a renamed parameter
 * fails even when the screen looks right.
 */
package com.rallefen.cxapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.mine.activity.SettleAccountListActivity;
import com.rallefen.cxapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.rallefen.cxapp.view.marketing.fragment.CoupeFragment;
import com.rallefen.cxapp.view.marketing.fragment.PosterFragment;
import com.rallefen.cxapp.view.marketing.fragment.SelectedVideoFragment;
import com.rallefen.cxapp.view.marketing.fragment.ShareMaterialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 66-68 of the doctor's workbench: the marketing centre and its activities, the marketing
 * materials and posters, and the wallet with its bank accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchMoneyTest extends WorkbenchTest {

    /**
     * The marketing centre from the drawer: the day's figures and the 7-day ones, the activities,
     * joining a giveaway (the first-unit price must be given and not below 0, the sale price given
     * and above 0), its claim lists, and an article activity's detail.
     */
    @Test
    public void doctorJoinsMarketingActivities() throws Exception {
        loginDoctor();
        Activity main = drawer("tv_marketing_center");
        Activity centre = next(main);
        View root = centre.getWindow().getDecorView();
        // The first load asks for the one-day figures, and the 120 shown comes from the default
        // statistics answer.
        assertTrue(shows(root, "120") && sent("/activity/statistics").contains("day=1"));
        tap(root, "marketing_date_b");
        // The wait checks the latest statistics request, so it ends only once the 7-day request
        // itself has gone out, not on the earlier day=1 one.
        until(() -> last("/activity/statistics").contains("day=7"), 5000);
        assertTrue(sent("/activity/statistics").contains("day=7"));
        // The default activity list gives three rows: row 1 is the article activity and row 2 the
        // giveaway used below.
        assertEquals(3, items(centre.findViewById(R.id.activity_rec_view), 3));
        tap(root, "marketing_all_activity");
        Activity all = next(centre);
        assertTrue(shows(all.getWindow().getDecorView(), "免费领面膜"));

        tap(row(root, "activity_rec_view", 2), "talk_details");
        Activity giveaway = next(centre);
        View page = giveaway.getWindow().getDecorView();
        // The join button gets its listener only once the activity's info has come back, so a tap
        // made sooner would do nothing.
        until(() -> giveaway.findViewById(R.id.join_activity_layout).hasOnClickListeners(), 5000);
        tap(page, "join_activity_layout");
        View prices = popup();
        tap(prices, "tv_complain");
        // With both prices still empty, the missing first-unit price is reported first.
        assertEquals("请填写首支价", ShadowToast.getTextOfLatestToast());
        ((EditText) prices.findViewById(R.id.win_project_first_price)).setText("-1");
        tap(prices, "tv_complain");
        // A first-unit price of -1 with an empty sale price still reports the missing sale price,
        // so both emptiness checks run before any sign check.
        assertEquals("请填写售价", ShadowToast.getTextOfLatestToast());
        ((EditText) prices.findViewById(R.id.win_project_price)).setText("199");
        tap(prices, "tv_complain");
        // With both prices given, -1 now fails the rule that the first-unit price is not below 0.
        assertEquals("首支价不能小于0", ShadowToast.getTextOfLatestToast());
        ((EditText) prices.findViewById(R.id.win_project_first_price)).setText("0");
        ((EditText) prices.findViewById(R.id.win_project_price)).setText("0");
        tap(prices, "tv_complain");
        // Zero passes for the first-unit price because it is not below 0, but it fails for the
        // sale price, which must be above 0.
        assertEquals("销售价必须大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) prices.findViewById(R.id.win_project_price)).setText("199");
        // With 0 and 199 every check passes, and the join request goes out.
        tap(prices, "tv_complain");
        settle(500);
        // The join's answer asks for the activity again, and its answer shows the send buttons.
        until(() -> "参与成功".equals(ShadowToast.getTextOfLatestToast()) && giveaway.findViewById(R.id.start_send).isShown(), 5000);
        assertEquals("参与成功", ShadowToast.getTextOfLatestToast());
        String sent = sent("/activity/lingqu");
        // The whole request text is the failure message, so a renamed field or a dropped zero
        // shows up in the report.
        assertTrue(sent, sent.contains("activity_id=43") && sent.contains("first_price=0") && sent.contains("price=199"));
        // The reload after joining asks for the activity by id 33, not by the joined id 43.
        assertTrue(sent("/activity/mianmo-activity-info").contains("activity_id=33"));
        // Once the doctor has joined, the send buttons replace the join button.
        assertTrue(giveaway.findViewById(R.id.start_send).isShown() && !giveaway.findViewById(R.id.join_activity_layout).isShown());
        tap(page, "send_user_list");
        Activity claims = next(giveaway);
        assertTrue(shows(claims.getWindow().getDecorView(), "李女士") && shows(claims.getWindow().getDecorView(), "王先生"));

        tap(row(root, "activity_rec_view", 1), "share_more");
        Activity article = next(centre);
        tapText(article.getWindow().getDecorView(), "分享记录");
        Activity readers = next(article);
        // The readers screen shows a reader, and the article's viewing list was requested.
        assertTrue(shows(readers.getWindow().getDecorView(), "王先生") && sent("/activity/article-guankan-list").length() > 0);

        // The role is switched in the server's user answer and in the cached MyInfo together, so
        // the centre opened next sees a non-doctor of a_type 5 whichever source it reads.
        answerUserIndexAs(mServer, "0", "5");
        MyInfo.get().setIsDoctor("0");
        MyInfo.get().setA_type("5");
        Activity talent = next(drawer("tv_marketing_center"));
        // For that user the activities block is hidden, and the goods part shows instead.
        assertTrue(!talent.findViewById(R.id.activity_layout).isShown() && shows(talent.getWindow().getDecorView(), "推荐商品"));
    }

    /**
     * The marketing centre on plain odd input: a lone "." as a giveaway price, an article activity
     * with no reward rules, an activity list refreshed empty, and (for a talent) an activity
     * poster answer without its list.
     */
    @Test
    public void marketingActivitiesTakeOddInput() throws Exception {
        loginDoctor();
        // The regex is greedy, and (?s) lets . match line breaks, so everything from the first
        // "list": [ to the last ] in the answer becomes an empty list. The article screen must
        // then still offer sharing.
        mServer.answers.put("/activity/article-info", sample("activity/article-info").replaceAll("(?s)\"list\": \\[.*\\]", "\"list\": []"));
        Activity centre = next(drawer("tv_marketing_center"));
        View root = centre.getWindow().getDecorView();
        tap(row(root, "activity_rec_view", 2), "talk_details");
        Activity giveaway = next(centre);
        until(() -> giveaway.findViewById(R.id.join_activity_layout).hasOnClickListeners(), 5000);
        tap(giveaway.getWindow().getDecorView(), "join_activity_layout");
        View prices = popup();
        ((EditText) prices.findViewById(R.id.win_project_first_price)).setText(".");
        ((EditText) prices.findViewById(R.id.win_project_price)).setText("199");
        // A lone "." is not a number, so the format toast comes before any range check, and no
        // join request is sent.
        tap(prices, "tv_complain");
        assertEquals("价格格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("/activity/lingqu"));

        tap(row(root, "activity_rec_view", 1), "share_more");
        Activity article = next(centre);
        assertTrue(shows(article.getWindow().getDecorView(), "立即分享"));

        tap(root, "marketing_all_activity");
        Activity all = next(centre);
        assertTrue(shows(all.getWindow().getDecorView(), "免费领面膜"));
        // An error of 1 marks success in these answers, while the refusals elsewhere use 0, so
        // this is an accepted page with no rows.
        mServer.answers.put("/activity/mianmo-activity", "{\"error\": 1, \"data\": {\"data\": []}}");
        // A positive pull drags down to refresh, after which the list must show its empty text
        // instead of the old rows.
        pull(all.findViewById(R.id.marketing_refresh_layout), 400);
        until(() -> all.findViewById(R.id.tv_empty).isShown(), 5000);
        assertTrue(all.findViewById(R.id.tv_empty).isShown() && !showing(all.getWindow().getDecorView(), "免费领面膜"));

        // The poster answer carries only its param object and no list, yet the talent's centre
        // must still ask for it and show the poster part.
        mServer.answers.put("/fenxiao/get-huodong-image-list", "{\"error\": \"0\", \"data\": {\"param\": {\"code_path\": \"\"}}}");
        answerUserIndexAs(mServer, "0", "5");
        MyInfo.get().setIsDoctor("0");
        MyInfo.get().setA_type("5");
        Activity talent = next(drawer("tv_marketing_center"));
        assertTrue(sent("/fenxiao/get-huodong-image-list").length() > 0 && shows(talent.getWindow().getDecorView(), "活动海报"));
    }

    /** Taps a tab of the marketing centre; returns the view of the page it shows, a fragment of type. */
    static View tab(Activity centre, String title, Class<?> type) throws InterruptedException {
        tapText(centre.getWindow().getDecorView(), title);
        // Takes the first fragment of the given type among those the activity's support manager
        // holds. Its view is null if that fragment has none.
        for (Fragment page : ((FragmentActivity) centre).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        // Failing here names the missing page type, rather than letting a null view fail later
        // inside tap.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Marketing materials in the marketing centre: the science posters and all of them, a poster
     * opened to save; the videos; the doctor's card among the offline materials; and an article's
     * picture to share.
     */
    @Test
    public void doctorUsesMarketingMaterials() throws Exception {
        loginDoctor();
        // Storage is granted up front so that saving a poster does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity centre = next(drawer("tv_marketing_center"));
        View root = centre.getWindow().getDecorView();
        // Row 1 of the poster list opens a poster, whose images request asks for type 3.
        tapRow(root, "poster_list", 1);
        Activity poster = next(centre);
        assertTrue(sent("/fenxiao/get-images-list").contains("type=3"));
        // The poster saved is the answer's; the screen reports its first poster's click once it has the answer.
        until(() -> logged("/activity-click/user-bank-update"), 5000);
        tap(poster.getWindow().getDecorView(), "save_pic_tv");
        // Saving the poster from the default answer ends in the format toast rather than in a
        // written file.
        assertEquals("格式不正确不能保存", ShadowToast.getTextOfLatestToast());
        // tab returns the fragment's own view, so the search for the more button is limited to
        // that page.
        tap(tab(centre, "科普海报", PosterFragment.class), "search_more_tv");
        Activity posters = next(centre);
        // The first RecyclerView found on the full list screen holds three posters.
        assertEquals(3, items((RecyclerView) find(posters.getWindow().getDecorView(), v -> v instanceof RecyclerView), 3));

        tap(tab(centre, "精选视频", SelectedVideoFragment.class), "search_more_tv");
        Activity videos = next(centre);
        assertEquals(2, items((RecyclerView) find(videos.getWindow().getDecorView(), v -> v instanceof RecyclerView), 2));

        // Row 1 of the offline materials is the doctor's card, which is asked for with poster_type
        // 6.
        tapRow(tab(centre, "朋友圈/线下物料", ShareMaterialFragment.class), "search_result_rv", 1);
        Activity card = next(centre);
        assertTrue(shows(card.getWindow().getDecorView(), "专属名片") && sent("/fenxiao/get-doctor-poster").contains("poster_type=6"));
        // Opening the card reports a click of type 6. The wait looks at the latest report because
        // the poster screen already sent one earlier.
        until(() -> last("/activity-click/user-bank-update").contains("type=6"), 5000);
        assertTrue(sent("/activity-click/user-bank-update").contains("type=6"));

        // Row 0 of the articles tab shares its picture, asking for the blog by id 71.
        tap(row(tab(centre, "科普文章", CoupeFragment.class), "search_result_rv", 0), "coupe_share_layout");
        Activity picture = next(centre);
        assertTrue(sent("/blog/share-new").contains("blog_id=71"));
    }

    /**
     * The wallet from the drawer: the balance; a recharge through WeChat stays unpaid until WeChat
     * reports it paid, and one through AliPay fails; a withdrawal to the default card (its amount
     * required, a card required when there is none); the bill, withdrawal, share and coupon lists;
     * a bank account added (holder, bank and number required in turn) and one deleted.
     */
    @Test
    public void doctorUsesTheWallet() throws Exception {
        loginDoctor();
        Activity main = drawer("tv_my_wallet");
        Activity wallet = next(main);
        View root = wallet.getWindow().getDecorView();
        // The balance is shown with two decimals.
        assertTrue(shows(root, "1200.00"));

        tap(root, "title_right_image");
        Activity pay = next(wallet);
        ((EditText) pay.findViewById(R.id.pay_money)).setText("100");
        tap(pay.getWindow().getDecorView(), "money_bag_pay_wx");
        // WeChat is chosen before confirming, so the order request carries method=wxpay with
        // recharge type 4.
        tap(pay.getWindow().getDecorView(), "pay_check");
        settle(500);
        String sent = sent("/pay/pay");
        assertTrue(sent, sent.contains("type=4") && sent.contains("money=100") && sent.contains("method=wxpay"));
        // The order's answer alone must not close the screen; only WeChat's result does.
        assertFalse("unpaid until WeChat answers", pay.isFinishing());
        PayResp paid = new PayResp();
        // errCode 0 is WeChat's success code.
        paid.errCode = 0;
        // The extra data is comma-separated: it has an empty second field, 100 in the third to
        // match the recharge, and the current time last.
        paid.extData = "account,,100," + System.currentTimeMillis();
        // A freshly built entry activity is handed the response the way WeChat would deliver it.
        // The recharge screen finishing shows that the result reaches it.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());

        tap(root, "title_right_image");
        Activity ali = next(wallet);
        ((EditText) ali.findViewById(R.id.pay_money)).setText("50");
        tap(ali.getWindow().getDecorView(), "money_bag_pay_ali");
        tap(ali.getWindow().getDecorView(), "pay_check");
        // The order's answer starts AliPay on a thread of its own, whose failure comes back as a toast.
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(sent("/pay/pay").contains("method=alipay"));
        // A failed AliPay payment leaves the recharge screen open.
        assertFalse(ali.isFinishing());

        tap(root, "bag_account");
        Activity withdraw = next(wallet);
        // Once the card list answers, the withdrawal screen fills in the default card, masked to
        // its last four digits.
        until(() -> showing(withdraw.getWindow().getDecorView(), "Sample Bank(****1234)"), 5000);
        tap(withdraw.getWindow().getDecorView(), "account_check");
        // An empty amount is refused before anything is sent.
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.account_money)).setText("300");
        tap(withdraw.getWindow().getDecorView(), "account_check");
        until(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The withdrawal goes to the default card's id 31, with the amount under desposit_money.
        assertTrue(sent("/account/handel-wxtixian").contains("id=31") && sent("/account/handel-wxtixian").contains("desposit_money=300"));

        // Each pair is a wallet button and a text that its list must show. next(wallet) takes the
        // screen that the tap started, and the text doubles as the failure message.
        for (String[] list : new String[][]{{"bag_bill", "Booking deposit"}, {"bag_withdraw", "Under review"}, {"bag_shared", "+35.00"}, {"bag_coupon", "New user coupon"}}) {
            tap(root, list[0]);
            assertTrue(list[1], shows(next(wallet).getWindow().getDecorView(), list[1]));
        }

        tap(root, "bag_settle");
        Activity accounts = next(wallet);
        // The row may show either the bank name or the card number.
        assertTrue(shows(accounts.getWindow().getDecorView(), "Sample Bank") || shows(accounts.getWindow().getDecorView(), "6222020000001234"));
        tap(accounts.getWindow().getDecorView(), "title_right_image");
        Activity account = next(accounts);
        View form = account.getWindow().getDecorView();
        tap(form, "settle_check");
        // The form's checks run in a fixed order (holder, then bank, then card number), and each
        // stops at its own toast.
        assertEquals("开户名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) account.findViewById(R.id.settle_name)).setText("王芳");
        tap(form, "settle_check");
        assertEquals("开户行不能为空", ShadowToast.getTextOfLatestToast());
        tap(form, "settle_bank");
        // The bank is chosen from a popup, which puts its code 105 into the request rather than
        // its name.
        tapText(popup(), "Second Bank");
        tap(form, "settle_check");
        assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) account.findViewById(R.id.settle_number)).setText("6217000000009999");
        tap(form, "settle_check");
        // Saving closes the form once the server answers.
        until(account::isFinishing, 5000);
        sent = sent("/account/user-bank-update");
        assertTrue(sent, sent.contains("account_name=王芳") && sent.contains("account_bank_no=105") && sent.contains("account_cardno=6217000000009999"));
        assertTrue(account.isFinishing());

        row(accounts.getWindow().getDecorView(), "addres_rv", 1).performLongClick();
        tapText(popup(), "删除");
        tapText(dialog("确定要删除吗？"), "删除");
        // Row 1 carries account id 32. A long press, the menu's delete and the confirmation are
        // all needed before the delete request goes out.
        assertTrue(sent("/account/user-bank-del").contains("32"));
    }

    /** Deleting an account once a second page has come reloads the list from its first page. */
    @Test
    public void deletedAccountAfterASecondPageReloadsTheFirst() throws Exception {
        loginDoctor();
        Activity wallet = next(drawer("tv_my_wallet"));
        tap(wallet.getWindow().getDecorView(), "bag_settle");
        Activity accounts = next(wallet);
        RecyclerView list = accounts.findViewById(R.id.addres_rv);
        // The first page holds two accounts.
        assertEquals(2, items(list, 2));
        // The next page's answer has one account, with id 33.
        mServer.answers.put("/account/get-user-bank-list", "{\"error\":\"1\",\"errorMsg\":\"\",\"data\":{\"list\":[{\"id\":\"33\","
                + "\"account_cardno\":\"6212000000003333\",\"account_bank\":\"Third Bank\",\"account_name\":\"Li Ming\",\"is_main\":\"0\"}]}}");
        // A negative pull drags up to load the next page and appends it, giving 2 + 1 = 3 rows.
        pull(accounts.findViewById(R.id.address_refresh_layout), -400);
        assertEquals(3, items(list, 3));
        // Dropping the override makes the reload after the delete get the two-row first page
        // again.
        mServer.answers.remove("/account/get-user-bank-list");
        row(accounts.getWindow().getDecorView(), "addres_rv", 2).performLongClick();
        tapText(popup(), "删除");
        tapText(dialog("确定要删除吗？"), "删除");
        assertTrue(sent("/account/user-bank-del").contains("33"));
        answered();
        // The reload starts from 0 instead of from the next page's offset.
        assertTrue(last("/account/get-user-bank-list").contains("start=0"));
        // Had the first page been appended, the count would be 5 (3 + 2) instead of 2.
        assertEquals("the first page replaces the rows", 2, list.getAdapter().getItemCount());
    }

    /** A long press on an account while picking one opens its menu and picks nothing. */
    @Test
    public void longPressWhilePickingAnAccountOnlyOpensItsMenu() throws Exception {
        loginDoctor();
        // Setting is_select to "1" opens the account list in picking mode.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), SettleAccountListActivity.class).putExtra("is_select", "1");
        Activity accounts = Robolectric.buildActivity(SettleAccountListActivity.class, pick).setup().get();
        View row = row(accounts.getWindow().getDecorView(), "addres_rv", 0);
        long t = SystemClock.uptimeMillis();
        // The press is built by hand: a down event, a second of looper time (longer than the
        // platform's long-press wait), then an up event at the same point. The long press
        // therefore fires, and the up must not also count as a tap.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        settle(1000);
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        settle(300);
        // The menu offers editing, and the screen stays open because nothing was picked.
        assertTrue(showing(popup(), "编辑"));
        assertFalse(accounts.isFinishing());
    }

    /** Withdrawing with no bank card asks for one. */
    @Test
    public void withdrawalNeedsABankCard() throws Exception {
        loginDoctor();
        // An empty card list leaves the withdrawal screen with no default card.
        mServer.answers.put("/account/get-user-bank-list", "{\"error\":\"1\",\"errorMsg\":\"\",\"data\":{\"list\":[]}}");
        Activity wallet = next(drawer("tv_my_wallet"));
        tap(wallet.getWindow().getDecorView(), "bag_account");
        Activity withdraw = next(wallet);
        ((EditText) withdraw.findViewById(R.id.account_money)).setText("300");
        tap(withdraw.getWindow().getDecorView(), "account_check");
        // The amount is given, so the missing card is what stops the request.
        assertEquals("请选择到账银行卡", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("/account/handel-wxtixian"));
    }
}
