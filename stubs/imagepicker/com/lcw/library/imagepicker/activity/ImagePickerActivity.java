/* Stand-in for lcw ImagePicker, written from the app's calls. */
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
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

import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.MediaFileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the lcw ImagePicker's picker screen: a grid of the device's images and videos
 * (MediaStore, newest first) with an optional camera tile; "done" returns the chosen paths as the
 * ArrayList extra "selectItems".
 */
public class ImagePickerActivity extends Activity {
    private static final int TAKE_PHOTO = 1;
    private final List<String> mItems = new ArrayList<>();
    private ArrayList<String> mSelected;
    private ImagePicker mPicker;
    private Button mDone;
    private BaseAdapter mAdapter;
    private Uri mPhotoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPicker = ImagePicker.getInstance();
        mSelected = new ArrayList<>(mPicker.imagePaths);
        if (mPicker.showCamera) {
            mItems.add(null);
        }
        List<String[]> media = new ArrayList<>();
        // One grid holds all media here, and a tap toggles the selection; the lcw picker also
        // offers a folder list to switch between and a preview screen.
        if (mPicker.showImage) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        if (mPicker.showVideo) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media);
        Collections.sort(media, (a, b) -> Long.compare(Long.parseLong(b[1]), Long.parseLong(a[1])));
        for (String[] m : media) {
            mItems.add(m[0]);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(mPicker.title);
        title.setTextSize(18);
        title.setPadding(30, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDone = new Button(this);
        mDone.setOnClickListener(v -> finishWith(mSelected));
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
                    cell = new FrameLayout(ImagePickerActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    ImageView image = new ImageView(ImagePickerActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    TextView mark = new TextView(ImagePickerActivity.this);
                    mark.setGravity(Gravity.CENTER);
                    mark.setTextColor(Color.WHITE);
                    mark.setTextSize(20);
                    cell.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                ImageView image = (ImageView) cell.getChildAt(0);
                TextView mark = (TextView) cell.getChildAt(1);
                String path = mItems.get(position);
                int index = mSelected.indexOf(path);
                if (path == null) {
                    image.setImageDrawable(null);
                    mark.setText("拍照");
                } else if (mPicker.imageLoader != null) {
                    mPicker.imageLoader.loadImage(image, path);
                }
                if (path != null) {
                    mark.setText(index >= 0 ? String.valueOf(index + 1) : MediaFileUtil.isVideoFileType(path) ? "▶" : "");
                }
                mark.setBackgroundColor(path == null ? Color.DKGRAY : index >= 0 ? 0x8800A060 : Color.TRANSPARENT);
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onTap(mItems.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void query(Uri uri, List<String[]> out) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED}, null, null, null);
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            if (cursor.getString(0) != null) {
                out.add(new String[]{cursor.getString(0), String.valueOf(cursor.getLong(1))});
            }
        }
        cursor.close();
    }

    private void onTap(String path) {
        if (path == null) {
            mPhotoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri), TAKE_PHOTO);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (!mSelected.remove(path)) {
            if (mPicker.maxCount <= 1) {
                mSelected.clear();
                mSelected.add(path);
            } else if (mSelected.size() >= mPicker.maxCount) {
                Toast.makeText(this, "最多只能选择" + mPicker.maxCount + "个", Toast.LENGTH_SHORT).show();
            } else if (mPicker.singleType && !mSelected.isEmpty()
                    && MediaFileUtil.isVideoFileType(mSelected.get(0)) != MediaFileUtil.isVideoFileType(path)) {
                Toast.makeText(this, "图片和视频不能同时选择", Toast.LENGTH_SHORT).show();
            } else {
                mSelected.add(path);
            }
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mPicker.maxCount + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PHOTO || resultCode != RESULT_OK || mPhotoUri == null) return;
        Cursor cursor = getContentResolver().query(mPhotoUri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
            if (mPicker.maxCount <= 1) mSelected.clear();
            mSelected.add(cursor.getString(0));
            finishWith(mSelected);
        }
        if (cursor != null) cursor.close();
    }
}
