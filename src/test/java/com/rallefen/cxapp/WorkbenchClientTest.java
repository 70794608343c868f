/*
 * Drives the doctor's workbench screens end to end under Robolectric. Every test begins with
 * loginDoctor, then reaches a screen from the side drawer, the Messages tab or a launcher shortcut
 * and taps through it as a user would. The mock server in mServer gives a canned answer per path.
 * A test puts an entry in mServer.answers to force a refusal or an empty list, and removes it to
 * return the path to its usual answer. What the app posted is then checked in mServer.log through
 * sent and last. Validation is tested by submitting with a field still empty and reading the
 * latest toast, so fields are filled in the order each screen checks them.
 */
package com.rallefen.cxapp;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import com.suke.widget.SwitchButton;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.DoctorAppointmentTwoActivity;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.client.activity.SuifangAllActivity;
import com.rallefen.cxapp.widget.ListDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 58-65 of the doctor's workbench: bookings, patient orders, institutions, projects,
 * assistants, customers, medical records and follow-ups, each from its side-drawer row.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchClientTest extends WorkbenchTest {

    /**
     * Books an operating room: institution, department and a two-slot range on the first screen,
     * then patient, lab test, project, anaesthesia and supplies; the order summary follows and its
     * institution opens on the map. Each missing field is named in turn.
     */
    @Test
    public void doctorBooksAnOperatingRoom() throws Exception {
        loginDoctor();
        // The booking row's tap starts the first booking screen, which next takes from the main
        // activity; the same drawer-then-next pattern opens each workbench screen below.
        Activity main = drawer("tv_enjoy_operating_room");
        Activity one = next(main);
        View root = one.getWindow().getDecorView();
        // Next is tapped before anything is chosen, so the first check on this screen, the missing
        // institution, must be the toast read at once.
        tap(root, "doctor_app_next");
        assertEquals("请选择预约机构", ShadowToast.getTextOfLatestToast());
        // The institutions come with the slots, in /bespoke/index's answer; before it the row offers to add one.
        until(() -> showing(root, "09:00"), 5000);
        // Row 1 of the institution popup is the institution whose shop_id 6 the slot request and
        // the final submit later carry.
        tap(root, "doctor_app_shop");
        tapRow(popup(), "popup_rv", 1);
        tap(root, "doctor_app_next");
        assertEquals("请选择所属科室", ShadowToast.getTextOfLatestToast());
        // With the institution set, the department is the next missing field; the popup row is
        // picked by its visible text.
        tap(root, "doctor_app_class");
        tapText(popup(), "Eyelid room");
        // A single slot is not a range: next is refused until a second slot closes it, here giving
        // 09:00 to 10:00.
        tapText(root, "09:00");
        tap(root, "doctor_app_next");
        assertEquals("请选择完整时间段", ShadowToast.getTextOfLatestToast());
        tapText(root, "10:00");
        tap(root, "doctor_app_next");
        // The second screen is taken only after the range is complete, since next refuses to start
        // it before.
        Activity two = next(one);
        View form = two.getWindow().getDecorView();
        // The fee line appears only once the slot request's answer has arrived, so the wait makes
        // the body check below safe.
        until(() -> showing(form, "基础服务费：100"), 5000);
        // The slot request is checked as JSON text, with quoted keys and values, unlike the
        // form-encoded submit further down.
        assertTrue(sent("/bespoke/bespeak").contains("\"start_time\":\"09:00\"") && sent("/bespoke/bespeak").contains("\"shop_id\":\"6\""));

        // The submit checks run name, phone, project and then anaesthesia; each toast is read
        // right after its tap with no wait, so these checks must stay on the main thread.
        tap(form, "doctor_app_2_submit");
        assertEquals("请输入患者姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.doctor_app_2_name)).setText("李梅");
        tap(form, "doctor_app_2_submit");
        assertEquals("请输入患者电话", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.doctor_app_2_phone)).setText("13900001111");
        tap(form, "doctor_app_2_submit");
        assertEquals("请选择手术项目", ShadowToast.getTextOfLatestToast());
        // The lab test is chosen before the project; the project check below only passes once the
        // project itself is picked.
        tap(form, "doctor_app_2_huayan");
        tapText(popup(), "平台化验（医生付费）");
        tap(form, "doctor_app_2_project");
        // The project popup is given a second before its row is picked by text.
        settle(1000);
        tapText(popup(), "全切双眼皮");
        tap(form, "doctor_app_2_submit");
        assertEquals("请选择麻醉类型", ShadowToast.getTextOfLatestToast());
        tap(form, "doctor_app_2_mazui_type");
        // The anaesthesia popup is looked up by the text of the option it must hold, so the tap
        // lands on that popup and not an earlier one.
        tapText(popup("静脉麻醉 ￥:300"), "静脉麻醉 ￥:300");
        tap(form, "doctor_app_2_haocai");
        // The supplies list is the lv_children list inside the popup that holds the named supply.
        ListView supplies = popup("射频仪").findViewById(R.id.lv_children);
        // tv_jia on the first supply row is tapped twice before tv_diss closes the popup; the
        // total checked next depends on both taps.
        tap(supplies.getChildAt(0), "tv_jia");
        tap(supplies.getChildAt(0), "tv_jia");
        tap(popup(), "tv_diss");
        // After the anaesthesia option and the two supply taps, the form must show ￥700.0.
        assertTrue(shows(form, "￥700.0"));
        // This answer has error 0 and only a message, which the app shows as a toast and treats as
        // a refusal, so the form stays open for another try.
        mServer.answers.put("/bespoke/handel-bespeak", "{\"error\":0,\"errorMsg\":\"该时段已被预约\"}");
        tap(form, "doctor_app_2_submit");
        until(() -> "该时段已被预约".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("该时段已被预约", ShadowToast.getTextOfLatestToast());
        // Removing the override returns the path to its usual answer, so the same form can be
        // submitted again without refilling it.
        mServer.answers.remove("/bespoke/handel-bespeak");
        tap(form, "doctor_app_2_submit");
        // The submit is form-encoded; organization_id 6 repeats the shop_id sent from the first
        // screen, and name and phone are those typed above.
        String sent = sent("/bespoke/handel-bespeak");
        assertTrue(sent, sent.contains("patient_name=李梅") && sent.contains("patient_telphone=13900001111") && sent.contains("topbar_test=2")
                && sent.contains("topbar_project=111") && sent.contains("topbar_surgical=32") && sent.contains("organization_id=6"));
        // The payment screen starts only once the submit's answer is in, so the test waits for a
        // started activity before taking it.
        until(() -> shadowOf(two).peekNextStartedActivity() != null, 5000);
        Activity pay = next(two);
        // The order number shown comes from the submit's answer, and the notice request must carry
        // that order's id, 8801.
        assertTrue(shows(pay.getWindow().getDecorView(), "订 单 号：BK20240601001"));
        assertTrue(sent("/bespoke/notice").contains("order_id=8801"));
        // Tapping the institution on the payment screen starts a screen that shows the
        // institution's name.
        tap(pay.getWindow().getDecorView(), "doc_app_pay_shop");
        assertTrue(shows(next(pay).getWindow().getDecorView(), "City Clinic"));
    }

    /**
     * The booking form when the server refuses the slot's fee: the fee details stay shut, an
     * empty supply list opens nothing, and supplies are still picked and confirmed.
     */
    @Test
    public void bookingFormWithoutItsFee() throws Exception {
        loginDoctor();
        // In this API a refusal has error 0 and a message, while error 1 with data is a successful
        // answer; here the supply list succeeds but holds nothing.
        mServer.answers.put("/bespoke/bespeak", "{\"error\":0,\"errorMsg\":\"该时段暂停预约\",\"data\":null}");
        mServer.answers.put("/bespoke/supplie-list", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"list\":[]}}");
        // What the first booking screen hands on for institution 6, one room and a slot.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorAppointmentTwoActivity.class).putExtra("shop_id", "6")
                .putExtra("yuyue_date", "2030-07-15").putExtra("class_id", "19").putExtra("class_name", "Eyelid room")
                .putExtra("start_time", "09:00").putExtra("end_time", "10:00").putExtra("oid", "10:00");
        // Built straight from the intent, the form skips the first screen; setup runs create,
        // start and resume, so the fee request goes out at once.
        Activity two = Robolectric.buildActivity(DoctorAppointmentTwoActivity.class, intent).setup().get();
        View form = two.getWindow().getDecorView();
        // The refusal message arriving as a toast proves the fee answer was handled before the
        // details are tapped.
        until(() -> "该时段暂停预约".equals(ShadowToast.getTextOfLatestToast()), 5000);
        tap(form, "doctor_app_2_money_details");
        // With no fee data the details tap must not raise a ListDialog; the latest dialog may be
        // an older one or none.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ListDialog);

        tap(form, "doctor_app_2_haocai");
        // Once the empty supply answer is in, no popup window may have been opened at all, so the
        // latest popup is null.
        answered();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        mServer.answers.remove("/bespoke/supplie-list");
        // With the override gone, the usual supply list opens, and its popup is found by a
        // supply's text.
        tap(form, "doctor_app_2_haocai");
        ListView supplies = popup("射频仪").findViewById(R.id.lv_children);
        tap(supplies.getChildAt(0), "tv_jia");
        tap(popup(), "tv_diss");
        // A single add and tv_diss must close the popup while the form itself stays open.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(two.isFinishing());
    }

    /**
     * The drawer shows the whole workbench to a doctor, writing and marketing to a talent
     * (a_type 5) and the writing centre alone to anyone else, as the reloaded profile says.
     */
    @Test
    public void drawerShowsTheWorkbenchByRole() throws Exception {
        // The nine drawer rows, in the order their visibility is written into the mask.
        String[] rows = {"tv_writing_center", "tv_marketing_center", "tv_enjoy_operating_room", "tv_doctor_order",
                "tv_doctor_org", "tv_doctor_project", "tv_doctor_suifang", "tv_doctor_bingli", "tv_doctor_zhuli"};
        // Each role holds is_doctor, a_type and a mask with one digit per row, 1 meaning visible;
        // is_doctor 0 with a_type 5 gives 110000000, the writing and marketing rows only.
        String[][] roles = {{"1", "2", "111111111"}, {"0", "5", "110000000"}, {"0", "0", "100000000"}};
        loginDoctor();
        for (String[] role : roles) {
            // The profile answer is changed before the drawer opens again, so each pass reads the
            // drawer for that role's reloaded profile.
            answerUserIndexAs(mServer, role[0], role[1]);
            Activity main = drawer("iv_drawer_menu");
            StringBuilder shown = new StringBuilder();
            for (String row : rows) {
                // Rows are looked up by their id name, and each one adds a 1 or a 0 in rows order.
                shown.append(main.findViewById(main.getResources().getIdentifier(row, "id", main.getPackageName())).getVisibility() == View.VISIBLE ? "1" : "0");
            }
            // The failure message names the role, so a wrong digit can be traced to its row.
            assertEquals("is_doctor " + role[0] + ", a_type " + role[1], role[2], shown.toString());
        }
    }

    /**
     * The doctor's orders from the drawer: confirming an order, completing one (which offers a
     * follow-up plan), redeeming a code typed in (an empty one is refused) and one scanned, and
     * an order's detail with its institution changed.
     */
    @Test
    public void doctorHandlesPatientOrdersAndRedeemsCodes() throws Exception {
        loginDoctor();
        // Camera and storage are granted up front so the code scan later in the test does not stop
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = drawer("tv_doctor_order");
        Activity orders = next(main);
        View root = orders.getWindow().getDecorView();
        // Rows 0 and 2 of the usual list are different projects; row 1 is the order that gets
        // completed below.
        assertTrue(shows(row(root, "search_result_rv", 0), "Eyelid") && shows(row(root, "search_result_rv", 2), "Skin"));

        // Confirming row 0 goes through a dialog, and the toast comes from the server's answer, so
        // it is waited for before the post is checked for order 701.
        tapText(row(root, "search_result_rv", 0), "确认订单");
        tapText(dialog("确认"), "确认");
        settle(500);
        until(() -> "已确认手术".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("已确认手术", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/bespoke/doctor-affirm-order").contains("order_id=701"));

        // Completing row 1 posts order 702 to the redeem path; on success the app asks whether to
        // add a follow-up plan.
        tapText(row(root, "search_result_rv", 1), "完成");
        tapText(dialog("确认"), "确认");
        settle(500);
        until(() -> "订单已完成".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/hexiao/doctor-hexiao").contains("order_id=702"));
        // Accepting starts the new-plan screen for that order's patient, whose uid 2002 rides in
        // the intent.
        tapText(dialog("订单已完成，是否新增随访计划？"), "立即新增");
        Intent plan = shadowOf(orders).getNextStartedActivity();
        assertEquals("2002", plan.getStringExtra("uid"));
        assertTrue(plan.getComponent().getClassName().endsWith("SuifangNewActivity"));

        // The redeem entry opens a popup with typed and scanned paths; the typed path opens an
        // AlertDialog.
        tapText(row(root, "search_result_rv", 2), "核销");
        tap(popup(), "input_code_tv");
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the positive button with the box empty must be refused with a toast.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(300);
        assertEquals("没有输入核销码！", ShadowToast.getTextOfLatestToast());
        tapText(row(root, "search_result_rv", 2), "核销");
        tap(popup(), "input_code_tv");
        ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(ask.getWindow().getDecorView(), v -> v instanceof EditText)).setText(" HX8801 ");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(500);
        until(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/hexiao/user-hexiao").contains("code=HX8801"));

        // The scanned path starts a scanner screen whose typed code comes back to the orders
        // screen after it closes.
        tapText(row(root, "search_result_rv", 2), "核销");
        tap(popup(), "scan_code_tv");
        Activity scanner = next(orders);
        ((EditText) find(scanner.getWindow().getDecorView(), v -> v instanceof EditText)).setText("HX8802");
        tapText(scanner.getWindow().getDecorView(), "确定");
        back(orders, scanner);
        settle(500);
        // The success toast has the same text as the typed redeem's, so the wait watches the last
        // redeem request for the scanned code instead.
        until(() -> last("/hexiao/user-hexiao").contains("code=HX8802"), 5000);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/hexiao/user-hexiao").contains("code=HX8802"));

        // Row 0 is still waiting, so its detail opens with the project and the change button.
        tapRow(root, "search_result_rv", 0);
        Activity detail = next(orders);
        View page = detail.getWindow().getDecorView();
        assertTrue(shows(page, "全切双眼皮") && shows(page, "确定修改"));
        tap(page, "update_address");
        // Row 1 of the institution popup is institution 52, which the update must post.
        tapRow(popup(), "popup_rv", 1);
        tapText(page, "确定修改");
        until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/bespoke/update-bespoke").contains("organization_id=52"));
    }

    /** A patient order no longer waiting offers no cancel, confirm or edits; a refused detail is left as it is. */
    @Test
    public void closedOrRefusedPatientOrderDetail() throws Exception {
        loginDoctor();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.rallefen.cxapp.view.order.activity.MyDocAppOrderDetailActivity.class)
                .putExtra("orderID", "85").putExtra("docID", "201");
        // The usual detail is rewritten from status 1 to status 2, an order no longer waiting, so
        // none of the cancel, confirm or edit actions may show.
        mServer.answers.put("/user/bespeak-info", sample("api.appserver.example/user/bespeak-info").replace("\"status\": \"1\"", "\"status\": \"2\""));
        Activity detail = Robolectric.buildActivity(com.rallefen.cxapp.view.order.activity.MyDocAppOrderDetailActivity.class, intent).setup().get();
        View page = detail.getWindow().getDecorView();
        assertTrue(shows(page, "全切双眼皮"));
        assertFalse(showing(page, "取消订单") || showing(page, "确认订单") || showing(page, "修改地址") || showing(page, "修改时间") || showing(page, "确定修改"));

        // A refused detail with null data must leave the screen open instead of closing it.
        mServer.answers.put("/user/bespeak-info", "{\"error\":0,\"errorMsg\":\"订单不存在\",\"data\":null}");
        Activity refused = Robolectric.buildActivity(com.rallefen.cxapp.view.order.activity.MyDocAppOrderDetailActivity.class, intent).setup().get();
        answered();
        assertFalse(refused.isFinishing());
    }

    /** Cancelling the last order reloads an empty first page: its row goes and the empty view shows. */
    @Test
    public void cancellingTheLastOrderEmptiesTheList() throws Exception {
        loginDoctor();
        Activity orders = next(drawer("tv_doctor_order"));
        View root = orders.getWindow().getDecorView();
        View first = row(root, "search_result_rv", 0);
        // The list override is set before the cancel, because the cancel's answer reloads the
        // first page and that reload must come back empty.
        mServer.answers.put("/doctor-user/order-list", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"list\":[]}}");
        tapText(first, "取消订单");
        tapText(dialog("您确认要取消该项目吗？"), "确认");
        // The row count must reach 0, and the empty view two levels up from the list must then be
        // visible.
        RecyclerView list = (RecyclerView) shown(root, R.id.search_result_rv);
        assertEquals(0, items(list, 0));
        assertEquals(View.VISIBLE, ((View) list.getParent().getParent()).findViewById(R.id.no_data_layout).getVisibility());
    }

    /**
     * Practising institutions from the drawer: the list, entering a new institution found by name
     * (every required field named in turn, the licence photographed and uploaded), the
     * application records, and setting an institution's visits (fee and days required).
     */
    @Test
    public void doctorManagesPractisingInstitutions() throws Exception {
        loginDoctor();
        // The camera grant lets the licence photo below start the camera without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = drawer("tv_doctor_org");
        Activity list = next(main);
        View root = list.getWindow().getDecorView();
        assertTrue(shows(row(root, "rv_layout", 0), "Sample Clinic") && shows(row(root, "rv_layout", 1), "Second Hospital"));

        // The title's right image opens a menu; its add entry starts the add screen.
        tap(list.findViewById(R.id.hd_title), "title_right_image");
        tap(popup(), "tvSelectHosAdd");
        Activity add = next(list);
        // Submitting with no name is refused first, since the name is the first check.
        tap(add.getWindow().getDecorView(), "hospital_add_submit");
        assertEquals("请填写机构名称", ShadowToast.getTextOfLatestToast());
        // The name field opens a search screen; typing City posts keyword=City, and row 1 of the
        // results is carried back into the form.
        tap(add.getWindow().getDecorView(), "hospital_name");
        Activity name = next(add);
        ((EditText) name.findViewById(R.id.edit_hospital_name_et)).setText("City");
        settle(800);
        until(() -> showing(name.getWindow().getDecorView(), "City Hospital East"), 5000);
        assertTrue(sent("/search/search-org").contains("keyword=City"));
        tapRow(name.getWindow().getDecorView(), "hospital_name_rv", 1);
        Activity enter = next(name);
        View form = enter.getWindow().getDecorView();
        assertTrue(shows(form, "City Hospital East"));
        // The picked name is in the form, so the next missing field is the institution's nature.
        tap(form, "hospital_add_submit");
        assertEquals("请选择机构性质", ShadowToast.getTextOfLatestToast());
        tap(form, "hospital_type");
        tapText(popup(), "民营机构");
        tap(form, "hospital_mazui");
        tapRow(popup(), "popup_rv", 0);
        tap(form, "hospital_aptitudes");
        tapRow(popup(), "popup_rv", 0);
        // With nature, anaesthesia and qualification picked, the region is the next missing field.
        tap(form, "hospital_add_submit");
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        tap(form, "hospital_address");
        // The region popup holds three lists; the first entry of each is picked in turn, province
        // then city then district, with pauses between them.
        for (String listId : new String[]{"lv_province", "lv_city", "lv_district"}) {
            ListView lv = popup().findViewById(popup().getResources().getIdentifier(listId, "id", enter.getPackageName()));
            settle(200);
            lv.performItemClick(lv.getChildAt(0), 0, 0);
            settle(200);
        }
        ((EditText) enter.findViewById(R.id.hospital_phone)).setText("010-66668888");
        // With region and phone set, only the licence photo is missing.
        tap(form, "hospital_add_submit");
        assertEquals("请上传医疗资质许可证", ShadowToast.getTextOfLatestToast());
        tap(form, "yiliaozheng");
        tap(popup(), "tvTakePhoto");
        // Take photo starts the camera; its result comes back with a 30 by 20 bitmap in the data
        // extra, the way a camera returns a thumbnail.
        Intent camera = shadowOf(enter).getNextStartedActivity();
        shadowOf(enter).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)));
        settle(800);
        // The licence is uploaded first; its loading window closes with the answer.
        until(() -> !UIUtils.isShowLoadDialog(), 5000);
        // The submit goes only after the licence upload has finished, so the posted licence field
        // holds the uploaded address beginning with http.
        tap(form, "hospital_add_submit");
        settle(500);
        until(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The name comes from the search result, and nature=1 comes from the private-institution
        // option picked above.
        String sent = sent("/doctor-user/enter-organization");
        assertTrue(sent, sent.contains("organization_name=City Hospital East") && sent.contains("organization_address=8 East Road, Beijing")
                && sent.contains("name=Li Si") && sent.contains("nature=1") && sent.contains("organization_zhizhao=http"));

        // The records screen is reached from the same title menu; either label shows it has
        // filled.
        tap(list.findViewById(R.id.hd_title), "title_right_image");
        tap(popup(), "tv_app_record");
        Activity records = next(list);
        assertTrue(shows(records.getWindow().getDecorView(), "Under review") || shows(records.getWindow().getDecorView(), "Sample Clinic"));

        // Row 1's setting button opens that institution's visit settings.
        tap(row(root, "rv_layout", 1), "setting_hospital");
        Activity edit = next(list);
        View page = edit.getWindow().getDecorView();
        assertTrue(shows(page, "Second Hospital"));
        ((SwitchButton) edit.findViewById(R.id.is_yuyue)).setChecked(true);
        settle(600);
        tap(page, "jigou_sub");
        assertEquals("请填写出诊费", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.chuzhenfei)).setText("200");
        tap(page, "jigou_sub");
        assertEquals("请选择出诊时间", ShadowToast.getTextOfLatestToast());
        tap(page, "chuzhenshijian");
        // The days dialog is a multi-choice list; items 0 and 2 are checked, and the post joins
        // them as 周一,周三 with a comma.
        android.app.AlertDialog days = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        days.getListView().performItemClick(days.getListView().getChildAt(0), 0, 0);
        days.getListView().performItemClick(days.getListView().getChildAt(2), 2, 2);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(page, "jigou_sub");
        until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The post also carries organization_id 72, the institution in row 1.
        assertTrue(sent("/doctor-user/save-practice").contains("chuzhen_time=周一,周三") && sent("/doctor-user/save-practice").contains("organization_id=72"));
        // The log size before going back lets the wait see that returning to the list sends a new
        // request.
        int loads = mServer.log.size();
        back(list, edit);
        until(() -> mServer.log.size() > loads, 5000);
        assertTrue("the list reloads", sent("/doctor-user/doctor-practice").length() > 0 && mServer.log.size() > loads);
    }

    /**
     * My projects from the drawer: the bookable filter, pinning, editing a project's price and
     * status, adding one (category, name, price and deposit ratio named in turn) and deleting one;
     * a doctor with no institution is sent to add one first.
     */
    @Test
    public void doctorManagesProjects() throws Exception {
        loginDoctor();
        Activity main = drawer("tv_doctor_project");
        Activity list = next(main);
        View root = list.getWindow().getDecorView();
        assertTrue(shows(row(root, "my_pm_rv", 0), "Eyelid") && shows(row(root, "my_pm_rv", 1), "Nose"));
        // The bookable filter asks for the list again with yuyue_state=1.
        tap(root, "yuyue_yes");
        until(() -> last("/doctor-user/product-list").contains("yuyue_state=1"), 5000);
        assertTrue(sent("/doctor-user/product-list").contains("yuyue_state=1"));
        // Pinning row 0 posts its id, 81.
        tap(row(root, "my_pm_rv", 0), "zhiding");
        until(() -> last("/my-project/roof").contains("id=81"), 5000);
        assertTrue(sent("/my-project/roof").contains("id=81"));

        tap(row(root, "my_pm_rv", 1), "xiugai");
        Activity edit = next(list);
        // The shown deposit follows the price: ￥300.00 at first, then 3500 typed gives ￥350.00,
        // one tenth.
        assertEquals("￥300.00", ((TextView) edit.findViewById(R.id.project_bili_money)).getText().toString());
        ((EditText) edit.findViewById(R.id.project_price)).setText("3500");
        assertEquals("￥350.00", ((TextView) edit.findViewById(R.id.project_bili_money)).getText().toString());
        tap(edit.getWindow().getDecorView(), "project_select_status_rl");
        // Choosing the bookable status makes the update carry is_yuyue=1, with product 82 and its
        // unchanged name.
        tapText(popup(), "可预约");
        tap(edit.getWindow().getDecorView(), "project_sub");
        until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String sent = sent("/doctor-user/update-product");
        assertTrue(sent, sent.contains("product_id=82") && sent.contains("sale_price=3500") && sent.contains("is_yuyue=1") && sent.contains("name=Nose lift"));
        // Returning from the edit must send a new request, so the list reloads.
        int before = mServer.log.size();
        back(list, edit);
        until(() -> mServer.log.size() > before, 5000);
        assertTrue(mServer.log.size() > before);

        tap(root, "project_manager_publish");
        Activity add = next(list);
        View form = add.getWindow().getDecorView();
        // Submitting the empty form is refused first for the category.
        tap(form, "project_sub");
        assertEquals("请选择项目分类", ShadowToast.getTextOfLatestToast());
        tap(form, "project_select_rl");
        settle(800);
        until(() -> showing(popup(), "全切双眼皮"), 5000);
        // Picking a category fills the name field with the category's name, so the name is cleared
        // next to reach its own check.
        tapText(popup(), "全切双眼皮");
        assertEquals("全切双眼皮", ((EditText) add.findViewById(R.id.project_name)).getText().toString());
        ((EditText) add.findViewById(R.id.project_name)).setText("");
        tap(form, "project_sub");
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.project_name)).setText("全切双眼皮（精雕）");
        tap(form, "project_sub");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.project_price)).setText("6800");
        tap(form, "project_sub");
        assertEquals("请输入预约金比例", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.project_bili)).setText("150");
        assertEquals("100", ((EditText) add.findViewById(R.id.project_bili)).getText().toString());
        ((EditText) add.findViewById(R.id.project_bili)).setText("20");
        tap(form, "project_sub");
        until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        sent = sent("/doctor-user/add-product");
        // classify_id 111 is the category picked, and deposit_rate 20 is the ratio typed last.
        assertTrue(sent, sent.contains("classify_id=111") && sent.contains("deposit_rate=20") && sent.contains("is_yuyue=1"));

        // The list after the delete (its answer reloads the list at once, on OkHttp's thread), for a
        // doctor with no institution: the publish button reads it once it has come.
        mServer.answers.put("/doctor-user/product-list", sample("doctor-user/product-list")
                .replace("\"is_has_org\":\"1\"", "\"is_has_org\":\"0\"").replaceFirst("\\{\"id\":\"81\".*?\\},", ""));
        // The regex drops the first object starting with id 81 up to its closing brace and comma,
        // so the reloaded list holds one project and is_has_org reads 0.
        tap(row(root, "my_pm_rv", 0), "shanchu");
        tapText(dialog("您确认要删除该项目吗？"), "确认");
        until(() -> last("/doctor-user/product-del").contains("product_id=81"), 5000);
        assertTrue(sent("/doctor-user/product-del").contains("product_id=81"));
        // Tapping the all filter asks for the list again, here with the override answer.
        tap(root, "yuyue_all");
        // The row goes at once; the delete's loading window closes with the list its answer asks for.
        until(() -> !UIUtils.isShowLoadDialog() && ((RecyclerView) list.findViewById(R.id.my_pm_rv)).getAdapter().getItemCount() == 1, 5000);
        // Once the list reports no institution, publish asks the doctor to add one first, and its
        // button starts the institutions screen.
        tap(root, "project_manager_publish");
        tapText(dialog("您还没有执业机构，请先去添加您的执业机构"), "去添加");
        assertTrue(shadowOf(list).getNextStartedActivity().getComponent().getClassName().endsWith("MyParactingInstitutionsActivity"));
    }

    /** A deposit ratio begun with its decimal point shows no amount yet. */
    @Test
    public void depositRatioTypedFromItsDecimalPoint() throws Exception {
        loginDoctor();
        Activity list = next(drawer("tv_doctor_project"));
        View root = list.getWindow().getDecorView();
        // The first row is fetched and dropped so the list is in place before publish is tapped.
        row(root, "my_pm_rv", 0);
        tap(root, "project_manager_publish");
        Activity add = next(list);
        ((EditText) add.findViewById(R.id.project_price)).setText("6800");
        ((EditText) add.findViewById(R.id.project_bili)).setText(".");
        assertEquals("", ((TextView) add.findViewById(R.id.project_bili_money)).getText().toString());
    }

    /**
     * The assistant team from the drawer: the doctor's card and the assistants, adding one found
     * by phone (an empty phone is refused), which refreshes the team, chatting with one and
     * removing one.
     */
    @Test
    public void doctorManagesAssistantTeam() throws Exception {
        loginDoctor();
        Activity main = drawer("tv_doctor_zhuli");
        Activity team = next(main);
        View root = team.getWindow().getDecorView();
        // The header shows the doctor's card and a count of two assistants.
        assertTrue(shows(root, "Dr Wang") && shows(root, "2人"));
        assertTrue(shows(row(root, "at_assistant_rv", 0), "Assistant Zhao") && shows(row(root, "at_assistant_rv", 1), "Assistant Qian"));

        tap(team.findViewById(R.id.at_title), "title_right_tv");
        Activity add = next(team);
        View form = add.getWindow().getDecorView();
        // Searching with no phone is refused with a toast before any request is sent.
        tap(form, "aa_search");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.aa_input_et)).setText("13800000005");
        tap(form, "aa_search");
        until(() -> showing(form, "Assistant Sun"), 5000);
        assertTrue(sent("/doctor-user/search-assistant").contains("phone=13800000005"));
        assertTrue(shows(form, "Assistant Sun"));
        // The log size before the add lets the wait scan a snapshot of the log past it for the
        // team's reload.
        int before = mServer.log.size();
        tap(form, "aa_add_confirm_btn");
        until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())
                && new ArrayList<>(mServer.log).stream().skip(before).anyMatch(line -> line.contains("/doctor-user/doctor-assistant-list")), 5000);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The add posts assistant 305, found by the search, and closes the add screen.
        assertTrue(sent("/doctor-user/add-doctor-assistant").contains("assistant_id=305") && add.isFinishing());
        assertTrue("the team reloads", mServer.log.subList(before, mServer.log.size()).toString().contains("/doctor-user/doctor-assistant-list"));

        // The message button on row 0 starts a chat with that assistant's id, 303.
        tap(row(root, "at_assistant_rv", 0), "ai_msg");
        assertEquals("303", shadowOf(team).getNextStartedActivity().getStringExtra("id"));
        // Deleting row 1 posts id 8, and the team drops to one row.
        tap(row(root, "at_assistant_rv", 1), "ai_delete");
        until(() -> ((RecyclerView) team.findViewById(R.id.at_assistant_rv)).getAdapter().getItemCount() == 1, 5000);
        assertTrue(sent("/doctor-user/doctor-assistant-delete").contains("id=8"));
        assertEquals(1, ((RecyclerView) team.findViewById(R.id.at_assistant_rv)).getAdapter().getItemCount());
    }

    /**
     * Customers from the Messages tab's clients row: the groups and customers, a group's filter and
     * the search, a new group (its name required), and a customer's detail with its information
     * edited and saved.
     */
    @Test
    public void doctorWorksWithCustomerRecords() throws Exception {
        loginDoctor();
        // Customers are reached from the main screen's fourth tab, given time to settle after
        // launch and after the tab tap.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        tap(main.getWindow().getDecorView(), "tab_layout_04");
        settle(1500);
        tap(main.getWindow().getDecorView(), "client_layout");
        Activity clients = next(main);
        View root = clients.getWindow().getDecorView();
        // The groups row shows a group with its count and the add-group entry; the customer list
        // shows a customer and the new-customer group.
        assertTrue(shows(root, "老客户 (1)") && shows(root, "+ 添加分组"));
        assertTrue(shows(root, "李明") && shows(root, "新客户"));
        // Tapping a group asks for its customers with that group's type, 41.
        tapText(root, "老客户 (1)");
        until(() -> last("/customer/customer-list").contains("type=41"), 5000);
        assertTrue(sent("/customer/customer-list").contains("type=41"));
        ((EditText) clients.findViewById(R.id.et_search_content)).setText("李");
        settle(500);
        until(() -> last("/customer/customer-list").contains("search_key=李"), 5000);
        assertTrue(sent("/customer/customer-list").contains("search_key=李"));

        tapText(root, "+ 添加分组");
        Activity groups = next(clients);
        tap(groups.findViewById(R.id.common_title), "title_right_tv");
        Activity group = next(groups);
        tap(group.findViewById(R.id.client_edit_title), "title_right_tv");
        // Saving an empty group name is refused with a toast.
        assertEquals("请输入标签名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) group.findViewById(R.id.client_edit_et)).setText("复诊客户");
        tap(group.findViewById(R.id.client_edit_title), "title_right_tv");
        // The group screen closes once its save is answered.
        until(group::isFinishing, 5000);
        assertTrue(sent("/customer/add-cat").contains("cat_name=复诊客户") || sent("/customer/add-cat").contains("复诊客户"));
        int before = mServer.log.size();
        // Returning to the groups screen must ask for the groups again.
        back(groups, group);
        until(() -> new ArrayList<>(mServer.log).stream().skip(before).anyMatch(line -> line.contains("/customer/get-cat")), 5000);
        assertTrue("the groups reload", mServer.log.subList(before, mServer.log.size()).toString().contains("/customer/get-cat"));

        tapText(root, "李明");
        // The customer's popup offers the detail, which asks for the customer's info and profile
        // by uid 2002.
        tapText(popup(), "用户详情");
        Activity detail = next(clients);
        View page = detail.getWindow().getDecorView();
        assertTrue(sent("/activity/new-user-info").contains("uid=2002") && sent("/user/doctor-info").contains("uid=2002"));
        // The label row gets its listener only once the profile answer has been applied, so the
        // test waits for it before tapping.
        until(() -> detail.findViewById(R.id.user_label_layout).hasOnClickListeners(), 5000);
        tap(page, "user_label_layout");
        Activity tags = next(detail);
        // Row 2 of the label list is label 42, posted with uid 2002 once the label screen is left.
        tapRow(tags.getWindow().getDecorView(), "common_rv", 2);
        tap(tags.getWindow().getDecorView(), "check_select_label");
        back(detail, tags);
        until(() -> last("/user/create-user-label").contains("label_id=42"), 5000);
        assertTrue(sent("/user/create-user-label").contains("label_id=42") && sent("/user/create-user-label").contains("uid=2002"));

        tap(page, "user_update_layout");
        Activity edit = next(detail);
        // Nationality opens a one-line editor; its title button keeps the typed text and returns.
        tap(edit.getWindow().getDecorView(), "nationality");
        Activity nation = next(edit);
        ((EditText) nation.findViewById(R.id.edit_info_et)).setText("回族");
        tap(nation.findViewById(R.id.edit_info_title), "title_right_tv");
        back(edit, nation);
        tap(edit.getWindow().getDecorView(), "save_sub");
        // The label's answer has shown the same toast; the edit screen closes with its own answer.
        until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && edit.isFinishing(), 5000);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        String sent = sent("/user/update-doctor-user-info");
        assertTrue(sent, sent.contains("uid=2002") && sent.contains("nation=回族") && sent.contains("username=张小花"));
        // Returning to the detail must ask for the profile again.
        int before2 = mServer.log.size();
        back(detail, edit);
        until(() -> new ArrayList<>(mServer.log).stream().skip(before2).anyMatch(line -> line.contains("/user/doctor-info")), 5000);
        assertTrue("the profile reloads", mServer.log.subList(before2, mServer.log.size()).toString().contains("/user/doctor-info"));
    }

    /** A customer with no label list: the detail and its edit screen open, offering to add labels. */
    @Test
    public void customerWithoutLabelsOpens() throws Exception {
        loginDoctor();
        // The regex drops the user_label_all array and its trailing comma, so the profile comes
        // without a label list.
        mServer.answers.put("/user/doctor-info", sample("user/doctor-info").replaceFirst("\"user_label_all\": \\[[^\\]]*\\],", ""));
        Activity detail = clientDetail();
        // The edit row gets its listener only once the profile is in.
        until(() -> detail.findViewById(R.id.user_update_layout).hasOnClickListeners(), 5000);
        tap(detail.getWindow().getDecorView(), "user_update_layout");
        Activity edit = next(detail);
        // With no labels, the edit screen offers the edit-labels entry.
        assertTrue(shows(edit.getWindow().getDecorView(), "+ 编辑标签"));
    }

    /**
     * Adding a patient from the contacts' menu: the name and an 11-digit mobile are required, then
     * the patient is saved; the clients row and the add-patient entry are a doctor's only.
     */
    @Test
    public void doctorAddsAPatient() throws Exception {
        loginDoctor();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        tap(main.getWindow().getDecorView(), "tab_layout_04");
        settle(1500);
        // For a doctor the clients row is shown on the Messages tab.
        assertTrue(main.findViewById(R.id.client_layout).isShown());
        tap(main.getWindow().getDecorView(), "msg_title_add");
        Activity contacts = next(main);
        tap(contacts.getWindow().getDecorView(), "title_right_image");
        // The contacts title menu holds the add-patient entry that starts the form.
        tap(popup(), "menu_add_patient");
        Activity add = next(contacts);
        View form = add.getWindow().getDecorView();
        // An empty form is refused for the name first.
        tap(form, "save_sub");
        assertEquals("请输入患者姓名~", ShadowToast.getTextOfLatestToast());
        // Each field opens a one-line editor whose title button keeps the text; the mobile given
        // here has only seven digits.
        for (String[] field : new String[][]{{"client_name_mlayout", "王芳"}, {"user_mobile", "1380000"}}) {
            tap(form, field[0]);
            Activity info = next(add);
            ((EditText) info.findViewById(R.id.edit_info_et)).setText(field[1]);
            tap(info.findViewById(R.id.edit_info_title), "title_right_tv");
            back(add, info);
        }
        // The seven-digit mobile is refused; eleven digits, 13800001234, pass.
        tap(form, "save_sub");
        assertEquals("请输入正确手机号~", ShadowToast.getTextOfLatestToast());
        tap(form, "user_mobile");
        Activity info = next(add);
        ((EditText) info.findViewById(R.id.edit_info_et)).setText("13800001234");
        tap(info.findViewById(R.id.edit_info_title), "title_right_tv");
        back(add, info);
        tap(form, "save_sub");
        until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        String sent = sent("/user/update-doctor-user-info");
        // A new patient uses the same save path as the edit, but with no uid.
        assertTrue(sent, sent.contains("username=王芳") && sent.contains("mobile=13800001234") && !sent.contains("uid="));
        assertTrue(add.isFinishing());

        // Both the profile answer and the cached MyInfo are set to a non-doctor, so the fresh main
        // screen reads the same role from both.
        answerUserIndexAs(mServer, "0", "0");
        MyInfo.get().setIsDoctor("0");
        MyInfo.get().setA_type("0");
        Activity user = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        profiled(user);
        tap(user.getWindow().getDecorView(), "tab_layout_04");
        settle(1500);
        // For a non-doctor the clients row is hidden, and the contacts menu hides the add-patient
        // entry.
        assertFalse(user.findViewById(R.id.client_layout).isShown());
        tap(user.getWindow().getDecorView(), "msg_title_add");
        Activity theirs = next(user);
        tap(theirs.getWindow().getDecorView(), "title_right_image");
        assertFalse(popup().findViewById(R.id.menu_layout_huanzhe).isShown());
    }

    /**
     * Record templates from the drawer: mine and the system's; a new template (its name and each
     * sub-item's name and text required) is saved and the list reloads; a system template is
     * copied as a new one of mine.
     */
    @Test
    public void doctorKeepsRecordTemplates() throws Exception {
        loginDoctor();
        Activity main = drawer("tv_doctor_bingli");
        Activity list = next(main);
        View root = list.getWindow().getDecorView();
        assertTrue(shows(root, "双眼皮术后病例") && shows(root, "隆鼻术前病例"));
        tap(list.findViewById(R.id.myTitle), "title_right_tv");
        Activity add = next(list);
        // Saving a template with no name is refused first.
        tap(add.findViewById(R.id.myTitle), "title_right_tv");
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_case_mb_name)).setText("眼袋术后病例");
        tap(add.getWindow().getDecorView(), "add_case_layout");
        Activity item = next(add);
        // A sub-item is refused first for its name, then for its text.
        tap(item.findViewById(R.id.myTitle), "title_right_tv");
        assertEquals("输入字段名称", ShadowToast.getTextOfLatestToast());
        ((EditText) item.findViewById(R.id.add_case_mb_title)).setText("恢复情况");
        tap(item.findViewById(R.id.myTitle), "title_right_tv");
        assertEquals("可编辑文本内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) item.findViewById(R.id.complex_text_ev)).setText("术后第七天拆线");
        tap(item.findViewById(R.id.myTitle), "title_right_tv");
        back(add, item);
        // A saved sub-item returns to the template form and shows there by name.
        assertTrue(shows(add.getWindow().getDecorView(), "恢复情况"));
        tap(add.findViewById(R.id.myTitle), "title_right_tv");
        until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        String sent = sent("/template/found");
        // id=, shows an empty id, so the template is saved as a new one; the sub-item rides as
        // JSON with its name and text.
        assertTrue(sent, sent.contains("name=眼袋术后病例") && sent.contains("\"name\":\"恢复情况\"") && sent.contains("术后第七天拆线") && sent.contains("id=,"));
        // Returning to the list must ask for the templates again.
        int before = mServer.log.size();
        back(list, add);
        until(() -> new ArrayList<>(mServer.log).stream().skip(before).anyMatch(line -> line.contains("/template/list")), 5000);
        assertTrue("the templates reload", mServer.log.subList(before, mServer.log.size()).toString().contains("/template/list"));

        // The system tab fills from its own request, so the test waits for a system template
        // before opening it.
        tapText(root, "系统模板");
        until(() -> showing(root, "系统通用病例"), 5000);
        tapText(root, "系统通用病例");
        Activity copy = next(list);
        until(() -> showing(copy.getWindow().getDecorView(), "主诉"), 5000);
        tap(copy.findViewById(R.id.myTitle), "title_right_tv");
        // Saving the copy posts an empty id both in the form field and in the JSON, so it is saved
        // as a new template of mine.
        until(() -> last("/template/found").contains("\"id\":\"\""), 5000);
        sent = sent("/template/found");
        assertTrue(sent, sent.contains("id=,") && sent.contains("\"id\":\"\""));
    }

    /** A template search that finds nothing empties the list the search before had filled. */
    @Test
    public void templateSearchFindingNothingEmptiesTheList() throws Exception {
        loginDoctor();
        Activity list = next(drawer("tv_doctor_bingli"));
        tap(list.findViewById(R.id.myTitle), "title_right_image");
        Activity search = next(list);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // The search screen starts with two results before anything is typed.
        assertEquals(2, items(found, 2));
        // The override has error 1 and an empty list, a successful answer with nothing found.
        mServer.answers.put("/template/mould", "{\"error\": 1, \"errorMsg\": \"\", \"data\": []}");
        EditText box = search.findViewById(R.id.et_search_attention);
        box.setText("抽脂");
        // The Enter key starts the search with the typed name.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(sent("/template/mould", "name=抽脂"));
        answered();
        // The empty answer must clear the two earlier results, not leave them.
        assertEquals(0, found.getAdapter().getItemCount());
    }

    /** Deleting my last record template reloads an empty first page: its row goes and the empty view shows. */
    @Test
    public void deletingTheLastTemplateEmptiesTheList() throws Exception {
        loginDoctor();
        // The list starts with one template, id 3001; the second override makes the reload after
        // the delete come back empty.
        mServer.answers.put("/template/list", "{\"error\":1,\"errorMsg\":\"\",\"data\":[{\"id\":\"3001\",\"name\":\"双眼皮术后病例\",\"is_system\":\"0\"}]}");
        Activity list = next(drawer("tv_doctor_bingli"));
        View root = list.getWindow().getDecorView();
        View first = row(root, "recycler_view", 0);
        mServer.answers.put("/template/list", "{\"error\":1,\"errorMsg\":\"\",\"data\":[]}");
        // A long press opens the row's menu, and its delete asks again through a dialog naming the
        // template.
        first.performLongClick();
        tapText(popup(), "删除");
        tapText(dialog("确定要删除“双眼皮术后病例“模板吗？"), "删除");
        assertTrue(sent("/template/delete", "id=3001"));
        RecyclerView templates = (RecyclerView) shown(root, R.id.recycler_view);
        // The row count must reach 0, and the empty view two levels up from the list must then be
        // visible.
        assertEquals(0, items(templates, 0));
        assertEquals(View.VISIBLE, ((View) templates.getParent().getParent()).findViewById(R.id.no_data_layout).getVisibility());
    }

    /** A page of my templates that the network lost is asked for again on the next pull. */
    @Test
    public void templatePageLostToTheNetworkIsAskedAgain() throws Exception {
        loginDoctor();
        Activity list = next(drawer("tv_doctor_bingli"));
        View root = list.getWindow().getDecorView();
        // The first row is fetched so the first page is in before pulling for more.
        row(root, "recycler_view", 0);
        View layout = shown(root, R.id.refreshLayout);
        // The server property is saved so the finally block can point requests back at the mock
        // server.
        String server = System.getProperty("cx.server");
        try {
            // Requests go to a local address on port 1 while the pull runs, so the next page's
            // request fails.
            System.setProperty("cx.server", "http://127.0.0.1:1");
            pull(layout, -400);
            answered();
        } finally {
            System.setProperty("cx.server", server);
        }
        // The second pull after the lost page must ask again at start=20, the page after the
        // first.
        pull(layout, -400);
        assertTrue(sent("/template/list", "start=20"));
        answered();
        // No request at start=40 may follow, so the failed page did not move the paging on.
        assertFalse(logged("/template/list", "start=40"));
    }

    /** Opens 李明's detail from the Messages tab's clients row, as a doctor does. */
    private Activity clientDetail() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        tap(main.getWindow().getDecorView(), "tab_layout_04");
        settle(1500);
        tap(main.getWindow().getDecorView(), "client_layout");
        Activity clients = next(main);
        // The customer's row opens a popup whose detail entry starts the screen returned to the
        // caller.
        tapText(clients.getWindow().getDecorView(), "李明");
        tapText(popup(), "用户详情");
        return next(clients);
    }

    /**
     * A treatment record and a photo log from a customer's menu: institution, project and type
     * are asked for in turn, a template fills the sub-items and the record is saved; the photo
     * log picks a record, uploads its pictures and is saved.
     */
    @Test
    public void doctorAddsTreatmentRecordAndPhotos() throws Exception {
        loginDoctor();
        // Storage and camera are granted for the photo log's picture picking and upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity detail = clientDetail();
        tap(detail.getWindow().getDecorView(), "title_right_image");
        tap(popup(), "menu_zhenliao_tv");
        Activity record = next(detail);
        View form = record.getWindow().getDecorView();
        View title = record.findViewById(R.id.myTitle);
        // Saving with nothing chosen is refused for the institution first.
        tap(title, "title_right_tv");
        assertEquals("请选择执业机构", ShadowToast.getTextOfLatestToast());
        // The institutions and projects are asked for when the screen opens; a tap before their answers only asks again.
        kept(record, "mProjectAppointmentBean");
        kept(record, "mProjectBean");
        tap(form, "org_layout");
        // Row 1 of the institution popup is store 52 in the saved record.
        tapRow(popup(), "popup_rv", 1);
        tap(title, "title_right_tv");
        assertEquals("请选择诊疗项目", ShadowToast.getTextOfLatestToast());
        tap(form, "project_layout");
        tapText(popup(), "鼻部整形");
        tap(title, "title_right_tv");
        assertEquals("请选择诊疗类型", ShadowToast.getTextOfLatestToast());
        tap(form, "zhenliao_layout");
        tapText(popup(), "复查");
        // The template picker returns the chosen template, whose detail is then asked for by id
        // 3001.
        tap(form, "bingli_layout");
        Activity pick = next(record);
        tapText(pick.getWindow().getDecorView(), "双眼皮术后病例");
        back(record, pick);
        settle(500);
        // The template's sub-items come with its detail; its loading window closes with them.
        until(() -> last("/template/detail").contains("id=3001") && !UIUtils.isShowLoadDialog(), 5000);
        assertTrue(sent("/template/detail").contains("id=3001"));
        tap(title, "title_right_tv");
        until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // project_id 12 is the project picked, with ids joined by commas; type 3 is the review
        // type; mould_id 3001 is the template.
        String sent = sent("/template/edit");
        assertTrue(sent, sent.contains("customer_id=2002") && sent.contains("store_id=52") && sent.contains("project_id=12,")
                && sent.contains("type=3") && sent.contains("mould_id=3001") && sent.contains("双眼皮术后复查"));
        // A saved record closes its screen.
        assertTrue(record.isFinishing());

        tap(detail.getWindow().getDecorView(), "title_right_image");
        tap(popup(), "menu_photo_tv");
        Activity photos = next(detail);
        // The photo log first picks a record from a popup found by a project's text.
        tap(photos.getWindow().getDecorView(), "project_select_layout");
        tapText(popup("假体隆鼻"), "假体隆鼻");
        ((EditText) photos.findViewById(R.id.doctor_publish_content)).setText("术后一个月正面照");
        // The plus tile starts a picker; its result lists the two picked paths under selectItems.
        tapText(photos.getWindow().getDecorView(), "+");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image("front.png"));
        picked.add(image("side.png"));
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        settle(300);
        // The pictures upload first, and the log is posted with their http addresses as a JSON
        // array.
        tap(photos.getWindow().getDecorView(), "doctor_publish_submit");
        settle(800);
        // The pictures are uploaded first; the log goes out with their addresses.
        until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // basics_id 702 is the record picked, and the customer is uid 2002.
        sent = sent("/template/submit");
        assertTrue(sent, sent.contains("basics_id=702") && sent.contains("customer_id=2002") && sent.contains("content=术后一个月正面照")
                && sent.contains("images=[\"http"));
    }

    /**
     * A treatment record whose clinic list first comes back refused: a tap on the clinic row asks
     * again. Two templates picked one after the other both keep their rows' detail ids.
     */
    @Test
    public void treatmentRecordAfterRefusedClinicsAndTwoTemplates() throws Exception {
        loginDoctor();
        // The clinic list is first refused with error 0, so the form has no clinics when it opens.
        mServer.answers.put("/bespeak/register", "{\"error\": 0, \"errorMsg\": \"请稍后再试\"}");
        Activity detail = clientDetail();
        tap(detail.getWindow().getDecorView(), "title_right_image");
        tap(popup(), "menu_zhenliao_tv");
        Activity record = next(detail);
        View form = record.getWindow().getDecorView();
        answered();
        // The log size after the refusal lets the wait see that a tap on the clinic row asks for
        // the list again.
        int asked = mServer.log.size();
        mServer.answers.remove("/bespeak/register");
        tap(form, "org_layout");
        until(() -> new ArrayList<>(mServer.log).stream().skip(asked).anyMatch(line -> line.contains("/bespeak/register")), 5000);
        assertTrue("the clinics are asked for again", mServer.log.subList(asked, mServer.log.size()).toString().contains("/bespeak/register"));
        // Once the second answer is in, row 1 of the clinic popup can be picked.
        answered();
        tap(form, "org_layout");
        tapRow(popup(), "popup_rv", 1);
        tap(form, "project_layout");
        tapText(popup(), "鼻部整形");
        tap(form, "zhenliao_layout");
        tapText(popup(), "复查");
        // Two templates are picked one after the other, each waited out before the next.
        for (String template : new String[]{"双眼皮术后病例", "隆鼻术前病例"}) {
            tap(form, "bingli_layout");
            Activity pick = next(record);
            tapText(pick.getWindow().getDecorView(), template);
            back(record, pick);
            answered();
        }
        tap(record.findViewById(R.id.myTitle), "title_right_tv");
        String sent = sent("/template/edit");
        // The record keeps the last template, 3002, and every sub-item keeps a non-empty detail_id
        // such as 1.
        assertTrue(sent, sent.contains("mould_id=3002") && sent.contains("\"detail_id\":\"1\"") && !sent.contains("\"detail_id\":\"\""));
    }

    /**
     * Follow-up templates from the drawer: mine and the system's; a new template needs its name
     * and is saved with its visits; an existing one opens with its visits to change.
     */
    @Test
    public void doctorKeepsFollowUpTemplates() throws Exception {
        loginDoctor();
        Activity main = drawer("tv_doctor_suifang");
        Activity list = next(main);
        View root = list.getWindow().getDecorView();
        assertTrue(shows(root, "双眼皮术后随访") && shows(root, "隆鼻术后随访"));
        tap(list.findViewById(R.id.myTitle), "title_right_tv");
        Activity add = next(list);
        // Saving a follow-up template with no name is refused first.
        tap(add.findViewById(R.id.myTitle), "title_right_tv");
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_plan_name)).setText("祛眼袋术后随访");
        // The default visits show after the name is typed; the save posts them with the name.
        until(() -> showing(add.getWindow().getDecorView(), "术后次日"), 5000);
        tap(add.findViewById(R.id.myTitle), "title_right_tv");
        until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        String sent = sent("/plan-template/add");
        // A new template's post carries no id 61; that id only comes when an existing template is
        // saved.
        assertTrue(sent, sent.contains("jihua_name=祛眼袋术后随访") && sent.contains("术后次日") && !sent.contains("id=61"));
        settle(600);
        assertTrue(add.isFinishing());

        // Opening an existing template asks for its info by template_id 61, and its save posts id
        // 61.
        tapText(root, "双眼皮术后随访");
        Activity edit = next(list);
        until(() -> showing(edit.getWindow().getDecorView(), "术后次日"), 5000);
        assertTrue(sent("/plan-template/template-info").contains("template_id=61"));
        tap(edit.findViewById(R.id.myTitle), "title_right_tv");
        until(() -> last("/plan-template/add").contains("id=61"), 5000);
        assertTrue(sent("/plan-template/add").contains("id=61"));
    }

    /** A follow-up template saved again after the server refused it still sends all its visits. */
    @Test
    public void followUpTemplateSavedAfterRefusalKeepsItsVisits() throws Exception {
        loginDoctor();
        Activity list = next(drawer("tv_doctor_suifang"));
        tap(list.findViewById(R.id.myTitle), "title_right_tv");
        Activity add = next(list);
        ((EditText) add.findViewById(R.id.et_plan_name)).setText("祛眼袋术后随访");
        // The wait covers the second default visit, so both are in the form before the first save.
        until(() -> showing(add.getWindow().getDecorView(), "术后一周"), 5000);
        // The first save is refused with error 0 and a message shown as a toast.
        mServer.answers.put("/plan-template/add", "{\"error\": 0, \"errorMsg\": \"保存失败\"}");
        tap(add.findViewById(R.id.myTitle), "title_right_tv");
        until(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        mServer.answers.remove("/plan-template/add");
        tap(add.findViewById(R.id.myTitle), "title_right_tv");
        until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The second save must still send both visits by name, so the refused save did not drop
        // any.
        String sent = last("/plan-template/add");
        assertTrue(sent, sent.contains("\"tixing_name\":\"术后次日\"") && sent.contains("\"tixing_name\":\"术后一周\""));
    }

    /** A customer's page whose reload is refused keeps its follow-ups, and one can still be changed. */
    @Test
    public void refusedReloadKeepsCustomersFollowUps() throws Exception {
        loginDoctor();
        Activity detail = clientDetail();
        // The first follow-up row is taken before the reload, which is refused with error 0.
        View visit = row(detail.getWindow().getDecorView(), "detail_huifang_rv", 0);
        mServer.answers.put("/user/doctor-info", "{\"error\": 0, \"errorMsg\": \"查询失败\"}");
        pull(detail.findViewById(R.id.user_info_refresh), 400);
        answered();
        // The row taken before the refused reload still opens the change screen for that
        // follow-up.
        tap(visit, "follow_change");
        assertTrue(next(detail).getClass().getSimpleName().equals("SuifangChangeActivity"));
    }


    /**
     * A patient's follow-up plan: made from a template out of the customer's menu and submitted;
     * one visit changed (its content required) from the customer's page; and, from the launcher's
     * follow-up shortcut, all plans filtered by type and a visit recorded.
     */
    @Test
    public void doctorPlansAndRecordsFollowUps() throws Exception {
        loginDoctor();
        Activity detail = clientDetail();
        tap(detail.getWindow().getDecorView(), "title_right_image");
        tap(popup(), "menu_suifang_tv");
        Activity plan = next(detail);
        // A template picked for the plan is then asked for by template_id 62, and the test waits
        // for its visits before submitting.
        tap(plan.getWindow().getDecorView(), "choose_template");
        Activity pick = next(plan);
        tapText(pick.getWindow().getDecorView(), "隆鼻术后随访");
        back(plan, pick);
        // The template's visits come with its info; its loading window closes with them.
        until(() -> last("/plan-template/template-info").contains("template_id=62") && !UIUtils.isShowLoadDialog(), 5000);
        assertTrue(sent("/plan-template/template-info").contains("template_id=62"));
        tap(plan.getWindow().getDecorView(), "submit_follow_plan");
        until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The plan posts the customer's uid 2002, the template 62 and its visits as JSON.
        String sent = sent("/plan-template/add-visit");
        assertTrue(sent, sent.contains("uid=2002") && sent.contains("template_id=62") && sent.contains("\"visit_msg\":\"术后一周\""));

        tap(row(detail.getWindow().getDecorView(), "detail_huifang_rv", 0), "follow_change");
        Activity change = next(detail);
        ((EditText) change.findViewById(R.id.et_follow_content)).setText(" ");
        tap(change.getWindow().getDecorView(), "submit_plan");
        assertEquals("随访内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_follow_content)).setText("改为到院复查");
        tap(change.getWindow().getDecorView(), "submit_plan");
        until(() -> last("/plan-template/update-visit").contains("visit_msg=改为到院复查"), 5000);
        // The change posts the new content for visit 71.
        assertTrue(sent("/plan-template/update-visit").contains("visit_msg=改为到院复查") && sent("/plan-template/update-visit").contains("id=71"));

        // A fresh main screen sets up the launcher shortcuts, which are read here after a pause.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        Intent shortcut = null;
        // The shortcut labelled 随访计划 gives the intent that opens all follow-up plans.
        for (ShortcutInfo info : main.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if ("随访计划".contentEquals(info.getShortLabel())) {
                shortcut = info.getIntent();
            }
        }
        Activity all = Robolectric.buildActivity(SuifangAllActivity.class, shortcut).setup().get();
        settle(1500);
        View page = all.getWindow().getDecorView();
        assertTrue(shows(page, "随访计划：术后一周复查") && shows(page, "李明"));
        // The type filter asks for the plans again; the phone visit type is sent as type=1.
        tap(page, "tv_type");
        tapText(popup(), "电话随访");
        until(() -> last("/plan-template/visit-list").contains("type=1"), 5000);
        assertTrue(sent("/plan-template/visit-list").contains("type=1"));
        // A row's info button opens the visit record, and its content is posted as visit_content.
        tap(row(page, "recycler_view", 0), "tv_follow_info");
        Activity visit = next(all);
        ((EditText) visit.findViewById(R.id.et_plan_content)).setText("电话已回访，恢复良好");
        tap(visit.getWindow().getDecorView(), "submit_plan");
        until(() -> last("/plan-template/sub-visit").contains("visit_content=电话已回访，恢复良好"), 5000);
        assertTrue(sent("/plan-template/sub-visit").contains("visit_content=电话已回访，恢复良好"));
    }
}
