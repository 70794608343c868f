/*
 * Shows chosen picture paths followed by an add tile, up to count cells. getItemCount decides how
 * many cells exist, and getItemViewType marks the cell right after the last path as the add tile.
 * onBindViewHolder routes each cell to the matching holder. The caller supplies the add and delete
 * click handlers through addPic and delPic, and a cell reads them when it is bound.
 */
package com.rallefen.cxapp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;

import java.util.List;

/**
 * 显示图片的适配器
 */
public class ProjectChoosePicAdapter extends RecyclerView.Adapter {

    private final int ADD_TYPE = 1;
    private final int UPLOAD_TYPE = 2;
    private List<String> mPicList;
    private Context mContext;
    View.OnClickListener mListener, mAddPicListener;
    /**
     * Maximum number of cells; 9 unless the constructor is given another value.
     */
    private int count = 9;


    public ProjectChoosePicAdapter(List<String> paths, Context context) {
        this.mPicList = paths;
        this.mContext = context;
    }

    public ProjectChoosePicAdapter(List<String> paths, Context context, int count) {
        this.mPicList = paths;
        this.mContext = context;
        this.count = count;
    }

    /**
     * Set this before the list is drawn; cells bound earlier keep whatever listener they had.
     */
    public void delPic(View.OnClickListener listener) {
        mListener = listener;
    }

    public void addPic(View.OnClickListener listener) {
        mAddPicListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.find_upload_item, parent, false);
        // Both types inflate the same layout; only the holder class differs.
        if (viewType == UPLOAD_TYPE) {
            return new FindUploadPicHolder(view);
        }
        return new FindAddPicHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= mPicList.size()) {
            FindAddPicHolder findAddPicHolder = ((FindAddPicHolder) holder);
            findAddPicHolder.bind();
        } else {
            FindUploadPicHolder findUploadPicHolder = ((FindUploadPicHolder) holder);
            String path = mPicList.get(position);
            findUploadPicHolder.bind(path);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mPicList.size()) {
            return ADD_TYPE;
        }
        return UPLOAD_TYPE;
    }

    @Override
    public int getItemCount() {
        // With count 9: no paths give 1 cell (the add tile), and 3 paths give 4 cells with the add
        // tile at position 3. 9 or more paths give 9 cells, so the add tile disappears and paths
        // past the ninth are not shown.
        if (mPicList.size() == 0) {
            return 1;
        } else if (mPicList.size() < count) {
            return mPicList.size() + 1;
        }
        return count;
    }

    class FindAddPicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.upload_iv)
        ImageView mUploadIv;
        @BindView(R.id.upload_del)
        ImageView mUploadDel;

        public FindAddPicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind() {
            // The add tile hides the delete icon. RecyclerView pools holders by view type, so this
            // GONE never carries over to a picture cell.
            mUploadDel.setVisibility(View.GONE);
            mUploadIv.setImageResource(R.mipmap.icon_camera2);
            itemView.setOnClickListener(mAddPicListener);
        }
    }


    class FindUploadPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.upload_iv)
        ImageView mUploadIv;
        @BindView(R.id.upload_del)
        ImageView mUploadDel;

        FindUploadPicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(String path) {
            BitmapUtils.showRoundImage(mUploadIv, path);
            // Storing the path as the delete button's tag lets one listener shared by all cells
            // read from the tapped view which path it belongs to.
            mUploadDel.setTag(path);
            mUploadDel.setOnClickListener(mListener);
        }
    }
}
