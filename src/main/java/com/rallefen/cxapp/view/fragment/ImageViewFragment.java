/*
 * Shows one image full screen, either a local file or a web image, and closes its host activity
 * when the image is tapped. The caller sets a file path with setBitmap and/or a URL with
 * setImageUrl before the view is created, because onCreateView reads both fields once. A path
 * given through setBitmap is decoded into the plain ImageView. loadImage fills the gesture view
 * from a local path, or through Glide for http and https URLs, and hides the progress bar once an
 * image is set.
 */
package com.rallefen.cxapp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.polites.android.GestureImageView;
import com.rallefen.cxapp.R;

public class ImageViewFragment extends Fragment {
    private String mBitmap;
    public Activity mActivity;
    private GestureImageView imageGiv;
    private ProgressBar loadBar;
    private String imageUrl;
    private ImageView imageView;

    public ImageViewFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity because the tap handlers finish it, so a non-Activity
        // context throws here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_view, container, false);
        init(view);
        // With only a file path, the plain view set up in init is kept and the spinner is hidden.
        // Any URL, even alongside a path, goes through loadImage, which hides the plain view once
        // its own image is in.
        if (mBitmap != null && TextUtils.isEmpty(imageUrl)) {
            loadBar.setVisibility(View.GONE);
        } else {
            loadImage(imageUrl);
        }
        return view;
    }

    private void init(View view) {
        loadBar = (ProgressBar) view.findViewById(R.id.imageView_loading_pb);
        imageGiv = (GestureImageView) view.findViewById(R.id.imageView_item_giv);
        imageView = (ImageView) view.findViewById(R.id.image_view);
        imageGiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
                mActivity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        });
        if (mBitmap != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(BitmapFactory.decodeFile(mBitmap));
        }
    }

    public void loadImage(String url) {
        // Anything that is not an http or https URL, including null and empty text, is treated as
        // a file path and decoded synchronously.
        if (url == null||TextUtils.isEmpty(url) || (!url.startsWith("https://")) && !url.startsWith("http://")) {//加载本地文件
            imageGiv.setImageBitmap(BitmapFactory.decodeFile(url));
            loadBar.setVisibility(View.GONE);
            imageGiv.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Only a non-null bitmap swaps the views; until then the progress bar stays
                    // shown.
                    if (resource != null) {
                        imageGiv.setVisibility(View.VISIBLE);
                        imageGiv.setImageBitmap(resource);
                        loadBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBitmap(String bitmap) {
        mBitmap = bitmap;
    }

}
