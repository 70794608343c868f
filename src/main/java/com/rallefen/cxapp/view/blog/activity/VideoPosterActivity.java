/*
 * Lets the user pick a cover frame from a local video, save it as a PNG and upload it, then
 * returns the uploaded file path to the caller. initData opens the video in both a
 * MediaMetadataRetriever (for still frames) and the VideoView (for playback). Once the player is
 * prepared, the duration fills a horizontal strip of thumbnails. Dragging the overlay frame over
 * the strip, or the seek bar, turns a position into a time, seeks the video and shows that frame.
 * The title's right button saves posterBitmap and uploads it. Each outcome goes through mHandler,
 * which hides the loading dialog and either reports an error or finishes with the result.
 */
package com.rallefen.cxapp.view.blog.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.bean.UpLoadListBean;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.systembartint.StatusBarUtil;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.view.blog.adapter.VideoPosterListAdapter;
import com.rallefen.cxapp.view.blog.bean.LabelBean;
import com.rallefen.cxapp.widget.MyTitle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoPosterActivity extends BaseActivity {

    @BindView(R.id.blog_tag_title)
    MyTitle mTitle;

    @BindView(R.id.vv_player)
    VideoView videoView;

    @BindView(R.id.sb_select)
    SeekBar sbVideo;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.vv_recyclerview)
    RecyclerView vvRecyclerview;

    @BindView(R.id.kuangkuang)
    ImageView kuang;

    @BindView(R.id.kuangkuang_layout)
    LinearLayout kuangLayout;

    VideoPosterListAdapter mVideoPosterListAdapter;

    String cover = "";
    String path = "";
    String mSelectIds;

    int totalTime;
    MediaMetadataRetriever mmr;
    int currentTime;

    boolean isTouch = false;

    Bitmap posterBitmap;

    LabelBean mLabelBean;
    List<LabelBean.DataBean.LabelItem> mCateLists;

    List<Map<String, String>> resCatids;
    TagAdapter<LabelBean.DataBean.LabelItem> mCategoryTagAdapter;
    List<String> mLabelIds;
    List<String> mLabelNames;

    UpLoadListBean bean;

    /**
     * Built on the thread that creates the activity, so the upload callbacks hand their results
     * back to that thread through message codes: -1 error, 0 thumbnails, 1 label error, 3 upload
     * done. Every message first hides the loading dialog.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIUtils.hideLoadDialog();
            switch (msg.what) {
                case -1:
                    ToastUtils.show("网络错误，请稍后重试！");
                    break;
                case 0:
                    LogUtils.e("1时长" + totalTime);
                    // Steps through the video in ninths of its length. With 9000 ms the step is
                    // 1000 and frames come from 0 to 8000 ms (9 thumbnails). With 10000 ms the
                    // step is 1111 and i runs to 9999, giving 10.
                    int time = totalTime / 9;
                    List<Bitmap> bitmaps = new ArrayList<>();
                    for (int i = 0; i < totalTime; i = i + time) {
                        // getFrameAtTime takes microseconds, hence the factor of 1000;
                        // OPTION_PREVIOUS_SYNC takes the sync frame at or before that time.
                        bitmaps.add(mmr.getFrameAtTime(i * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC));
                    }
                    mVideoPosterListAdapter.refreshList(bitmaps);
                    break;
                case 1:
                    // Falls back to the generic network error when the label response carries no
                    // message of its own.
                    if (mLabelBean != null && !TextUtils.isEmpty(mLabelBean.getErrorMsg())) {
                        ToastUtils.show(mLabelBean.getErrorMsg());
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                    break;
                case 3:
                    // Takes the first path from the upload response stored in bean by uploadPic.
                    String file_path = bean.getData().getFile_path().get(0);
                    Intent intent = new Intent();
                    intent.putExtra("data", file_path);
                    setResult(RESULT_OK, intent);
                    myFinish();
                    break;
            }
        }
    };

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        Intent intent = getIntent();
        cover = intent.getStringExtra("cover");
        path =  intent.getStringExtra("path");

        mTitle.setLeftImageOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mTitle.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever frame was last stored in posterBitmap; saveImage rejects null.
                saveImage(posterBitmap);
            }
        });
        mSelectIds = intent.getStringExtra("ids");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vvRecyclerview.setLayoutManager(layoutManager);
        mVideoPosterListAdapter = new VideoPosterListAdapter(this, new ArrayList<Bitmap>());
        vvRecyclerview.setAdapter(mVideoPosterListAdapter);

        // Acts only on ACTION_UP and returns false, so the RecyclerView still gets the event for
        // its own scrolling.
        vvRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
               if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                   int x = (int)motionEvent.getRawX();
                   int y = (int)motionEvent.getRawY();
                   // sx is the last raw x recorded by the overlay's listener, so dx is how far the
                   // finger ended up from that point.
                   int dx = x - sx;
                   int l = kuangLayout.getLeft();
                   int r = kuangLayout.getRight();
                   int t = kuangLayout.getTop();
                   int b= kuangLayout.getBottom();
                   LogUtils.e("l :" + l + "r:" + r);
                   int moveLeft = l + dx;//移动起来的距离
                   // A move that would push the overlay off either edge is dropped, leaving it
                   // where it was.
                   if (moveLeft < 0) {
                       return false;
                   }
                   // Right limit is the screen width minus 30 dp and the 35 dp overlay width; the
                   // overlay's own drag uses 20 dp.
                   int maxLeft = CxApplication.getApplication().screenWidth - DensityUtil.dp2px(30) - DensityUtil.dp2px(35);
                   int moveRight = r + dx;
                   LogUtils.e("layoutLeft :" + moveLeft + ",r + dx:" + moveRight + ",maxLeft:" + maxLeft);
                   if (moveLeft > maxLeft) {
                       return false;
                   }
                   kuangLayout.layout(moveLeft, t + 0, moveRight, b+ 0);
                   sx = (int)motionEvent.getRawX();
                   LogUtils.e("滑动sx :" + sx);
                   sy = (int)motionEvent.getRawY();

                   int lastY = kuangLayout.getTop();
                   int lastX = kuangLayout.getLeft();
                   // The overlay's left edge as a fraction of the strip width picks the time. For
                   // example, left 270 px in a 900 px strip gives 0.3, and with totalTime 20000
                   // that is 6000 ms.
                   float progress = lastX*1.0f/vvRecyclerview.getWidth();
                   LogUtils.e("progress:"+progress+"|width:"+vvRecyclerview.getWidth() + "|lastx:"+lastX +  "|lasty:"+lastY + "|right："+kuangLayout.getLeft()+"|"+DensityUtil.dp2px(35));
                   currentTime = (int) (totalTime * progress);
                   videoView.seekTo(currentTime);
                   posterBitmap = mmr.getFrameAtTime(currentTime * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                   ivHead.setImageBitmap(posterBitmap);
                   kuang.setImageBitmap(posterBitmap);
               }
                return false;
            }
        });
        kuangLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // DOWN records the start point, each MOVE shifts the overlay by the delta since
                // the last event, and UP turns the final position into a frame.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        sx = (int) motionEvent.getRawX();
                        sy = (int)motionEvent.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x = (int)motionEvent.getRawX();
                        int y = (int)motionEvent.getRawY();
                        LogUtils.e("滑动x :" + x);
                        int dx = x - sx;
                        int l = kuangLayout.getLeft();
                        int r = kuangLayout.getRight();
                        int t = kuangLayout.getTop();
                        int b= kuangLayout.getBottom();
                        LogUtils.e("l :" + l + "r:" + r);
                        int moveLeft = l + dx;//移动起来的距离
                        if (moveLeft < 0) {
                            return false;
                        }
                        int maxLeft = CxApplication.getApplication().screenWidth - DensityUtil.dp2px(20) - DensityUtil.dp2px(35);
                        int moveRight = r + dx;
                        LogUtils.e("layoutLeft :" + moveLeft + ",r + dx:" + moveRight + ",maxLeft:" + maxLeft);
                        if (moveLeft > maxLeft) {
                            return false;
                        }
                        kuangLayout.layout(moveLeft, t + 0, moveRight, b+ 0);
                        // Resetting sx after each move makes the next delta incremental rather
                        // than measured from the touch start.
                        sx = (int)motionEvent.getRawX();
                        LogUtils.e("滑动sx :" + sx);
                        sy = (int)motionEvent.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int top = kuangLayout.getTop();
                        int moveLeft1 = kuangLayout.getLeft();
                        float progress = moveLeft1*1.0f/vvRecyclerview.getWidth();
                        LogUtils.e("progress:"+progress+"|width:"+vvRecyclerview.getWidth() + "|lastx:"+moveLeft1 +  "|lasty:"+top + "|right："+kuangLayout.getLeft()+"|"+DensityUtil.dp2px(35));
                        currentTime = (int) (totalTime * progress);
                        videoView.seekTo(currentTime);
                        posterBitmap = mmr.getFrameAtTime(currentTime * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                        ivHead.setImageBitmap(posterBitmap);
                        kuang.setImageBitmap(posterBitmap);
                        break;
                }
                // Consumes every event so this view keeps receiving the MOVE and UP of the
                // gesture.
                return true;
            }
        });
    }

    @Override
    public void initData() {


        LogUtils.e(path);
        // The data source must be set before any getFrameAtTime call in this class.
        mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                //获得视频总长度
                totalTime = videoView.getDuration();
                LogUtils.e("2时长" + totalTime);
                mHandler.sendEmptyMessage(0);
            }
        });
        sbVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // isTouch limits seeking to changes made while the user is dragging.
                if (isTouch) {
                    // Treats the seek bar value as a percentage of the duration. For example, 25
                    // with totalTime 20000 gives 5000 ms.
                    currentTime = (int) (i / 100f * totalTime);
                    videoView.seekTo(currentTime);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouch = false;
                // Updates only the two image views; posterBitmap is set by initData and by the
                // strip and overlay listeners.
                Bitmap bitmap = mmr.getFrameAtTime(currentTime * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                ivHead.setImageBitmap(bitmap);
                kuang.setImageBitmap(bitmap);
            }

        });

        videoView.setVideoPath(path);
        // The initial cover is the frame at 1 ms (1000 µs), so a cover can be saved before the
        // user picks one.
        posterBitmap = mmr.getFrameAtTime(1 * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
        ivHead.setImageBitmap(posterBitmap);
        kuang.setImageBitmap(posterBitmap);
        videoView.seekTo(1);
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_video_poster;
    }

    private void saveImage(Bitmap dstbmp) {
        if (dstbmp == null) {
            ToastUtils.show("请选择封面");
            return;
        }
       // A millisecond timestamp names the file, so each save writes a new file in the app's cache
       // directory.
       String filePath = getCacheDir() + "/" + System.currentTimeMillis() +".png";

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
            // The quality value has no effect for lossless PNG. The upload starts only when
            // compress reports success.
            if (dstbmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                uploadPic(filePath);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("封面保存失败");
        }

    }

    /**
     * Last raw touch position, shared by both touch listeners.
     */
    private int sx;
    private int sy;


    private void uploadPic(String path) {

        UIUtils.showLoadDialog(this);
        // The loading dialog shown here is hidden by mHandler whatever message arrives.
        HttpUtils.okHttpUpload(path, "blog_video_cover", "1", new IHttpState() {
            @Override
            public void success(String content) {
                LogUtils.e(content);
                bean = GsonUtils.toObj(content,UpLoadListBean.class);
                // An error field of 1 marks a successful upload; a response that fails to parse,
                // or any other value, is reported as a network error.
                if (bean!=null&&bean.getError() == 1){
                    mHandler.sendEmptyMessage(3);
                }else {
                   mHandler.sendEmptyMessage(-1);
                }

            }
            @Override
            public void progress(float progress, long total) {
            }
            @Override
            public void error(Throwable ex) {
                mHandler.sendEmptyMessage(-1);
            }
        });
    }

}
