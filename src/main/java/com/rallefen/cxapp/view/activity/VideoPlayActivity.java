/*
 * Player page that plays one video passed in the launching intent. initView reads the path, cover
 * and title extras. It then sets up a native-type player with a custom controller that shows the
 * title and a rounded cover, and starts playback at once. Stopping the activity releases the
 * player held by the global manager, and the back key is offered to that manager first.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.MyVideoPlayerController;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * 视频播放页面
 */
public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.video_player)
    NiceVideoPlayer mVideoPlayer;//播放器
    @BindView(R.id.video_player_back)
    ImageView mVideoPlayerBack;//返回

    @Override
    public boolean isSlideBack() {
        return true;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        //设置显示内容，是视图还是布局
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String video = intent.getStringExtra("path");
        String img = intent.getStringExtra("cover");
        String title = intent.getStringExtra("title");

        mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        mVideoPlayer.setUp(video, null);
        MyVideoPlayerController controller = new MyVideoPlayerController(this);
        controller.setTitle(title);
        BitmapUtils.showRoundImage(controller.imageView(), img);
        // The controller gets its title and cover image before it is attached, and playback starts
        // only after that.
        mVideoPlayer.setController(controller);
        mVideoPlayer.start();


        mVideoPlayerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFinish();
            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//取消订阅
    }

    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();//释放全局播放器视频播放
    }

    @Override
    public void onBackPressed() {
        // When the manager reports that it handled back, the activity stays open; only otherwise
        // does the default back behaviour close it.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

}
