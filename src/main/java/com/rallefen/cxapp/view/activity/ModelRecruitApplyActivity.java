/*
 * Shows the applicant's eligibility state and name, lets them attach one photo and edit the name,
 * and lets them pick recruit projects in a popup. Two POST requests, one in initData for the
 * eligibility data and one in loadData for the project list, parse their JSON into fields and post
 * a message to mHandler, which updates the views on the thread that created it. Tapping the
 * project row clears the selection map before calling loadData, and the handler opens the popup
 * once the project bean is set. Results from the name editor (request code 1) and the image picker
 * (request code 2) come back through onActivityResult.
 */
package com.rallefen.cxapp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccr.achenglibrary.photopicker.widget.CCRSortableNinePhotoLayout;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.DoctorSelectRecruitProjectBean;
import com.rallefen.cxapp.bean.ModelRecruitApplyDemandBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.GlideLoader;
import com.rallefen.cxapp.widget.MineListItemLinearLayout;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRecruitApplyActivity extends BaseActivity {

    @BindView(R.id.model_recruit_apply)
    MyTitle modelRecruitApply;
    @BindView(R.id.iv_apply_icon)
    ImageView ivApplyIcon;
    @BindView(R.id.tv_apply_status)
    TextView tvApplyStatus;
    @BindView(R.id.ll_select_demand)
    LinearLayout llSelectDemand;
    @BindView(R.id.edit_name)
    MineListItemLinearLayout editName;
    @BindView(R.id.ccrsnpl_add_picture)
    CCRSortableNinePhotoLayout ccrsnplAddPicture;
    @BindView(R.id.select_recruit_project)
    MineListItemLinearLayout selectRecruitProject;

    /**
     * Eligibility response, read by the handler for the status icon and name; null until the first
     * successful initData reply.
     */
    private ModelRecruitApplyDemandBean mModelRecruitApplyDemandBean;
    /**
     * Project list response; once set, every later message 0 opens the project popup, and
     * hobbyProjectShow reads its list by position.
     */
    private DoctorSelectRecruitProjectBean mDoctorSelectRecruitProjectBean;
    /**
     * Paths of the currently picked images, handed back to the picker so it can show the previous
     * choice, and replaced in onActivityResult.
     */
    ArrayList<String> mImageList;
    /**
     * Selection state keyed by project name: true means selected, false means deselected after a
     * second tap, and absent means never tapped. Tags that share a name share one entry.
     */
    private Map<String, Boolean> mMap;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_model_recruit_apply;
    }

    /**
     * Created as the activity is constructed on the main thread, so its messages run there and may
     * touch views. Message codes: -1 network failure, 0 data ready, 1 server reported a
     * non-success code.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message ends a request, so the loading dialog is hidden before the switch,
            // including for code 1, which otherwise falls to default.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                // Both requests report success with 0, so this branch refreshes the header
                // whenever the eligibility bean exists and opens the popup whenever a project bean
                // is set, whichever request sent the message.
                case 0:
                    if(mModelRecruitApplyDemandBean!=null){
                        // A status of "1" shows the pass icon; any other value, including null,
                        // shows the warning icon.
                        if("1".equals(mModelRecruitApplyDemandBean.getData().getList().getStatus())){
                            ivApplyIcon.setImageResource(R.drawable.icon_pass);
                            tvApplyStatus.setText("符合报名要求");
                        }else{
                            ivApplyIcon.setImageResource(R.drawable.icon_warning);
                            tvApplyStatus.setText("不符合报名要求");
                        }
                        editName.setRightText(mModelRecruitApplyDemandBean.getData().getList().getName());
                    }
                    if(mDoctorSelectRecruitProjectBean!=null){
                        showRecruitProjectPop();
                    }
                    break;

                default:
                    break;
            }

        }

    };


    @Override
    public void initView() {
        modelRecruitApply.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });

        // Must exist before the first add click, since addPicture passes it to the picker.
        mImageList = new ArrayList<>();
        ccrsnplAddPicture.setDelegate(new CCRSortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                addPicture();//android.permission.WRITE_EXTERNAL_STORAGE  android.permission.CAMERA
            }

            @Override
            public void onClickDeleteNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                sortableNinePhotoLayout.removeItem(position);//删除图片
            }

            @Override
            public void onClickNinePhotoItem(CCRSortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Passes all current paths and the tapped position under the keys images and
                // clickedIndex so the viewer can open at that image.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", models);
                bundle.putInt("clickedIndex", position);
                ActivityUtils.launchActivity(ModelRecruitApplyActivity.this, ImageViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // Hidden again by mHandler whatever the outcome of the request.
        UIUtils.showLoadDialog(this);

        // The request sends no form fields.
        Map<String, String> map = new HashMap<>();

        String url = "https://api.recruit.example/mods-publish/apply-condition";
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String result) {
                Result mResult = GsonUtils.toObj(result, Result.class);
                // An error value of 1 marks success; the same body is then parsed a second time
                // into the specific bean.
                if (mResult.getError() == 1) {
                    mModelRecruitApplyDemandBean = GsonUtils.toObj(result, ModelRecruitApplyDemandBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                // A network or transport failure maps to code -1, which shows the retry toast.
                mHandler.sendEmptyMessage(-1);

            }

            @Override
            public void progress(float progress, long total) {
            }

        });

    }

    /**
     * Fetches the recruit projects the popup offers; it is called from the project row click after
     * mMap has been reset.
     */
    private void loadData() {
        UIUtils.showLoadDialog(this);
        Map<String, String> map = new HashMap<>();

        String url = "https://api.recruit.example/mods-publish/doctor-product";
        HttpUtils.Post(map, url, new IHttpState() {
            @Override
            public void success(String result) {
                LogUtils.e("    select_project_result==="+result);
                Result mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    mDoctorSelectRecruitProjectBean = GsonUtils.toObj(result, DoctorSelectRecruitProjectBean.class);
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }

            }

            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float progress, long total) {
            }

        });

    }


    /**
     * Handles the three clickable rows, wired by the generated binding class.
     */
    @OnClick({R.id.ll_select_demand, R.id.edit_name, R.id.select_recruit_project})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_select_demand:
                ActivityUtils.launchActivity(this, ModelRecruitApplyDemandActivity.class);
                break;
            case R.id.edit_name:
                bundle = new Bundle();
                // The editor receives a type label and the current value; it returns the edited
                // text under the key value with request code 1.
                bundle.putString("type", "姓名");
                bundle.putString("content", editName.getRightText());
                ActivityUtils.launchActivityForResult(this, EditInfoActivity.class, bundle, 1);
                break;
            case R.id.select_recruit_project:
                // A fresh map means selections from an earlier popup do not carry over; it must be
                // set before the popup's adapter reads it.
                mMap = new HashMap<>();
                loadData();
                break;

            default:
                break;
        }
    }


    //添加照片
    private void addPicture() {
        String[] needPermmissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // When the grant callback fires, the picker starts with request code 2, a limit of one
        // image and the previous selection preset; when the denial callback fires, only the toast
        // is shown.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                ImagePicker.getInstance()
                        .setTitle("选择图片或视频")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setMaxCount(1)//设置最大选择图片数目
                        .setImagePaths(mImageList)//保存上一次选择图片的状态
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(ModelRecruitApplyActivity.this, 2);//请求码为2

            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.show("未开启拍照权限，无法使用此功能");
            }
        }, needPermmissions);
    }

    /**
     * Opens a popup that lists the projects as tags and dims the activity while it is shown.
     */
    private void showRecruitProjectPop(){
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels; //获取屏幕分辨率宽度

        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View morePopupView;
        PopupWindow mPopupWindow;
        morePopupView = mLayoutInflater.inflate(R.layout.doctor_select_recruit_project, null);
        // The popup width is the screen width minus 80 pixels, so a 1080-pixel-wide screen gives
        // 1000; the height wraps the content.
        mPopupWindow = new PopupWindow(morePopupView, width - 80, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Dims the whole activity window to half opacity; the dismiss listener below restores full
        // opacity.
        setBackgroundAlpha(0.5f);
        // Focusable, so the popup takes key events such as back.
        mPopupWindow.setFocusable(true);
        // The title view serves as the anchor for the window token; CENTER_HORIZONTAL with zero
        // offsets centres the popup horizontally.
        mPopupWindow.showAtLocation(modelRecruitApply, Gravity.CENTER_HORIZONTAL, 0, 0);
        //弹窗消失，屏幕变亮
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

        morePopupView.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing triggers the listener above, which restores the window alpha.
                mPopupWindow.dismiss();
            }
        });
        morePopupView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast and leaves the popup open.
                ToastUtils.show("ok");
            }
        });

        // 展示项目
        hobbyProjectShow(morePopupView);


    }

    /**
     * Fills the popup's TagFlowLayout with project names in server order and toggles each tag's
     * entry in mMap on tap, redrawing all tags afterwards.
     */
    private void hobbyProjectShow(View morePopupView){

        List<String> projectList= new ArrayList<>();
        List<DoctorSelectRecruitProjectBean.DataBean.ListBean>  mlist= mDoctorSelectRecruitProjectBean.getData().getList();
        for(int i=0;i<mlist.size();i++){
            projectList.add(mlist.get(i).getName());
        }

        TagAdapter mAdapter = new TagAdapter<String>( projectList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(ModelRecruitApplyActivity.this);
                tv.setText(s);

                // Selected (true) tags get the main-colour background and white text; deselected
                // or never-tapped tags get the gray style, as does every tag while the map is
                // empty.
                if(mMap.size()>0){
                    if(mMap.containsKey(s)){
                        if(mMap.get(s)){
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_maincolor_bg_60dp));
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                        }else{
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_gray_padding2_bg_radius60));
                            tv.setTextColor(Color.parseColor("#ff999999"));
                        }

                    }else{
                        tv.setBackground(getResources().getDrawable(R.drawable.shape_gray_padding2_bg_radius60));
                        tv.setTextColor(Color.parseColor("#ff999999"));
                    }

                }else{
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_gray_padding2_bg_radius60));
                    tv.setTextColor(Color.parseColor("#ff999999"));
                }


                //设置margin
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 15 above and below and 20 to the right.
                params.setMargins(0,15,20,15);
                tv.setLayoutParams(params);
                return tv;
            }
        };

        TagFlowLayout mHobbyFlowLayout = morePopupView.findViewById(R.id.tfl_select_recruit_project);


        mHobbyFlowLayout.setAdapter(mAdapter);
        mHobbyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Looks up the name by position in the bean; this matches projectList, which was
                // built in the same order.
                String projectName=mDoctorSelectRecruitProjectBean.getData().getList().get(position).getName();
                // Toggle: absent becomes true, true becomes false and false becomes true, so three
                // taps on one tag give true, false, true.
                if(mMap.size()>0){
                    if(mMap.containsKey(projectName)){
                        if(mMap.get(projectName)){
                            mMap.put(projectName,false);
                        }else{
                            mMap.put(projectName,true);
                        }
                    }else{
                        mMap.put(projectName,true);
                    }


                }else{
                    mMap.put(projectName,true);
                }

                // Rebuilds every tag view so that getView re-reads mMap.
                mAdapter.notifyDataChanged();
                return false;
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's own window, so all of its content fades, not just a
        // background layer.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 comes from the name editor and 2 from the image picker. The data intent
        // is read only when the result is OK.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    String retrurnValue = data.getStringExtra("value");
                    editName.setRightText(retrurnValue);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    //获取选择器返回的数据
                    mImageList = data.getStringArrayListExtra("selectItems");
                    // The returned list replaces mImageList, so the next picker launch starts from
                    // this selection, and the layout shows the same list.
                    ccrsnplAddPicture.setData(mImageList);

                }
                break;
            default:
                break;
        }
    }

}
