/*
 * record chooses a fresh file in mFile and starts the capture app. The saved state carries mFile's
 * path while that app is in front. onActivityResult then reads the clip's duration and passes path
 * and seconds on to VideoActivity.
 */
package com.rallefen.cxapp.view.chat.recordvideo;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.base.BaseActivity;

import java.io.File;

/**
 * Records a short video for a chat or a post. The camera itself is the device's video capture
 * app, started with a 15 s limit; the clip then opens in VideoActivity for sending or
 * re-recording.
 */
public class RecordVideoActivity extends BaseActivity {

    /**
     * Request code for the capture intent; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int RECORD = 1;
    /**
     * Target of the current take, set by record. The capture app runs while this activity may be
     * destroyed, so the path is kept in the saved state.
     */
    private File mFile;

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_record_video;
    }

    @Override
    public void initView() {
        findViewById(R.id.record_video_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        findViewById(R.id.record_video_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                record();
            }
        });
    }

    @Override
    public void initData() {
    }

    private void record() {
        // Naming the file by the current milliseconds gives each take its own file instead of
        // overwriting the last one.
        mFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".mp4");
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, "com.rallefen.cxapp.FileProvider", mFile) : Uri.fromFile(mFile);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, RECORD);
        } catch (Exception e) {
            ToastUtils.show("没有可用的相机");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFile != null) {
            outState.putString("record_file", mFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("record_file");
        if (path != null) {
            mFile = new File(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, other request codes and a missing output file all stop here, and
        // nothing is launched.
        if (requestCode != RECORD || resultCode != RESULT_OK || !mFile.exists()) {
            return;
        }
        int time = 0;
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(mFile.getAbsolutePath());
            // The duration metadata is in milliseconds and integer division truncates, so 15999 ms
            // becomes 15. If reading fails, time stays 0.
            time = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        } catch (Exception e) {
        }
        Bundle bundle = new Bundle();
        bundle.putString("path", mFile.getAbsolutePath());
        bundle.putInt("time", time);
        ActivityUtils.launchActivity(this, VideoActivity.class, bundle);
        myFinish();
    }
}
