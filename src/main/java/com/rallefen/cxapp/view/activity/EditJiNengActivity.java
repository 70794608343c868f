/*
 * Lets the user pick up to nine categories from a two-level tree: a vertical list of top-level
 * groups, and a tag layout showing the children of the chosen group. initData requests the tree,
 * and mHandler fills both views on the main thread once it arrives. Tapping a tag toggles that
 * category in three parallel selections (ids, names, and project_id/name maps), which the title's
 * save action turns into strings. With type "1" the result goes back to the calling activity; with
 * type "2" it is posted through saveCatids and handler, and leaving without saving clears the
 * stored login info.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.JiNengBean;
import com.rallefen.cxapp.bean.Result;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.adapter.JiNengAdapter;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditJiNengActivity extends BaseActivity {

    @BindView(R.id.jineng_title)
    MyTitle mJinengTitle;
    @BindView(R.id.jineng_one_rv)
    RecyclerView mJinengOneRv;
    @BindView(R.id.jineng_two_tfl)
    TagFlowLayout mJinengTwoTfl;

    JiNengAdapter mJiNengAdapter;

    /**
     * Top-level groups from the server; the field is replaced with the parsed list in initData,
     * and the list adapter is handed the new list in mHandler.
     */
    List<JiNengBean.CateList> mList;

    /**
     * Backing list of mCategoryTagAdapter, which is built on this same reference, so it is always
     * cleared and refilled in place, never reassigned.
     */
    List<JiNengBean.CateList> mCateLists;
    TagAdapter<JiNengBean.CateList> mCategoryTagAdapter;
    /**
     * mCatids, mCatNames and resCatids are kept in step by the tag listener: each selected
     * category has one entry in each.
     */
    List<String> mCatids;
    List<String> mCatNames;
    List<Map<String, String>> resCatids;
    /**
     * Shared by both requests, so the OTHER_ERROR branch of either handler reads the message of
     * whichever response was parsed last.
     */
    Result mResult;
    /**
     * Used as Message.what codes for both handlers.
     */
    public static final int ERROR = -1;
    public static final int SUCCESS = 1;
    public static final int OTHER_ERROR = 0;
    /**
     * Layout position of the highlighted group; starts at 0 because mHandler shows the first
     * group's children after loading.
     */
    int mLastPosition = 0;
    /**
     * "1" returns the selection to the caller, "2" saves it to the server; any other value gets
     * the second title and does nothing on save.
     */
    String type = "1";

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_ji_neng;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            mJinengTitle.setTitle("修改擅长项目");
        } else {
            mJinengTitle.setTitle("添加擅长项目");
        }
        mJinengTitle.setShowLeftImg(true);
        mJinengTitle.setLeftImage(R.mipmap.icon_left_back);
        mJinengTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In type "2" leaving also wipes the stored user and login data and posts an
                // EventBean with code 3 before finishing.
                if (type.equals("2")) {
                    MyInfo.get().clearAllInfo(EditJiNengActivity.this);
                    MyInfo.get().clearHistory(EditJiNengActivity.this);
                    MyInfo.get().setPhone("");
                    MyInfo.get().setLogin(false);
                    MyInfo.get().setUserId("");
                    MyInfo.get().setMd5UserId("");
                    MyInfo.get().setMd5UserId("");
                    MyInfo.get().setJinengId("");
                    EventBus.getDefault().post(new EventBean(3, ""));
                }
                myFinish();
            }
        });
        mJinengTitle.setRightText("保存");
        mJinengTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are joined with a trailing ";", so selecting "12" then "30" gives "12;30;";
                // an empty selection gives "".
                String ids = "";
                for (String s : mCatids) {
                    ids = ids + s + ";";
                }
                // Names are joined with a trailing space, e.g. "A B ".
                String jinengValue = "";
                for (String s : mCatNames) {
                    jinengValue = jinengValue + s + " ";
                }
                Intent intent = new Intent();
                intent.putExtra("value", jinengValue);
                intent.putExtra("ids", ids);
                // resCatids becomes a JSON array of {project_id, name} objects, in the order the
                // tags were picked.
                String resCatIds = GsonUtils.toJson(resCatids);
                intent.putExtra("resCatids", resCatIds);
                if (type.equals("1")) {
                    setResult(RESULT_OK, intent);
                    // In type "2" the ids are stored right after saveCatids is called, whatever
                    // the request's outcome or the empty-selection refusal.
                    MyInfo.get().setJinengId(ids);
                    myFinish();
                } else if (type.equals("2")) {
                    saveCatids(resCatIds);
                    MyInfo.get().setJinengId(ids);
                }
            }
        });

        mList = new ArrayList<>();
        mJiNengAdapter = new JiNengAdapter(this, mList);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mJinengOneRv.setLayoutManager(manager);
        mJinengOneRv.setAdapter(mJiNengAdapter);


        mCateLists = new ArrayList<>();
        mCatids = new ArrayList<>();
        mCatNames = new ArrayList<>();
        resCatids = new ArrayList<>();
        // Views are rebuilt from mCateLists whenever notifyDataChanged is called, so each group
        // switch redraws every tag from the current selection.
        mCategoryTagAdapter = new com.zhy.view.flowlayout.TagAdapter<JiNengBean.CateList>(mCateLists) {
            @Override
            public View getView(FlowLayout parent, int position, JiNengBean.CateList o) {

                View view = LayoutInflater.from(EditJiNengActivity.this)
                        .inflate(R.layout.jineng_cate_item, parent, false);
                TextView catName = (TextView) view.findViewById(R.id.cat_name);
                catName.setText(o.getname());
                // Only the look of tags whose id is already in mCatids is changed here; the tap
                // listener keeps the selection lists, so showing a category again adds nothing.
                // Unselected tags keep the layout's default style.
                if (mCatids.contains(o.getCat_id())) {
                    catName.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                    catName.setTextColor(getResources().getColor(R.color.white));
                }
                return view;
            }
        };
        mJinengTwoTfl.setAdapter(mCategoryTagAdapter);

        mJinengTwoTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                JiNengBean.CateList cateList = mCateLists.get(position);
                TextView catName = (TextView) view.findViewById(R.id.cat_name);
                // Tapping a selected tag unselects it; the id and the name are removed by value,
                // removing their first equal entry.
                if (mCatids.contains(cateList.getCat_id())) {
                    mCatids.remove(cateList.getCat_id());
                    mCatNames.remove(cateList.getname());
                    // The loop walks a copy because removing from resCatids while iterating it
                    // directly would throw ConcurrentModificationException.
                    List<Map<String, String>> tempList = new ArrayList<>();
                    tempList.addAll(resCatids);
                    for (Map<String, String> map : tempList) {
                        if (map.get("project_id").equals(cateList.getCat_id())) {
                            resCatids.remove(map);
                        }
                    }
                    catName.setBackgroundResource(R.drawable.shape_shallow_padding_bg_radius5);
                    catName.setTextColor(getResources().getColor(R.color.text_content_color));
                } else {
                    // A tenth pick is refused with a toast and leaves the tag's look unchanged.
                    if (mCatids.size() >= 9) {
                        ToastUtils.show("最多可添加9个擅长项目");
                    } else {
                        mCatids.add(cateList.getCat_id());
                        mCatNames.add(cateList.getname());
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("project_id", cateList.getCat_id());
                        map.put("name", cateList.getname());
                        resCatids.add(map);
                        catName.setBackgroundResource(R.drawable.shape_maincolor_bg_radiu5);
                        catName.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                // Returning false does not mark the tap as consumed.
                return false;
            }
        });

        mJiNengAdapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter stores each row's position in the view's tag.
                int position = (int) v.getTag();
                if (mLastPosition != position) {
                    // findViewHolderForLayoutPosition returns null for rows not currently laid
                    // out, so an off-screen row is not recolored here.
                    JiNengAdapter.JinnegHolder jinnegHolder = (JiNengAdapter.JinnegHolder) mJinengOneRv.findViewHolderForLayoutPosition(mLastPosition);
                    if (jinnegHolder != null) {
                        jinnegHolder.setTextColor(getResources().getColor(R.color.text_name_color));
                    }

                    jinnegHolder = (JiNengAdapter.JinnegHolder) mJinengOneRv.findViewHolderForLayoutPosition(position);
                    if (jinnegHolder != null) {
                        jinnegHolder.setTextColor(getResources().getColor(R.color.mainColor));
                    }

                    mLastPosition = position;
                }
                // Runs even when the same group is tapped again, redrawing its tags.
                mCateLists.clear();
                mCateLists.addAll(mList.get(position).getChildren());
                mCategoryTagAdapter.notifyDataChanged();
            }
        });
    }

    @Override
    public void initData() {
        UIUtils.showLoadDialog(this);

        // Sends no parameters; callbacks may arrive off the main thread, so they only parse and
        // hand a code to mHandler.
        HttpUtils.Post(null, "https://api.example/product/get-project-classify-list",
                new IHttpState() {
                    @Override
                    public void success(String result) {
                        mResult = GsonUtils.toObj(result, Result.class);
                        // An error value of 1 marks success in this API; any other value goes to
                        // OTHER_ERROR.
                        if (mResult.getError() == 1) {
                            JiNengBean jiNengBean = GsonUtils.toObj(result, JiNengBean.class);
                            mList = jiNengBean.getData().getList();
                            mHandler.sendEmptyMessage(SUCCESS);
                        } else {
                            mHandler.sendEmptyMessage(OTHER_ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        LogUtils.e(throwable.getMessage());
                        mHandler.sendEmptyMessage(ERROR);
                    }

                    @Override
                    public void progress(float v, long l) {

                    }
                });
    }



    /**
     * Handler built with no Looper argument, bound to the thread that creates the activity, so
     * view updates here run on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog is hidden for every code, before the branch is chosen.
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case ERROR:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case OTHER_ERROR:
                    // Without a server message this falls back to the generic network-error toast
                    // by sending ERROR to itself.
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg()))
                        Toast.makeText(EditJiNengActivity.this, mResult.getErrorMsg()
                                , Toast.LENGTH_SHORT).show();
                    else
                        mHandler.sendEmptyMessage(ERROR);
                    break;
                case SUCCESS:
                    mJiNengAdapter.refreshList(mList);
                    mCateLists.clear();
                    // Shows the first group's children, matching mLastPosition of 0.
                    mCateLists.addAll(mList.get(0).getChildren());
                    mCategoryTagAdapter.notifyDataChanged();
                    break;
            }
        }
    };

    /**
     * Handles only the save request; on success it shows a toast and closes the screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case ERROR:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case OTHER_ERROR:
                    if (mResult != null && !TextUtils.isEmpty(mResult.getErrorMsg()))
                        Toast.makeText(EditJiNengActivity.this, mResult.getErrorMsg()
                                , Toast.LENGTH_SHORT).show();
                    else
                        handler.sendEmptyMessage(ERROR);
                    break;
                case SUCCESS:
                    ToastUtils.show("保存成功");
                    myFinish();
                    break;
            }
        }
    };

    /**
     * catids is the JSON text of resCatids; with nothing selected it is refused.
     */
    private void saveCatids(String catids) {
        // An empty selection is refused with a toast and no request is sent.
        if (catids == null || resCatids.isEmpty()) {
            ToastUtils.show("还没选择擅长的项目");
            return;
        }
        UIUtils.showLoadDialog(this);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("catids", catids);
        // The server is given the stored md5 user id, not the plain user id.
        parameter.put("user_id", MyInfo.get().getMd5UserId());
        HttpUtils.Post(parameter, "https://api.example/doctor-user/add-bested-project", new IHttpState() {
            @Override
            public void success(String result) {
                mResult = GsonUtils.toObj(result, Result.class);
                if (mResult.getError() == 1) {
                    handler.sendEmptyMessage(SUCCESS);
                } else {
                    handler.sendEmptyMessage(OTHER_ERROR);
                }
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                handler.sendEmptyMessage(ERROR);
            }

            @Override
            public void progress(float v, long l) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the title's back button: in type "2" the stored user and login data are cleared
        // before finishing.
        if (type.equals("2")) {
            MyInfo.get().clearAllInfo(EditJiNengActivity.this);
            MyInfo.get().clearHistory(EditJiNengActivity.this);
            MyInfo.get().setPhone("");
            MyInfo.get().setLogin(false);
            MyInfo.get().setUserId("");
            MyInfo.get().setMd5UserId("");
            MyInfo.get().setMd5UserId("");
            MyInfo.get().setJinengId("");
            EventBus.getDefault().post(new EventBean(3, ""));
        }
        myFinish();
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }
}
