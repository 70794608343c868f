/*
 * Shows an editable list of follow-up steps, one row per DoctorFollowUpTimesBean, where row 0 is
 * the first step and the last row acts as an add button. Each bind reads the bean at its position
 * to fill the row, and it uses mStateMap, when present, to turn the bean's type into a label. Text
 * typed into the reminder field is written back into the bean by a per-holder TxtWatcher. Taps on
 * the flag icon, type label and interval label are passed on with their position to listeners set
 * through the three setters. The list itself changes only in addList, addObject and delObject.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.client.bean.DoctorFollowUpTimesBean;
import com.rallefen.cxapp.view.client.bean.TemplateInfoBean;

import java.util.List;
import java.util.Map;

/**
 * describe: 添加随访模板
 */

public class SuifangAddMbAdapter extends RecyclerView.Adapter<SuifangAddMbAdapter.Viewholder>{

    /**
     * Stored as passed in, not copied, so addObject and delObject change the caller's list, and
     * every row reads its bean from it by position at bind time.
     */
    private List<DoctorFollowUpTimesBean> timesBeanList;
    private Activity mContext;
    /**
     * Maps a bean's huifang_type to the FollowType whose value becomes the row's type label. It
     * stays null until addList runs, and until then every row falls back to huifang_content.
     */
    Map<String, TemplateInfoBean.DataBean.FollowType> mStateMap;

    public SuifangAddMbAdapter(Activity mContext, List<DoctorFollowUpTimesBean> timesBeanList){
        this.mContext = mContext;
        this.timesBeanList = timesBeanList;
    }

    /**
     * Replaces both the list and the label map, rather than extending them, and redraws every row.
     */
    public void addList(List<DoctorFollowUpTimesBean> timesBeanList, Map<String, TemplateInfoBean.DataBean.FollowType> mStateMap) {
        this.mStateMap = mStateMap;
        this.timesBeanList = timesBeanList;
        notifyDataSetChanged();
    }

    /**
     * Appends at index size(), so the new bean becomes the last row, which bind draws as the add
     * row. The old last row turns back into a normal step on the full redraw. The list must be
     * non-null here.
     */
    public void addObject(DoctorFollowUpTimesBean timesBean) {
        this.timesBeanList.add(timesBeanList.size(),timesBean);
        notifyDataSetChanged();
    }

    /**
     * Removes the bean at position and redraws all rows, so every later row moves up by one. A
     * position outside the list makes List.remove throw.
     */
    public void delObject(int position) {
        this.timesBeanList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public SuifangAddMbAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_suifang_add_mb, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(SuifangAddMbAdapter.Viewholder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return timesBeanList == null ? 0 : timesBeanList.size();
    }


    public class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_view)
        TextView topView;
        @BindView(R.id.plan_flag)
        ImageView planFlag;
        @BindView(R.id.plan_add)
        ImageView planAdd;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.follow_state)
        TextView followState;
        @BindView(R.id.follow_type)
        TextView followType;
        @BindView(R.id.follow_time)
        TextView followTime;
        @BindView(R.id.suifang_custon_content)
        EditText custonContent;

        /**
         * A single watcher per holder, pointed at the current bean on every bind, so typing after
         * the view is recycled updates the bean now shown rather than the earlier one.
         */
        private final TxtWatcher watcher;


        public Viewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            watcher = new TxtWatcher();
        }

        /**
         * The first-row rules run before the last-row rules, so the last-row layout wins on
         * overlap. For example, with one bean, position 0 is also size()-1 and ends up as the add
         * row.
         */
        public void bind(final int position) {

            watcher.buildWatcher(position, timesBeanList.get(position));

            // Row 0 hides topView (INVISIBLE keeps its space) and the interval, and shows the
            // minus-free change icon. Every other row shows both views with a gray minus icon.
            if (position == 0) {
                planFlag.setImageResource(R.mipmap.icon_single_change);
                topView.setVisibility(View.INVISIBLE);
                followState.setVisibility(View.GONE);
                followTime.setText("首次");
            } else {
                planFlag.setImageResource(R.mipmap.icon_minus_gray);
                topView.setVisibility(View.VISIBLE);
                followState.setVisibility(View.VISIBLE);
                followTime.setText("距上次");
            }
            // The mapped label is used only when the bean has a type and the map holds an entry
            // for it. An empty type, a null map or an unmapped type all fall back to
            // huifang_content.
            if (!TextUtils.isEmpty(timesBeanList.get(position).getHuifang_type()) && mStateMap != null && mStateMap.get(timesBeanList.get(position).getHuifang_type()) != null) {
                followType.setText(mStateMap.get(timesBeanList.get(position).getHuifang_type()).getValue());
            } else {
                followType.setText(timesBeanList.get(position).getHuifang_content());
            }
            custonContent.setText(timesBeanList.get(position).getTixing_name());
            followState.setText(timesBeanList.get(position).getTop_time()+"天");
            // The add row overrides what the first branch set. It replaces the time text, hides
            // the content, interval and type views, and shows the add icon.
            if (position == timesBeanList.size()-1) {
                followTime.setText("添加随访次数");
                contentLayout.setVisibility(View.GONE);
                followState.setVisibility(View.GONE);
                followType.setVisibility(View.GONE);
                planFlag.setImageResource(R.mipmap.icon_add_maincolor);
                followTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show("添加随访次数");
                    }
                });
            } else {
                // Restores the views the add-row branch hides, because a recycled holder may have
                // been the last row before. followState stays hidden on row 0.
                contentLayout.setVisibility(View.VISIBLE);
                followType.setVisibility(View.VISIBLE);
                if (position != 0) {
                    followState.setVisibility(View.VISIBLE);
                }
            }

            // drop the watcher left over from a previous binding of this recycled view
            if (custonContent.getTag() instanceof TextWatcher){
                custonContent.removeTextChangedListener((TextWatcher) custonContent.getTag());
            }
            // A field that already has focus gets no focus-change callback, so the watcher is
            // attached here directly. It is also stored in the tag so the next bind can remove it.
            if (custonContent.hasFocus()) {
                custonContent.addTextChangedListener(watcher);
                custonContent.setTag(watcher);
            }
            // The watcher is attached when focus arrives and detached when it leaves. Text set on
            // an unfocused field therefore does not reach the bean.
            custonContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        custonContent.addTextChangedListener(watcher);
                        custonContent.setTag(watcher);
                    } else {
                        custonContent.removeTextChangedListener(watcher);
                    }
                }
            });

            // The last row's flag reports an add, any middle row's reports a delete, and row 0's
            // does nothing unless it is also the last row. With a single bean, row 0 reports an
            // add.
            planFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        if (timesBeanList.size()-1 == position){
                            onItemClickListener.onAddItemClick(v, position);
                        }else if (position != 0) {
                            onItemClickListener.onDelItemClick(v, position);
                        }
                    }
                }
            });

            followType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChooseListener != null) {
                        mChooseListener.onChooseClick(v, position);
                    }
                }
            });

            followState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChooseTimeListener != null) {
                        mChooseTimeListener.onChooseTimeClick(v, position);
                    }
                }
            });

        }


    }

    /**
     * Writes the field's text into whichever bean buildWatcher last supplied. It holds no link to
     * a view, so the holder decides when it listens.
     */
    public class TxtWatcher implements TextWatcher{

        private int mPosition;
        private DoctorFollowUpTimesBean timesBean;

        /**
         * Has to run before the watcher is attached, or onTextChanged would use a null bean. bind
         * calls it first on every binding.
         */
        public void buildWatcher(int position, DoctorFollowUpTimesBean timesBean) {
            this.mPosition = position;
            this.timesBean = timesBean;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text is stored as an empty string rather than null.
            if (s.length() > 0) {
                timesBean.setTixing_name(s.toString());
            } else {
                timesBean.setTixing_name("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    //定义接口
    public interface OnAddClickListener {
        void onAddItemClick(View view, int position);
        void onDelItemClick(View view, int position);
    }

    public interface OnChooseClickListener{
        void onChooseClick(View view, int position);
    }

    public interface OnChooseTimeClickListener{
        void onChooseTimeClick(View view, int position);
    }


    //声明接口对象
    public OnAddClickListener onItemClickListener;
    /**
     * All three listeners are optional. Each click handler in bind checks for null and does
     * nothing when no listener is set.
     */
    public OnChooseClickListener mChooseListener;
    public OnChooseTimeClickListener mChooseTimeListener;

    public void setOnItemClickListener(OnAddClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChooseListener(OnChooseClickListener mChooseListener) {
        this.mChooseListener = mChooseListener;
    }

    public void setOnItemChooseTimeListener(OnChooseTimeClickListener mChooseTimeListener) {
        this.mChooseTimeListener = mChooseTimeListener;
    }
}
