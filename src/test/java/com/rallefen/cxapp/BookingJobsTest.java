/*
 * Robolectric tests, run at a 1600dp screen height, that walk the booking side of the app from
 * where a user starts each job. They cover the Find-doctor tab and its filters; the doctor,
 * institution and project pages; rating; booking and paying a deposit; the combined order list and
 * its order pages; the quick inquiry; the expert chat; and model recruitment. The private helpers
 * open MainActivity or a doctor page with MyInfo's login state set, switch tabs, collect shown
 * texts, pick addresses and photos, and reach list rows. Each test taps views by id name or text,
 * replaces mServer's answer for a path to get a refusal or a changed record, waits for the screen
 * or toast, and asserts on texts, started activities and the requests in mServer.log. Results of
 * started activities are handed back with receiveResult, since the tests carry them between
 * activities themselves.
 */
package com.rallefen.cxapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.activity.LoginActivity;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;
import com.rallefen.cxapp.view.mine.activity.MyCombineOrderActivity;
import com.rallefen.cxapp.view.mall.activity.UpdateAddressActivity;
import com.rallefen.cxapp.view.order.activity.AfterSaleActivity;
import com.rallefen.cxapp.view.order.activity.MyOrderDetailsActivity;
import com.rallefen.cxapp.view.activity.ProjectPayActivity;
import com.rallefen.cxapp.view.chat.MessageChatActivity;
import com.rallefen.cxapp.widget.CallPhoneDialog;
import com.rallefen.cxapp.bean.ProjectAppointmentResultBean;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Group C of the jobs: finding a doctor or project, the doctor and institution pages, bookings,
 * orders, the inquiry form, the expert chat and model recruitment, each run from where the app
 * starts it against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BookingJobsTest extends StandInTest {

    /** MainActivity with the agreement accepted, logged in as user 1001 when login is true. */
    private Activity main(boolean login) throws Exception {
        // Turning the agreement prompt off before MainActivity is built keeps it from opening over
        // the tabs; the settle afterwards gives the start-up requests time to answer before a test
        // taps anything.
        MyInfo.get().setShowAgreement(RuntimeEnvironment.getApplication(), false);
        if (login) {
            MyInfo.get().setUserId("1001");
            MyInfo.get().setLogin(true);
            MyInfo.get().setName("Tester");
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        return main;
    }

    /** Taps a tab of MainActivity and ends the pager's scroll to it, as drawing frames would. */
    private void tab(Activity main, String id) throws Exception {
        tap(main.getWindow().getDecorView(), id);
        ViewPager pager = main.findViewById(R.id.main_view_page);
        pager.computeScroll();
        pager.computeScroll();
        settle(1500);
    }

    private static String text(Activity activity, String id) {
        // The id is looked up by its resource name, so a misspelt name or a view that is not a
        // TextView ends the test with an exception rather than an assertion message.
        return ((TextView) activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()))).getText().toString();
    }

    /** The texts of the shown text views under view, scrolled into sight or not. */
    private static List<String> words(View view) {
        List<String> out = new ArrayList<>();
        // The predicate never reports a match, so find visits every view under view and the
        // callback only collects.
        find(view, v -> {
            // Hidden views and empty texts are left out, so text on a view that is not shown never
            // counts as on screen.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            return false;
        });
        return out;
    }

    /** The doctor's page as a doctor card opens it (doctor 202 of the sample data). */
    private Activity doctorPage(boolean login) throws Exception {
        if (login) {
            MyInfo.get().setUserId("1001");
            MyInfo.get().setLogin(true);
        }
        // The "data" extra carries the doctor id, the same extra a doctor card passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorsCenterActivity.class).putExtra("data", "202");
        Activity doctor = Robolectric.buildActivity(DoctorsCenterActivity.class, intent).setup().get();
        // show runs only after the name appears, that is, after get-doctor-info has answered.
        until(() -> screen(doctor).contains("Dr Wang"), 5000);
        show(doctor);
        return doctor;
    }

    /** On an order's address screen: picks 张小花's address from the address book and saves. */
    private void pickAddressAndSave(Activity address) throws Exception {
        tap(address.getWindow().getDecorView(), "tv_change");
        Activity book = next(address);
        // The wait is on the exact row text, name and phone joined by a full-width comma, as the
        // address book shows it once its list has loaded.
        until(() -> words(book.getWindow().getDecorView()).contains("张小花，13800000001"), 5000);
        tapText(book.getWindow().getDecorView(), "张小花，13800000001");
        // Robolectric does not pass a finished activity's result back by itself, so the address
        // book's result intent is delivered to the address screen against the request it started.
        shadowOf(address).receiveResult(shadowOf(address).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        tap(address.getWindow().getDecorView(), "tv_save");
    }

    /**
     * Taps the add cell of a nine-photo grid, grants the permissions asked for, and answers the
     * picker it opens with count new image files, as a user picking them would.
     */
    private void pickPhotos(Activity activity, ViewGroup grid, int count) throws Exception {
        // Granting storage and camera first keeps the grid from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The add cell is the grid's last child, after any photos already in it.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        settle(300);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker's answer is a "selectItems" list of count file paths.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", photos(count)));
        settle(300);
    }

    /** count new 4×3 pictures, as a user's album holds them. */
    private static ArrayList<String> photos(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Real PNG files are written, so code that decodes or uploads them gets a valid image;
            // each is 4 pixels wide and 3 high, which is where width_heights=[[4,3]] in the
            // inquiry test comes from.
            File file = File.createTempFile("photo" + i, ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
            file.deleteOnExit();
            paths.add(file.getPath());
        }
        return paths;
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only on the target's own class, so a field declared in a
        // superclass is not found and NoSuchFieldException ends the test.
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The row at position of a list, scrolled into place. */
    private static View row(RecyclerView list, int position) throws Exception {
        // The row must be scrolled to and laid out first: findViewHolderForAdapterPosition has no
        // holder for a row that is not laid out, and reading its itemView then fails.
        list.scrollToPosition(position);
        settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the picked photos' upload is done: sent, and its spinner gone with the server's answer. */
    private boolean uploaded() {
        // Both parts are needed: the log line shows the upload was sent, and the latest dialog no
        // longer showing shows its answer has come.
        return loggedContaining("/upload/upload-images") && !ShadowDialog.getLatestDialog().isShowing();
    }

    /** The project order's page for intent, once the server's order is on it. */
    private Activity orderPage(Intent intent) throws Exception {
        Activity order = Robolectric.buildActivity(MyOrderDetailsActivity.class, intent).setup().get();
        // The order number on screen is the sign that the order's answer has been applied.
        until(() -> words(order.getWindow().getDecorView()).contains("订 单 号：CX20240501001"), 5000);
        return order;
    }

    /** The chat server's answers for a new inquiry group: its room and no history yet. */
    private void inquiryRoom(String group) {
        // The group id is the room the chat must open; an empty history list keeps earlier
        // messages out of the texts the tests read.
        mServer.answers.put("/message/get-data", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"groupid\":\"" + group + "\",\"servicegroupid\":\"0\",\"touid\":\"\"}}");
        mServer.answers.put("/message/get-list", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"list\":[]}}");
    }

    private List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    /** Job 23: the Find-doctor tab lists doctors, filters by area, sort, tags and city; top doctors. */
    @Test
    public void findDoctorsWithFiltersCityAndTopList() throws Exception {
        Activity main = main(false);
        View root = main.getWindow().getDecorView();
        // Tab two is Find-doctor; both sample doctors must be listed before any filter is used.
        tab(main, "tab_layout_02");
        until(() -> screen(main).contains("王医生") && screen(main).contains("赵医生"), 5000);
        show(main);
        assertTrue(screen(main).contains("王医生"));
        assertTrue(screen(main).contains("赵医生"));

        // Each filter re-queries /product/project: the area pick sends type 8 with the area's id,
        // the sex filter type 5 once popup_ok confirms it, and the project pick type 2 with the
        // project's id.
        tap(root, "pcd_location_select");
        show(popup());
        tapText(popup(), "东城");
        assertTrue(sentContaining("/product/project", "\"type\":\"8\"", "\"id\":\"101\""));

        tap(root, "pcd_select");
        show(popup());
        tapText(popup(), "女");
        tap(popup(), "popup_ok");
        assertTrue(sentContaining("/product/project", "\"type\":\"5\"", "\"id\":\"2\""));

        tap(root, "pcd_location_project_select");
        show(popup());
        tapText(popup(), "全切双眼皮");
        assertTrue(sentContaining("/product/project", "{\"id\":\"111\",\"type\":\"2\"}"));

        tap(root, "project_division");
        Activity city = next(main);
        until(() -> words(city.getWindow().getDecorView()).contains("北京"), 5000);
        ((EditText) city.findViewById(R.id.pic_city_edit)).setText("广");
        settle(300);
        tapText(city.getWindow().getDecorView(), "广州");
        assertTrue(city.isFinishing());
        // Handing the picker's result back makes the tab query again with the picked city's
        // city_id and city_type and show its name.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertTrue(sentContaining("/product/project", "city_id=440100", "city_type=440000"));
        assertTrue(screen(main).contains("广州"));

        // The top-doctors page loads both sample doctors; tapping a category tab asks again with
        // that category's classify_id.
        tap(root, "find_more_doctor");
        Activity top = next(main);
        until(() -> screen(top).contains("Dr Li") && screen(top).contains("Dr Zhao"), 5000);
        assertTrue(screen(top).contains("Dr Li"));
        assertTrue(screen(top).contains("Dr Zhao"));
        tapText(top.getWindow().getDecorView(), "Eyes");
        assertTrue(sentContaining("/doctor/get-doctor-list", "classify_id=1"));
    }

    /** Job 23: a refused Find-doctor request shows the server's message; the list and filters stay. */
    @Test
    public void findDoctorsRefusalKeepsListAndFilters() throws Exception {
        Activity main = main(false);
        View root = main.getWindow().getDecorView();
        tab(main, "tab_layout_02");
        until(() -> screen(main).contains("王医生"), 5000);
        // The refusal is set after the first list has loaded, so only the filtered query is
        // refused.
        mServer.answers.put("/product/project", "{\"error\":0,\"errorMsg\":\"服务繁忙\"}");
        tap(root, "pcd_location_select");
        tapText(popup(), "东城");
        until(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        // Reopening the area filter still shows the area picked, and the doctors loaded before the
        // refusal stay listed.
        tap(root, "pcd_location_select");
        assertTrue(showing(popup(), "东城"));
        assertTrue(screen(main).contains("王医生"));
    }

    /** Job 24: a doctor card opens the doctor's page: posts, follow, call, photos, chat. */
    @Test
    public void doctorPageFollowsCallsShowsPhotosAndChats() throws Exception {
        // The doctor's posts: an image post with only a video, a video post with only an image.
        mServer.answers.put("/blog/get-blog-list", sample("blog/get-blog-list")
                .replace("\"id\": \"3003\",\n        \"type\": \"2\"", "\"id\": \"3003\",\n        \"type\": \"1\"")
                .replace("\"id\": \"3004\",\n        \"type\": \"3\"", "\"id\": \"3004\",\n        \"type\": \"2\""));
        Activity main = main(true);
        tab(main, "tab_layout_02");
        until(() -> words(main.findViewById(R.id.pcd_doctor_rv)).contains("王医生"), 5000);
        tapText(main.findViewById(R.id.pcd_doctor_rv), "王医生");
        Activity doctor = next(main);
        // The card opens the doctor it lists, 201, and get-doctor-info is asked for that id; the
        // follow, photo and chat requests below carry 202, while the call binding carries 201.
        assertEquals("201", doctor.getIntent().getStringExtra("data"));
        assertTrue(sentContaining("/doctor/get-doctor-info", "doctor_id=201"));
        until(() -> screen(doctor).contains("擅长：Double eyelid  Nose lift"), 5000);
        List<String> texts = screen(doctor);
        assertTrue(texts.containsAll(java.util.Arrays.asList("Dr Wang", "关注", "擅长：Double eyelid  Nose lift")));
        // The project count and the three tabs come from the info answer.
        assertEquals("3个项目", text(doctor, "tv_project_num"));
        String tabs = words(doctor.findViewById(R.id.hd_tb)).toString();
        assertTrue(tabs, tabs.contains("动态") && tabs.contains("收藏") && tabs.contains("喜欢"));
        assertTrue(sentContaining("/blog/get-blog-list", "type=2", "doctor_id=201"));
        View root = doctor.getWindow().getDecorView();
        RecyclerView posts = doctor.findViewById(R.id.id_stickynavlayout_innerscrollview);
        // Four posts are expected; rows 2 and 3 must hide the picture block, and row 0, a post
        // with no media, shows neither player nor cover.
        until(() -> posts.getAdapter().getItemCount() == 4, 5000);
        assertEquals("such a post shows without a picture", View.GONE, row(posts, 2).findViewById(R.id.mc_one_layout).getVisibility());
        assertEquals(View.GONE, row(posts, 3).findViewById(R.id.mc_one_layout).getVisibility());
        View text = row(posts, 0);
        assertFalse("a post without media shows no player or cover", text.findViewById(R.id.mc_video_player).isShown() || text.findViewById(R.id.mc_video_cover).isShown());

        // The server now says the user follows the doctor; the page reloads after the follow.
        mServer.answers.put("/doctor/get-doctor-info", sample("doctor/get-doctor-info").replace("\"guanzhu\":\"0\"", "\"guanzhu\":\"1\""));
        // Following sends /doctor/friend with fid 202, toasts success and reloads the page, whose
        // new answer turns the button into unfollow.
        tap(root, "contact_tv");
        until(() -> screen(doctor).contains("取消关注"), 5000);
        assertTrue(sentContaining("/doctor/friend", "fid=202"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(doctor).contains("取消关注"));

        tap(root, "hd_call_pho");
        // The call dialog opens only after /aliyun-dypls/bind-axn answers, and it shows the number
        // from that answer.
        until(() -> ShadowDialog.getLatestDialog() instanceof CallPhoneDialog, 5000);
        assertTrue(sentContaining("/aliyun-dypls/bind-axn", "touid=201"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        show(dialog);
        assertTrue(texts(dialog, new ArrayList<String>()).toString().contains("17000001234"));
        // The dialog is dismissed so later taps and latest-dialog checks are not made on it.
        ShadowDialog.getLatestDialog().dismiss();

        // The album counter opens the photos page and asks /doctor/user-photo for doctor 202.
        tap(root, "hd_xiangce_sum");
        Activity photos = next(doctor);
        assertTrue(sentContaining("/doctor/user-photo", "doctor_id=202"));

        // Asking the doctor starts the chat with the doctor's id and name as extras.
        tap(root, "ask_doctors_ll");
        Intent chat = shadowOf(doctor).getNextStartedActivity();
        assertEquals("202", chat.getStringExtra("id"));
        assertEquals("Dr Wang", chat.getStringExtra("name"));
    }

    /** Job 24: the comment counter, tapped again, keeps the tab bar on the page it shows (the last). */
    @Test
    public void commentCounterMarksTheTabItShows() throws Exception {
        Activity doctor = doctorPage(false);
        // Two taps on the comment counter leave the pager on page index 2; the tab bar must mark
        // that page, so the first tab's text colour differs from the last's.
        tap(doctor.getWindow().getDecorView(), "comment_sum");
        tap(doctor.getWindow().getDecorView(), "comment_sum");
        assertEquals(2, ((ViewPager) doctor.findViewById(R.id.id_stickynavlayout_viewpager)).getCurrentItem());
        View tabs = doctor.findViewById(R.id.hd_tb);
        assertNotEquals(((TextView) shownText(tabs, "动态")).getCurrentTextColor(), ((TextView) shownText(tabs, "喜欢")).getCurrentTextColor());
    }

    /** Job 25: rating a doctor from the doctor's page, price and content required, one photo. */
    @Test
    public void rateDoctorWithPriceContentScoresAndPhoto() throws Exception {
        Activity doctor = doctorPage(true);
        tap(doctor.getWindow().getDecorView(), "hd_yuyue");
        Activity rate = next(doctor);
        View root = rate.getWindow().getDecorView();
        // The rating screen names the doctor and offers the projects from the doctor's answer.
        assertTrue(screen(rate).containsAll(java.util.Arrays.asList("“Dr Wang”医生为您做了什么项目？", "Double eyelid", "Nose lift")));

        // The checks run price first, then content; each refusal is a toast and the screen stays
        // open.
        tap(root, "publish_comment_submit");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) rate.findViewById(R.id.publish_doctor_comment_price)).setText("3800");
        tap(root, "publish_comment_submit");
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        ((EditText) rate.findViewById(R.id.publish_doctor_comment_content)).setText("Natural result, kind doctor.");
        // Tapping "Nose lift" picks the project sent as product_id 12; four stars show as "4.0分"
        // and go out as item_score 4.0.
        tapText(root, "Nose lift");
        ((RatingBar) rate.findViewById(R.id.publish_comment_project_star)).setRating(4);
        assertEquals("4.0分", text(rate, "project_score"));
        pickPhotos(rate, (ViewGroup) rate.findViewById(R.id.publish_doctor_comment_rv), 1);
        // Submitting uploads the photo under dir doctor first, then sends the comment with the
        // uploaded address in the JSON array img_path, and the screen closes on success.
        tap(root, "publish_comment_submit");
        until(() -> rate.isFinishing(), 5000);
        assertTrue(sentContaining("/upload/upload-images", "dir=doctor"));
        assertTrue(sentContaining("/doctor/put-doctor-comment", "doctor_id=202", "product_id=12", "item_score=4.0", "content=Natural result, kind doctor.", "price=3800", "img_path=[\"http"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isFinishing());
    }

    /** Jobs 23, 24 and 26, their checks: a refused list, a doctor who left no phone, a refused call, a refused institution. */
    @Test
    public void refusedListAndPhoneBranches() throws Exception {
        // A refused list answer with null data must only toast, with nothing else breaking the
        // tab.
        mServer.answers.put("/product/project", "{\"error\":0,\"errorMsg\":\"服务繁忙\",\"data\":null}");
        Activity main = main(false);
        tab(main, "tab_layout_02");
        until(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());

        Activity doctor = doctorPage(false);
        // A binding answer with an empty phone is treated as no number, and the page toasts that
        // the doctor left none; a refused binding after it toasts the server's errorMsg.
        mServer.answers.put("/aliyun-dypls/bind-axn", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"phone\":\"\"}}");
        tap(doctor.getWindow().getDecorView(), "hd_call_pho");
        until(() -> "该医生未留下电话，换种方式联系吧".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("该医生未留下电话，换种方式联系吧", ShadowToast.getTextOfLatestToast());
        mServer.answers.put("/aliyun-dypls/bind-axn", "{\"error\":0,\"errorMsg\":\"号码绑定失败\",\"data\":null}");
        tap(doctor.getWindow().getDecorView(), "hd_call_pho");
        until(() -> "号码绑定失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("号码绑定失败", ShadowToast.getTextOfLatestToast());

        // Job 26: a refused institution page keeps the screen with the server's word.
        mServer.answers.put("/organization/info", "{\"error\":0,\"errorMsg\":\"机构已下线\",\"data\":null}");
        tap(doctor.getWindow().getDecorView(), "dh_location");
        Activity org = next(doctor);
        until(() -> "机构已下线".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("机构已下线", ShadowToast.getTextOfLatestToast());
        assertTrue(!org.isFinishing());
    }

    /** Jobs 24 and 25, their gates: following and rating need login; a doctor with no projects can't be rated. */
    @Test
    public void followAndRatingGates() throws Exception {
        // Logged out, following and rating each start LoginActivity, and no follow request is
        // sent.
        Activity doctor = doctorPage(false);
        View root = doctor.getWindow().getDecorView();
        tap(root, "contact_tv");
        assertEquals(LoginActivity.class.getName(), shadowOf(doctor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!sentContaining("/doctor/friend"));
        tap(root, "hd_yuyue");
        assertEquals(LoginActivity.class.getName(), shadowOf(doctor).getNextStartedActivity().getComponent().getClassName());

        // The regex empties the recommend_project_names array whatever it held, so the logged-in
        // rating tap is refused with the no-projects toast.
        mServer.answers.put("/doctor/get-doctor-info", sample("doctor/get-doctor-info").replaceAll("\"recommend_project_names\":\\[[^\\]]*\\]", "\"recommend_project_names\":[]"));
        doctor = doctorPage(true);
        tap(doctor.getWindow().getDecorView(), "hd_yuyue");
        assertEquals("该医生未设置擅长项目，无法评价", ShadowToast.getTextOfLatestToast());
    }

    /** Job 26: the doctor's institution opens from the doctor page: its facts, doctors and posts. */
    @Test
    public void institutionPageListsDoctorsAndPosts() throws Exception {
        Activity doctor = doctorPage(false);
        tap(doctor.getWindow().getDecorView(), "dh_location");
        Activity org = next(doctor);
        until(() -> words(org.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Sample Clinic", "Dr Zhao")), 5000);
        // The institution page loads its info and its doctor list, both for organization 8.
        assertTrue(sentContaining("/organization/info", "organization_id=8"));
        assertTrue(sentContaining("/organization/get-doctor-list", "organization_id=8"));
        List<String> words = words(org.getWindow().getDecorView());
        assertTrue(words.toString(), words.containsAll(java.util.Arrays.asList("Sample Clinic", "共有2名专家", "ZhejiangHangzhouXihu", "专家列表", "医生说", "Dr Li", "Dr Zhao")));
        tapText(org.findViewById(R.id.id_stickynavlayout_viewpager), "Dr Zhao");
        // Tapping a listed doctor opens that doctor's page with "2004" as its "data" extra.
        assertEquals("2004", shadowOf(org).getNextStartedActivity().getStringExtra("data"));
        // A reload that finds no doctors any more empties the list.
        mServer.answers.put("/organization/get-doctor-list", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"info\":[]}}");
        // A pull down on the refresh layout reloads the list; with the empty answer the earlier
        // rows must go, not stay.
        pull(org.findViewById(R.id.search_result_refreshLayout), 400);
        until(() -> !words(org.findViewById(R.id.id_stickynavlayout_viewpager)).contains("Dr Zhao"), 5000);
        assertFalse(words(org.findViewById(R.id.id_stickynavlayout_viewpager)).contains("Dr Zhao"));
        // Removing the override restores the default doctor list for the rest of the test.
        mServer.answers.remove("/organization/get-doctor-list");

        // The posts tab asks /doctor/get-blog-list for organization 8 with type 2.
        tapText(org.findViewById(R.id.hd_tb), "医生说");
        until(() -> words(org.getWindow().getDecorView()).contains("祛眼袋术后三个月复查。"), 5000);
        assertTrue(sentContaining("/doctor/get-blog-list", "organization_id=8", "type=2"));
        assertTrue(words(org.getWindow().getDecorView()).contains("祛眼袋术后三个月复查。"));
    }

    /** Job 27: a doctor card's bookable project opens its details; a review opens with its replies. */
    @Test
    public void projectDetailsAndReviewWithReply() throws Exception {
        Activity main = main(true);
        tab(main, "tab_layout_02");
        until(() -> words(main.findViewById(R.id.pcd_doctor_rv)).contains("全切双眼皮"), 5000);
        // The card's bookable project opens its details for project 801, which ask for the project
        // and for the first page of its comments, start 0.
        tapText(main.findViewById(R.id.pcd_doctor_rv), "全切双眼皮");
        Activity project = next(main);
        assertTrue(sentContaining("/product/project-info", "project_id=801"));
        assertTrue(sentContaining("/product/get-comment-list", "project_id=801", "start=0"));
        List<String> details = java.util.Arrays.asList("Eyelid", "￥200", "35人预约", "Dr Li", "2条",
                "Very happy with the result.", "Swelling was gone after ten days.", "Nose", "Eye bags");
        until(() -> words(project.getWindow().getDecorView()).containsAll(details), 5000);
        List<String> words = words(project.getWindow().getDecorView());
        assertTrue(words.toString(), words.containsAll(details));

        tap(project.getWindow().getDecorView(), "project_comment_look_all");
        tapText(project.findViewById(R.id.project_comment_all), "Swelling was gone after ten days.");
        Activity review = next(project);
        assertTrue(sentContaining("/bespeak-comment/comment-info", "comment_id=902"));
        View root = review.getWindow().getDecorView();
        until(() -> words(root).containsAll(java.util.Arrays.asList("56人看过", "About a week, then it looked natural.")), 5000);
        assertTrue(words(root).containsAll(java.util.Arrays.asList("56人看过", "How long did the swelling last?", "About a week, then it looked natural.")));

        // The praise count is read before the tap and must be exactly one higher after it, and the
        // praise request names the same comment, 902.
        String praise = text(review, "project_comment_details_praise_num");
        tap(root, "project_comment_praise_layout");
        assertEquals(String.valueOf(Integer.parseInt(praise) + 1), text(review, "project_comment_details_praise_num"));
        assertTrue(sentContaining("/bespeak-comment/bespeak-comment-praise", "comment_id=902"));

        tap(root, "project_comment_details_comment");
        // The reply box is a dialog: an empty send is refused with a toast, and a sent reply shows
        // as the first row of the replies list.
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(input, "find_send");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.wkt_input_dialog)).setText("Thanks, that helps.");
        tap(input, "find_send");
        RecyclerView replies = review.findViewById(R.id.project_comment_details_rv);
        until(() -> words(replies.getChildAt(0)).contains("Thanks, that helps."), 5000);
        assertTrue(sentContaining("/bespeak-comment/bespeak-comment", "comment_id=902", "content=Thanks, that helps."));
        assertTrue(words(replies.getChildAt(0)).contains("Thanks, that helps."));
    }

    /** Job 28: booking a project from its details and paying the deposit; only the test's own WeChat answer says paid. */
    @Test
    public void bookProjectAndPayDeposit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class).putExtra("id", "801");
        Activity project = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        until(() -> words(project.getWindow().getDecorView()).contains("Eyelid"), 5000);
        tap(project.getWindow().getDecorView(), "project_yuyue_tv");
        Activity book = next(project);
        View root = book.getWindow().getDecorView();
        until(() -> words(root).contains("Dr Li  Chief"), 5000);
        // The booking screen's register request goes to another host, which its log line names;
        // the form shows the project, doctor, price and a phone already filled in.
        assertTrue(sentContaining("/bespeak/register", "product_id=801", "(api.booking.example)"));
        assertTrue(words(root).containsAll(java.util.Arrays.asList("Eyelid", "Dr Li  Chief", "￥200", "Quick recovery")));
        assertEquals("13800000001", text(book, "pa_phone_et"));

        // The checks run institution, then date, then name; each refusal is a toast.
        tap(root, "pa_yuyue");
        assertEquals("请选择机构", ShadowToast.getTextOfLatestToast());
        tap(root, "pa_shop");
        show(popup());
        tapText(popup(), "East Clinic");
        tap(root, "pa_yuyue");
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        tap(root, "pa_time_view");
        View calendar = popup();
        tap(calendar, "calendar_right");
        // The date is the 15th of next month: month = today[1] % 12 + 1, and the year goes up only
        // when today is in December, so month 12 gives month 1 of the next year and month 5 gives
        // month 6 of the same year.
        int[] today = com.othershe.calendarview.utils.CalendarUtil.getCurrentDate();
        int month = today[1] % 12 + 1, year = today[0] + (today[1] == 12 ? 1 : 0);
        ViewGroup pages = calendar.findViewById(R.id.calendar_view);
        // Each calendar page is tagged with an int array whose index 1 is its month, so only next
        // month's page gets the tap on "15".
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (((int[]) pages.getChildAt(i).getTag())[1] == month) {
                tapText(pages.getChildAt(i), "15");
            }
        }
        // The picked date shows as year-month-15 with no zero padding.
        assertEquals(year + "-" + month + "-15", text(book, "pa_time_view"));
        ((EditText) book.findViewById(R.id.pa_name_et)).setText(" ");
        tap(root, "pa_yuyue");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) book.findViewById(R.id.pa_name_et)).setText("Xiao Hua");
        ((EditText) book.findViewById(R.id.pa_question_et)).setText("Can I book a weekend?");

        // Four photos picked where three are allowed: the fourth is dropped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = book.findViewById(R.id.pa_pic_rv);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult album = shadowOf(book).getNextStartedActivityForResult();
        // The album screen answers under "album.result", not the "selectItems" key that pickPhotos
        // uses.
        shadowOf(book).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("album.result", photos(4)));
        assertEquals("最多只能上传3张，多余将自动删除", ShadowToast.getTextOfLatestToast());
        // Only photos whose upload has answered go with the order.
        until(() -> uploaded(), 5000);
        assertTrue(sentContaining("/upload/upload-images", "dir=project_appointment"));

        tap(root, "pa_yuyue");
        until(() -> started(ProjectPayActivity.class), 5000);
        assertTrue(sentContaining("/bespeak/create-order", "product_id=801", "organization_id=72", "name=Xiao Hua", "phone_number=13800000001",
                "yuyue_date=" + year + "-" + month + "-15", "question=Can I book a weekend?"));
        // The last create-order line is the one this tap sent; counting "/uploads/" in it checks
        // that exactly three photo paths went with the order, for split cuts a line holding three
        // of them into four parts.
        String order = null;
        for (String line : mServer.log) {
            if (line.contains("/bespeak/create-order")) {
                order = line;
            }
        }
        assertEquals(order, 3, order.split("/uploads/").length - 1);

        Activity pay = next(book);
        View payRoot = pay.getWindow().getDecorView();
        // The pay screen's date and amounts differ from what was typed, so it shows the order from
        // the create-order answer, not the form.
        assertTrue(words(payRoot).containsAll(java.util.Arrays.asList("Eyelid", "Dr Li Chief", "￥200", "￥800", "East Clinic", "2030-7-15")));
        tap(payRoot, "project_pay_pay");
        // With no WeChat app here, choosing WeChat still sends /pay/pay with method wxpay, then
        // toasts that the client is missing.
        until(() -> "您未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(sentContaining("/pay/pay", "typeid=9001", "method=wxpay"));
        assertEquals("您未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Switching to AliPay sends method alipay for the same order, 9001.
        tap(payRoot, "project_pay_ali");
        tap(payRoot, "project_pay_pay");
        assertTrue(sentContaining("/pay/pay", "typeid=9001", "method=alipay"));
        // AliPay's PayTask answers here that the payment failed.
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!pay.isFinishing());

        // WeChat's own answer, as its SDK hands it over: paid.
        PayResp resp = new PayResp();
        // errCode 0 is success; extData carries comma-separated fields the result page shows:
        // order 9001, project name, deposit 200 and booking date.
        resp.errCode = 0;
        resp.extData = "project,9001,Eyelid,200,2030-7-15";
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        // The entry activity finishes and opens the result page, whose order button opens order
        // 9001.
        assertTrue(entry.isFinishing());
        Activity result = next(entry);
        assertTrue(words(result.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("支付方式：微信支付", "项目名称：Eyelid", "预 约 金：200", "预约时间：2030-7-15")));
        tap(result.getWindow().getDecorView(), "project_pay_result_order");
        assertEquals("9001", shadowOf(result).getNextStartedActivity().getStringExtra("id"));
    }

    /** Job 28, its answers: a refused payment, AliPay's PayTask results, WeChat's cancel. */
    @Test
    public void depositPaymentAnswers() throws Exception {
        // The regex cuts the create-order sample down to its "info" object by stripping everything
        // up to "info": and the closing braces at the end, so {"data":{"info":{…}}} leaves {…}.
        // The dot does not match line breaks here, so "info": must come before the sample's first
        // line break.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectPayActivity.class).putExtra("data",
                GsonUtils.toObj(sample("api.booking.example/bespeak/create-order").replaceAll("^.*\"info\":|}}\\s*$", ""),
                        ProjectAppointmentResultBean.ProjectAppointmentResultInfo.class));
        Activity pay = Robolectric.buildActivity(ProjectPayActivity.class, intent).setup().get();
        mServer.answers.put("/pay/pay", "{\"error\":0,\"errorMsg\":\"订单已关闭\",\"data\":null}");
        tap(pay.getWindow().getDecorView(), "project_pay_pay");
        until(() -> "订单已关闭".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());

        // AliPay's PayTask results as PayMoneyUtils hands them to the screen.
        android.os.Handler handler = (android.os.Handler) field(pay, "mHandler");
        java.util.Map<String, String> result = new java.util.HashMap<>();
        result.put("resultStatus", "6001");
        handler.obtainMessage(5, result).sendToTarget();
        settle(100);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        result.put("resultStatus", "9000");
        handler.obtainMessage(5, result).sendToTarget();
        settle(100);
        assertTrue(pay.isFinishing());
        Activity done = next(pay);
        assertTrue(words(done.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("支付方式：支付宝支付", "项目名称：Eyelid")));

        // errCode -2 is WeChat's user cancel: the entry toasts it, reports /pay/send-order-fail
        // for the order id from extData, and starts nothing.
        PayResp resp = new PayResp();
        resp.errCode = -2;
        resp.extData = "project,9001,Eyelid,200,2030-7-15";
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(resp);
        settle(300);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(sentContaining("/pay/send-order-fail", "order_id=9001"));
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
    }

    /** Job 29: the drawer's 我的订单 lists project, goods and beauty orders; cancel, pay, address, detail, search. */
    @Test
    public void combinedOrdersFromTheDrawer() throws Exception {
        Activity main = main(true);
        tab(main, "tab_layout_05");
        View mine = null;
        // The drawer is the view of MainMineFragment, found among MainActivity's support
        // fragments.
        for (android.support.v4.app.Fragment fragment : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.rallefen.cxapp.view.mine.fragment.MainMineFragment) {
                mine = fragment.getView();
            }
        }
        // The drawer's rows answer taps once the user's info is in, which shows the name.
        TextView name = mine.findViewById(R.id.tv_drawer_name);
        until(() -> name.getText().length() > 0, 5000);
        tap(mine, "tv_my_order");
        Activity orders = next(main);
        // The order list opens with service_id "9" and asks /user/bespeak-multi for type 0 from
        // start 0; the rows follow the sample answer, with a beauty package at row 3.
        assertEquals("9", orders.getIntent().getStringExtra("service_id"));
        assertTrue(sentContaining("/user/bespeak-multi", "type=0", "start=0"));
        View root = orders.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) find(root, v -> v instanceof RecyclerView && v.isShown());
        until(() -> words(list).contains("全切双眼皮"), 5000);
        assertTrue(words(list).containsAll(java.util.Arrays.asList("全切双眼皮", "水光针", "补水面膜", "待付款")));
        assertTrue(words(row(list, 3)).contains("皮肤管理套餐"));
        // A refused cancel leaves the booking as it was and shows the server's word.
        mServer.answers.put("/bespeak/del-order", "{\"error\":0,\"errorMsg\":\"预约已无法取消\",\"data\":[]}");
        tap(row(list, 0), "order_cancel");
        // Cancelling asks for confirmation in a dialog first.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消预约");
        until(() -> "预约已无法取消".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("预约已无法取消", ShadowToast.getTextOfLatestToast());
        // The refusal is only toasted, so row 0 keeps its status.
        assertFalse(words(row(list, 0)).contains("已取消"));
        // The row and the toast change on the server's answer.
        mServer.answers.remove("/bespeak/del-order");
        tap(row(list, 0), "order_cancel");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消预约");
        // The accepted cancel sends bespeak_id 85, and row 0 shows the cancelled state only after
        // the answer.
        assertTrue(sentContaining("/bespeak/del-order", "bespeak_id=85"));
        until(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(words(row(list, 0)).contains("已取消"));

        // Row 1's confirm opens the pay screen for that order, with its price and clinic.
        tap(row(list, 1), "order_confirm");
        Activity pay = next(orders);
        assertTrue(words(pay.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("支付订单", "水光针", "￥300", "西城皮肤门诊")));

        // Row 2's address button opens the address screen for order 95, which loads the order's
        // address first; saving the picked address sends order 95 with address 31 and its city.
        tap(row(list, 2), "order_update_address");
        Activity address = next(orders);
        assertTrue(sentContaining("/user/get-order-address", "order_id=95"));
        pickAddressAndSave(address);
        until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(sentContaining("/user/order-address-update", "order_id=95", "address_id=31", "city_name=杭州市"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Row 3 opens the beauty order page for order 97.
        row(list, 3).performClick();
        Activity beauty = next(orders);
        until(() -> words(beauty.getWindow().getDecorView()).contains("MX20240501001"), 5000);
        assertTrue(sentContaining("/user/lighter-order-info", "order_id=97"));
        assertTrue(words(beauty.getWindow().getDecorView()).contains("MX20240501001"));

        // The title image starts the service chat with the agent id "9" and the agent's name.
        tap(root, "title_right_image");
        Intent service = shadowOf(orders).getNextStartedActivity();
        assertEquals("9", service.getStringExtra("id"));
        assertEquals("客服小美", service.getStringExtra("name"));
        tap(root, "order_search");
        Activity search = next(orders);
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("双眼皮");
        // The search runs on the keyboard's search action, not on typing.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        until(() -> words(search.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("全切双眼皮", "水光针")), 5000);
        assertTrue(sentContaining("/user/bespeak_new", "search_name=双眼皮"));
        assertTrue(words(search.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("全切双眼皮", "水光针")));
        // The no-data text must not show beside results.
        assertFalse(words(search.getWindow().getDecorView()).contains("暂无数据"));
    }

    /** Job 29: a refreshed row that was after-sale shows a treated order's review; deleting the only order empties the list. */
    @Test
    public void combinedOrdersFollowTheServersAnswers() throws Exception {
        MyInfo.get().setUserId("1001");
        MyInfo.get().setLogin(true);
        // Paid but still status 1, order 85 offers after-sale in its row.
        String paid = sample("user/bespeak-multi").replace("\"is_paied\": \"0\"", "\"is_paied\": \"1\"");
        mServer.answers.put("/user/bespeak-multi", paid);
        Activity orders = Robolectric.buildActivity(MyCombineOrderActivity.class).setup().get();
        RecyclerView list = (RecyclerView) find(orders.getWindow().getDecorView(), v -> v instanceof RecyclerView && v.isShown());
        until(() -> words(list).contains("申请售后"), 5000);
        // The refreshed answer moves it to status 3, after which row 0 offers diary and review
        // instead.
        mServer.answers.put("/user/bespeak-multi", paid.replace("\"status\": \"1\"", "\"status\": \"3\""));
        // A positive pull on the list's parent refreshes from the top; a negative one, as in the
        // search test, loads more.
        pull((View) list.getParent(), 400);
        answered();
        assertTrue(words(row(list, 0)).containsAll(java.util.Arrays.asList("写日记", "写评价")));

        // With one goods order loaded, deleting it through the more menu and the confirm dialog
        // sends order 95; the list answer is already empty then, so the refresh after the delete
        // leaves no rows.
        mServer.answers.put("/user/bespeak-multi", AccountJobsTest.answer("bespeak-multi-one-goods.json"));
        pull((View) list.getParent(), 400);
        until(() -> list.getAdapter().getItemCount() == 1, 5000);
        mServer.answers.put("/user/bespeak-multi", "{\"error\":\"1\",\"errorMsg\":\"\",\"data\":{\"list\":[]}}");
        mServer.answers.put("/user/delete-order", "{\"error\":1,\"errorMsg\":\"已删除\",\"data\":[]}");
        tap(row(list, 0), "order_more");
        tapText(popup(), "删除");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertTrue(sentContaining("/user/delete-order", "order_id=95"));
        answered();
        assertFalse(words(list).contains("补水面膜"));
    }

    /** Job 29: a new order search after more results were loaded asks for its first page. */
    @Test
    public void newOrderSearchAfterLoadingMoreStartsAtTheTop() throws Exception {
        MyInfo.get().setUserId("1001");
        MyInfo.get().setLogin(true);
        Activity search = Robolectric.buildActivity(com.rallefen.cxapp.view.order.activity.MyOrderSearchActivity.class).setup().get();
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("双眼皮");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        until(() -> words(search.getWindow().getDecorView()).contains("全切双眼皮"), 5000);
        // Loading more asks from start 10; a new keyword after that must start again at 0.
        pull(search.findViewById(R.id.search_result_refreshLayout), -400);
        assertTrue(sentContaining("/user/bespeak_new", "start=10", "search_name=双眼皮"));
        edit.setText("水光针");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        until(() -> last("/user/bespeak_new").contains("search_name=水光针"), 5000);
        assertTrue(last("/user/bespeak_new"), last("/user/bespeak_new").contains("start=0"));
    }

    /** Job 29: a beauty order whose goods list is empty still opens; a refused one leaves the service chat shut. */
    @Test
    public void beautyOrderWithoutGoodsOrRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.rallefen.cxapp.view.order.activity.MyMeixueOrderDetailActivity.class).putExtra("id", "97");
        // The regex empties order_detail: it matches lazily, across lines, from the key to the
        // first line holding three spaces and a closing bracket.
        mServer.answers.put("/user/lighter-order-info", sample("user/lighter-order-info").replaceAll("(?s)\"order_detail\": \\[.*?\\n   \\],", "\"order_detail\": [],"));
        Activity beauty = Robolectric.buildActivity(com.rallefen.cxapp.view.order.activity.MyMeixueOrderDetailActivity.class, intent).setup().get();
        until(() -> words(beauty.getWindow().getDecorView()).contains("美学馆"), 5000);
        answered();
        assertTrue(words(beauty.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("美学馆", "待付款")));

        // A refused order page toasts, and its service button starts nothing.
        mServer.answers.put("/user/lighter-order-info", "{\"error\":0,\"errorMsg\":\"订单不存在\",\"data\":null}");
        Activity refused = Robolectric.buildActivity(com.rallefen.cxapp.view.order.activity.MyMeixueOrderDetailActivity.class, intent).setup().get();
        until(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()), 5000);
        tap(refused.getWindow().getDecorView(), "title_right_image");
        assertEquals(null, shadowOf(refused).getNextStartedActivity());
    }

    /** Job 29: with the order's address refused, a picked address is not sent without it. */
    @Test
    public void refusedOrderAddressIsNotUpdated() throws Exception {
        mServer.answers.put("/user/get-order-address", "{\"error\":0,\"errorMsg\":\"订单地址不可修改\",\"data\":null}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateAddressActivity.class).putExtra("order_id", "95");
        Activity address = Robolectric.buildActivity(UpdateAddressActivity.class, intent).setup().get();
        until(() -> "订单地址不可修改".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("订单地址不可修改", ShadowToast.getTextOfLatestToast());
        // The order's address load was refused, so saving a picked address sends no update.
        pickAddressAndSave(address);
        answered();
        assertFalse(logged("/user/order-address-update"));
    }

    /** Job 30: an order row opens the project order; map, calls; a paid order's code and refund (the test's own answers). */
    @Test
    public void projectOrderDetailCodeAndRefund() throws Exception {
        MyInfo.get().setUserId("1001");
        MyInfo.get().setLogin(true);
        Activity orders = Robolectric.buildActivity(MyCombineOrderActivity.class).setup().get();
        RecyclerView list = (RecyclerView) find(orders.getWindow().getDecorView(), v -> v instanceof RecyclerView && v.isShown());
        until(() -> words(list).contains("全切双眼皮"), 5000);
        // Row 0 opens the project order for booking 85; while unpaid, neither the refund nor the
        // redeem code is shown.
        row(list, 0).performClick();
        Activity order = next(orders);
        View root = order.getWindow().getDecorView();
        until(() -> words(root).contains("订单状态：待付款"), 5000);
        assertTrue(sentContaining("/user/bespeak-info", "bespeak_id=85"));
        assertTrue(words(root).containsAll(java.util.Arrays.asList("全切双眼皮", "机构名称：星光医院", "订 单 号：CX20240501001", "订单状态：待付款")));
        assertTrue(!order.findViewById(R.id.after_sale).isShown() && !order.findViewById(R.id.order_qr_code).isShown());

        // The shop address starts the map with the clinic's latitude and name, and the doctor call
        // goes through the same number binding as the doctor page.
        tap(root, "mod_shop_address");
        Intent map = shadowOf(order).getNextStartedActivity();
        assertEquals("30.27", map.getStringExtra("lat"));
        assertEquals("星光医院", map.getStringExtra("name"));
        tap(root, "call_phone_doctor");
        until(() -> ShadowDialog.getLatestDialog() instanceof CallPhoneDialog, 5000);
        assertTrue(sentContaining("/aliyun-dypls/bind-axn", "touid=201"));
        assertTrue(words(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("17000001234"));
        ShadowDialog.getLatestDialog().dismiss();

        // The server says the order is paid and ready to redeem.
        String paid = sample("user/bespeak-info").replace("\"is_paied\": \"0\"", "\"is_paied\": \"1\"");
        // Paid and at status 7, the order shows the redeem-code button, and the code popup shows
        // the code from /hexiao/hexiao-code for order 85, type 1.
        mServer.answers.put("/user/bespeak-info", paid.replace("\"status\": \"1\"", "\"status\": \"7\""));
        mServer.answers.put("/hexiao/hexiao-code", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"info\":{\"code_path\":\"\",\"code\":\"8812 3456\"}}}");
        // A new order screen is built from the same intent so the changed answer is read.
        order = orderPage(order.getIntent());
        tap(order.getWindow().getDecorView(), "order_qr_code");
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000);
        assertTrue(sentContaining("/hexiao/hexiao-code", "order_id=85", "type=1"));
        assertEquals("8812 3456", ((TextView) popup().findViewById(R.id.window_qr_code_number)).getText().toString());

        // Paid and waiting for treatment: a refund can be asked for.
        mServer.answers.put("/user/bespeak-info", paid.replace("\"status\": \"1\"", "\"status\": \"2\""));
        order = orderPage(order.getIntent());
        // The refund form shows the price ￥500 and needs a reason; the tapped reason goes out as
        // refund_type 3 with refund_money 500 and the typed remark.
        tap(order.getWindow().getDecorView(), "after_sale");
        Activity refund = next(order);
        View form = refund.getWindow().getDecorView();
        assertTrue(words(form).containsAll(java.util.Arrays.asList("全切双眼皮", "￥500", "计划有变，不需要了")));
        tap(form, "after_sale_confirm");
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        tapText(form, "计划有变，不需要了");
        ((EditText) refund.findViewById(R.id.edit_content)).setText("Schedule changed");
        tap(form, "after_sale_confirm");
        until(() -> words(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("申请退款成功，医生同意退款后，1-3个工作日内到账"), 5000);
        assertTrue(sentContaining("/bespeak/bespeak-refund", "order_id=85", "refund_type=3", "refund_money=500", "refund_remark=Schedule changed"));
        View done = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(words(done).contains("申请退款成功，医生同意退款后，1-3个工作日内到账"));
        // Confirming the success dialog starts the combined order list.
        tapText(done, "确认");
        assertEquals(MyCombineOrderActivity.class.getName(), shadowOf(refund).getNextStartedActivity().getComponent().getClassName());

        // The user leaves the form before the server's answer: the answer opens no dialog on the closed screen.
        ActivityController<AfterSaleActivity> left = Robolectric.buildActivity(AfterSaleActivity.class, refund.getIntent()).setup();
        tapText(left.get().getWindow().getDecorView(), "计划有变，不需要了");
        // The log is cleared so the check below sees only this screen's request.
        mServer.log.clear();
        left.get().findViewById(R.id.after_sale_confirm).performClick();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        assertTrue(sentContaining("/bespeak/bespeak-refund", "order_id=85"));
        answered();
        // The latest dialog is still the earlier success dialog, so the answer to the closed
        // screen's request opened none.
        assertEquals(done, ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Job 31: a treated order's rows open the diary and the review; a refused review shows the server's word. */
    @Test
    public void diaryAndReviewFromATreatedOrder() throws Exception {
        MyInfo.get().setUserId("1001");
        MyInfo.get().setLogin(true);
        // The server says order 85 was paid and treated, with no review or diary yet.
        mServer.answers.put("/user/bespeak-multi", sample("user/bespeak-multi").replace("\"is_paied\": \"0\"", "\"is_paied\": \"1\"")
                .replace("\"status\": \"1\"", "\"status\": \"3\"").replace("\"status_name\": \"待付款\"", "\"status_name\": \"已完成\""));
        Activity orders = Robolectric.buildActivity(MyCombineOrderActivity.class).setup().get();
        RecyclerView list = (RecyclerView) find(orders.getWindow().getDecorView(), v -> v instanceof RecyclerView && v.isShown());
        until(() -> words(list).contains("已完成"), 5000);
        assertTrue(words(row(list, 0)).containsAll(java.util.Arrays.asList("已完成", "写日记", "写评价")));

        // Writing a diary uploads the two photos under dir user and sends them with the text as
        // type 1 for booking 85, under the key bespoke_id; the screen finishes on success.
        tapText(row(list, 0), "写日记");
        Activity diary = next(orders);
        assertTrue(words(diary.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("全切双眼皮", "王医生  主治医师")));
        ((EditText) diary.findViewById(R.id.publish_case_content)).setText("Day 7: swelling almost gone.");
        pickPhotos(diary, (ViewGroup) diary.findViewById(R.id.publish_case_rv), 2);
        tap(diary.getWindow().getDecorView(), "publish_case_submit");
        until(() -> diary.isFinishing(), 5000);
        assertTrue(sentContaining("/upload/upload-images", "dir=user"));
        assertTrue(sentContaining("/user/bespeak-contrast", "bespoke_id=85", "intro=Day 7: swelling almost gone.", "type=1", "img_path=[\"http"));
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(diary.isFinishing());

        tapText(row(list, 0), "写评价");
        Activity review = next(orders);
        View root = review.getWindow().getDecorView();
        ((EditText) review.findViewById(R.id.publish_comment_et)).setText("Careful doctor, natural result.");
        ((RatingBar) review.findViewById(R.id.publish_comment_doctor_star)).setRating(5);
        // A refused review is toasted and the screen stays, so the same form is sent again once
        // the override is removed.
        mServer.answers.put("/user/bespeak-comment", "{\"error\":0,\"errorMsg\":\"评价内容包含敏感词\",\"data\":[]}");
        tap(root, "publish_comment_submit");
        until(() -> "评价内容包含敏感词".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("评价内容包含敏感词", ShadowToast.getTextOfLatestToast());
        mServer.answers.remove("/user/bespeak-comment");
        tap(root, "publish_comment_submit");
        until(() -> review.isFinishing(), 5000);
        // Five stars go out as doctor_score 5.0.
        assertTrue(sentContaining("/user/bespeak-comment", "bespeak_id=85", "content=Careful doctor, natural result.", "doctor_score=5.0"));
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
    }

    /** Job 32: the Find-doctor tab's quick inquiry: a project, a front photo, the wish; it ends in the chat. */
    @Test
    public void quickInquiryEndsInTheChat() throws Exception {
        // The room is set before the chat opens, so the chat opens group g701.
        inquiryRoom("g701");
        Activity main = main(true);
        tab(main, "tab_layout_02");
        tap(main.getWindow().getDecorView(), "main_service_fast");
        Activity pick = next(main);
        View root = pick.getWindow().getDecorView();
        // Picking a project and going on opens the form for project 111.
        until(() -> words(pick.findViewById(R.id.order_project_layout)).contains("全切双眼皮"), 5000);
        tapText(pick.findViewById(R.id.order_project_layout), "全切双眼皮");
        tap(root, "order_next_tv");
        Activity form = next(pick);
        assertEquals("111", form.getIntent().getStringExtra("project_id"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The front-photo slot opens the album screen, answered under "album.result"; the upload
        // sends the picture's 4×3 size.
        tap(form.getWindow().getDecorView(), "from_img_zhengmian_layout");
        ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("album.result", photos(1)));
        until(() -> uploaded(), 5000);
        assertTrue(sentContaining("/upload/upload-images", "dir=inquiry", "width_heights=[[4,3]]"));

        EditText content = form.findViewById(R.id.content);
        // Blank content is refused; a real wish is sent with the project as classify_id and the
        // uploaded image.
        content.setText("  ");
        tap(form.getWindow().getDecorView(), "submit");
        assertEquals("请输入您的改善需求！", ShadowToast.getTextOfLatestToast());
        content.setText("Eyelids look tired; want a natural double eyelid.");
        tap(form.getWindow().getDecorView(), "submit");
        until(() -> started(MessageChatActivity.class), 5000);
        assertTrue(sentContaining("/inquiry-doctor/add-inquiry", "classify_id=111", "content=Eyelids look tired; want a natural double eyelid.", "image=http", "width_heights=[[4,3]]"));
        assertEquals("提交成功，医生会尽快回复您", ShadowToast.getTextOfLatestToast());
        // On success both the picker and the form finish, and the chat opens for the group from
        // /message/get-data with the quick-inquiry title and the consent link.
        assertTrue(form.isFinishing() && pick.isFinishing());
        Activity chat = next(form);
        assertEquals("g701", chat.getIntent().getStringExtra("id"));
        until(() -> words(chat.getWindow().getDecorView()).toString().contains("《知情同意书》"), 5000);
        assertTrue(words(chat.getWindow().getDecorView()).toString(), words(chat.getWindow().getDecorView()).contains("极速问诊"));
        assertTrue(words(chat.getWindow().getDecorView()).toString().contains("《知情同意书》"));
    }

    /** Job 32: a video recorded for the inquiry by a capture app that answers without a data URI is uploaded from its file. */
    @Test
    public void quickInquiryVideoRecordedWithoutADataUri() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.rallefen.cxapp.view.order.activity.InquiryOrderFromActivity.class).putExtra("project_id", "111");
        Activity form = Robolectric.buildActivity(com.rallefen.cxapp.view.order.activity.InquiryOrderFromActivity.class, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.rallefen.cxapp.view.chat.recordvideo.PermissionsActivity.PERMISSIONS);
        tap(form.getWindow().getDecorView(), "from_img_video_layout");
        tapText(popup(), "录视频");
        Intent camera = shadowOf(form).getNextStartedActivity();
        // The capture answer is an empty intent, with no data URI, yet an .mp4 upload must still
        // go out.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertTrue(sentContaining("/upload/upload-video", "dir=inquiry", ".mp4"));
    }

    /** Job 33: 快速问专家 opens the scripted chat; empty answers are refused; the confirmed inquiry goes to the group. */
    @Test
    public void askAnExpertScriptedChat() throws Exception {
        inquiryRoom("g700");
        Activity main = main(true);
        tab(main, "tab_layout_02");
        tap(main.getWindow().getDecorView(), "main_service_chat");
        // The chat opens after /inquiry-doctor/index answers, and the assistant's first questions
        // must show.
        until(() -> started(MessageChatActivity.class), 5000);
        assertTrue(sentContaining("/inquiry-doctor/index"));
        Activity chat = next(main);
        View root = chat.getWindow().getDecorView();
        until(() -> words(root).contains("您想改善哪个部位？"), 5000);
        assertTrue(words(root).toString(), words(root).containsAll(java.util.Arrays.asList("快速问专家", "您好，我是小助手，先了解一下您的情况。", "您想改善哪个部位？")));

        EditText answer = chat.findViewById(R.id.inquiry_edit_text);
        // An empty send is refused; then the area, wish and name are typed and sex and age picked
        // from popups, after which the summary line joins name, age and sex.
        tap(root, "inquiry_emotion_send");
        assertEquals("请输入信息后再发送", ShadowToast.getTextOfLatestToast());
        for (String text : new String[]{"眼部", "想做自然的双眼皮", "Amy"}) {
            answer.setText(text);
            tap(root, "inquiry_emotion_send");
            settle(1000);
        }
        show(popup());
        tapText(popup(), "女");
        settle(1200);
        show(popup());
        tapText(popup(), "25岁");
        settle(1200);
        show(chat);
        List<String> words = words(root);
        assertTrue(words.toString(), words.contains("您的年龄？") && words.toString().contains("Amy 25岁 女") && words.toString().contains("想做自然的双眼皮"));

        // An expert in the group receives the confirmed inquiry; the normal input takes over.
        List<String> got = java.util.Collections.synchronizedList(new ArrayList<String>());
        // The expert connects to the chat socket at the port after mServer's, binds as user 3003
        // and joins group g700, the room set above.
        org.java_websocket.client.WebSocketClient expert = new org.java_websocket.client.WebSocketClient(
                java.net.URI.create("ws://127.0.0.1:" + (mServer.port() + 1) + "/imwss")) {
            public void onOpen(org.java_websocket.handshake.ServerHandshake handshake) {
                send("{\"type\":\"bind\",\"uid\":\"3003\"}");
                send("{\"type\":\"join\",\"user_id\":\"3003\",\"groupid\":\"g700\"}");
                // Answered only after the join before it: the expert is in the group then.
                send("{\"type\":\"ping\"}");
            }

            public void onMessage(String message) {
                got.add(message);
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError(Exception e) {
            }
        };
        expert.connectBlocking();
        // Confirming waits for the ping's echo, which puts the expert in the group, and for user
        // 1001 to be bound.
        until(() -> got.contains("{\"type\":\"ping\"}") && bound("1001"), 5000);
        tapText(root, "确认");
        // Confirming sends the inquiry to the group with affirm_zixun_status "2", and the chat
        // swaps the scripted input for the normal text input.
        until(() -> got.toString().contains("\"affirm_zixun_status\":\"2\""), 5000);
        assertTrue(got.toString(), got.toString().contains("Amy 25岁 女") && got.toString().contains("\"affirm_zixun_status\":\"2\""));
        assertTrue(!chat.findViewById(R.id.chat_bottom_inquiry_layout).isShown() && chat.findViewById(R.id.edit_text).isShown());
        expert.closeBlocking();
    }

    /** Job 34: model recruitment from the Find-doctor tab: the offers, an application with its checks, my applications. */
    @Test
    public void modelRecruitmentApplication() throws Exception {
        Activity main = main(true);
        tab(main, "tab_layout_02");
        tap(main.getWindow().getDecorView(), "main_model_recruit");
        Activity recruit = next(main);
        View root = recruit.getWindow().getDecorView();
        until(() -> words(root).containsAll(java.util.Arrays.asList("Nose models wanted", "Nose")), 5000);
        // The recruitment page asks from start 0; tapping a category asks again with classify_id
        // 12.
        assertTrue(sentContaining("/mods/index", "start=0"));
        assertTrue(words(root).containsAll(java.util.Arrays.asList("Dr Wang", "Looking for eyelid models", "Dr Zhao", "Nose models wanted", "Eyes", "Nose")));
        tapText(root, "Nose");
        assertTrue(sentContaining("/mods/index", "classify_id=12"));

        RecyclerView offers = recruit.findViewById(R.id.rv_personage_info);
        // Row 1's consult and fill-info buttons open the form for model 62.
        tap(row(offers, 1), "tv_consult");
        tap(popup(), "tv_fill_info");
        Activity form = next(recruit);
        View page = form.getWindow().getDecorView();
        assertEquals("62", form.getIntent().getStringExtra("model_id"));

        // The checks run project, age, situation, then photos; each refusal is a toast.
        tap(page, "tv_submit_consult");
        assertEquals("请选择手术项目", ShadowToast.getTextOfLatestToast());
        tap(page, "select_operation_project");
        tapText(popup(), "Nose tip");
        tap(popup(), "tv_ok");
        // Each field is edited in its own editor screen, saved with its title button and handed
        // back with receiveResult; an age of 9 is refused until it is changed to 24.
        String[][] fields = {{"edit_name", "Li Na"}, {"edit_age", "9"}, {"edit_tel", "13900001111"}};
        for (String[] field : fields) {
            tap(page, field[0]);
            Activity editor = next(form);
            ((EditText) editor.findViewById(R.id.edit_info_et)).setText(field[1]);
            tap(editor.getWindow().getDecorView(), "title_right_tv");
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        }
        tap(page, "tv_submit_consult");
        assertEquals("年龄不符合", ShadowToast.getTextOfLatestToast());
        tap(page, "edit_age");
        Activity editor = next(form);
        ((EditText) editor.findViewById(R.id.edit_info_et)).setText("24");
        tap(editor.getWindow().getDecorView(), "title_right_tv");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // rb_woman and rb_no go out as sex 1 and is_plastic 0.
        tap(page, "rb_woman");
        tap(page, "rb_no");
        tap(page, "tv_submit_consult");
        assertEquals("个人情况叙述不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_personage_situation)).setText("No surgery before; nose bridge is low.");
        // Three photos are refused; the form needs four.
        pickPhotos(form, (ViewGroup) form.findViewById(R.id.ccrsnpl_model_pic_rv), 3);
        tap(page, "tv_submit_consult");
        assertEquals("请选择四张图片", ShadowToast.getTextOfLatestToast());
        // After the second pick the form is sent: the photos upload under dir mods-recruit,
        // /mods/fill-msg carries the fields and image paths, and the popup's ask-doctor button
        // starts a chat for model 62.
        pickPhotos(form, (ViewGroup) form.findViewById(R.id.ccrsnpl_model_pic_rv), 4);
        tap(page, "tv_submit_consult");
        until(() -> popup().findViewById(R.id.tv_ask_doctor) != null, 5000);
        assertTrue(sentContaining("/upload/upload-images", "dir=mods-recruit"));
        assertTrue(sentContaining("/mods/fill-msg", "project_id=13", "name=Li Na", "age=24", "sex=1", "phone=13900001111", "is_plastic=0", "model_id=62",
                "message=No surgery before; nose bridge is low.", "image_path=http"));
        tap(popup(), "tv_ask_doctor");
        assertEquals("62", shadowOf(form).getNextStartedActivity().getStringExtra("id"));

        // My applications lists the user's applications, each with its state.
        tap(root, "title_right_tv");
        Activity mine = next(recruit);
        until(() -> words(mine.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Li Na-手术模特招募", "Accepted")), 5000);
        assertTrue(sentContaining("/mods-publish/apply-list"));
        assertTrue(words(mine.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Han Mei-手术模特招募", "Under review", "Li Na-手术模特招募", "Accepted")));
    }

    /** Job 34, an application changed from my applications: the sex and surgery history it was loaded with are the ones saved. */
    @Test
    public void changedApplicationKeepsItsLoadedAnswers() throws Exception {
        // The loaded application changes to sex 2, shown as "男", and is_plastic 1, shown as "是",
        // with four stored image paths; the update must send back these loaded values and the
        // paths as they came.
        mServer.answers.put("/mods/mods-info", sample("mods/mods-info").replace("\"sex\":1", "\"sex\":2").replace("\"is_plastic\":0", "\"is_plastic\":1")
                .replace("\"image_path\":\"|\"", "\"image_path\":\"/mods/1.jpg|/mods/2.jpg|/mods/3.jpg|/mods/4.jpg\""));
        mServer.answers.put("/mods/up-msg", "{\"error\":1,\"errorMsg\":\"\",\"data\":[]}");
        Activity main = main(true);
        tab(main, "tab_layout_02");
        tap(main.getWindow().getDecorView(), "main_model_recruit");
        Activity recruit = next(main);
        tap(recruit.getWindow().getDecorView(), "title_right_tv");
        Activity mine = next(recruit);
        tapText(mine.getWindow().getDecorView(), "查看详情");
        Activity form = next(mine);
        View page = form.getWindow().getDecorView();
        until(() -> words(page).containsAll(java.util.Arrays.asList("Han Mei", "男", "是")), 5000);
        // After the two taps, the update must carry mods_id 61 and the loaded answers, and the
        // form finishes with the success toast.
        tap(page, "tv_submit_consult");
        tap(page, "tv_submit_consult");
        assertTrue(sent("/mods/up-msg", "mods_id=61", "sex=2", "is_plastic=1", "image_path=/mods/1.jpg|/mods/2.jpg|/mods/3.jpg|/mods/4.jpg"));
        until(() -> form.isFinishing(), 5000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** The Find-doctor tab's model recruitment, expert chat and quick inquiry ask a logged-out user to log in. */
    @Test
    public void findDoctorTabEntriesNeedLogin() throws Exception {
        Activity main = main(false);
        tab(main, "tab_layout_02");
        // Each entry, tapped while logged out, starts LoginActivity, and the expert chat's
        // /inquiry-doctor/index request is never sent.
        for (String entry : new String[]{"main_model_recruit", "main_service_chat", "main_service_fast"}) {
            tap(main.getWindow().getDecorView(), entry);
            assertEquals(entry, LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(!sentContaining("/inquiry-doctor/index"));
    }
}
