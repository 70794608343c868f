/*
 * Pages emotion icons in a RecyclerView, where each item is one page built from one inner list of
 * emotion names. bind sizes a GridView from the screen width and gives it an
 * EmotionGridViewAdapter for that page. Every page uses the one item-click listener that
 * GlobalOnItemClickManagerUtils supplies for mContext.
 */
package com.rallefen.cxapp.view.blog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.chat.EmotionGridViewAdapter;
import com.rallefen.chat.GlobalOnItemClickManagerUtils;
import com.rallefen.chat.Utils;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;

import java.util.List;

public class EmotionAdapter extends RecyclerView.Adapter<EmotionAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds one entry per page, so the page count and getItemCount are the outer list's size.
     */
    List<List<String>> emotionPageNames;

    public EmotionAdapter(Context context, List<List<String>> list) {
        mContext = context;
        emotionPageNames = list;
    }

    @Override
    public EmotionAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_emotion, parent, false);
        return new EmotionAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final EmotionAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return emotionPageNames.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.emotion_gv)
        GridView gv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            int screenWidth = CxApplication.screenWidth;//屏幕宽
            int spacing = Utils.dp2px(mContext, 12.0F);//间距
            // For example, a 1080 px screen with spacing of 36 px gives (1080 - 288) / 7 = 113 px
            // after integer division.
            int itemWidth = (screenWidth - spacing * 8) / 7;//表情图标宽高
            gv.setSelector(android.R.color.transparent);
            gv.setNumColumns(8);
            gv.setPadding(spacing, spacing, spacing, spacing);
            gv.setHorizontalSpacing(spacing);
            gv.setVerticalSpacing(spacing * 2);
            // The height allows three rows of itemWidth plus six spacings: with the numbers above,
            // 113 * 3 + 36 * 6 = 555 px. The width is the full screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth,
                    itemWidth * 3 + spacing * 6);//设置GridView的宽高
            gv.setLayoutParams(params);
            EmotionGridViewAdapter adapter = new EmotionGridViewAdapter(mContext,
                    emotionPageNames.get(position), itemWidth);
            gv.setAdapter(adapter);
            // All pages share one listener, so clicks reach the same handler whichever page they
            // come from.
            gv.setOnItemClickListener(GlobalOnItemClickManagerUtils
                    .getInstance(mContext)
                    .getOnItemClickListener());
        }
    }
}
