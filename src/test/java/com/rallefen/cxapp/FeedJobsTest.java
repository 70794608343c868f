package com.rallefen.cxapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.activity.DoctorBlogDetailActivity;
import com.rallefen.cxapp.view.activity.LoginActivity;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.activity.ProjectEncyclopediaActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailImgActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailTopicActivity;
import com.rallefen.cxapp.view.blog.adapter.BlogVideoAdapter;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.mall.activity.BuyVipActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.LongSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feed, post and search jobs (group B, jobs 14 to 22), each from where the app starts it,
 * against the server stand-in's sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest extends StandInTest {

    /** A second feed page of one post. */
    private static final String NEXT_PAGE = "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"push_msg\":\"\",\"list\":[{\"id\":\"3005\","
            + "\"type\":\"1\",\"user_id\":\"205\",\"username\":\"周医生\",\"content\":\"第二页的帖子\",\"praise\":\"1\","
            + "\"dianzan\":\"0\",\"times\":1714000000,\"image\":[],\"video\":[]}]}}";

    private Application mApp;

    @Before
    public void agreementAccepted() {
        mApp = RuntimeEnvironment.getApplication();
        MyInfo.get().setShowAgreement(mApp, false);
    }

    /** Job 14: channels, the channel editor kept across starts, and the service-message banner. */
    @Test
    public void homeFeedByChannel() throws Exception {
        Activity main = main();
        View root = main.getWindow().getDecorView();
        assertTrue(shown(root, "补水面膜用了一个月，皮肤状态好多了。"));
        assertTrue(shown(root, "欢迎来到美学社区"));

        tapText(root, "眼部");
        settle(1000);
        assertSent("/blog/get-blog-list", "type=3", "label_id=11");

        // Pull to refresh asks for what is newer than the newest post and shows the push message.
        pull(current(root.findViewById(R.id.id_stickynavlayout_viewpager)).findViewById(R.id.mc_refresh_layout), 400);
        assertSent("/blog/get-blog-list", "label_id=11", "push_time=1714528800");
        assertTrue(shown(root, "为你推荐了4条新内容"));
        // Pulling up at the end loads the next page onto the list.
        View page = current(root.findViewById(R.id.id_stickynavlayout_viewpager));
        RecyclerView list = page.findViewById(R.id.id_stickynavlayout_innerscrollview);
        list.scrollToPosition(3);
        settle(300);
        int[] inserted = new int[2];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        mServer.answers.put("/blog/get-blog-list", NEXT_PAGE);
        pull(page.findViewById(R.id.mc_refresh_layout), -400);
        settle(700);
        assertSent("/blog/get-blog-list", "label_id=11", "start=20");
        until(() -> list.getAdapter().getItemCount() == 5, 5000);
        assertEquals(5, list.getAdapter().getItemCount());
        // The list is told of the row added at its end.
        assertArrayEquals(new int[]{4, 1}, inserted);
        list.scrollToPosition(4);
        settle(300);
        assertTrue(shown(page, "第二页的帖子"));

        // The channel editor: remove 鼻部 from my channels.
        tap(root, "rela_down_more");
        View editor = popup();
        tap(editor, "tv_edit");
        View nose = find(editor, v -> v instanceof TextView && "鼻部".contentEquals(((TextView) v).getText()));
        ((View) nose.getParent()).findViewById(R.id.iv_close).performClick();
        settle(500);
        assertFalse(showing(tabs(root), "鼻部"));
        assertTrue(MyInfo.get().getUnLikeLabel(mApp).contains("鼻部"));
        // ... and take 皮肤 out and back in from the channels below.
        View skin = find(editor, v -> v instanceof TextView && "皮肤".contentEquals(((TextView) v).getText()));
        ((View) skin.getParent()).findViewById(R.id.iv_close).performClick();
        settle(300);
        assertFalse(showing(tabs(root), "皮肤"));
        View below = editor.findViewById(R.id.flowLayout_bottom);
        tapText(below, "皮肤");
        settle(300);
        assertTrue(shown(tabs(root), "皮肤"));
        assertFalse(MyInfo.get().getUnLikeLabel(mApp).contains("皮肤"));

        // The service-message banner: a tap closes it on the server and follows its jump.
        tap(root, "service_msg_layout");
        assertSent("/index/close-msg", "id=501", "type=1");
        assertEquals(GoodsSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The next start keeps the edited channels.
        View again = main().getWindow().getDecorView();
        assertTrue(shown(tabs(again), "眼部"));
        assertFalse(showing(tabs(again), "鼻部"));
    }

    /** Job 14's rule: the server's refusal of the Home index shows its message. */
    @Test
    public void indexRefusalShows() throws Exception {
        mServer.answers.put("/index/index", "{\"error\":0,\"errorMsg\":\"服务器维护中\"}");
        main();
        assertToast("服务器维护中");
    }

    /** Job 14: an ad the index marks as on shows over Home and follows its jump when tapped. */
    @Test
    public void adPopupFollowsItsJump() throws Exception {
        String index = new String(Files.readAllBytes(Paths.get("stubs/server/data/index/index.json")), StandardCharsets.UTF_8);
        mServer.answers.put("/index/index", index.replace("\"stats\": \"0\"", "\"stats\": \"1\""));
        Activity main = main();
        popup().findViewById(R.id.new_user_join).performClick();
        assertEquals(BuyVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 14's login gate: liking in the feed needs a login. */
    @Test
    public void feedLikeNeedsLogin() throws Exception {
        Activity main = main();
        View root = main.getWindow().getDecorView();
        likeOf(root, "术后第一周注意冷敷，少吃辛辣。").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNotSent("/blog/put-praise");

        login();
        likeOf(root, "术后第一周注意冷敷，少吃辛辣。").performClick();
        settle(500);
        assertSent("/blog/put-praise", "blog_id=3001");
        assertTrue(shown(root, "13"));
    }

    /** Job 14: a video post that came with images but no video, and an image post with only a video, show in the feed. */
    @Test
    public void feedPostsWithTheOtherMediaShow() throws Exception {
        mServer.answers.put("/blog/get-blog-list", sample("blog/get-blog-list")
                .replace("\"id\": \"3003\",\n        \"type\": \"2\"", "\"id\": \"3003\",\n        \"type\": \"1\"")
                .replace("\"id\": \"3004\",\n        \"type\": \"3\"", "\"id\": \"3004\",\n        \"type\": \"2\""));
        Activity main = main();
        View page = current(main.findViewById(R.id.id_stickynavlayout_viewpager));
        ((RecyclerView) page.findViewById(R.id.id_stickynavlayout_innerscrollview)).scrollToPosition(3);
        settle(300);
        assertTrue(shown(page, "拆线的过程，一分钟看懂。"));
        assertTrue(shown(page, "眼袋手术前要知道的五件事"));
    }

    /** Job 15 on a doctor's page: a new post whose counts the server leaves empty shows and takes a like. */
    @Test
    public void likeDoctorPostWithEmptyCounts() throws Exception {
        login();
        mServer.answers.put("/blog/get-blog-list", sample("blog/get-blog-list")
                .replace("\"praise\": \"20\"", "\"praise\": \"\", \"image_count\": \"\"")
                .replace("\"dianzan\": \"0\",\n        \"comment\": \"6\"", "\"dianzan\": \"\",\n        \"comment\": \"6\""));
        Activity doctor = Robolectric.buildActivity(DoctorsCenterActivity.class,
                new Intent(mApp, DoctorsCenterActivity.class).putExtra("data", "202")).setup().get();
        View root = doctor.getWindow().getDecorView();
        assertTrue(shown(root, "术后第一周注意冷敷，少吃辛辣。"));
        RecyclerView list = current(doctor.findViewById(R.id.id_stickynavlayout_viewpager)).findViewById(R.id.id_stickynavlayout_innerscrollview);
        list.scrollToPosition(3);
        settle(300);
        assertTrue(shown(root, "眼袋手术前要知道的五件事"));
        View card = shownText(root, "眼袋手术前要知道的五件事");
        while (card.findViewById(R.id.mc_likes) == null) {
            card = (View) card.getParent();
        }
        TextView likes = card.findViewById(R.id.mc_likes);
        assertEquals("0", likes.getText().toString());
        likes.performClick();
        assertSent("/blog/put-praise", "blog_id=3004");
        assertEquals("1", likes.getText().toString());
    }

    /** Job 15 on a doctor's page: pulling up past the doctor's last post keeps the posts shown. */
    @Test
    public void doctorPostsStayAfterTheLastPage() throws Exception {
        Activity doctor = Robolectric.buildActivity(DoctorsCenterActivity.class,
                new Intent(mApp, DoctorsCenterActivity.class).putExtra("data", "202")).setup().get();
        View root = doctor.getWindow().getDecorView();
        assertTrue(shown(root, "术后第一周注意冷敷，少吃辛辣。"));
        // The server has no page after the first.
        mServer.answers.put("/blog/get-blog-list", "{\"error\":999,\"errorMsg\":\"\"}");
        View page = current(doctor.findViewById(R.id.id_stickynavlayout_viewpager));
        pull(page.findViewById(R.id.mc_refresh_layout), -400);
        assertSent("/blog/get-blog-list", "type=2", "start=20");
        settle(500);
        assertTrue(shown(page, "术后第一周注意冷敷，少吃辛辣。"));
        assertFalse(showing(page, "暂无数据"));
    }

    /** Job 15: an image-text post from the feed: read, comment, like, collect, report, share. */
    @Test
    public void readPostAndActOnIt() throws Exception {
        login();
        Activity main = main();
        tapText(main.getWindow().getDecorView(), "术后第一周注意冷敷，少吃辛辣。");
        Activity post = next(main);
        View p = post.getWindow().getDecorView();
        assertSent("/blog/get-blog-info", "id=3001");
        assertSent("/activity-click/user-bank-update", "type=8", "type_value=3001");
        assertTrue(shown(p, "Three weeks after the eyelid surgery, swelling is down."));
        assertTrue(shown(p, "Looks natural, thanks for sharing."));
        assertTrue(shown(p, "一般两到三周。"));

        Dialog box = comment(p, "dbd_input_et", "  ");
        assertToast("请输入内容");
        assertNotSent("/blog/put-comment");
        send(box, "谢谢医生的分享");
        assertSent("/blog/put-comment", "blog_id=3001", "to_uid=2002", "content=谢谢医生的分享");
        assertToast("评论成功");
        assertEquals("2", text(p, R.id.dbd_comment_count));
        // A tap on a comment answers its writer.
        tapText(p, "消肿大概要多久？");
        send(ShadowDialog.getLatestDialog(), "谢谢医生的分享");
        assertSent("/blog/put-comment", "blog_id=3001", "parent_id=802", "to_uid=3004");

        tap(p, "dbd_praise_count");
        assertSent("/blog/put-praise", "blog_id=3001");
        until(() -> "4".equals(text(p, R.id.dbd_praise_count)), 5000);
        assertEquals("4", text(p, R.id.dbd_praise_count));
        tap(p, "dbd_collect");
        assertSent("/blog/put-collect", "blog_id=3001");
        until(() -> "1".equals(text(p, R.id.dbd_collect)), 5000);
        assertEquals("1", text(p, R.id.dbd_collect));
        tap(p, "dbd_jubao");
        assertSent("/index/shield", "blog_id=3001", "touid=2002");
        assertToast("举报成功");

        tap(p, "title_right_image");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The post's project label opens its wiki.
        tap(p, "dbd_project");
        assertEquals("11", shadowOf(post).getNextStartedActivity().getStringExtra("id"));
    }

    /** Job 15, the article post: comment, like and report, and the server's refusal shown. */
    @Test
    public void readArticleAndRefusedComment() throws Exception {
        login();
        Activity main = main();
        tapText(main.getWindow().getDecorView(), "眼袋手术前要知道的五件事");
        Activity topic = next(main);
        View p = topic.getWindow().getDecorView();
        assertSent("/activity-click/user-bank-update", "type=2", "type_value=3004");
        assertTrue(shown(p, "Looks natural, thanks for sharing."));
        until(() -> shadowOf((WebView) topic.findViewById(R.id.dbd_content_web)).getLastLoadData() != null, 5000);
        assertTrue(shadowOf((WebView) topic.findViewById(R.id.dbd_content_web)).getLastLoadData().data.contains("Recovery notes for the first three weeks."));

        send(comment(p, "dbd_comment_count", ""), "谢谢医生的分享");
        assertSent("/blog/put-comment", "blog_id=3004", "content=谢谢医生的分享");
        assertToast("评论成功");
        tap(p, "dbd_praise_count");
        assertSent("/blog/put-praise", "blog_id=3004");
        until(() -> "4".equals(text(p, R.id.dbd_praise_count)), 5000);
        assertEquals("4", text(p, R.id.dbd_praise_count));

        mServer.answers.put("/blog/put-comment", "{\"error\":0,\"errorMsg\":\"评论内容违规\"}");
        send(comment(p, "dbd_comment_count", ""), "违规内容");
        assertToast("评论内容违规");
    }

    /** Job 15: a comment page that the network lost is asked for again on the next pull; a like reloads the first. */
    @Test
    public void commentPageLostToTheNetworkIsAskedAgain() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(DoctorBlogDetailActivity.class, DoctorBlogDetailTopicActivity.class)) {
            mServer.log.clear();
            ShadowToast.reset();
            Activity post = Robolectric.buildActivity(screen, new Intent(mApp, screen).putExtra("id", "3004")).setup().get();
            View layout = post.findViewById(R.id.dbd_refresh_layout);
            assertSent("/blog/get-comment", "start=0");
            // The article's page scrolls: comments load more at its end.
            if (post.findViewById(R.id.topic_scrollView) != null) {
                post.findViewById(R.id.topic_scrollView).scrollTo(0, 100000);
            }
            String server = System.getProperty("cx.server");
            System.setProperty("cx.server", "http://127.0.0.1:1");
            pull(layout, -400);
            assertToast("网络错误，请稍后重试！");
            System.setProperty("cx.server", server);
            pull(layout, -400);
            assertSent("/blog/get-comment", "start=20");
            // A like reloads the comments from the first page.
            mServer.log.clear();
            tap(layout.getRootView(), "dbd_praise_count");
            assertSent("/blog/get-comment", "start=0");
        }
    }

    /** Job 15: a like (or collect) the server refuses on a post that the network lost shows the server's message. */
    @Test
    public void likeRefusedOnAPostThatDidNotLoad() throws Exception {
        mServer.answers.put("/blog/put-praise", "{\"error\":0,\"errorMsg\":\"操作太频繁\"}");
        mServer.answers.put("/blog/put-collect", "{\"error\":0,\"errorMsg\":\"收藏失败\"}");
        for (Class<? extends Activity> screen : Arrays.asList(DoctorBlogDetailActivity.class, DoctorBlogDetailImgActivity.class)) {
            String server = System.getProperty("cx.server");
            Activity post;
            try {
                System.setProperty("cx.server", "http://127.0.0.1:1");
                post = Robolectric.buildActivity(screen, new Intent(mApp, screen).putExtra("id", "3004")).setup().get();
                assertToast("网络错误，请稍后重试！");
            } finally {
                System.setProperty("cx.server", server);
            }
            mServer.log.clear();
            tap(post.getWindow().getDecorView(), "dbd_praise_count");
            assertSent("/blog/put-praise", "blog_id=3004");
            assertToast("操作太频繁");
            if (post instanceof DoctorBlogDetailImgActivity) {
                tap(post.getWindow().getDecorView(), "dbd_collect");
                assertSent("/blog/put-collect", "blog_id=3004");
                assertToast("收藏失败");
            }
        }
    }

    /** Job 15: on a post the server would not show, the comment count (and 私信) does nothing and a comment is still taken. */
    @Test
    public void commentOnAPostTheServerRefused() throws Exception {
        mServer.answers.put("/blog/get-blog-info", "{\"error\":0,\"errorMsg\":\"帖子已删除\"}");
        for (Class<? extends Activity> screen : Arrays.asList(DoctorBlogDetailActivity.class, DoctorBlogDetailTopicActivity.class, DoctorBlogDetailImgActivity.class)) {
            ShadowToast.reset();
            Activity post = Robolectric.buildActivity(screen, new Intent(mApp, screen).putExtra("id", "3004")).setup().get();
            View p = post.getWindow().getDecorView();
            assertToast("帖子已删除");
            mServer.log.clear();
            tap(p, "dbd_comment_count");
            if (post instanceof DoctorBlogDetailImgActivity) {
                tap(p, "dbd_contact");
                assertNull(shadowOf(post).getNextStartedActivity());
            }
            if (post instanceof DoctorBlogDetailActivity) {
                ((EditText) post.findViewById(R.id.dbd_input_et)).setText("谢谢医生的分享");
                tap(p, "dbd_send");
            } else {
                send(comment(p, "dbd_input_et", ""), "谢谢医生的分享");
                // Its message shows, whatever the reloads it starts show after it.
                until(() -> ShadowToast.showedToast("评论成功"), 4000);
                assertTrue(ShadowToast.showedToast("评论成功"));
            }
            assertSent("/blog/put-comment", "blog_id=3004", "content=谢谢医生的分享");
            // Taken, the comment reloads the comments from the first page.
            assertSent("/blog/get-comment", "start=0");
        }
    }

    /** Job 16: a video post opens the video pager, with related videos, comments and likes. */
    @Test
    public void watchVideoPosts() throws Exception {
        login();
        Activity main = main();
        tapText(main.getWindow().getDecorView(), "拆线的过程，一分钟看懂。");
        Activity video = next(main);
        View v = video.getWindow().getDecorView();
        assertSent("/blog/get-blog-info", "id=3003");
        assertSent("/blog/blog-video-list", "blog_id=3003", "start=0");
        ViewPager pager = video.findViewById(R.id.doctor_blog_view_page);
        until(() -> pager.getAdapter().getCount() == 3, 5000);
        assertEquals(3, pager.getAdapter().getCount());
        assertSent("/activity-click/user-bank-update", "type=3", "type_value=501");
        pager.setCurrentItem(1);
        settle(500);
        assertSent("/activity-click/user-bank-update", "type=3", "type_value=503");
        pager.setCurrentItem(0);
        settle(500);

        View page = current(pager);
        page.findViewById(R.id.blog_detail_like_layout).performClick();
        settle(500);
        assertSent("/blog/put-praise", "blog_id=501");
        until(() -> "4".contentEquals(((TextView) page.findViewById(R.id.blog_likes)).getText()), 5000);
        assertEquals("4", ((TextView) page.findViewById(R.id.blog_likes)).getText().toString());
        page.findViewById(R.id.blog_collect_layout).performClick();
        settle(500);
        assertSent("/blog/put-collect", "blog_id=501");

        page.findViewById(R.id.blog_comment_layout).performClick();
        settle(800);
        View window = popup();
        assertTrue(shown(window, "共1条评价"));
        assertTrue(shown(window, "Looks natural, thanks for sharing."));
        tap(window, "dbd_send");
        assertToast("请输入内容");
        tap(window, "dbd_bottom");
        send(ShadowDialog.getLatestDialog(), "谢谢医生的分享");
        assertSent("/blog/put-comment", "blog_id=501", "to_uid=2002", "content=谢谢医生的分享");
        assertToast("发送成功");
        assertTrue(shown(window, "共2条评价"));
        assertEquals("2", ((TextView) current(pager).findViewById(R.id.blog_comment)).getText().toString());
        mServer.answers.put("/blog/put-comment", "{\"error\":0,\"errorMsg\":\"评论内容违规\"}");
        tap(window, "dbd_bottom");
        send(ShadowDialog.getLatestDialog(), "违规内容");
        assertToast("评论内容违规");

        page.findViewById(R.id.blog_share_img).performClick();
        // The share dialog opens with the answer of the post's detail, asked for on the tap.
        until(() -> ShadowDialog.getLatestDialog().isShowing(), 5000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 16's login gate: a like from a logged-out user opens login and leaves the video. */
    @Test
    public void videoLikeNeedsLogin() throws Exception {
        Activity main = main();
        tapText(main.getWindow().getDecorView(), "拆线的过程，一分钟看懂。");
        Activity video = next(main);
        until(() -> current(video.findViewById(R.id.doctor_blog_view_page)) != null, 5000);
        current(video.findViewById(R.id.doctor_blog_view_page)).findViewById(R.id.blog_detail_like_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        assertTrue(video.isFinishing());
        assertNotSent("/blog/put-praise");
    }

    /** Job 16: a like on a video post whose like count comes empty (shown as 赞) counts from zero. */
    @Test
    public void videoLikeFromAnEmptyCount() throws Exception {
        login();
        mServer.answers.put("/blog/get-blog-info", sample("blog/get-blog-info").replace("\"praise\":\"3\"", "\"praise\":\"\""));
        Activity main = main();
        tapText(main.getWindow().getDecorView(), "拆线的过程，一分钟看懂。");
        Activity video = next(main);
        View pager = video.findViewById(R.id.doctor_blog_view_page);
        until(() -> current(pager) != null, 5000);
        View page = current(pager);
        assertEquals("赞", text(page, R.id.blog_likes));
        page.findViewById(R.id.blog_detail_like_layout).performClick();
        assertEquals("1", text(page, R.id.blog_likes));
        assertSent("/blog/put-praise", "blog_id=501");
    }

    /** Job 17: a post's comment thread: the replies, a reply to one of them and a like. */
    @Test
    public void commentThread() throws Exception {
        login();
        MyInfo.get().setName("Tester");
        Activity thread = commentThread802();
        View t = thread.getWindow().getDecorView();
        assertSent("/blog/get-comment", "blog_id=501", "parent_id=802");
        assertTrue(shown(t, "消肿大概要多久？"));
        assertTrue(shown(t, "我也是三周左右。"));
        assertTrue(shown(t, "好的，谢谢医生。"));

        tapText(t, "好的，谢谢医生。");
        send(ShadowDialog.getLatestDialog(), "谢谢医生的分享");
        assertSent("/blog/put-comment", "blog_id=501", "parent_id=802", "to_uid=3004", "content=谢谢医生的分享");
        assertTrue(shown(t, "Tester"));
        assertEquals("4", text(t, R.id.d_comment_count));

        tap(t, "dc_praise");
        assertSent("/blog/put-comment-praise", "blog_id=501", "comment_id=802");
        until(() -> "3".equals(text(t, R.id.dc_praise)), 5000);
        assertEquals("3", text(t, R.id.dc_praise));
    }

    /** Job 17: once a reply to one of the replies is sent, the comment box names the thread's author again, whom it now answers. */
    @Test
    public void threadBoxNamesItsAuthorAfterAReply() throws Exception {
        login();
        Activity thread = commentThread802();
        View t = thread.getWindow().getDecorView();
        tapText(t, "我也是三周左右。");
        send(ShadowDialog.getLatestDialog(), "我也是");
        assertSent("/blog/put-comment", "parent_id=802", "to_uid=3003", "content=我也是");

        tap(t, "dbd_input_et");
        assertEquals("给小周回复：", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dbd_input_et)).getHint().toString());
        send(ShadowDialog.getLatestDialog(), "谢谢");
        assertSent("/blog/put-comment", "parent_id=802", "to_uid=3004", "content=谢谢");
    }

    /** Job 18: search from Home: suggestions, results in seven tabs, history kept and cleared. */
    @Test
    public void searchEverything() throws Exception {
        Activity main = main();
        tap(main.getWindow().getDecorView(), "search_layout");
        Activity search = next(main);
        View s = search.getWindow().getDecorView();
        assertTrue(shown(s, "猜你想搜"));

        ((EditText) search.findViewById(R.id.search_et)).setText("eye");
        settle(800);
        assertSent("/search/get-search", "keyword=eye");
        assertTrue(shown(s, "eye bags"));
        tapText(s, "eye bags");
        settle(1500);
        assertSent("/search/get-search-list", "keyword=eye bags", "type=0");
        for (int type = 1; type <= 6; type++) {
            assertSent("/search/get-search-list", "keyword=eye bags", "type=" + type, "start=0");
        }
        for (String title : new String[]{"All", "Projects", "Doctors", "Posts", "Cases", "Wiki", "Live"}) {
            assertTrue(title, shown(s, title));
        }
        assertTrue(shown(s, "Double eyelid"));
        assertTrue(shown(s, "Eye bag removal"));
        // Each tab lists its own kind; "more" on the overview moves to its tab.
        ViewPager tabs = search.findViewById(R.id.sr_result);
        String[] first = {"Double eyelid", "Eyelid", "王医生", "术后第一周注意冷敷，少吃辛辣。", "Lucy", "Eye bag removal", "观看直播"};
        for (int i = 0; i < first.length; i++) {
            tabs.setCurrentItem(i, false);
            settle(200);
            assertTrue(first[i], shown(current(tabs), first[i]));
        }
        tabs.setCurrentItem(0, false);
        tap(current(tabs), "sri_case_more");
        assertEquals(4, tabs.getCurrentItem());

        // An empty keyword searches but is not kept; a hot tag searches and is kept first.
        ((EditText) search.findViewById(R.id.search_et)).setText("");
        tap(s, "search_search");
        ((EditText) search.findViewById(R.id.search_et)).setText("");
        tapText(s, "热门搜索");
        tapText(s, "双眼皮");
        settle(1000);
        assertSent("/search/get-search-list", "keyword=双眼皮", "type=0");
        assertEquals("双眼皮,eye bags,", MyInfo.get().getStrInfo(mApp, "search_history", "search_history"));

        // The next search screen lists the history; clearing it asks first.
        Activity again = Robolectric.buildActivity(search.getClass()).setup().get();
        View a = again.getWindow().getDecorView();
        assertTrue(shown(a, "eye bags"));
        tap(a, "search_delete");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertToast("清空成功");
        assertFalse(showing(a, "eye bags"));
        assertEquals("", MyInfo.get().getStrInfo(mApp, "search_history", "search_history"));
    }

    /** Job 18: each pull on a result tab asks for the next page, and again for a page the server refused. */
    @Test
    public void searchResultPagesOnEachPull() throws Exception {
        Activity search = searched("双眼皮");
        ViewPager tabs = search.findViewById(R.id.sr_result);
        tabs.setCurrentItem(3, false);
        settle(200);
        View posts = current(tabs);
        assertTrue(shown(posts, "术后第一周注意冷敷，少吃辛辣。"));
        View layout = posts.findViewById(R.id.search_result_refreshLayout);
        pull(layout, 400);
        assertSent("/search/get-search-list", "type=3", "start=20");
        settle(500);
        mServer.answers.put("/search/get-search-list", "{\"error\":0,\"errorMsg\":\"请稍后再试\"}");
        pull(layout, 400);
        assertSent("/search/get-search-list", "type=3", "start=40");
        assertToast("请稍后再试");
        settle(500);
        mServer.answers.remove("/search/get-search-list");
        pull(layout, 400);
        LongSupplier asked = () -> new ArrayList<>(mServer.log).stream().filter(line -> line.startsWith("POST /search/get-search-list ")
                && line.matches(".*[{ ]type=3[,}].*") && line.matches(".*[{ ]start=40[,}].*")).count();
        until(() -> asked.getAsLong() == 2, 4000);
        assertEquals(2, asked.getAsLong());
    }

    /** Job 19: a case from the search results: its entries, one entry's comments, like and comment. */
    @Test
    public void treatmentCases() throws Exception {
        login();
        Activity search = searched("双眼皮");
        tapText(search.getWindow().getDecorView(), "Lucy");
        Activity info = next(search);
        View i = info.getWindow().getDecorView();
        assertSent("/case/case-index", "case_id=32", "order=0");
        assertTrue(shown(i, "Han Mei的案例"));
        assertTrue(shown(i, "Lines look natural now."));
        assertTrue(shown(i, "Zoe"));
        tap(i, "case_info_after_sort");
        assertSent("/case/case-index", "case_id=32", "order=0");
        tap(i, "dbd_follow");
        assertSent("/doctor/friend", "fid=204");
        assertSent("/case/case-index", "case_id=32", "order=1");

        tapText(i, "Swelling is going down.");
        Activity entry = next(info);
        View e = entry.getWindow().getDecorView();
        assertSent("/case/case-info", "contrast_id=311");
        assertSent("/case/get-comment", "contrast_id=311", "start=0");
        assertTrue(shown(e, "Which clinic was it?"));
        enter(entry.findViewById(R.id.dbd_input_et), " ");
        assertToast("请输入内容");
        assertNotSent("/case/put-comment");
        enter(entry.findViewById(R.id.dbd_input_et), "恢复得真好");
        assertSent("/case/put-comment", "contrast_id=311", "parent_id=0", "content=恢复得真好");
        tap(e, "dbd_praise_count");
        assertSent("/case/put-praise", "contrast_id=311");
        until(() -> "4".equals(text(e, R.id.dbd_praise_count)), 5000);
        assertEquals("4", text(e, R.id.dbd_praise_count));

        // Job 17 on a case: the thread of a comment with three replies, answered and liked.
        tapText(e, "——查看3条回复 >");
        Activity thread = next(entry);
        View th = thread.getWindow().getDecorView();
        assertSent("/case/get-comment", "contrast_id=311", "parent_id=51");
        assertTrue(shown(th, "Mine took ten days."));
        tap(th, "dc_reply_comment");
        send(ShadowDialog.getLatestDialog(), "恢复得真好");
        assertSent("/case/put-comment", "contrast_id=311", "parent_id=51", "to_uid=204");
        tap(th, "dc_praise");
        assertSent("/case/put-comment-praise", "contrast_id=311", "comment_id=51");
    }

    /** Job 19, a case the server refuses: its word shows, and the follow button has no author to follow. */
    @Test
    public void refusedCaseShowsWhyAndFollowsNoOne() throws Exception {
        login();
        mServer.answers.put("/case/case-index", "{\"error\":0,\"errorMsg\":\"案例已下架\",\"data\":null}");
        Activity search = searched("双眼皮");
        tapText(search.getWindow().getDecorView(), "Lucy");
        Activity info = next(search);
        assertToast("案例已下架");
        tap(info.getWindow().getDecorView(), "dbd_follow");
        assertNotSent("/doctor/friend");
        assertFalse(info.isFinishing());
    }

    /** Job 20: the wiki from the Doctors tab's strategy button, a project, and a wiki the server closes. */
    @Test
    public void projectEncyclopedia() throws Exception {
        Activity main = main();
        View root = main.getWindow().getDecorView();
        tap(root, "tab_layout_02");
        settle(1000);
        tap(root, "main_strategy");
        Activity wiki = next(main);
        View w = wiki.getWindow().getDecorView();
        assertSent("/product/project-classify-list");
        tapText(w, "全切双眼皮");
        Activity page = next(wiki);
        View p = page.getWindow().getDecorView();
        assertSent("/project-wiki/get-wiki-info", "project_id=111");
        assertTrue(shown(p, "Shapes a crease in the upper eyelid."));
        assertTrue(shown(p, "Bigger eyes"));
        assertTrue(shown(p, "Day 4-7 Stitches out"));
        // The treatment cycle shows the cycle, not the treatment time.
        assertEquals("Once", text(p, R.id.zhiliao_zhouqi));

        // The project list is kept: with the server refusing it, the next wiki screen still has it.
        mServer.answers.put("/product/project-classify-list", "{\"error\":0,\"errorMsg\":\"\"}");
        Activity again = Robolectric.buildActivity(wiki.getClass()).setup().get();
        settle(800);
        assertTrue(shown(again.getWindow().getDecorView(), "全切双眼皮"));

        mServer.answers.put("/project-wiki/get-wiki-info", "{\"error\":10009,\"errorMsg\":\"该项目已下架\"}");
        tapText(w, "内切祛眼袋");
        Activity gone = next(wiki);
        assertToast("该项目已下架");
        settle(1200);
        assertTrue(gone.isFinishing());
    }

    /** Job 20: the back key, like the title's arrow, tells the project page that opened the wiki it came back OK. */
    @Test
    public void wikiBackKeyReportsOk() throws Exception {
        WikiAtFinish wiki = Robolectric.buildActivity(WikiAtFinish.class, new Intent().putExtra("id", "11")).setup().get();
        settle(800);
        wiki.onBackPressed();
        assertEquals(Activity.RESULT_OK, wiki.mResultAtFinish);
    }

    /** The wiki keeping the result it holds when finish() is first called: what Android hands its caller. */
    public static class WikiAtFinish extends ProjectEncyclopediaActivity {
        int mResultAtFinish = Activity.RESULT_FIRST_USER;

        @Override
        public void finish() {
            if (mResultAtFinish == Activity.RESULT_FIRST_USER) {
                mResultAtFinish = shadowOf(this).getResultCode();
            }
            super.finish();
        }
    }

    /** Job 21: the live list from the Doctors tab; opening a live asks WeChat, which is absent here. */
    @Test
    public void liveStreams() throws Exception {
        Activity main = main();
        View root = main.getWindow().getDecorView();
        tap(root, "tab_layout_02");
        settle(1000);
        tap(root, "zhibo_top_layout");
        Activity live = next(main);
        View l = live.getWindow().getDecorView();
        assertSent("/live/live-list", "start=0", "search_name=");
        assertTrue(shown(l, "观看直播"));
        assertTrue(shown(l, "立即预约"));
        tapText(l, "观看直播");
        assertToast("您当前未安装微信");

        enter(live.findViewById(R.id.live_search_ev), "双眼皮");
        assertSent("/live/live-list", "start=0", "search_name=双眼皮");
    }

    /** Job 22: follows and fans, likes and favourites from the Me tab; interactions from Messages. */
    @Test
    public void socialLists() throws Exception {
        login();
        Activity main = main();
        View root = main.getWindow().getDecorView();
        tap(root, "tab_layout_05");
        settle(1500);
        tap(root, "linear_attention");
        Activity friends = next(main);
        View f = friends.getWindow().getDecorView();
        assertSent("/message/friends", "start=0", "sort=1");
        assertTrue(shown(f, "Dr Wang"));
        assertTrue(shown(f, "Han Mei"));
        tapText(f, "粉丝");
        settle(500);
        View fans = current(friends.findViewById(R.id.viewpager));
        assertSent("/message/fans", "start=0");
        assertTrue(shown(fans, "李女士"));
        assertTrue(shown(fans, "王先生"));
        View add = find(fans, v -> v.getId() == R.id.msg_follow_status && v.isShown());
        add.performClick();
        settle(500);
        assertSent("/doctor/friend", "fid=52");
        assertToast("关注成功");

        tap(root, "linear_soucang");
        Activity likes = next(main);
        View k = likes.getWindow().getDecorView();
        assertSent("/user/user-praise-list", "type=0");
        assertSent("/user/user-praise-list", "type=1");
        assertTrue(shown(k, "赞了你的作品"));
        tapText(k, "小花");
        assertEquals(DoctorBlogDetailImgActivity.class.getName(), shadowOf(likes).getNextStartedActivity().getComponent().getClassName());

        tap(root, "tab_layout_04");
        settle(1500);
        // The new-fans row opens the fans page of the same lists.
        tap(root, "add_fans_layout");
        Activity newFans = next(main);
        assertEquals(1, ((ViewPager) newFans.findViewById(R.id.viewpager)).getCurrentItem());
        tap(root, "interaction_layout");
        Activity talk = next(main);
        View t = talk.getWindow().getDecorView();
        assertSent("/blog/doctor-praise-list", "start=0");
        assertSent("/blog/doctor-comment-list", "start=0");
        assertTrue(shown(t, "张小花"));
        assertTrue(shown(t, "王芳"));
        tapText(t, "评论");
        View comments = current(talk.findViewById(R.id.comment_like_vp));
        assertTrue(shown(comments, "术后可以化妆吗？"));
        // A comment opens its post, ready to answer it.
        tapText(comments, "术后可以化妆吗？");
        Activity post = next(talk);
        assertSent("/blog/get-comment", "blog_id=301", "com_id=94");
        send(comment(post.getWindow().getDecorView(), "dbd_input_et", ""), "可以的");
        assertSent("/blog/put-comment", "blog_id=301", "parent_id=94", "to_uid=2004", "content=可以的");
    }

    @Test
    public void friendSearchAfterLoadMoreStartsFromTheFirstPage() throws Exception {
        login();
        StringBuilder full = new StringBuilder("{\"error\":1,\"errorMsg\":\"ok\",\"data\":[");
        for (int i = 0; i < 20; i++) {
            full.append(i == 0 ? "" : ",").append("{\"fid\":\"").append(100 + i).append("\",\"username\":\"好友").append(i)
                    .append("\",\"last_msg_date\":\"2024-05-29\",\"head_img_url\":\"\",\"is_doctor\":\"0\",\"position\":\"\",\"uid\":\"").append(300 + i).append("\",\"is_huguan\":\"0\"}");
        }
        mServer.answers.put("/message/friends", full.append("]}").toString());
        Activity main = main();
        View root = main.getWindow().getDecorView();
        tap(root, "tab_layout_05");
        settle(1500);
        tap(root, "linear_attention");
        View f = current(next(main).findViewById(R.id.viewpager));
        RecyclerView list = f.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter().getItemCount() == 20, 4000);
        list.scrollToPosition(19);
        settle(300);
        pull(f.findViewById(R.id.refreshLayout), -400);
        assertSent("/message/friends", "start=20");
        until(() -> list.getAdapter().getItemCount() == 40, 4000);
        // A search lists what the server finds, from the first page, in place of the loaded pages.
        mServer.answers.remove("/message/friends");
        ((EditText) f.findViewById(R.id.et_search)).setText("Dr");
        assertSent("/message/friends", "search_name=Dr", "start=0");
        until(() -> list.getAdapter().getItemCount() == 2, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Job 22's rules: following needs a login, and the server's refusal of a follow shows. */
    @Test
    public void followNeedsLoginAndRefusalShows() throws Exception {
        Activity post = Robolectric.buildActivity(DoctorBlogDetailImgActivity.class,
                new android.content.Intent().putExtra("id", "501")).setup().get();
        settle(1500);
        tap(post.getWindow().getDecorView(), "dbd_follow");
        assertEquals(LoginActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        assertNotSent("/doctor/friend");

        login();
        mServer.answers.put("/doctor/friend", "{\"error\":0,\"errorMsg\":\"不能关注自己\"}");
        tap(post.getWindow().getDecorView(), "dbd_follow");
        assertSent("/doctor/friend", "fid=2002");
        assertToast("不能关注自己");
        assertTrue(post.findViewById(R.id.dbd_follow).isShown());
    }

    // ---------------------------------------------------------------------------------------

    private Activity main() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        // Home's popups come with its index answer, whose handler sets the version first.
        until(() -> !MyInfo.get().getCurrentVersion().isEmpty(), 5000);
        return main;
    }

    /** Home's search bar, then a search for key; returns the search screen with its results. */
    private Activity searched(String key) throws Exception {
        Activity main = main();
        tap(main.getWindow().getDecorView(), "search_layout");
        Activity search = next(main);
        enter(search.findViewById(R.id.search_et), key);
        settle(1000);
        return search;
    }

    /** Types text into a field and presses Enter on it. */
    private static void enter(View field, String text) throws InterruptedException {
        ((EditText) field).setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle(800);
    }

    private static void login() {
        MyInfo.get().setUserId("1001");
        MyInfo.get().setLogin(true);
    }

    /** Whether such a text view shows within 4 s of app time, for answers still on their way. */
    private static boolean shown(View root, String text) throws InterruptedException {
        until(() -> showing(root, text), 4000);
        return showing(root, text);
    }

    /** Asserts that the latest toast says text, waiting up to 4 s of app time for it. */
    private static void assertToast(String text) throws InterruptedException {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 4000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View tabs(View root) {
        return root.findViewById(R.id.id_stickynavlayout_indicator);
    }

    /** The like button of the feed card that shows text, once it shows (within 4 s of app time). */
    private static View likeOf(View root, String text) throws InterruptedException {
        until(() -> showing(root, text), 4000);
        View card = shownText(root, text);
        while (card.findViewById(R.id.blog_like_layout) == null) {
            card = (View) card.getParent();
        }
        return card.findViewById(R.id.blog_like_layout);
    }

    /** The page a pager shows: a fragment's view, or a video page by its holder's position. */
    private static View current(View pagerView) {
        ViewPager pager = (ViewPager) pagerView;
        if (pager.getAdapter() instanceof FragmentPagerAdapter) {
            return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        }
        return find(pager, v -> v.getTag() instanceof BlogVideoAdapter.ViewHolder
                && ((BlogVideoAdapter.ViewHolder) v.getTag()).mPosition == pager.getCurrentItem());
    }


    /** Opens post 501 and, from it, the thread of comment 802 with its three replies. */
    private Activity commentThread802() throws Exception {
        Activity post = Robolectric.buildActivity(DoctorBlogDetailImgActivity.class,
                new android.content.Intent().putExtra("id", "501")).setup().get();
        settle(1500);
        tapText(post.getWindow().getDecorView(), "——查看3条回复 >");
        return next(post);
    }

    /** Opens the comment box by tapping the view with that id and sends text from it. */
    private static Dialog comment(View root, String id, String text) throws InterruptedException {
        tap(root, id);
        Dialog box = ShadowDialog.getLatestDialog();
        send(box, text);
        return box;
    }

    private static void send(Dialog box, String text) throws InterruptedException {
        ((EditText) box.findViewById(R.id.dbd_input_et)).setText(text);
        box.findViewById(R.id.dbd_send).performClick();
        settle(800);
    }

    /**
     * Asserts that the server got a request for path with all those form fields, waiting up to
     * 4 s of app time for it, then lets the app handle the answer.
     */
    private void assertSent(String path, String... fields) throws InterruptedException {
        until(() -> logged(path, fields), 4000);
        if (!sent(path, fields)) {
            throw new AssertionError(path + " " + String.join(", ", fields) + " not sent; log: " + mServer.log);
        }
        settle(300);
    }

    private void assertNotSent(String path) {
        for (String line : new ArrayList<>(mServer.log)) {
            assertFalse(line, line.startsWith("POST " + path + " "));
        }
    }
}
