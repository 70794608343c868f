/*
 * Lets a first-time user choose between the doctor identity and the normal user identity, behind a
 * user agreement popup. Half a second after initView, a handler message opens the agreement. Until
 * it is accepted, both choice clicks only reopen it, and dismissing it unaccepted asks whether to
 * quit the app. The doctor choice stores identity "1" and goes to login or MainActivity; the
 * normal user choice stores "2" and opens a full-screen project picker whose confirm saves the
 * picked ids to MyInfo as a comma-joined string before launching MainActivity.
 */
package com.rallefen.cxapp.view.activity;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.JiNengBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.order.bean.NewLabelProjectBean;
import com.rallefen.cxapp.view.project.adapter.SelectProjectAdapter;
import com.rallefen.cxapp.view.project.widget.ProjectClassifyLayout;
import com.rallefen.cxapp.widget.AlertDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IdentityChoiceActivity extends BaseActivity {

    @BindView(R.id.my_is_doctor)
    TextView mIsDoctor;
    @BindView(R.id.my_normal_user)
    TextView mNormalUser;

    Result mResult;
    JiNengBean mJiNengBean;
    /**
     * The most recently built project picker popup; onBackPressed dismisses it while it is
     * showing.
     */
    PopupWindow mProjectWindow;
    /**
     * Set by the normal user choice so that message 0 reopens the picker; while false, message 0
     * does nothing.
     */
    boolean showProject = false;
    List<NewLabelProjectBean.DataBean.ListBean> mList;
    /**
     * Selected projects. The ProjectClassifyLayout callback in showNewWindow replaces this
     * reference with its own map, and confirm reads that map's keys. Until a first selection it
     * stays the empty map created here, so confirm only shows the toast.
     */
    Map<String, String> mSelectProjectMap = new HashMap<>();

    /**
     * Every message first hides the loading dialog, then acts on what: -1 shows a network error
     * toast, 1 shows mResult's error message when it is non-empty, 0 reopens the project picker
     * when showProject is set, and 100 opens the agreement popup.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what){
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 1:
                    if(!TextUtils.isEmpty(mResult.getErrorMsg())){
                        ToastUtils.show(mResult.getErrorMsg());
                    }
                    break;
                case 0:
                    if(showProject){
                        showNewWindow();
                    }
                    break;
                case 100:
                    setAgreement();
                    break;
            }
        }
    };

    @Override
    public void initView() {

        mIsDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MyInfo.get().isShowAgreement(IdentityChoiceActivity.this)) {
                    setAgreement();
                    return;
                }

                // The identity is saved before the login check, so it is already stored when the
                // user is sent to log in.
                MyInfo.get().setIdentity(IdentityChoiceActivity.this, "1");
                if(!MyInfo.get().isIsLogin()){
                    ActivityUtils.launchLogin(IdentityChoiceActivity.this);
                    return;
                }
                // Both branches open MainActivity and close this screen; the doctor flag does not
                // change where the user goes.
                if(MyInfo.get().getIsDoctor().equals("1")){
                    ActivityUtils.launchActivity(IdentityChoiceActivity.this, MainActivity.class);
                    finish();
                }else{
                    ActivityUtils.launchActivity(IdentityChoiceActivity.this, MainActivity.class);
                    finish();
                }
            }
        });

        mNormalUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyInfo.get().isShowAgreement(IdentityChoiceActivity.this)) {
                    setAgreement();
                    return;
                }

                MyInfo.get().setIdentity(IdentityChoiceActivity.this, "2");
                // showProject lets a later message 0 open the picker again.
                showProject = true;
                showNewWindow();
            }
        });

        // Show the user agreement shortly after the screen appears
        mHandler.sendEmptyMessageDelayed(100, 500);
    }

    /**
     * Builds a picker variant backed by a three-column RecyclerView grid whose
     * SelectProjectAdapter receives mJiNengBean's list and writes into mSelectProjectMap directly.
     * Unlike showNewWindow, its confirm joins the map's values rather than its keys.
     */
    private void showWindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.window_like_project_select, null);

        //创建PopupWindow实例
        mProjectWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mProjectWindow.setBackgroundDrawable(new BitmapDrawable());
        mProjectWindow.setFocusable(true);
        mProjectWindow.setAnimationStyle(R.style.newUser);
        mProjectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.window_project_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new SelectProjectAdapter(this, mJiNengBean.getData().getList(), mSelectProjectMap));

        TextView confirmTv = (TextView) view.findViewById(R.id.window_project_confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectProjectMap.keySet().size() > 0) {
                    // Values are joined with a trailing comma: values "4" and "9" give "4,9," or
                    // "9,4,", since HashMap order is not fixed.
                    Iterator itr = mSelectProjectMap.values().iterator();
                    String ids = "";
                    while (itr.hasNext()) {
                        ids = ids + itr.next() + ",";
                    }

                    MyInfo.get().setAttention_project(ids);
                    mProjectWindow.dismiss();
                    ActivityUtils.launchActivity(IdentityChoiceActivity.this, MainActivity.class);
                    finish();
                } else {
                    ToastUtils.show("请选择想了解的项目再确定");
                }
            }
        });

        TextView closeTv = (TextView) view.findViewById(R.id.window_project_close);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProjectWindow.dismiss();
                ActivityUtils.launchActivity(IdentityChoiceActivity.this, MainActivity.class);
                finish();
            }
        });

        // mIsDoctor only supplies the window token; with MATCH_PARENT in both directions the popup
        // fills the screen.
        mProjectWindow.showAtLocation(mIsDoctor, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    /**
     * Builds the full-screen picker around a ProjectClassifyLayout and shows it. The layout
     * reports selections through its callback, which hands over the map that confirm later reads;
     * close leaves without saving. Each call creates a new popup and overwrites mProjectWindow.
     */
    private void showNewWindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.window_like_project_select, null);

        //创建PopupWindow实例
        mProjectWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mProjectWindow.setBackgroundDrawable(new BitmapDrawable());
        // Being focusable lets the popup take input, including the back key, while it is showing.
        mProjectWindow.setFocusable(true);
        mProjectWindow.setAnimationStyle(R.style.newUser);
        mProjectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        ProjectClassifyLayout projectClassifyLayout = (ProjectClassifyLayout)view.findViewById(R.id.window_project_layout);
        // A cap of 999 selections; reaching it calls onSelectMaxOver, which does nothing here.
        projectClassifyLayout.setMaxSelect(999);
        projectClassifyLayout.setProjectClassifySelectListener(new ProjectClassifyLayout.ProjectClassifySelectBack() {
            @Override
            public void onSelect(String tab_id, String ids, Map<String, String> MapSelected) {
                // Replaces the field rather than copying into it, so confirm reads the map the
                // layout passed last.
                mSelectProjectMap = MapSelected;
            }

            @Override
            public void onChooseCall(String tab_name, String project_name) {

            }

            @Override
            public void onSelectMaxOver() {

            }
        });

        TextView confirmTv = (TextView) view.findViewById(R.id.window_project_confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectProjectMap.keySet().size() > 0) {
                    // Keys are joined with a trailing comma: keys "3" and "8" give "3,8," or
                    // "8,3,", since HashMap order is not fixed. The string is saved as the
                    // attention project list before MainActivity opens.
                    Iterator itr = mSelectProjectMap.keySet().iterator();
                    String ids = "";
                    while (itr.hasNext()) {
                        ids = ids + itr.next() + ",";
                    }
                    MyInfo.get().setAttention_project(ids);

                    mProjectWindow.dismiss();
                    ActivityUtils.launchActivity(IdentityChoiceActivity.this, MainActivity.class);
                    finish();
                } else {
                    ToastUtils.show("请选择想了解的项目再确定");
                }
            }
        });

        TextView closeTv = (TextView) view.findViewById(R.id.window_project_close);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing skips the choice: no attention projects are saved, but MainActivity
                // still opens and this screen finishes.
                mProjectWindow.dismiss();
                ActivityUtils.launchActivity(IdentityChoiceActivity.this, MainActivity.class);
                finish();
            }
        });

        mProjectWindow.showAtLocation(mIsDoctor, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_identity_choice;
    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves this screen; it only closes a showing picker.
        if (mProjectWindow != null && mProjectWindow.isShowing()) {
            mProjectWindow.dismiss();
        }
    }

    /**
     * Shows the agreement popup unless it was already accepted, so repeated triggers after
     * acceptance do nothing. The popup stays up until the user agrees or declines; a decline leads
     * through the dismiss listener to a quit-or-return dialog.
     */
    private void setAgreement() {

        if (!MyInfo.get().isShowAgreement(this)) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popWinView = inflater.inflate(R.layout.window_user_agreement, null);
        final PopupWindow window = new PopupWindow(popWinView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        window.setAnimationStyle(R.style.newUser);

        TextView agreeTv = (TextView) popWinView.findViewById(R.id.agreement_click);
        agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are cleared before dismiss, so the dismiss listener sees the
                // agreement as accepted and returns at once.
                MyInfo.get().setShowAgreement(IdentityChoiceActivity.this, false);
                MyInfo.get().setShowIntro(IdentityChoiceActivity.this,false);
                window.dismiss();
            }
        });

        TextView disAgreeTv = (TextView) popWinView.findViewById(R.id.agreement_click_no);
        disAgreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining leaves the flag set, so the dismiss listener asks whether to quit.
                window.dismiss();
            }
        });
        TextView contentTv = (TextView) popWinView.findViewById(R.id.agreement_content);

        // Character ranges 7-13 and 14-20 are the two bracketed document titles
        SpannableString spannableString = new SpannableString("(请您仔细阅读《用户协议》和《隐私政策》以了解详尽内容)");
        // Each clickable title opens HrefActivity with its page URL under the "data" key.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "https://api.example/authopen/user-protocol");
                ActivityUtils.launchActivity(IdentityChoiceActivity.this, HrefActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colors the link and drops the default underline.
                ds.setColor(ContextCompat.getColor(IdentityChoiceActivity.this, R.color.mainColor));
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("data", "https://api.example/authopen/user-privacy");
                ActivityUtils.launchActivity(IdentityChoiceActivity.this, HrefActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(IdentityChoiceActivity.this, R.color.mainColor));
                ds.setUnderlineText(false);
            }
        }, 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Applies the same color again through a separate span on the same ranges.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.mainColor)), 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.mainColor)), 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentTv.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Touches outside the popup are ignored, and the popup may extend beyond the screen
        // bounds.
        window.setOutsideTouchable(false);
        window.setClippingEnabled(false);

        // Runs on every dismissal. If the agreement is still pending, an alert offers a choice. A
        // confirm of true shows the same popup again, captured here as a final local. A false
        // posts an EventBean with code -100 and finishes through myFinish.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!MyInfo.get().isShowAgreement(IdentityChoiceActivity.this)) {
                    return;
                }

                AlertDialog dialog = new AlertDialog(IdentityChoiceActivity.this, "提示", "您需要同意相关协议才能使用本软件", "", "不同意并退出", "再想想", true, false, true, new AlertDialog.onClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            window.showAtLocation(mIsDoctor, Gravity.CENTER, 0, 0);
                        } else {
                            EventBus.getDefault().post(new EventBean(-100, "关闭app"));
                            myFinish();
                        }
                    }
                });
                dialog.show();
            }
        });


        RelativeLayout windowLayout = (RelativeLayout) popWinView.findViewById(R.id.agreement_window);
        ViewGroup.LayoutParams params = windowLayout.getLayoutParams();
        // The agreement box is 180 px narrower than the display and 7/5 as tall as it is wide: a
        // 1080 px display gives 900 by 1260.
        params.width = getWindowManager().getDefaultDisplay().getWidth() - 180;
        params.height = params.width * 7 / 5;
        windowLayout.setLayoutParams(params);

        // Centered over the screen using mIsDoctor's window token.
        window.showAtLocation(mIsDoctor, Gravity.CENTER, 0, 0);
    }
}
