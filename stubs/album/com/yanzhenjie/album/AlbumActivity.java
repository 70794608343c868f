/* Stand-in for yanzhenjie Album 1.0, written from the app's calls. */
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for yanzhenjie Album 1.0's album screen: a grid of the device's images (MediaStore,
 * newest first) with a bar in the caller's colours; "done" returns up to "limit" chosen paths.
 */
public class AlbumActivity extends Activity {
    private final List<String> mItems = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mLimit;
    private Button mDone;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLimit = Math.max(1, getIntent().getIntExtra(Album.KEY_LIMIT, 1));
        getWindow().setStatusBarColor(getIntent().getIntExtra(Album.KEY_STATUS_BAR_COLOR, Color.BLACK));
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) mItems.add(cursor.getString(0));
            }
            cursor.close();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(getIntent().getIntExtra(Album.KEY_TOOLBAR_COLOR, Color.DKGRAY));
        TextView title = new TextView(this);
        title.setText("相册");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(30, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDone = new Button(this);
        mDone.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Album.KEY_RESULT, mSelected));
            finish();
        });
        bar.addView(mDone);
        root.addView(bar);
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public Object getItem(int position) {
                return mItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(AlbumActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    ImageView image = new ImageView(AlbumActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    TextView mark = new TextView(AlbumActivity.this);
                    mark.setGravity(Gravity.CENTER);
                    mark.setTextColor(Color.WHITE);
                    mark.setTextSize(20);
                    cell.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                String path = mItems.get(position);
                int index = mSelected.indexOf(path);
                Glide.with(AlbumActivity.this).load(path).centerCrop().into((ImageView) cell.getChildAt(0));
                TextView mark = (TextView) cell.getChildAt(1);
                mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
                mark.setBackgroundColor(index >= 0 ? 0x8800A060 : Color.TRANSPARENT);
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onTap(mItems.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void onTap(String path) {
        if (!mSelected.remove(path)) {
            if (mLimit == 1) {
                mSelected.clear();
                mSelected.add(path);
            } else if (mSelected.size() >= mLimit) {
                Toast.makeText(this, "最多只能选择" + mLimit + "张", Toast.LENGTH_SHORT).show();
            } else {
                mSelected.add(path);
            }
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mLimit + ")");
    }
}
