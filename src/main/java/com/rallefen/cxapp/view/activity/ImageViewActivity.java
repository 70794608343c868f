/*
 * Full-screen image browser. It takes a list of image addresses, a starting index and an optional
 * type from the launching Intent's extras, and shows the images one per page in a swipeable pager
 * with a current/total counter. onCreate reads the extras, and findView must run before init,
 * because init writes to the views that findView looks up. init starts a Glide bitmap request for
 * every network address only so it can hide the shared progress bar. The inner adapter builds a
 * zoomable PhotoView for each page that closes the screen on tap and offers saving on long press.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.barlibrary.ImmersionBar;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.FileUtils;
import com.rallefen.cxapp.utils.ViewPagerFixedUtil;

import java.io.File;
import java.util.ArrayList;

public class ImageViewActivity extends FragmentActivity {
    private ArrayList<String> imageList;
    private ViewPagerFixedUtil imageVp;
    private TextView currentTv;
    /**
     * Zero-based page index; the counter shows this value plus one.
     */
    private int currentPage;
    private TextView totalTv;
    private ProgressBar loadBar;
    private String type;
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImmersionBar is set up before setContentView and kept in a field, so onDestroy can
        // release the same instance.
        mImmersionBar =ImmersionBar.with(this);
        mImmersionBar.init();
        setContentView(R.layout.activity_image_view);
        // Each extra is optional; a missing clickedIndex leaves currentPage at 0, so the first
        // image opens.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("images")) {
                imageList = bundle.getStringArrayList("images");
            }
            if (bundle.containsKey("clickedIndex")) {
                currentPage = bundle.getInt("clickedIndex");
            }
            if(bundle.containsKey("type")){
                type=bundle.getString("type");
            }
        }
        findView();
        init();
    }

    private void init() {
        totalTv.setText("/" + imageList.size());
        // These requests only drive the progress bar; the pages themselves load through
        // BitmapUtils.display in the adapter.
        for (int i = 0; i < imageList.size(); i++) {
            loadImage(imageList.get(i));
        }
        // A limit equal to the list size keeps every page alive once it is created, so swiping
        // back does not rebuild its PhotoView.
        imageVp.setOffscreenPageLimit(imageList.size());
        imageVp.setAdapter(new ImageViewPAdapter(this, imageList));
        imageVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
                currentTv.setText("" + (i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        imageVp.setCurrentItem(currentPage);
        // With five images and clickedIndex 2, the pager opens on the third page and the labels
        // read "3" and "/5".
        currentTv.setText("" + (currentPage+1));
    }

    protected void findView() {
        imageVp = (ViewPagerFixedUtil) findViewById(R.id.images_vp);
        currentTv = (TextView) findViewById(R.id.imageView_current_tv);
        totalTv = (TextView) findViewById(R.id.imageView_total_tv);
        loadBar = (ProgressBar) findViewById(R.id.imageView_loading_pb);
    }

    /**
     * 加载网络图片，加载完成后隐藏进度条；非网络地址直接隐藏进度条
     */
    public void loadImage(String url) {
        // Only http and https addresses are fetched; anything else, including null or empty, hides
        // the bar at once. Because every page shares one bar, the first bitmap to arrive hides it
        // for all pages.
        if (url != null && !TextUtils.isEmpty(url) && (url.startsWith("https://") || url.startsWith("http://"))) {
            Glide.with(ImageViewActivity.this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (bitmap != null) {
                        loadBar.setVisibility(View.GONE);
                    }
                }
            });
        }else {
            loadBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(ImmersionBar.with(this)!=null){
        mImmersionBar.destroy();}
    }

    /**
     * The page object is the PhotoView itself, which is why isViewFromObject compares by identity
     * and destroyItem removes the object directly from the container.
     */
    class ImageViewPAdapter extends PagerAdapter {
        private ArrayList<String> imgList;
        private Context context;

        public ImageViewPAdapter(Context context, ArrayList<String> imgList) {
            this.imgList = imgList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            PhotoView imageView = new PhotoView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    ImageViewActivity.this.finish();
                    ImageViewActivity.this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertView(null, null, null, null, new String[]{"保存到本地", "取消"},
                            ImageViewActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                // The address comes from the pager's current item, not from the
                                // adapter's page position, which is hidden here by this method's
                                // own position, the index of the action-sheet button.
                                String url = imageList.get(imageVp.getCurrentItem());
                                // startsWith("http") accepts both http and https addresses;
                                // anything else is reported as an unsupported format.
                                if ("".equals(url) || url == null || !url.startsWith("http")) {
                                    Toast.makeText(ImageViewActivity.this, "格式不正确不能保存", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (imgNameCompare(url) == true) {
                                        Toast.makeText(ImageViewActivity.this, "本地图片不可重复保存", Toast.LENGTH_SHORT).show();
                                    } else {
                                        FileUtils.saveImage(ImageViewActivity.this, url);
                                    }
                                }
                            }
                        }
                    }).setCancelable(true).show();
                    return true;
                }
            });
            // BitmapUtils.display loads the page's image; the view must be added to the container
            // before it is returned, as PagerAdapter expects.
            BitmapUtils.display(context, imageView, imgList.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * 本地图片 是否 重复
         */
        private boolean imgNameCompare(String url) {
            //判断该地址对应的文件名是否已存在于本地图片目录
            String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cxApp/image";
            // listFiles returns null when the folder does not exist or is not a directory, and
            // that case counts as no duplicate.
            File file = new File(str);
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                return false;
            } else {
                for (int i = 0; i < files.length; i++) {
                    String s = files[i].getPath();
                    // The last path segment is the file name: a path ending in /cxApp/image/a.jpg
                    // splits into segments whose last one is a.jpg, which is then compared with
                    // FileUtils.fileName(url).
                    String tempStr[] = s.replace("/", "===").split("===");
                    if (tempStr[tempStr.length - 1].equals(FileUtils.fileName(url))) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
