/*
 * Fills a RecyclerView with search suggestions and colours the first place the current keyword
 * occurs in each name. setKeyWord only stores the word, and it shows only on rows bound
 * afterwards, so it should be called before refreshList, whose notifyDataSetChanged rebinds every
 * row. One shared View.OnClickListener serves all rows and finds the tapped name through getTag.
 */
package com.rallefen.cxapp.view.adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.SearchKeyData;

import java.util.List;

/**
 * Suggestions while typing a search, with the typed word marked in the main colour. A tapped
 * suggestion reaches the listener as the view's tag.
 */
public class SearchKeyAdapter extends RecyclerView.Adapter<SearchKeyAdapter.ViewHolder> {
    private AppCompatActivity mContext;
    private List<SearchKeyData.SearchKey> mList;
    /**
     * Starts empty, so nothing is highlighted until setKeyWord runs. A null passed later behaves
     * the same way, since TextUtils.isEmpty treats null as empty.
     */
    private String mKeyWord = "";
    private View.OnClickListener mListener;

    public SearchKeyAdapter(AppCompatActivity context, List<SearchKeyData.SearchKey> list) {
        mContext = context;
        mList = list;
    }

    /** list must not be this adapter's own list. */
    public void refreshList(List<SearchKeyData.SearchKey> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_key, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = mList.get(position).getName();
        SpannableString text = new SpannableString(name);
        // indexOf is case-sensitive and finds only the first match. For the name "red rose" and
        // keyword "r", at is 0 and the colour covers 0 to 1, leaving the later r plain. A value of
        // -1 means no match or no keyword.
        int at = TextUtils.isEmpty(mKeyWord) ? -1 : name.indexOf(mKeyWord);
        if (at >= 0) {
            text.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.mainColor)), at, at + mKeyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.mName.setText(text);
        // The tag holds the plain name, not the coloured text, so the listener receives the
        // suggestion exactly as listed.
        holder.itemView.setTag(name);
        holder.itemView.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.search_key_tv);
        }
    }
}
