/*
 * Shows one project's reference page. It posts the project id from the launching intent to the
 * server and parses the JSON reply into a ProjectWiki bean. It then fills the bound views from
 * that bean. The network callback only logs the reply, stores the bean in mBean and sends a result
 * code to mHandler. handleMessage hides the load dialog and ends the pull-to-refresh, then either
 * fills the page and share button, shows the server's message, or closes the screen. Pulling down
 * to refresh repeats the same request.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ProjectWiki;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.WikiCareAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;
import com.rallefen.cxapp.widget.MyVideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectEncyclopediaActivity extends BaseActivity {
    @BindView(R.id.project_name)
    MyTitle projectName;
    @BindView(R.id.project_jianjie)
    TextView projectJianjie;
    @BindView(R.id.project_tese)
    TextView projectTese;
    @BindView(R.id.bk_gongxiao_item)
    TagFlowLayout bkGongxiaoItem;
    @BindView(R.id.bk_renqun_item)
    TagFlowLayout bkRenqunItem;
    @BindView(R.id.bk_project_like_item)
    TagFlowLayout bkProjectLikeItem;
    @BindView(R.id.consult_price)
    TextView consultPrice;
    @BindView(R.id.xiaoguo_lineout)
    LinearLayout xiaoguoLineout;
    @BindView(R.id.xiaoguo_banner)
    Banner xiaoguoBanner;
    @BindView(R.id.project_syrq)
    TextView projectSyrq;
    @BindView(R.id.project_jjrq)
    TextView projectJjrq;
    @BindView(R.id.project_youdian)
    TextView projectYoudian;
    @BindView(R.id.project_quedian)
    TextView projectQuedian;
    @BindView(R.id.zhiliao_time)
    TextView zhiliaoTime;
    @BindView(R.id.xiaoguo_time)
    TextView xiaoguoTime;
    @BindView(R.id.mazui_mode)
    TextView mazuiMode;
    @BindView(R.id.huifu_time)
    TextView huifuTime;
    @BindView(R.id.zhiliao_zhouqi)
    TextView zhiliaoZhouqi;
    @BindView(R.id.zizhi)
    TextView zizhi;
    @BindView(R.id.caozuo_mode)
    TextView caozuoMode;
    @BindView(R.id.tengtong)
    TextView tengtong;
    @BindView(R.id.need_read)
    TextView needRead;
    @BindView(R.id.shuhouhuli)
    LinearLayout shuhouhuli;
    @BindView(R.id.dbd_refresh_layout)
    SmartRefreshLayout dbdRefreshLayout;
    @BindView(R.id.shipin)
    NiceVideoPlayer shipin;
    @BindView(R.id.video_div)
    LinearLayout videoDiv;
    @BindView(R.id.shuhouhuli_cotent)
    RecyclerView shuhouhuliCotent;
    @BindView(R.id.wenxintishi)
    TextView wenxintishi;
    /**
     * Tag adapter over gongxiaoList. It is replaced on every successful load, and each tag is a
     * new TextView built in getView.
     */
    private TagAdapter<String> mAdapter;
    /**
     * Last parsed server reply. The network callback writes it, and mHandler reads it later for
     * the page data, the error message and the share info.
     */
    private ProjectWiki mBean;
    /**
     * Replaced in initView by the intent extra "id" (null if the extra is absent) and sent as
     * project_id on every request.
     */
    private String mProjectId = "";
    private TagAdapter<String> mAdapter2;
    /**
     * Names taken from the gongxiao entries. They are rebuilt on each load, and mAdapter's getView
     * reads its labels from here by position.
     */
    private ArrayList<String> gongxiaoList;
    /**
     * Names taken from the shiyong_person entries, read by mAdapter2 the same way.
     */
    private ArrayList<String> tezhengList2;
    private WikiCareAdapter wikiCareAdapter;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_project_encyclopedia;
    }

    @Override
    public void initView() {
        // The title's left image sets RESULT_OK for the caller before closing, the same result the
        // back key gives.
        projectName.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                myFinish();
            }
        });
        mProjectId = getIntent().getStringExtra("id");
        // A pull-down reruns initData. Whatever the outcome, mHandler calls finishRefresh, so the
        // spinner always stops.
        dbdRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        // This dialog is hidden by whichever message mHandler handles first, success or failure.
        UIUtils.showLoadDialog(this);
    }

    @Override
    public void initData() {
        // Sends the single request that drives the page. Every result reaches the UI only through
        // mHandler codes, never by touching views from the callback.
        Map<String, String> maps = new HashMap<>();
        maps.put("project_id", mProjectId);
        HttpUtils.Post(maps, "https://api.example/project-wiki/get-wiki-info", new IHttpState() {
            @Override
            public void success(String successDate) {
                LogUtils.e(successDate);
                mBean = GsonUtils.toObj(successDate, ProjectWiki.class);
                // Maps the reply's error field to handler codes. Error 1 means data is present
                // (code 0). Error 10009 passes through as code 10009, which shows a toast and
                // closes one second later. Any other value becomes code 1 and only shows the
                // message.
                if (mBean.getError() == 1) {
                    mHandler.sendEmptyMessage(0);
                } else if (mBean.getError() == 10009) {
                    mHandler.sendEmptyMessage(10009);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable ex) {
                // Transport failures become code -1, which shows a fixed toast and leaves the
                // current content as it is.
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float pro, long load) {

            }
        });
    }

    //设置数据
    private void toSetData() {
        // Returns without changing any view when project_gailan is null, so the page keeps
        // whatever it showed before, or the empty layout.
        ProjectWiki.DataBean.InfoBean infoBean = mBean.getData().getInfo();
        if (infoBean.getProject_gailan() == null)
            return;
        projectName.setTitle(infoBean.getProject_gailan().getName());
        projectJianjie.setText(infoBean.getProject_gailan().getIntro());
        projectTese.setText(infoBean.getProject_gailan().getFeature());
        final List<ProjectWiki.DataBean.InfoBean.ProjectGailanBean.GongxiaoBean> tezhengList = new ArrayList<>();

        // Flattens each gongxiao entry to its name, so a list of three entries becomes three tags
        // in bkGongxiaoItem.
        List<ProjectWiki.DataBean.InfoBean.ProjectGailanBean.GongxiaoBean> gongxiao = infoBean.getProject_gailan().getGongxiao();
        gongxiaoList = new ArrayList<>();
        for (int i = 0; i < gongxiao.size(); i++) {
            gongxiaoList.add(gongxiao.get(i).getName());
        }
        // getView ignores its t argument and reads the label from gongxiaoList by position. The
        // list must therefore stay the one this adapter was built over.
        mAdapter = new TagAdapter<String>(gongxiaoList) {
            @Override
            public View getView(FlowLayout parent, final int position, String t) {
                TextView tv = new TextView(ProjectEncyclopediaActivity.this);
                tv.setText(gongxiaoList.get(position));
                tv.setTextColor(getResources().getColor(R.color.mainColor));
                tv.setBackground(getResources().getDrawable(R.drawable.shape_shallow_padding_bg_radius60));
                return tv;
            }
        };
        bkGongxiaoItem.setAdapter(mAdapter);


        final List<ProjectWiki.DataBean.InfoBean.ProjectGailanBean.ShiyongPersonBean> tezhengList1 = new ArrayList<>();

        List<ProjectWiki.DataBean.InfoBean.ProjectGailanBean.ShiyongPersonBean> shiyong_person = infoBean.getProject_gailan().getShiyong_person();
        tezhengList2 = new ArrayList<>();
        for (int j = 0; j < shiyong_person.size(); j++) {
            tezhengList2.add(shiyong_person.get(j).getName());
        }
        // Same tag scheme as above, built over tezhengList2 for bkRenqunItem.
        mAdapter2 = new TagAdapter<String>(tezhengList2) {
            @Override
            public View getView(FlowLayout parent, final int position, String t) {
                TextView tv = new TextView(ProjectEncyclopediaActivity.this);
                tv.setText(tezhengList2.get(position));
                tv.setTextColor(getResources().getColor(R.color.mainColor));
                tv.setBackground(getResources().getDrawable(R.drawable.shape_shallow_padding_bg_radius60));
                return tv;
            }
        };
        bkRenqunItem.setAdapter(mAdapter2);

        consultPrice.setText(infoBean.getProject_gailan().getCankao_price());
        //效果展示
        final List<ProjectWiki.DataBean.InfoBean.ImagesBean> array = infoBean.getImages();
        // The effect section shows only when images is non-null and non-empty. Otherwise its
        // container and the banner are both set to GONE.
        if (array != null && array.size() > 0) {
            xiaoguoLineout.setVisibility(View.VISIBLE);
            xiaoguoBanner.setVisibility(View.VISIBLE);
            xiaoguoBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Each path arrives as Object and is cast to String, which holds because
                    // setImages below receives a list of path strings.
                    BitmapUtils.showRoundImage(imageView, (String) path);
                }
            });
            final ArrayList<String> imgList = new ArrayList<String>();
            for (int i = 0; i < array.size(); ++i) {
                imgList.add(array.get(i).getPath());
            }
            // The loader is set before setImages and start, so the banner has it before it draws
            // any page.
            xiaoguoBanner.setImages(imgList);
            xiaoguoBanner.start();
            // Tapping a page opens ImageViewActivity with the whole path list and the tapped
            // position, so the viewer can open at the image that was tapped.
            xiaoguoBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("images", imgList);
                    bundle.putInt("clickedIndex", position);
                    ActivityUtils.launchActivity(ProjectEncyclopediaActivity.this, ImageViewActivity.class, bundle);
                }
            });
        } else {
            xiaoguoLineout.setVisibility(View.GONE);
            xiaoguoBanner.setVisibility(View.GONE);
        }
        ProjectWiki.DataBean.InfoBean.ProjectDanganBean projectDangan = infoBean.getProject_dangan();
        projectSyrq.setText(infoBean.getProject_dangan().getShihe_person());
        projectJjrq.setText(projectDangan.getJinji_person());
        projectYoudian.setText(projectDangan.getYoudian());
        projectQuedian.setText(projectDangan.getQuedian());
        // The video block shows only for a non-null, non-empty path. Otherwise both the player and
        // its container are hidden.
        if (infoBean.getZhanshi_video_path() != null && !infoBean.getZhanshi_video_path().equals("")) {
            shipin.setVisibility(View.VISIBLE);
            videoDiv.setVisibility(View.VISIBLE);
            shipin.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
            shipin.setUp(infoBean.getZhanshi_video_path(), null);
            // A new controller with an empty title is attached on each load. Its own ImageView
            // receives the cover image from zhanshi_video_img.
            MyVideoPlayerController controller = new MyVideoPlayerController(this);
            controller.setTitle("");
            shipin.setController(controller);
            BitmapUtils.showRoundImage(controller.imageView(), infoBean.getZhanshi_video_img());
        } else {
            videoDiv.setVisibility(View.GONE);
            shipin.setVisibility(View.GONE);
        }
        ProjectWiki.DataBean.InfoBean.CaozuoDanganBean caozuo_dangan = infoBean.getCaozuo_dangan();
        zhiliaoTime.setText(caozuo_dangan.getZhiliao_time());
        xiaoguoTime.setText(caozuo_dangan.getXiaoguo_time());
        mazuiMode.setText(caozuo_dangan.getMazui_mode());
        huifuTime.setText(caozuo_dangan.getHuifu_time());
        zhiliaoZhouqi.setText(caozuo_dangan.getZhiliao_zhouqi());
        zizhi.setText(caozuo_dangan.getZizhi());
        caozuoMode.setText(caozuo_dangan.getCaozuo_mode());
        tengtong.setText(caozuo_dangan.getTengtong());
        needRead.setText(infoBean.getNeed_read());
        //术后护理
        final List<ProjectWiki.DataBean.InfoBean.ShuhouBean> shuhouBeans = infoBean.getShuhou();
        if (shuhouBeans != null && shuhouBeans.size() > 0) {
            shuhouhuli.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            shuhouhuliCotent.setLayoutManager(manager);
            wikiCareAdapter = new WikiCareAdapter(this, shuhouBeans);
            shuhouhuliCotent.setAdapter(wikiCareAdapter);
        } else {
            shuhouhuli.setVisibility(View.GONE);
        }
        wenxintishi.setText(infoBean.getTishi());
    }

    /**
     * Passes the reply's share data to the title bar. It is called only after a code 0 message.
     */
    private void shareWiki() {
        ProjectWiki.DataBean.ShareBean share = mBean.getData().getShare();
        projectName.setShare(this, share);
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread and may touch
     * views. Every message first hides the dialog and ends the refresh, then acts on its code.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            dbdRefreshLayout.finishRefresh();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    // shareWiki still runs when toSetData returned early, because only
                    // project_gailan is checked there.
                    toSetData();
                    shareWiki();
                    break;
                case 1:
                    // For code 1 a toast appears only when the server sent a non-empty message.
                    if (!TextUtils.isEmpty(mBean.getErrorMsg()))
                        ToastUtils.show(mBean.getErrorMsg());
                    break;
                case 10009:
                    ToastUtils.show(mBean.getErrorMsg());
                    // The close is delayed one second so the toast can be seen first. onDestroy
                    // removes this pending runnable if the activity goes away sooner.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myFinish();
                        }
                    }, 1000);
                    break;
            }
        }
    };


    @Override
    public void onBackPressed() {
        // setResult comes before super.onBackPressed so the result is recorded before the activity
        // finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
        myFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token clears all pending messages and runnables, so no late network reply or
            // delayed close reaches views after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean isSlideBack() {
        // Returns true when the base class asks isSlideBack.
        return true;
    }
}
