/*
 * A video controller that builds its views in code: a full-size cover picture, a centred play icon
 * and a white title strip at the top. They are added in that order, so later views draw over
 * earlier ones. onPlayStateChanged shows and hides the cover and icon from the player's state,
 * while setTitle and imageView let the caller fill them.
 */
package com.rallefen.cxapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallefen.cxapp.utils.Utils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * Video controller: a cover picture and a play mark while the video is not playing, and a title
 * at the top. A tap plays or pauses.
 */
public class MyVideoPlayer2Controller extends NiceVideoPlayerController {

    /**
     * Returned by imageView, so the caller loads the picture into it.
     */
    private final ImageView mCover;

    private final ImageView mPlay;

    private final TextView mTitle;

    public MyVideoPlayer2Controller(Context context) {
        super(context);
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPlay = new ImageView(context);
        mPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(mPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        // 10 dp padding around the title.
        int padding = Utils.dp2px(context, 10);
        mTitle.setPadding(padding, padding, padding, padding);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The cover picture, for the caller to load.
     */
    public ImageView imageView() {
        return mCover;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // The cover hides while playing or paused, so a paused video shows its frame. It shows in
        // every other state, including preparing.
        boolean playing = playState == NiceVideoPlayer.STATE_PLAYING || playState == NiceVideoPlayer.STATE_PAUSED;
        mCover.setVisibility(playing ? View.GONE : View.VISIBLE);
        // The play icon hides while playing or preparing and shows in any other state, paused
        // included.
        mPlay.setVisibility(playState == NiceVideoPlayer.STATE_PLAYING || playState == NiceVideoPlayer.STATE_PREPARING ? View.GONE : View.VISIBLE);
    }
}
