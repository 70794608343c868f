package com.rallefen.cxapp;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rallefen.cxapp.cache.MyInfo;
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
        assertTrue(shows(root, "120") && sent("/activity/statistics").contains("day=1"));
        tap(root, "marketing_date_b");
        assertTrue(sent("/activity/statistics").contains("day=7"));
        assertEquals(3, ((RecyclerView) centre.findViewById(R.id.activity_rec_view)).getAdapter().getItemCount());
        tap(root, "marketing_all_activity");
        Activity all = next(centre);
        assertTrue(shows(all.getWindow().getDecorView(), "免费领面膜"));

        tap(row(root, "activity_rec_view", 2), "talk_details");
        Activity giveaway = next(centre);
        View page = giveaway.getWindow().getDecorView();
        tap(page, "join_activity_layout");
        View prices = popup();
        tap(prices, "tv_complain");
        assertEquals("请填写首支价", ShadowToast.getTextOfLatestToast());
        ((EditText) prices.findViewById(R.id.win_project_first_price)).setText("-1");
        tap(prices, "tv_complain");
        assertEquals("请填写售价", ShadowToast.getTextOfLatestToast());
        ((EditText) prices.findViewById(R.id.win_project_price)).setText("199");
        tap(prices, "tv_complain");
        assertEquals("首支价不能小于0", ShadowToast.getTextOfLatestToast());
        ((EditText) prices.findViewById(R.id.win_project_first_price)).setText("0");
        ((EditText) prices.findViewById(R.id.win_project_price)).setText("0");
        tap(prices, "tv_complain");
        assertEquals("销售价必须大于0", ShadowToast.getTextOfLatestToast());
        ((EditText) prices.findViewById(R.id.win_project_price)).setText("199");
        tap(prices, "tv_complain");
        settle(500);
        assertEquals("参与成功", ShadowToast.getTextOfLatestToast());
        String sent = sent("/activity/lingqu");
        assertTrue(sent, sent.contains("activity_id=43") && sent.contains("first_price=0") && sent.contains("price=199"));
        assertTrue(sent("/activity/mianmo-activity-info").contains("activity_id=33"));
        assertTrue(giveaway.findViewById(R.id.start_send).isShown() && !giveaway.findViewById(R.id.join_activity_layout).isShown());
        tap(page, "send_user_list");
        Activity claims = next(giveaway);
        assertTrue(shows(claims.getWindow().getDecorView(), "李女士") && shows(claims.getWindow().getDecorView(), "王先生"));

        tap(row(root, "activity_rec_view", 1), "share_more");
        Activity article = next(centre);
        tapText(article.getWindow().getDecorView(), "分享记录");
        Activity readers = next(article);
        assertTrue(shows(readers.getWindow().getDecorView(), "王先生") && sent("/activity/article-guankan-list").length() > 0);

        answerUserIndexAs(mServer, "0", "5");
        MyInfo.get().setIsDoctor("0");
        MyInfo.get().setA_type("5");
        Activity talent = next(drawer("tv_marketing_center"));
        assertTrue(!talent.findViewById(R.id.activity_layout).isShown() && shows(talent.getWindow().getDecorView(), "推荐商品"));
    }

    /** Taps a tab of the marketing centre; returns the view of the page it shows, a fragment of type. */
    static View tab(Activity centre, String title, Class<?> type) throws InterruptedException {
        tapText(centre.getWindow().getDecorView(), title);
        for (Fragment page : ((FragmentActivity) centre).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity centre = next(drawer("tv_marketing_center"));
        View root = centre.getWindow().getDecorView();
        tapRow(root, "poster_list", 1);
        Activity poster = next(centre);
        assertTrue(sent("/fenxiao/get-images-list").contains("type=3"));
        tap(poster.getWindow().getDecorView(), "save_pic_tv");
        assertEquals("格式不正确不能保存", ShadowToast.getTextOfLatestToast());
        tap(tab(centre, "科普海报", PosterFragment.class), "search_more_tv");
        Activity posters = next(centre);
        assertEquals(3, ((RecyclerView) find(posters.getWindow().getDecorView(), v -> v instanceof RecyclerView)).getAdapter().getItemCount());

        tap(tab(centre, "精选视频", SelectedVideoFragment.class), "search_more_tv");
        Activity videos = next(centre);
        assertEquals(2, ((RecyclerView) find(videos.getWindow().getDecorView(), v -> v instanceof RecyclerView)).getAdapter().getItemCount());

        tapRow(tab(centre, "朋友圈/线下物料", ShareMaterialFragment.class), "search_result_rv", 1);
        Activity card = next(centre);
        assertTrue(shows(card.getWindow().getDecorView(), "专属名片") && sent("/fenxiao/get-doctor-poster").contains("poster_type=6"));
        assertTrue(sent("/activity-click/user-bank-update").contains("type=6"));

        tap(row(tab(centre, "科普文章", CoupeFragment.class), "search_result_rv", 0), "coupe_share_layout");
        Activity picture = next(centre);
        assertTrue(sent("/blog/share-new").contains("blog_id=71"));
    }
}
