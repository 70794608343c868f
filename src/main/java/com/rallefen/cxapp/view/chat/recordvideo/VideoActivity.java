/*
 * Shows a just-recorded video on a loop and lets the user either discard it and go back to
 * recording or hand it on. The video path and duration arrive as the intent extras "path" and
 * "time". Playback starts in initView, restarts on each completion, and follows the lifecycle by
 * pausing in onPause, resuming in onResume and releasing in onDestroy. Handing the video on means
 * posting a VideoEventBusBean on the default EventBus, so any registered subscriber receives the
 * path and time.
 */
package com.rallefen.cxapp.view.chat.recordvideo;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放界面
 */
public class VideoActivity extends BaseActivity implements View.OnClickListener {
    private VideoView mVideoView;
    private TextView mNext;

    private String mTargetPath;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //重新录制
            case R.id.back:
                // Opens the recording screen again and closes this one, then deletes the path that
                // initView took from FileUtils.getStorageDirectory().
                ActivityUtils.launchActivity(this, RecordVideoActivity.class);
                finish();
                FileUtils.deleteFile(mTargetPath, null);
                break;

            //发布动态
            case R.id.next:
                String path = getIntent().getStringExtra("path");
                // Defaults to 0 when no time extra was passed.
                int time = getIntent().getIntExtra("time", 0);
                EventBus.getDefault().post(new VideoEventBusBean(path, time));
                myFinish();
                break;
        }
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mVideoView = (VideoView) findViewById(R.id.video);
        mNext = (TextView) findViewById(R.id.next);
        mNext.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        mVideoView.setVideoPath(getIntent().getStringExtra("path"));
        mVideoView.start();
        mTargetPath = FileUtils.getStorageDirectory();
        // Restarting on completion makes the preview loop until the user leaves the screen.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.start();
            }
        });
        mVideoView.start();
    }

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }

}
