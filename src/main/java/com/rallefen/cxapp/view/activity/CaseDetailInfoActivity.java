/*
 * Shows one case's detail screen: an author header with a follow button, a doctor and project
 * card, a horizontal strip of before photos, an after list with video, and recommended cases.
 * initView registers with EventBus, reads the case id, builds the three lists with empty data and
 * shows a loading dialog. initData posts case_id and order to the server, parses the reply into
 * mBean and signals mHandler with 0, -1 or 1. On 0 the handler fills the views through setData and
 * sets up sharing. The follow button and an EventBus event of type 1 both re-run initData, and the
 * shared video player is released when its row is recycled and in onStop.
 */
package com.rallefen.cxapp.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.CaseData;
import com.rallefen.cxapp.bean.CaseDetailsInfoBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.listener.FriendUtil;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.CaseAdapter;
import com.rallefen.cxapp.view.adapter.CaseAfterAdapter;
import com.rallefen.cxapp.view.adapter.MainContentImgAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *    desc   : 案例详情照片
 */
public class CaseDetailInfoActivity extends BaseActivity {
    @BindView(R.id.case_info_title)
    MyTitle mCaseInfoTitle;
    @BindView(R.id.dbd_avatar)
    ImageView mDbdAvatar;
    @BindView(R.id.dbd_name)
    TextView mDbdName;
    @BindView(R.id.dbd_icon)
    ImageView mDbdIcon;
    @BindView(R.id.dbd_job)
    TextView mDbdJob;
    @BindView(R.id.dbd_time)
    TextView mDbdTime;
    @BindView(R.id.dbd_follow)
    TextView mDbdFollow;
    @BindView(R.id.case_doctor_avatar)
    ImageView mCaseDoctorAvatar;
    @BindView(R.id.case_doctor_title)
    TextView mCaseDoctorTitle;
    @BindView(R.id.case_doctor_name_and_job)
    TextView mCaseDoctorNameAndJob;
    @BindView(R.id.case_doctor_price)
    TextView mCaseDoctorPrice;
    @BindView(R.id.case_info_before_title)
    TextView mCaseInfoBeforeTitle;
    @BindView(R.id.case_info_before_pic_rv)
    RecyclerView mCaseInfoBeforePicRv;
    @BindView(R.id.case_info_before_layout)
    LinearLayout mCaseInfoBeforeLayout;
    @BindView(R.id.case_info_after_title)
    TextView mCaseInfoAfterTitle;
    @BindView(R.id.case_info_after_rv)
    RecyclerView mCaseInfoAfterRv;
    @BindView(R.id.case_info_more_rv)
    RecyclerView mCaseInfoMoreRv;
    @BindView(R.id.case_info_more_layout)
    LinearLayout mCaseInfoMoreLayout;
    @BindView(R.id.case_info_after_sort)
    TextView mCaseInfoAfterSort;
    @BindView(R.id.case_info_after_layout)
    LinearLayout mCaseInfoAfterLayout;
    @BindView(R.id.case_doctor_layout)
    RelativeLayout mCaseDoctorLayout;
    /**
     * Case id taken from the "id" intent extra and sent as case_id with every load.
     */
    private String mId = "";


    /**
     * Order flag sent with each request; the sort button flips it between "0" and "1".
     */
    private String mSort = "0";
    /**
     * Last parsed response: null until the first reply arrives, replaced on every reload, and read
     * by the handler, setData and the click listeners.
     */
    CaseDetailsInfoBean mBean;

    /**
     * Created in setData only when the case has contrast entries, so it stays null otherwise and
     * the sort button then does nothing.
     */
    CaseAfterAdapter mCaseAfterAdapter;

    CaseAdapter mCaseMoreAdapter;

    MainContentImgAdapter mImgAdapter;

    /**
     * The same list instance is handed to mImgAdapter; the pictures are later loaded through
     * refreshPicList.
     */
    List<CaseData.CasePic> mPicList;


    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_case_detail_info;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; while registered, onEvent can trigger reloads.
        EventBus.getDefault().register(this);
        mId = getIntent().getStringExtra("id");
        initRv();
        setListener();
        // The dialog is hidden by mHandler on each of the three request outcomes.
        UIUtils.showLoadDialog(this);
    }

    /**
     * 初始化recyclerview
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCaseInfoBeforePicRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 0;
                outRect.bottom = 0;
                outRect.top = 0;
                // Each before photo gets a 15 px gap on its right side and no other spacing.
                outRect.right = 15;
            }
        });
        mCaseInfoBeforePicRv.setLayoutManager(linearLayoutManager);
        mPicList = new ArrayList<>();
        mImgAdapter = new MainContentImgAdapter(this, mPicList, true);
        mCaseInfoBeforePicRv.setAdapter(mImgAdapter);
        mImgAdapter.setControllSize(true);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mCaseInfoAfterRv.setLayoutManager(linearLayoutManager1);
        // Every holder in this list is cast to CaseAfterAdapter.ViewHolder, which holds because
        // only that adapter is ever set on it. If the recycled row owns the currently active
        // player, the player is released so video does not keep running in a row that scrolled
        // away.
        mCaseInfoAfterRv.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                CaseAfterAdapter.ViewHolder viewHolder = (CaseAfterAdapter.ViewHolder) holder;
                if (viewHolder.mCaseVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mCaseInfoMoreRv.setLayoutManager(linearLayoutManager2);
        // Starts empty; setData fills it later through refreshList.
        ArrayList<CaseData> caseData = new ArrayList<>();
        mCaseMoreAdapter = new CaseAdapter(this, caseData);
        mCaseInfoMoreRv.setAdapter(mCaseMoreAdapter);

    }


    private void setListener() {
        mCaseInfoAfterSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping mSort only changes what the next request sends; the visible order is
                // reversed locally by the adapter, and without an adapter both steps are skipped.
                if (mCaseAfterAdapter != null) {
                    mSort = mSort.equals("0") ? "1" : "0";
                    mCaseAfterAdapter.revertList();
                }
            }
        });
        mCaseInfoTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mDbdFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A follow is attempted only when the author is not yet followed ("0"). Whatever
                // state the callback reports, the screen reloads, so the button's visibility
                // follows the server's answer.
                if (mBean != null && mBean.getData() != null
                        && mBean.getData().getInfo().getUser().getIs_guanzhu().equals("0")) {
                    FriendUtil.toFriend(mBean.getData().getInfo().getUser().getUser_id(), new FriendUtil.ToFriendListener() {
                        @Override
                        public void friendListener(boolean state) {
                            initData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Request callbacks only send a code, and all view updates happen here on the handler's looper
     * thread: 0 means success, -1 a server-reported failure, 1 a network error.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {

                case 0:
                    setData();
                    shareCaseDetail();
                    break;
                case -1:
                    // On -1 mBean has already been parsed, so its message can be shown; an empty
                    // message shows no toast.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
                        ToastUtils.show(mBean.getErrorMsg());
                    }
                    break;
                case 1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("case_id", mId);
        map.put("order", mSort);
        HttpUtils.Post(map, "https://api.example/case/case-index", new IHttpState() {
            @Override
            public void success(String result) {
                mBean = GsonUtils.toObj(result, CaseDetailsInfoBean.class);
                // An error field equal to 1 counts as success here; any other value counts as a
                // server-side failure.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void progress(float progress, long total) {

            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Reached only after a successful reply, so mBean and its data are set.
        CaseDetailsInfoBean.CaseDetailsInfo info = mBean.getData().getInfo();
        BitmapUtils.showCircleImage(mDbdAvatar, info.getUser().getHead_img_url());
        mDbdName.setText(info.getUser().getName());
        mDbdTime.setText("发布时间  " + info.getUser().getCurrent_fabu_time());
        mCaseInfoTitle.setTitle(info.getUser().getName() + "的案例");
        // For example, is_guanzhu "1" hides the follow button, and only "0" shows it.
        if (info.getUser().getIs_guanzhu().equals("0")) {
            mDbdFollow.setVisibility(View.VISIBLE);
        } else {
            mDbdFollow.setVisibility(View.GONE);
        }
        CaseDetailsInfoBean.CaseDetailsInfoProject project = info.getProject();
        BitmapUtils.showRoundImage(mCaseDoctorAvatar, project.getImg());
        mCaseDoctorTitle.setText(project.getName());
        mCaseDoctorNameAndJob.setText(project.getDoctor_name() + "  " + project.getPosition());
        mCaseDoctorPrice.setText(info.getProject().getPrice());

        mImgAdapter.refreshPicList(info.getShuqian_imgs());
        // The after section is hidden when contrast is empty; otherwise a fresh adapter replaces
        // any earlier one, and that adapter is the one the sort button reverses.
        if (info.getContrast().size() > 0) {
            mCaseInfoAfterLayout.setVisibility(View.VISIBLE);
            mCaseAfterAdapter = new CaseAfterAdapter(this, info);
            mCaseInfoAfterRv.setAdapter(mCaseAfterAdapter);
        } else {
            mCaseInfoAfterLayout.setVisibility(View.GONE);
        }
        // The card gets a listener only when the product id is non-empty and not "0"; the click
        // opens ProjectDetailsActivity with that id under "id".
        if (!TextUtils.isEmpty(info.getProject().getProduct_id()) && !info.getProject().getProduct_id().equals("0")) {
            mCaseDoctorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", info.getProject().getProduct_id());
                    ActivityUtils.launchActivity(CaseDetailInfoActivity.this, ProjectDetailsActivity.class, bundle);
                }
            });
        }
        // The recommended section is shown only when the list has entries, and its adapter is
        // refilled on every load.
        if (mBean.getData().getRecomend_case_list().size() > 0) {
            mCaseInfoMoreLayout.setVisibility(View.VISIBLE);
            mCaseMoreAdapter.refreshList(mBean.getData().getRecomend_case_list());
        } else {
            mCaseInfoMoreLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the active video whenever the activity stops being visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the first chance at the back press; when it reports the press as
        // handled, the activity is not closed.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventBean eventBean) {
        // Only type 1 events reload the case; any other type is ignored.
        if (eventBean.getType() == 1) {
            initData();
        }
    }

    /**
     * @方法描述: 分享案例详情
     */
    private void shareCaseDetail() {
        // Called right after setData on success, so the title bar's share action uses the freshly
        // loaded share data.
        mCaseInfoTitle.setShare(this, mBean.getData().getShare());
    }
}
