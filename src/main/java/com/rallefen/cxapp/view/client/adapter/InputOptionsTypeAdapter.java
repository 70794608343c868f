/*
 * Keeps an editable list of option strings. Each row has a numbered label, an EditText and a
 * delete icon. Edits flow back into mList through one shared TxtWatcher, which is attached only to
 * the focused field and retargeted to that row's position when the field gains focus. getEditList
 * returns mList itself, so callers read the edited values there. Tapping the delete icon removes
 * that row's entry and redraws all rows.
 */
package com.rallefen.cxapp.view.client.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;

import java.util.ArrayList;
import java.util.List;

public class InputOptionsTypeAdapter extends RecyclerView.Adapter<InputOptionsTypeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Never null after construction, because the constructor substitutes an empty list for null.
     */
    private List<String> mList;

    public InputOptionsTypeAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        if (mList == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = mList;
        }

        // One watcher instance serves every row. buildWatcher points it at whichever row is being
        // edited.
        mTxtWatcher = new TxtWatcher();
    }

    public void addList(String values) {
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }

        // Appends one option string. On a two-option list it becomes the third row, numbered 3.
        this.mList.add(values);

        notifyDataSetChanged();
    }

    public List<String> getEditList(){
        return mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_input_options_type, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.input_options_position)
        TextView mOptionsPosition;

        @BindView(R.id.inout_potions_ev)
        EditText mOptionsEv;

        @BindView(R.id.input_check_iv)
        ImageView mInputCheckIv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {

            String values = mList.get(position);
            // The watcher is removed before setText. Otherwise loading the stored value would fire
            // afterTextChanged and write it at the watcher's current position, which may belong to
            // another row.
            mOptionsEv.removeTextChangedListener(mTxtWatcher);
            mOptionsEv.setText(values);
            // A recycled field that still has focus gets no focus-change event, so the watcher is
            // reattached here and retargeted to this position.
            if (mOptionsEv.hasFocus()) {
                mTxtWatcher.buildWatcher(position, mOptionsEv);
                mOptionsEv.addTextChangedListener(mTxtWatcher);
            }
            // The label is 1-based: position 0 shows as 选项1.
            mOptionsPosition.setText("选项" + (position + 1));

            // Gaining focus points the shared watcher at this row and attaches it. Losing focus
            // detaches it, so edits are captured only from the focused field.
            mOptionsEv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean focus) {
                    if (focus) {
                        mTxtWatcher.buildWatcher(position, mOptionsEv);
                        mOptionsEv.addTextChangedListener(mTxtWatcher);
                    } else {
                        mOptionsEv.removeTextChangedListener(mTxtWatcher);
                    }
                }
            });

            mInputCheckIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the entry at the position captured when this row was bound, then
                    // redraws all rows, which renumbers the labels.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    View.OnClickListener mListener;

    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the contents in place, so the list returned by getEditList shows the new values.
     */
    public void refreshList(List<String> list) {
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }


    TxtWatcher mTxtWatcher;

    /**
     * buildWatcher sets its state, naming the row whose entry afterTextChanged overwrites.
     */
    public class TxtWatcher implements TextWatcher {

        private int mPosition;
        private EditText mOptionsEv;

        public void buildWatcher(int position, EditText optionsEv) {
            this.mPosition = position;
            this.mOptionsEv = optionsEv;
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Rebuilds the list with the edited text at mPosition and every other entry unchanged.
            // For example, ["a","b","c"] with mPosition 1 and text "bx" becomes ["a","bx","c"]. If
            // mPosition is not below the size, no entry changes. No notify is sent, so the field
            // being edited is not rebound.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition) {
                    list.add(editable.toString());
                } else {
                    list.add(mList.get(i));
                }
            }

            // The contents are replaced in place instead of reassigning mList, keeping the same
            // list object that getEditList hands out.
            mList.clear();
            mList.addAll(list);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    }
}
