/*
 * Connects ProjectEncyclopediaActivity's fields to the views in its layout and releases them
 * again. Binding looks up each id under a root view, casts it and stores it in the matching field
 * of the target activity. unbind then clears those same fields and the target reference, and may
 * be called only once. Binding has to finish before the activity reads any field.
 */
package com.rallefen.cxapp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class ProjectEncyclopediaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProjectEncyclopediaActivity target;

  @UiThread
  public ProjectEncyclopediaActivity_ViewBinding(ProjectEncyclopediaActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEncyclopediaActivity_ViewBinding(ProjectEncyclopediaActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is not of the
    // requested class. A layout change therefore fails at binding time, not later in toSetData.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", MyTitle.class);
    target.projectJianjie = Utils.findRequiredViewAsType(source, R.id.project_jianjie, "field 'projectJianjie'", TextView.class);
    target.projectTese = Utils.findRequiredViewAsType(source, R.id.project_tese, "field 'projectTese'", TextView.class);
    target.bkGongxiaoItem = Utils.findRequiredViewAsType(source, R.id.bk_gongxiao_item, "field 'bkGongxiaoItem'", TagFlowLayout.class);
    target.bkRenqunItem = Utils.findRequiredViewAsType(source, R.id.bk_renqun_item, "field 'bkRenqunItem'", TagFlowLayout.class);
    target.bkProjectLikeItem = Utils.findRequiredViewAsType(source, R.id.bk_project_like_item, "field 'bkProjectLikeItem'", TagFlowLayout.class);
    target.consultPrice = Utils.findRequiredViewAsType(source, R.id.consult_price, "field 'consultPrice'", TextView.class);
    target.xiaoguoLineout = Utils.findRequiredViewAsType(source, R.id.xiaoguo_lineout, "field 'xiaoguoLineout'", LinearLayout.class);
    target.xiaoguoBanner = Utils.findRequiredViewAsType(source, R.id.xiaoguo_banner, "field 'xiaoguoBanner'", Banner.class);
    target.projectSyrq = Utils.findRequiredViewAsType(source, R.id.project_syrq, "field 'projectSyrq'", TextView.class);
    target.projectJjrq = Utils.findRequiredViewAsType(source, R.id.project_jjrq, "field 'projectJjrq'", TextView.class);
    target.projectYoudian = Utils.findRequiredViewAsType(source, R.id.project_youdian, "field 'projectYoudian'", TextView.class);
    target.projectQuedian = Utils.findRequiredViewAsType(source, R.id.project_quedian, "field 'projectQuedian'", TextView.class);
    target.zhiliaoTime = Utils.findRequiredViewAsType(source, R.id.zhiliao_time, "field 'zhiliaoTime'", TextView.class);
    target.xiaoguoTime = Utils.findRequiredViewAsType(source, R.id.xiaoguo_time, "field 'xiaoguoTime'", TextView.class);
    target.mazuiMode = Utils.findRequiredViewAsType(source, R.id.mazui_mode, "field 'mazuiMode'", TextView.class);
    target.huifuTime = Utils.findRequiredViewAsType(source, R.id.huifu_time, "field 'huifuTime'", TextView.class);
    target.zhiliaoZhouqi = Utils.findRequiredViewAsType(source, R.id.zhiliao_zhouqi, "field 'zhiliaoZhouqi'", TextView.class);
    target.zizhi = Utils.findRequiredViewAsType(source, R.id.zizhi, "field 'zizhi'", TextView.class);
    target.caozuoMode = Utils.findRequiredViewAsType(source, R.id.caozuo_mode, "field 'caozuoMode'", TextView.class);
    target.tengtong = Utils.findRequiredViewAsType(source, R.id.tengtong, "field 'tengtong'", TextView.class);
    target.needRead = Utils.findRequiredViewAsType(source, R.id.need_read, "field 'needRead'", TextView.class);
    // These lookups feed the section containers that toSetData shows or hides. Their ids must
    // exist even when a section stays empty.
    target.shuhouhuli = Utils.findRequiredViewAsType(source, R.id.shuhouhuli, "field 'shuhouhuli'", LinearLayout.class);
    target.dbdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dbd_refresh_layout, "field 'dbdRefreshLayout'", SmartRefreshLayout.class);
    target.shipin = Utils.findRequiredViewAsType(source, R.id.shipin, "field 'shipin'", NiceVideoPlayer.class);
    target.videoDiv = Utils.findRequiredViewAsType(source, R.id.video_div, "field 'videoDiv'", LinearLayout.class);
    target.shuhouhuliCotent = Utils.findRequiredViewAsType(source, R.id.shuhouhuli_cotent, "field 'shuhouhuliCotent'", RecyclerView.class);
    target.wenxintishi = Utils.findRequiredViewAsType(source, R.id.wenxintishi, "field 'wenxintishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectEncyclopediaActivity target = this.target;
    // Checks before clearing, so a second call fails fast and does not silently rerun.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each view field is nulled below, so the binding
    // keeps no reference to the activity.
    this.target = null;

    // Nulls every field set by the constructor, so the activity no longer holds views after
    // unbinding. Any later access to these fields will see null.
    target.projectName = null;
    target.projectJianjie = null;
    target.projectTese = null;
    target.bkGongxiaoItem = null;
    target.bkRenqunItem = null;
    target.bkProjectLikeItem = null;
    target.consultPrice = null;
    target.xiaoguoLineout = null;
    target.xiaoguoBanner = null;
    target.projectSyrq = null;
    target.projectJjrq = null;
    target.projectYoudian = null;
    target.projectQuedian = null;
    target.zhiliaoTime = null;
    target.xiaoguoTime = null;
    target.mazuiMode = null;
    target.huifuTime = null;
    target.zhiliaoZhouqi = null;
    target.zizhi = null;
    target.caozuoMode = null;
    target.tengtong = null;
    target.needRead = null;
    target.shuhouhuli = null;
    target.dbdRefreshLayout = null;
    target.shipin = null;
    target.videoDiv = null;
    target.shuhouhuliCotent = null;
    target.wenxintishi = null;
  }
}
