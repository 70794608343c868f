/*
 * Lets the user pick at most three labels from a list loaded from the server, and returns the
 * choice to the caller. The caller's comma-separated "ids" extra pre-selects labels. initView
 * builds the title actions, the selection lists, the tag adapter and the click toggling, and
 * initData posts the label request. The response comes back through mHandler, whose success case
 * fills mCateLists and redraws the tags, so initView must have run first. mLabelIds, mLabelNames
 * and resCatids hold the selection and are updated together, both when tags are built and when
 * they are clicked.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.blog.bean.LabelBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class BlogTagActivity extends BaseActivity {

    /**
     * Last parsed server response, stored by the HTTP callback and read by mHandler.
     */
    LabelBean mLabelBean;
    @BindView(R.id.blog_tag_title)
    MyTitle mTitle;
    @BindView(R.id.blog_tag_tfl)
    TagFlowLayout mTagTfl;
    /**
     * Raw comma-separated ids from the launching intent; an absent or empty extra becomes "".
     */
    String mSelectIds;

    /**
     * Labels shown as tags, empty until mHandler's success case appends the server list; a tag's
     * position indexes into it on click.
     */
    List<LabelBean.DataBean.LabelItem> mCateLists;
    /**
     * Selected ids, seeded from the "ids" extra and then toggled by tag clicks; may hold ids that
     * never appear in the loaded list.
     */
    List<String> mLabelIds;
    /**
     * Selected names; for pre-selected ids a name is added only when getView builds that label's
     * tag.
     */
    List<String> mLabelNames;
    /**
     * One map with "id" and "name" keys per selected label shown in the list. Its size is what the
     * three-label limit checks, and it is returned as JSON under "resCatids".
     */
    List<Map<String,String>> resCatids;
    TagAdapter<LabelBean.DataBean.LabelItem> mCategoryTagAdapter;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_blog_tag;
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        mTitle.setTitle("选择标签");
        mSelectIds=getIntent().getStringExtra("ids");
        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the lists with commas, with no leading comma, so ["3","7"] gives "3,7" and
                // an empty list gives "".
                String ids="";
                for (String id:mLabelIds) {
                    if ("".equals(ids)) ids=id;
                    else ids=ids+","+id;
                }
                String names="";
                for (String name:mLabelNames) {
                    if ("".equals(names)) names=name;
                    else names=names+","+name;
                }

                // Returns the joined names as "value", the joined ids as "ids" and the id/name
                // maps as a JSON string under "resCatids".
                Intent intent=new Intent();
                intent.putExtra("value",names);
                intent.putExtra("ids",ids);
                intent.putExtra("resCatids", GsonUtils.toJson(resCatids));
                setResult(RESULT_OK,intent);
                myFinish();
            }
        });

        mCateLists=new ArrayList<>();
        mLabelIds=new ArrayList<>();
        mLabelNames=new ArrayList<>();
        resCatids=new ArrayList<>();
        if (TextUtils.isEmpty(mSelectIds)) mSelectIds="";
        else {
            // For example, "3,7" adds "3" and "7" to mLabelIds before any label has loaded.
            String[] ids=mSelectIds.split(",");
            for (String id:ids) {
                mLabelIds.add(id);
            }
        }
        // Each tag is styled as selected or not by whether its id is in mLabelIds. Pre-selected
        // labels also get their name and id/name map recorded here, because only the loaded item
        // carries the name.
        mCategoryTagAdapter=new TagAdapter<LabelBean.DataBean.LabelItem>(mCateLists) {
            @Override
            public View getView(FlowLayout parent, int position, LabelBean.DataBean.LabelItem item) {
                View catename= LayoutInflater.from(BlogTagActivity.this).inflate(R.layout.jineng_cate_item,parent,false);
                TextView cate_name=catename.findViewById(R.id.cat_name);
                cate_name.setText(item.getLabel_name());
                if (mLabelIds.contains(item.getId())) {
                    mLabelNames.add(item.getLabel_name());
                    Map<String,String> maps=new HashMap<>();
                    maps.put("id",item.getId());
                    maps.put("name",item.getLabel_name());
                    resCatids.add(maps);
                    cate_name.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                    cate_name.setTextColor(getResources().getColor(R.color.white));
                    cate_name.setPadding(DensityUtil.dp2px(20),DensityUtil.dp2px(5),DensityUtil.dp2px(20),DensityUtil.dp2px(5));
                }else{
                    cate_name.setBackgroundResource(R.drawable.shape_shallow_padding_bg_radius5);
                    cate_name.setTextColor(getResources().getColor(R.color.text_content_color));
                    cate_name.setPadding(DensityUtil.dp2px(20),DensityUtil.dp2px(5),DensityUtil.dp2px(20),DensityUtil.dp2px(5));
                }
                return catename;
            }
        };
        mTagTfl.setAdapter(mCategoryTagAdapter);

        mTagTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The clicked label's id decides the branch: a selected label is removed from all
                // three lists, an unselected one is added to them.
                LabelBean.DataBean.LabelItem item=mCateLists.get(position);
                TextView cate_name=view.findViewById(R.id.cat_name);
                if (mLabelIds.contains(item.getId())) {
                    mLabelIds.remove(item.getId());
                    mLabelNames.remove(item.getLabel_name());
                    // Iterates over a copy so that removing from resCatids inside the loop does
                    // not throw ConcurrentModificationException.
                    List<Map<String,String>> cacherescatids=new ArrayList<>();
                    cacherescatids.addAll(resCatids);
                    for (Map<String,String> maps:cacherescatids) {
                        if (maps.get("id").equals(item.getId())) resCatids.remove(maps);
                    }
                    cate_name.setBackgroundResource(R.drawable.shape_shallow_padding_bg_radius5);
                    cate_name.setTextColor(getResources().getColor(R.color.text_content_color));
                    cate_name.setPadding(DensityUtil.dp2px(20),DensityUtil.dp2px(5),DensityUtil.dp2px(20),DensityUtil.dp2px(5));
                } else {
                    // Refuses a fourth label: with three maps already present, a toast is shown
                    // and nothing changes.
                    if (resCatids.size()>=3) {
                        ToastUtils.show("最多可添加3个标签");
                        return false;
                    }
                    mLabelIds.add(item.getId());
                    mLabelNames.add(item.getLabel_name());
                    Map<String,String> maps=new HashMap<>();
                    maps.put("id",item.getId());
                    maps.put("name",item.getLabel_name());
                    resCatids.add(maps);
                    cate_name.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                    cate_name.setTextColor(getResources().getColor(R.color.white));
                    cate_name.setPadding(DensityUtil.dp2px(20),DensityUtil.dp2px(5),DensityUtil.dp2px(20),DensityUtil.dp2px(5));
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        UIUtils.showLoadDialog(this);
        // Posts with no parameters; the callback only parses the body and signals mHandler, which
        // does the UI work.
        HttpUtils.Post(null, "https://api.blogservice.example/blog/get-blog-label", new IHttpState() {
            @Override
            public void success(String str) {
                LogUtils.e(str);
                mLabelBean= GsonUtils.toObj(str,LabelBean.class);
                // An error value of 1 is handled as success (message 0); any other value is
                // message 1.
                if (mLabelBean.getError()==1) {
                    mHandler.sendEmptyMessage(0);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                mHandler.sendEmptyMessage(-1);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    /**
     * Built when the activity is created, so it uses the main looper: every outcome hides the
     * loading dialog and touches views on that thread. Message 0 shows the list, 1 shows the
     * server's message, and -1 shows a network-error toast.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case  0:
                    if (null!=mLabelBean&&mLabelBean.getData().getList().size()>0) {
                        mCateLists.addAll(mLabelBean.getData().getList());
                        mCategoryTagAdapter.notifyDataChanged();
                    }
                    break;
                case 1:
                    if (null!=mLabelBean&&!TextUtils.isEmpty(mLabelBean.getErrorMsg())) {
                        ToastUtils.show(mLabelBean.getErrorMsg());
                    }else{
                        // With no server message to show, it sends -1 so the generic network-error
                        // toast appears.
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
            }
        }
    };
}
