/*
 * Lists the institutions the user practices at in a RecyclerView. Each row shows an image, name,
 * address and five yes/no flags drawn as selected or unselected circle icons. The adapter keeps
 * the caller's list and changes it through refreshList and addList. Binding also wires three
 * actions per row: the settings icon opens MyParactingInstitutionsEditActivity for a result with
 * the row's bean, the phone row asks for confirmation before dialing, and the map row opens
 * MapActivity with the name and coordinates. mContext must be an Activity, because two of these
 * actions cast it to one.
 */
package com.rallefen.cxapp.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ParactingInstituionsBean;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.PermissionUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.MapActivity;
import com.rallefen.cxapp.view.activity.MyParactingInstitutionsEditActivity;
import com.rallefen.cxapp.widget.AlertDialog;

import java.util.List;

/*
   *我执业的机构adapter
   */
public class ParactingInstitutionsAdapter extends RecyclerView.Adapter<ParactingInstitutionsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Same object the caller passed in, so the caller sees every clear and addAll made here.
     */
    List<ParactingInstituionsBean.DataBeanX.DataBean> mList;
    private ViewHolder holder;
    private int position;

    public ParactingInstitutionsAdapter(Context mContext, List<ParactingInstituionsBean.DataBeanX.DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_practicing_institutions_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Empties the list, then refills it through addList, which issues the single
     * notifyDataSetChanged for both steps.
     */
    public void refreshList(List<ParactingInstituionsBean.DataBeanX.DataBean> dataList) {
        mList.clear();
        addList(dataList);
    }

    public void addList(List<ParactingInstituionsBean.DataBeanX.DataBean> dataList) {
        mList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hospital_img)
        ImageView hospitalImg;
        @BindView(R.id.hospital_name)
        TextView hospitalName;
        @BindView(R.id.hospital_address)
        TextView hospitalAddress;
        @BindView(R.id.setting_hospital)
        ImageView settingHospital;
        @BindView(R.id.is_yuyue_img)
        ImageView isYuyueImg;
        @BindView(R.id.is_jigou_img)
        ImageView isJigouImg;
        @BindView(R.id.is_yunzhensuo_img)
        ImageView isYunzhensuoImg;
        @BindView(R.id.is_zhiyezhuce_img)
        ImageView isZhiyezhuceImg;
        @BindView(R.id.is_yishengzhuanyuan_img)
        ImageView isYishengzhuanyuanImg;
        @BindView(R.id.call_phone)
        LinearLayout callPhone;
        @BindView(R.id.see_map)
        LinearLayout seeMap;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {
            final ParactingInstituionsBean.DataBeanX.DataBean dataBean = mList.get(position);
            BitmapUtils.showRoundImage(hospitalImg, dataBean.getHead_img());
            hospitalName.setText(dataBean.getShop_name());
            hospitalAddress.setText(dataBean.getAddress());

            // Both icons are decoded from resources on each bind and shared by the five flag views
            // of the row.
            Bitmap selectBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_circle_select);
            Bitmap unSelectBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_circle_unselect);
            // A flag is selected only when its value is exactly "1"; null, empty or any other
            // value shows the unselected icon. The null check comes first, so equals is never
            // called on null. The four checks below follow the same rule.
            if (dataBean.getIs_open() != null && dataBean.getIs_open().equals("1")) {
                isYuyueImg.setImageBitmap(selectBitmap);
            } else {
                isYuyueImg.setImageBitmap(unSelectBitmap);
            }
            if (dataBean.getIs_auth() != null && dataBean.getIs_auth().equals("1")) {
                isJigouImg.setImageBitmap(selectBitmap);
            } else {
                isJigouImg.setImageBitmap(unSelectBitmap);

            }
            if (dataBean.getIs_clinic() != null && dataBean.getIs_clinic().equals("1")) {
                isYunzhensuoImg.setImageBitmap(selectBitmap);
            } else {
                isYunzhensuoImg.setImageBitmap(unSelectBitmap);

            }

            if (dataBean.getIs_practice() != null && dataBean.getIs_practice().equals("1")) {
                isZhiyezhuceImg.setImageBitmap(selectBitmap);
            } else {
                isZhiyezhuceImg.setImageBitmap(unSelectBitmap);

            }

            if (dataBean.getIs_server_person() != null && dataBean.getIs_server_person().equals("1")) {
                isYishengzhuanyuanImg.setImageBitmap(selectBitmap);
            } else {
                isYishengzhuanyuanImg.setImageBitmap(unSelectBitmap);

            }
            // Sends the whole bean as Serializable under "data" with type 1, and starts the editor
            // for a result with request code 1000 from the Activity that mContext must be.
            settingHospital.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //设置机构


                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataBean);
                    bundle.putInt("type", 1);
                    ActivityUtils.launchActivityForResult((Activity) mContext, MyParactingInstitutionsEditActivity.class, bundle, 1000);

                }
            });

            callPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A number counts if it is non-null and non-empty; unlike the trimmed checks
                    // on the map row, a string of only spaces passes this test.
                    if (dataBean.getPhone() != null && !dataBean.getPhone().isEmpty()) {
                        // Dialing happens only when confirm is true, and the dialog is dismissed
                        // in both cases.
                        new AlertDialog(mContext, "提示", "您是否确认拨打电话?", "", "取消", "确认",
                                true, false, true, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // The raw phone string and the Activity go to
                                    // PermissionUtils.callPhone.
                                    PermissionUtils.callPhone((Activity) mContext, dataBean.getPhone());
                                }
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        // With no number, a notice with a single 确认 button is shown; its callback
                        // is empty.
                        new AlertDialog(mContext, "提示", "机构未维护电话信息", "", "确认", null,
                                true, false, false, new AlertDialog.onClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                            }
                        }).show();
                    }

                }
            });
            seeMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The map opens when any one of latitude, longitude or shop name is non-blank
                    // after trimming. For example, a bean with only a name and null coordinates
                    // still opens MapActivity, with null "lat" and "lon" in the bundle. The toast
                    // appears only when all three are null or blank.
                    if ((dataBean.getLatitude() != null && dataBean.getLatitude().trim().length() != 0) || (dataBean.getLongitude() != null && dataBean.getLongitude().trim().length() != 0) || (dataBean.getShop_name() != null && dataBean.getShop_name().trim().length() != 0)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", dataBean.getShop_name());
                        bundle.putString("lat", dataBean.getLatitude());
                        bundle.putString("lon", dataBean.getLongitude());
                        ActivityUtils.launchActivity(mContext, MapActivity.class, bundle);
                    } else {
                        ToastUtils.show("机构未维护位置信息");
                    }


                }
            });

        }
    }
}
