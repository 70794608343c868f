/*
 * Shows a three-page swipeable intro and, from its last page, leaves for the identity choice
 * screen or the main screen. The entry button, visible only on the last page, and a tap on that
 * page's image both run the same check. If MyInfo says the identity screen should show and the
 * user is not marked as doctor "1", IdentityChoiceActivity opens with a slide-in animation;
 * otherwise MainActivity opens. Either way this activity finishes.
 */
package com.rallefen.cxapp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.gyf.barlibrary.ImmersionBar;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.ActivityUtils;

public class IntroActivity extends AppCompatActivity {

    @BindView(R.id.ly_intro)
    BGABanner mIntroLy;

    @BindView(R.id.btn_entry)
    Button btnEntry;

    Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // Binding must follow setContentView so the banner and button can be found; the Unbinder
        // is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        // Three drawables give pages 0 to 2, which is why position 2 counts as the last page
        // below.
        mIntroLy.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.splash_intro2, R.drawable.splash_intro3, R.drawable.splash_intro4);

        mIntroLy.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The button's listener is set again each time page 2 is selected; any other page
                // hides the button.
                if (position == 2) {
                    btnEntry.setVisibility(View.VISIBLE);
                    btnEntry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // "1".equals tolerates a null doctor flag, which then counts as not a
                            // doctor.
                            if (MyInfo.get().isShowIdentity(IntroActivity.this) && !"1".equals(MyInfo.get().getIsDoctor())) {
                                Intent intent = new Intent(IntroActivity.this, IdentityChoiceActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_button_in, 0);
                            } else {
                                ActivityUtils.launchActivity(IntroActivity.this, MainActivity.class);
                            }
                            // Finishing in both branches keeps the intro out of the back stack.
                            finish();
                        }
                    });
                } else {
                    btnEntry.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIntroLy.setDelegate(new BGABanner.Delegate() {

            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                // Tapping the last intro page leaves the intro
                if (position == 2) {
                    // Same decision as the entry button; keep the two in step when changing
                    // either.
                    if (MyInfo.get().isShowIdentity(IntroActivity.this) && !"1".equals(MyInfo.get().getIsDoctor())) {
                        Intent intent = new Intent(IntroActivity.this, IdentityChoiceActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_button_in, 0);
                    } else {
                        ActivityUtils.launchActivity(IntroActivity.this, MainActivity.class);
                    }
                    finish();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the activity is torn down.
        unbinder.unbind();
    }
}
