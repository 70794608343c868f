/*
 * Robolectric tests that open the app's account screens against the local server mServer and check
 * the rule each screen enforces and how it shows the server's refusals. Each test builds its
 * activity and replaces the server's answer for one path where it needs a refusal or a changed
 * record. It then waits for the toast or screen that follows and asserts on the toast text, the
 * next started activity and the requests in mServer.log. An answer written here with "error":0 is
 * a refusal, and the screen must toast its errorMsg word for word. Login state lives in the
 * MyInfo.get() singleton: tests set it before a screen reads it, or check it after a screen
 * changes it.
 */
package com.rallefen.cxapp;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.EditJiNengActivity;
import com.rallefen.cxapp.view.activity.IdentityChoiceActivity;
import com.rallefen.cxapp.view.activity.IntroActivity;
import com.rallefen.cxapp.view.activity.LoginActivity;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.activity.MineEditInfoActivity;
import com.rallefen.cxapp.view.activity.MySettingActivity;
import com.rallefen.cxapp.view.mine.activity.DarenApplyActivity;
import com.rallefen.cxapp.view.mine.activity.DoctorAgreementActivity;
import com.rallefen.cxapp.view.mine.activity.IDAuthenticationActivity;
import com.rallefen.cxapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.rallefen.cxapp.AccountJobsTest.answer;
import static com.rallefen.cxapp.AccountJobsTest.app;
import static com.rallefen.cxapp.AccountJobsTest.dialog;
import static com.rallefen.cxapp.AccountJobsTest.edit;
import static com.rallefen.cxapp.AccountJobsTest.root;
import static com.rallefen.cxapp.AccountJobsTest.sentAll;
import static com.rallefen.cxapp.AccountJobsTest.shown;
import static com.rallefen.cxapp.AccountJobsTest.toast;
import static com.rallefen.cxapp.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks and error branches the account jobs rest on: the login screen's checks and the
 * server's refusals, the identity picker's rule and its cached list, the good-at limit, the login
 * gates in settings, and the checks of certification, the talent application and the doctor
 * agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends StandInTest {

    @Test
    public void loginChecksTheNumberAndShowsTheServersRefusals() throws Exception {
        // The "is_login_out" extra set to "1" opens the login screen with the notice that the
        // account signed in on another device; the test dismisses it with its confirm button
        // before typing.
        Activity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("is_login_out", "1")).setup().get();
        // The pause gives the notice time to appear before the dialog is read.
        settle(1200);
        assertTrue(shown(dialog()).contains("您的当前账号在其他设备登录，请重新登录"));
        tapText(dialog(), "确定");
        // Both numbers tried here have eleven digits, yet only the second lets a code be
        // requested, so the button checks the number's form and not only its length.
        type(login, R.id.login_phone_et, "12345678901");
        assertFalse(login.findViewById(R.id.login_check_code).isEnabled());

        // The refused send-code answer comes before the valid number is typed, so the first
        // request the screen makes is the one refused.
        mServer.answers.put("/sms/send-code", "{\"error\":0,\"errorMsg\":\"发送过于频繁\"}");
        type(login, R.id.login_phone_et, "13800000000");
        tap(root(login), "login_check_code");
        settle(300);
        until(() -> "发送过于频繁".equals(toast()), 5000);
        assertEquals("发送过于频繁", toast());

        mServer.answers.put("/login/login", "{\"error\":0,\"errorMsg\":\"验证码错误\"}");
        // A four-digit code keeps the login button disabled; the five-digit code below, with the
        // agreement box checked, lets the tap reach the server.
        type(login, R.id.login_code_et, "1234");
        assertFalse(login.findViewById(R.id.login).isEnabled());
        type(login, R.id.login_code_et, "99999");
        ((CheckBox) login.findViewById(R.id.edit_cb)).setChecked(true);
        tap(root(login), "login");
        settle(300);
        until(() -> "验证码错误".equals(toast()), 5000);
        assertEquals("验证码错误", toast());
        // After the refused login, MyInfo still says logged out and the login screen stays open.
        assertFalse(MyInfo.get().isIsLogin());
        assertFalse(login.isFinishing());

        // A WeChat login the user cancels sends nothing.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A cancelled auth response must toast the cancel and send no /login/app-back request.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        settle(300);
        assertEquals("已取消", toast());
        assertTrue(sentAll(mServer.log, "/login/app-back").isEmpty());
    }

    @Test
    public void goodAtPicksStopAtNineAndLeavingUnsavedLogsTheUnapprovedDoctorOut() throws Exception {
        // The taps go through ten projects, one more than the nine allowed, so the tenth tap must
        // be refused with the limit toast.
        mServer.answers.put("/product/get-project-classify-list", answer("project-classify-ten.json"));
        MyInfo.get().setLogin(true);
        MyInfo.get().setUserId("104");
        Activity pick = Robolectric.buildActivity(EditJiNengActivity.class, new Intent().putExtra("type", "2")).setup().get();
        settle(1000);
        until(() -> shown(root(pick)).contains("项目1"), 5000);
        for (int i = 1; i <= 10; i++) {
            tapText(root(pick), "项目" + i);
        }
        assertEquals("最多可添加9个擅长项目", toast());
        // Backing out with picks unsaved clears both the login flag and the user id set above, and
        // sends no add-bested-project request.
        pick.onBackPressed();
        assertTrue(pick.isFinishing());
        assertFalse(MyInfo.get().isIsLogin());
        assertEquals("", MyInfo.get().getUserId());
        assertTrue(sentAll(mServer.log, "/doctor-user/add-bested-project").isEmpty());
    }

    @Test
    public void interestsNeedOneProjectAndTheListStaysWhenTheServerFails() throws Exception {
        Activity identity = Robolectric.buildActivity(IdentityChoiceActivity.class).setup().get();
        settle(1000);
        // The agreement popup comes first and is accepted before the identity row is tapped;
        // picking the normal user then opens the project list popup.
        tap(popup(), "agreement_click");
        tap(root(identity), "my_normal_user");
        // The list shown means its answer has come, and was kept before it showed.
        until(() -> shown(popup()).contains("全切双眼皮"), 5000);
        // Confirming with no project ticked is refused, while closing the popup still starts
        // MainActivity and stores identity "2".
        tap(popup(), "window_project_confirm");
        assertEquals("请选择想了解的项目再确定", toast());
        tap(popup(), "window_project_close");
        assertEquals(MainActivity.class.getName(), shadowOf(identity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", MyInfo.get().getIdentity(identity));

        // Chosen again with the server failing: the picker shows the list it loaded last.
        mServer.answers.put("/product/project-classify-list", "{\"error\":500,\"errorMsg\":\"服务繁忙\"}");
        Activity again = Robolectric.buildActivity(IdentityChoiceActivity.class).setup().get();
        tap(root(again), "my_normal_user");
        // The count of two list requests shows the second picker did ask the server, so the list
        // it shows did not come from that failed answer.
        until(() -> sentAll(mServer.log, "/product/project-classify-list").size() == 2 && shown(popup()).contains("全切双眼皮"), 5000);
        assertTrue(shown(popup()).contains("全切双眼皮"));
        assertEquals(2, sentAll(mServer.log, "/product/project-classify-list").size());

        // Once an identity is chosen, leaving the intro opens Main.
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The pager is found by type, moved to item 2, and its last child clicked; with the
        // identity stored above, that click starts MainActivity.
        ViewPager pager = (ViewPager) find(root(intro), v -> v instanceof ViewPager);
        pager.setCurrentItem(2);
        settle(300);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsRowsSendAGuestToLogin() throws Exception {
        Activity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        settle(500);
        // A guest sees no log-out button.
        assertFalse(settings.findViewById(R.id.login_out_btn).isShown());
        // The row id is also the assertion message, so a failure names the row that did not lead
        // to LoginActivity.
        for (String row : new String[]{"update_phone", "privacy", "personal"}) {
            tap(root(settings), row);
            assertEquals(row, LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void certificationChecksTheNameTheAgreementBoxAndTheServersAnswer() throws Exception {
        // Only isattestation changes in the sample answer, from "0" to "1", and that alone locks
        // the name.
        mServer.answers.put("/approve/settlein-one", sample("approve/settlein-one").replace("\"isattestation\":\"0\"", "\"isattestation\":\"1\""));
        Activity certified = Robolectric.buildActivity(MineEditInfoActivity.class).setup().get();
        settle(1000);
        // The name is locked once the server's answer says certified.
        until(() -> shown(root(certified)).contains("Li Lei"), 5000);
        tap(root(certified), "edit_name");
        assertEquals("已认证用户不能修改姓名！", toast());

        // With the override removed, the default answer comes back with isattestation "0", so the
        // name can be edited.
        mServer.answers.remove("/approve/settlein-one");
        Activity first = Robolectric.buildActivity(MineEditInfoActivity.class).setup().get();
        settle(1000);
        tap(root(first), "edit_name");
        Activity editor = next(first);
        // A name of two spaces counts as empty: the editor toasts and stays open.
        type(editor, R.id.edit_info_et, "  ");
        tapText(root(editor), "保存");
        assertEquals("姓名不能为空", toast());
        assertFalse(editor.isFinishing());

        // The agreement box is checked on the screen before any request: without it only the
        // agreement toast shows; with it the request goes out, the server's refusal is toasted and
        // no screen is started.
        tap(root(first), "edit_save_btn");
        assertEquals("请先同意用户协议", toast());
        mServer.answers.put("/approve/handel-settlein-one", "{\"error\":0,\"errorMsg\":\"请选择执业机构\"}");
        ((CheckBox) first.findViewById(R.id.edit_cb)).setChecked(true);
        tap(root(first), "edit_save_btn");
        settle(500);
        until(() -> "请选择执业机构".equals(toast()), 5000);
        assertEquals("请选择执业机构", toast());
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void certificationShowsTheServersRefusalOfItsForm() throws Exception {
        // A refused form load must toast its errorMsg and close the loading dialog.
        mServer.answers.put("/approve/settlein-one", "{\"error\":0,\"errorMsg\":\"资料读取失败\"}");
        Activity first = Robolectric.buildActivity(MineEditInfoActivity.class).setup().get();
        until(() -> "资料读取失败".equals(toast()), 5000);
        assertEquals("资料读取失败", toast());
        assertFalse(UIUtils.isShowLoadDialog());
        // With no form loaded, position and department offer nothing to pick.
        tap(root(first), "edit_job");
        tap(root(first), "edit_class");
        assertFalse(first.isFinishing());
    }

    @Test
    public void certificationOrganisationIsTheLastResultTappedOrTheTypedName() throws Exception {
        Activity first = Robolectric.buildActivity(MineEditInfoActivity.class).setup().get();
        answered();
        // Each pass opens the organisation picker anew and types "City Lab " with a trailing
        // space; the first pass taps a search result, which returns its name with id "9", the
        // second taps the typed-name row, which returns the trimmed name with an empty id.
        for (String[] pick : new String[][]{{"City Hospital", "9"}, {"City Lab", ""}}) {
            tap(root(first), "edit_jigou");
            Activity org = next(first);
            // The last row is the typed name, trimmed (the field itself keeps the space).
            type(org, R.id.edit_info_et, "City Lab ");
            until(() -> shown(root(org)).contains("City Hospital"), 5000);
            tapText(root(org), pick[0]);
            // The picker's answer is read from its own result intent, under "value" and
            // "value_id".
            assertEquals(pick[0], shadowOf(org).getResultIntent().getStringExtra("value"));
            assertEquals(pick[1], shadowOf(org).getResultIntent().getStringExtra("value_id"));
        }
    }

    @Test
    public void talentApplicationNeedsIntroCityAndAuthInfo() throws Exception {
        // With no service agent known, the hub's title image only toasts.
        Activity hub = Robolectric.buildActivity(IDAuthenticationActivity.class).setup().get();
        hub.findViewById(R.id.title_right_image).performClick();
        assertEquals("您暂时没有客服人员", toast());

        Activity apply = Robolectric.buildActivity(DarenApplyActivity.class).setup().get();
        settle(500);
        tap(root(apply), "next_button");
        tap(root(apply), "next_button");
        tap(root(apply), "next_button");
        // The checks run intro, then city, then auth info, so each missing field is reported only
        // once the ones before it are filled.
        assertEquals("请输入个人简介", toast());
        edit(apply, "edit_sign", "护肤达人");
        tap(root(apply), "next_button");
        assertEquals("请输入所在城市", toast());
        // The city comes from three linked lists: province at position 1, then the first city and
        // the first district.
        tap(root(apply), "edit_city");
        ((android.widget.ListView) popup().findViewById(R.id.lv_province)).performItemClick(null, 1, 1);
        ((android.widget.ListView) popup().findViewById(R.id.lv_city)).performItemClick(null, 0, 0);
        ((android.widget.ListView) popup().findViewById(R.id.lv_district)).performItemClick(null, 0, 0);
        // Auth info typed, then cleared: the row's placeholder is not taken for it.
        edit(apply, "edit_auth_type", "美妆达人");
        edit(apply, "edit_auth_type", "");
        // No intelligent-auth request goes out while the auth info is empty.
        tap(root(apply), "next_button");
        assertEquals("请输入认证信息", toast());
        assertTrue(sentAll(mServer.log, "/approve/intelligent-auth").isEmpty());
    }

    @Test
    public void userWithNoAuthStatusOrServiceAgentOpensTheApplicationAndIsToldOfNoAgent() throws Exception {
        // A user who never applied has no auth status; one with no service agent has no server.
        mServer.answers.put("/user/index", answer("user-index-plain.json")
                .replace("\"auth_status\":{\"status\":\"0\",\"status_str\":\"去认证\",\"type\":\"0\",\"type_str\":\"\"},", "")
                .replace(",\"server\":{\"server_name\":\"客服小美\",\"server_phone\":\"4000000000\",\"server_user_id\":\"9\"}", ""));
        // AccountJobsTest logs in and opens MainActivity with the changed /user/index answer; the
        // wait on the drawer name makes sure that answer has arrived before the service row is
        // tapped.
        AccountJobsTest.logIn(mServer.log);
        Activity main = AccountJobsTest.main();
        tap(root(main), "tab_layout_05");
        android.widget.TextView name = main.findViewById(R.id.tv_drawer_name);
        until(() -> name.getText().length() > 0, 5000);
        tap(root(main), "tv_drawer_service");
        assertEquals("您还没有服务专员！！！", toast());

        // With no auth status in the user's record, the talent row opens DarenApplyActivity.
        Activity hub = Robolectric.buildActivity(IDAuthenticationActivity.class).setup().get();
        tap(root(hub), "daren_apply");
        assertTrue(next(hub) instanceof DarenApplyActivity);
    }

    @Test
    public void agreementNeedsASignatureAndIsSignedOnlyOnce() throws Exception {
        Intent page = new Intent().putExtra("data", "https://web.app.example/article/index?id=1611");
        // Without a signature, the agree button only toasts.
        Activity unsigned = Robolectric.buildActivity(DoctorAgreementActivity.class, page).setup().get();
        settle(500);
        tap(root(unsigned), "tongyi_agreement");
        assertEquals("请签名后再提交！", toast());

        // A get-sign answer with is_protocol "1" and an empty sign counts as signed: the page
        // shows it, agreeing only toasts, the signature area starts nothing, and no agree-protocol
        // request goes out.
        mServer.answers.put("/doctor/get-sign", "{\"error\":1,\"errorMsg\":\"\",\"data\":{\"doctor_info\":{\"is_protocol\":\"1\",\"sign\":\"\"}}}");
        Activity signed = Robolectric.buildActivity(DoctorAgreementActivity.class, page).setup().get();
        settle(500);
        until(() -> shown(root(signed)).contains("已签署协议"), 5000);
        assertTrue(shown(root(signed)).contains("已签署协议"));
        tap(root(signed), "tongyi_agreement");
        assertEquals("已签署协议！", toast());
        signed.findViewById(R.id.qianming_agreement).performClick();
        assertNull(shadowOf(signed).getNextStartedActivity());
        assertTrue(sentAll(mServer.log, "/approve/agree-protocol").isEmpty());
    }
}
