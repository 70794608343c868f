/*
 * Lists follow-up plan entries. Each row shows its index, the gap in days since the previous
 * entry, a date, a time, a visit type and a reminder. Rows read a shared list of
 * DoctorFollowUpTimesBean and an optional map from visit-type code to display value, and referList
 * replaces both. Taps on the type, the delete icon or the reminder go to a single listener
 * callback with the row position. A tap on the date opens a date-time picker. The picker writes
 * the chosen time back into the list, recomputes the day gaps to the neighbouring entries and
 * redraws all rows.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.client.bean.DoctorFollowUpTimesBean;
import com.rallefen.cxapp.view.client.bean.TemplateInfoBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SuifangNewAdapter extends RecyclerView.Adapter<SuifangNewAdapter.ViewHolder> {

    private Context mContext;

    /**
     * showChooseDay edits these entries in place through their setters, so the objects the caller
     * holds change as well.
     */
    private List<DoctorFollowUpTimesBean> timesBeanList;
    public OnClickListener onItemClickListener;
    /**
     * Rebuilt on every date tap; only the most recent picker is held here.
     */
    private TimePickerView dayDialog;
    /**
     * Null until referList supplies it; while it is null, each row shows huifang_content instead.
     */
    Map<String, TemplateInfoBean.DataBean.FollowType> visitType;
    /**
     * Assigned in the picker callback and used there both to store and to parse times. Stored
     * strings and parsed strings therefore share the pattern yyyy-MM-dd HH:mm.
     */
    private SimpleDateFormat format;

    public SuifangNewAdapter(Context mContext, List<DoctorFollowUpTimesBean> timesBeanList) {
        this.mContext = mContext;
        this.timesBeanList = timesBeanList;
    }

    /**
     * Both arguments replace the fields outright. A null list empties the adapter through
     * getItemCount.
     */
    public void referList(List<DoctorFollowUpTimesBean> timesBeanList, Map<String, TemplateInfoBean.DataBean.FollowType> visitType) {
        this.timesBeanList = timesBeanList;
        this.visitType = visitType;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_suifang_new, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindView(i);
    }

    @Override
    public int getItemCount() {
        return timesBeanList == null ? 0 : timesBeanList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.follow_index)
        TextView followIndex;
        @BindView(R.id.iv_del_follow)
        ImageView ivDelFollow;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_follow_state)
        TextView followState;
        @BindView(R.id.hint_content)
        TextView hintContent;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView(int position) {
            // The first plan has no predecessor, so its label leaves out the day gap. For example,
            // position 2 with top_time "7" reads 随访计划3（7天后）.
            if (position == 0) {
                followIndex.setText("随访计划" + (position + 1));
            } else {
                followIndex.setText("随访计划" + (position + 1) + "（" + timesBeanList.get(position).getTop_time() + "天后）");
            }
            // The first plan's delete icon is hidden, so it cannot be removed from this row.
            if (position == 0) {
                ivDelFollow.setVisibility(View.GONE);
            } else {
                ivDelFollow.setVisibility(View.VISIBLE);
            }
            // huifang_time is split at character 10. With the yyyy-MM-dd HH:mm layout, the first
            // ten characters form the date, and the rest (a space plus HH:mm) form the time. A
            // value shorter than ten characters makes substring throw.
            tvDate.setText(timesBeanList.get(position).getHuifang_time().substring(0, 10));
            tvTime.setText(timesBeanList.get(position).getHuifang_time().substring(10, timesBeanList.get(position).getHuifang_time().length()));
            // The mapped display value is used only when the map exists, the entry has a non-empty
            // type and the map contains that type. Otherwise the raw huifang_content is shown.
            if (visitType != null && !TextUtils.isEmpty(timesBeanList.get(position).getHuifang_type()) && visitType.get(timesBeanList.get(position).getHuifang_type()) != null) {
                followState.setText(visitType.get(timesBeanList.get(position).getHuifang_type()).getValue());
            } else {
                followState.setText(timesBeanList.get(position).getHuifang_content());
            }
            // The type label, the delete icon and the reminder all call onDelItemClick with the
            // same position. The listener must tell them apart by the view it receives.
            followState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDelItemClick(v, position);
                    }
                }
            });
            ivDelFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDelItemClick(v, position);
                    }
                }
            });
            hintContent.setText(timesBeanList.get(position).getTixing_name());
            hintContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDelItemClick(v, position);
                    }
                }
            });
            // Date taps are handled inside the adapter through showChooseDay and never reach the
            // listener.
            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChooseDay(position);
                }
            });
        }
    }


    public void setOnItemClickListener(OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped view (type label, delete icon or reminder) and the row position.
     */
    public interface OnClickListener {
        void onDelItemClick(View view, int position);
    }

    /**
     * Builds and shows a year-month-day-hour-minute picker. It is limited to the range from the
     * current moment up to maxDate and opens at the current time. The chosen value ends up in
     * entry posi.
     */
    private void showChooseDay(final int posi) {
        if (dayDialog != null) {
            dayDialog = null;
        }
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2050, 11, 31);
        final Calendar selectTime = Calendar.getInstance();
        (dayDialog = new TimePickerView
                .Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date date, View v) {
                selectTime.set(date.getYear(), date.getMonth(), date.getDay());
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // date and huifang_time get the same formatted string. bindView reads
                // huifang_time, and the gap code below parses it back with the same pattern.
                timesBeanList.get(posi).setDate(format.format(date));
                timesBeanList.get(posi).setHuifang_time(format.format(date));
                // Recompute the day gaps to the neighbouring plans
                if (posi >= 1 || timesBeanList.size() > 1) {
                    // The gap update is skipped only for a single-entry list. The first entry
                    // updates its successor's gap. A middle entry updates both its own gap and its
                    // successor's. The last entry updates only its own.
                    try {
                        if (posi == 0) {
                            final Date first_time = format.parse(timesBeanList.get(posi).getHuifang_time());
                            final Date next_time = format.parse(timesBeanList.get(posi + 1).getHuifang_time());
                            long l = next_time.getTime() - first_time.getTime();
                            // Truncating division gives whole days. A 36-hour gap of 129,600,000
                            // ms becomes 1, and a negative gap, when the next plan is earlier,
                            // also truncates toward zero.
                            long m = l / 1000 / 60 / 60 / 24;
                            timesBeanList.get(posi + 1).setTop_time(m + "");
                        } else if (posi > 0 && posi < timesBeanList.size() - 1) {
                            final Date first_time = format.parse(timesBeanList.get(posi - 1).getHuifang_time());
                            final Date selectTime = format.parse(timesBeanList.get(posi).getHuifang_time());
                            final Date next_time = format.parse(timesBeanList.get(posi + 1).getHuifang_time());
                            long l = next_time.getTime() - selectTime.getTime();
                            long m = l / 1000 / 60 / 60 / 24;
                            timesBeanList.get(posi + 1).setTop_time(m + "");
                            l = selectTime.getTime() - first_time.getTime();
                            m = l / 1000 / 60 / 60 / 24;
                            timesBeanList.get(posi).setTop_time(m + "");
                        } else {
                            final Date first_time = format.parse(timesBeanList.get(posi - 1).getHuifang_time());
                            final Date selectTime = format.parse(timesBeanList.get(posi).getHuifang_time());
                            long l = selectTime.getTime() - first_time.getTime();
                            long m = l / 1000 / 60 / 60 / 24;
                            timesBeanList.get(posi).setTop_time(m + "");
                        }

                    } catch (ParseException e) {
                        // A parse failure skips the remaining gap updates, but the new time stored
                        // above stays.
                        e.printStackTrace();
                    }
                }
                // Redraws every row, because the chosen row's date and time and up to two gap
                // labels may have changed.
                notifyDataSetChanged();

            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("请选择计划时间")
                .setTitleColor(Color.GRAY)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setRangDate(Calendar.getInstance(),
                        maxDate).setDividerColor(Color.GRAY)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.parseColor("#FF6834"))
                .setTextColorCenter(Color.parseColor("#FF6834"))
                .setTextColorOut(Color.parseColor("#333333"))
                .setLineSpacingMultiplier(1.5f)
                .setDecorView(null)
                .setDate(selectTime)
                .build()).setDate(selectTime);
        dayDialog.show();
    }
}
