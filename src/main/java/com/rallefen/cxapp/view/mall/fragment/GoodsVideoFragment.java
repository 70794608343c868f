/*
 * Plays one product-detail video in a loop. get puts the video URL in the arguments, and
 * onActivityCreated configures the bound VideoView with a controller and starts playback. The
 * resume, pause and destroy callbacks keep the player in step with the fragment lifecycle.
 */
package com.rallefen.cxapp.view.mall.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.zhengtu.videoplayer.dkplayer.player.VideoView;
import com.zhengtu.videoplayer.ui.widget.TikTokController;
import com.zhengtu.videoplayer.ui.widget.TikTokRenderViewFactory;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.view.blog.widget.BlogVideoView;

//商品详情的视频
public class GoodsVideoFragment extends BaseFragment {
    @BindView(R.id.goods_video_view)
    VideoView mVideoView;
    @BindView(R.id.goods_controller_view)
    BlogVideoView mControllerView;

    public static GoodsVideoFragment get(String path) {
        GoodsVideoFragment fragment = new GoodsVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_goods_video;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        TikTokController tikTokController = new TikTokController(mContext);
        mVideoView.setVideoController(tikTokController);
        mVideoView.setMute(false);
        String path = getArguments().getString("path");
        // All setup, including the URL and the control overlay, is done before start, so playback
        // begins with these settings in place.
        mVideoView.setUrl(path);
        tikTokController.addControlComponent(mControllerView, true);
        mVideoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover callbacks that arrive while the view fields are unbound, such as
        // after unbind has cleared them.
        if(mVideoView!=null)
            mVideoView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mVideoView!=null)
            mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release runs only when the fragment is destroyed; onPause only pauses, which keeps the
        // player ready for a later resume.
        if(mVideoView!=null)
            mVideoView.release();
    }
}
