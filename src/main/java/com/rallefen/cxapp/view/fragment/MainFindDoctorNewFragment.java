/*
 * Builds the home screen: it loads index data from the server once, then fills a banner, a logo, a
 * horizontal hot-search list and a service-chat button, and may show agreement, activity and
 * update pop-ups. A ViewPager holds three content pages inside a ScrollableLayout, and two tab
 * strips are kept in step with it. When the header is scrolled fully away, a compact tab bar
 * replaces it until the back key restores it. The network callback stores the parsed response in
 * mBean and then posts a message code to mHandler. mHandler runs all the view work that depends on
 * that response.
 */
package com.rallefen.cxapp.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cpoopc.scrollablelayoutlib.ScrollableHelper;
import com.cpoopc.scrollablelayoutlib.ScrollableLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.bean.ClassBean;
import com.rallefen.cxapp.bean.EventBean;
import com.rallefen.cxapp.bean.IndexBean;
import com.rallefen.cxapp.bean.TabEntity;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.listener.IHttpState;
import com.rallefen.cxapp.utils.ActivityUtils;
import com.rallefen.cxapp.utils.AppUtils;
import com.rallefen.cxapp.utils.BitmapUtils;
import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.utils.HttpUtils;
import com.rallefen.cxapp.utils.LogUtils;
import com.rallefen.cxapp.utils.ToChatUtils;
import com.rallefen.cxapp.utils.ToastUtils;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.activity.ModelRecruitActivity;
import com.rallefen.cxapp.view.activity.SearchActivity;
import com.rallefen.cxapp.view.adapter.IndexHotSearchAdapter;
import com.rallefen.cxapp.view.adapter.MyFragmentPagerAdapter;
import com.rallefen.cxapp.view.base.BaseFragment;
import com.rallefen.cxapp.widget.AlertDialog;
import com.rallefen.cxapp.widget.UpdateAppDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import org.greenrobot.eventbus.EventBus;

public class MainFindDoctorNewFragment extends BaseFragment {

	@BindView(R.id.main_logo)
	ImageView mMainLogo;
	@BindView(R.id.id_stickynavlayout_viewpager)
	ViewPager mIdStickynavlayoutViewpager;
	@BindView(R.id.id_stickynavlayout_indicator)
	TabLayout mIdStickynavlayoutIndicator;
	@BindView(R.id.id_stickynavlayout_indicator1)
	CommonTabLayout mIdStickynavlayoutIndicator1;
	@BindView(R.id.rl_header)
	LinearLayout mRlHeader;
	@BindView(R.id.doctor_ads_banner)
	Banner mDoctorAdsBanner;
	@BindView(R.id.doctor_search_tv)
	TextView mDoctorSearchTv;
	@BindView(R.id.doctor_search_icon)
	ImageView mDoctorSearchIcon;
	@BindView(R.id.doctor_hot_search_rv)
	RecyclerView mDoctorHotSearchRv;
	@BindView(R.id.doctor_tab_layout)
	RelativeLayout mDoctorTabLayout;
	@BindView(R.id.doctor_search_layout)
	LinearLayout mDoctorSearchLayout;
	@BindView(R.id.doctor_tab_layout1)
	RelativeLayout mDoctorTabLayout1;
	@BindView(R.id.doctor_search_tl)
	CommonTabLayout mDoctorSearchTl;
	@BindView(R.id.layout)
	ScrollableLayout mLayout;
	@BindView(R.id.iv_service_chat)
	ImageView mIvServiceChat;
	@BindView(R.id.iv_model_recruit)
	ImageView ivModelRecruit;
	/**
	 * Parsed index response. It stays null until the first success callback, so the search click
	 * listeners check it before reading data. The handler's case 0 and the views it sets up read
	 * it without a check, because they only run after it is set.
	 */
	private IndexBean mBean;

	@Override
	public int setContentView() {
		return R.layout.fragment_main_find_doctor_new;
	}

	/**
	 * The pager and listeners are set up before the request is sent, so the tabs and search
	 * entries work while data is still loading. Search clicks made before the response arrive
	 * simply carry no "data" extra.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initFragmentPager(mIdStickynavlayoutViewpager, mLayout);
		setListener();
		getData();

	}

	/**
	 * Sends the user's id as the only form field. The outcome comes back only through mHandler
	 * codes: 0 for a usable response, 1 for a server-side failure, and -1 for a transport error.
	 */
	private void getData() {

		Map<String, String> map = new HashMap<>();
		map.put("user_id", MyInfo.get().getMd5UserId());

		HttpUtils.Post(map, "https://api.clinic-app.example/index/index", new IHttpState() {
			@Override
			public void success(String result) {
				// An answer that comes after the fragment has left is dropped.
				if (getActivity() == null) return;

				LogUtils.e(result);

				// mBean is assigned before any message is sent, so the handler always sees the
				// response that triggered it.
				mBean = GsonUtils.toObj(result, IndexBean.class);

				LogUtils.e(GsonUtils.toJson(mBean));

				// An error field equal to 1 is what this code treats as success. Every other
				// value, including 0, goes to the message branch.
				if (mBean.getError() == 1) {

					mHandler.sendEmptyMessage(0);
				} else {

					mHandler.sendEmptyMessage(1);
				}

			}

			@Override
			public void error(Throwable throwable) {
				mHandler.sendEmptyMessage(-1);

			}

			@Override
			public void progress(float progress, long total) {

			}
		});
	}

	/**
	 * Created with no looper argument, so it handles messages on the thread that constructs the
	 * fragment. The UI work in each case depends on this.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Stores the server's version data in MyInfo before showUpdateDialog runs, because
			// that method reads these values back from MyInfo rather than from mBean.
			case 0:
				MyInfo.get().setCurrentVersion(mBean.getAndroid_version());
				MyInfo.get().setApkDownloadUrl(mBean.getAndroid_downUrl());
				MyInfo.get().setApkPackageSize(mBean.getAndroid_packagesize());
				MyInfo.get().setUpdateInfo(mBean.getAndroid_updateinfo());

				initHotSearch();
				initBanner();
				setAgreement();
				setAds();
				showUpdateDialog();
				serviceChat();
				break;
			case 1:
				// Shows a toast only when the server gave a message. An empty or null text leaves
				// the failure silent.
				if (!TextUtils.isEmpty(mBean.getErrorMsg())) {
					ToastUtils.show(mBean.getErrorMsg());
				}
				break;
			case -1:
				ToastUtils.show("网络错误，请稍后重试！");
				break;
			// Posted by the scroll listener after the header collapses, to return the layout to
			// its top.
			case 100:
				mLayout.scrollTo(0, 0);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Three entry points open SearchActivity: the search bar, the search icon and the search tab
	 * strip. The tab strip also passes the chosen tab index as "position".
	 */
	private void setListener() {

		mDoctorSearchLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle bundle = new Bundle();
				if (mBean!= null) {

					bundle.putSerializable("data", mBean.getData());
				}
				ActivityUtils.launchActivity(mContext, SearchActivity.class, bundle);
			}
		});

		mDoctorSearchTl.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {

				Bundle bundle = new Bundle();
				bundle.putInt("position", position);
				if (mBean!= null) {

					bundle.putSerializable("data", mBean.getData());
				}
				ActivityUtils.launchActivity(mContext, SearchActivity.class, bundle);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});

		mDoctorSearchIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle bundle = new Bundle();
				if (mBean!= null) {

					bundle.putSerializable("data", mBean.getData());
				}
				ActivityUtils.launchActivity(mContext, SearchActivity.class, bundle);
			}
		});

		ivModelRecruit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The recruit page needs a logged-in user. Otherwise the login screen opens and
				// the click stops there.
				if (!MyInfo.get().isIsLogin()) {
					ActivityUtils.launchLogin(mContext);
					return;
				}

				ActivityUtils.launchActivity(getActivity(), ModelRecruitActivity.class);
			}
		});
	}

	/**
	 * Wires one ViewPager to two tab strips: the TabLayout through setupWithViewPager, and the
	 * CommonTabLayout through the page-change listener and its own select listener. The
	 * ScrollableLayout is also told which page currently scrolls. Each page is cast to
	 * ScrollableHelper.ScrollableContainer, so every page fragment must implement that interface
	 * or the cast throws ClassCastException.
	 */
	public void initFragmentPager(final ViewPager mViewPager, final ScrollableLayout mScrollLayout) {

		final ArrayList<Fragment> fragmentList = new ArrayList<>();

		fragmentList.add(MainContentFragment.getInstance(1, ""));
		fragmentList.add(MainContentFragment.getInstance(2, ""));
		fragmentList.add(MainContentFragment.getInstance(3, ""));

		final List<String> indicatorName = new ArrayList<>();
		indicatorName.add("推  荐");
		indicatorName.add("医生说");
		indicatorName.add("关  注");

		// The selected tab gets a custom view with bold text and a visible underline item. The
		// custom view is created lazily on either callback, so a tab first seen as unselected gets
		// one too.
		mIdStickynavlayoutIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if (tab.getCustomView() == null) {
					tab.setCustomView(R.layout.custom_tab_layout_text);
				}
				TextView tvText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
				tvText.setTextColor(mIdStickynavlayoutIndicator.getTabTextColors());
				tvText.setTypeface(Typeface.DEFAULT_BOLD);
				tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.VISIBLE);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				if (tab.getCustomView() == null) {
					tab.setCustomView(R.layout.custom_tab_layout_text);
				}
				TextView tvText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
				tvText.setTypeface(Typeface.DEFAULT);
				tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.INVISIBLE);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		// A limit equal to the page count (3) keeps every page alive, so switching tabs does not
		// recreate a page or lose its scroll state.
		mViewPager.setOffscreenPageLimit(fragmentList.size());
		mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, indicatorName));

		// The layout must have a scroll target before any scrolling happens. Page 0 is set here to
		// match the first selected item.
		mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
		mIdStickynavlayoutIndicator.setupWithViewPager(mViewPager);
		mIdStickynavlayoutViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			// Keeps the compact strip's highlight and the layout's scroll target on the visible
			// page. Without the second call, scrolling would be passed to a page the user can no
			// longer see.
			@Override
			public void onPageSelected(int position) {
				mIdStickynavlayoutIndicator1.setCurrentTab(position);
				mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(position));
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		mViewPager.setCurrentItem(0);

		ArrayList<CustomTabEntity> mCustomTabEntities = new ArrayList<>();
		for (int i = 0; i < indicatorName.size(); i++) {
			mCustomTabEntities.add(new TabEntity(indicatorName.get(i)));
		}
		mIdStickynavlayoutIndicator1.setTabData(mCustomTabEntities);
		mIdStickynavlayoutIndicator1.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				mIdStickynavlayoutViewpager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {

			}
		});
		// When the header is scrolled all the way off (currentY equals maxY), the full tab bar and
		// header are hidden and the compact bar is shown. The GONE check makes this happen once
		// per collapse.
		mLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
			@Override
			public void onScroll(int currentY, int maxY) {
				if (currentY == maxY) {
					if (mDoctorTabLayout1.getVisibility() == View.GONE) {
						mDoctorTabLayout1.setVisibility(View.VISIBLE);
						mDoctorTabLayout.setVisibility(View.GONE);
						mRlHeader.setVisibility(View.GONE);
						// Message 100 arrives after 100 ms and scrolls the layout back to 0, so
						// the pager sits at the top under the compact bar.
						mHandler.sendEmptyMessageDelayed(100, 100);
					}
				}
			}
		});

		// 初始化找医生、查项目、看案例的搜索栏
		mCustomTabEntities.clear();
		// searchTitle is declared further down, but instance field initialisers run before any
		// lifecycle method, so the array is already filled here.
		for (int i = 0; i < searchTitle.length; i++) {
			mCustomTabEntities.add(new TabEntity(searchTitle[i]));
		}
		mDoctorSearchTl.setTabData(mCustomTabEntities);
	}

	/**
	 * The key listener is set again on each resume so the root view regains focus. Key events only
	 * reach a focused view.
	 */
	@Override
	public void onResume() {
		super.onResume();
		getFocus();
	}

	//-----监听手机物理键的返回操作------------------------------------------------//
	private void getFocus() {
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on the key-up event of the back key. Returning true consumes it only
				// while the compact bar is shown; in every other case false lets the host handle
				// back as usual.
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {

						// Undoes the collapse done in the scroll listener: the header and full tab
						// bar come back and the layout returns to its top.
						if (mDoctorTabLayout1.getVisibility() == View.VISIBLE) {
							mRlHeader.setVisibility(View.VISIBLE);
							mDoctorTabLayout.setVisibility(View.VISIBLE);
							mLayout.scrollTo(0, 0);
							mDoctorTabLayout1.setVisibility(View.GONE);
							return true;
						} else {
							return false;
						}
					}
				}
				return false;
			}
		});
	}

	//-----活动弹窗-----------------------------------------------------------//
	private void setAds() {

		// Opens one full-screen pop-up for each activity entry whose stats is "1". Several such
		// entries open several pop-ups at the same time.
		final List<IndexBean.CxActivity> ads = mBean.getData().getActivity();

		for (int i = 0; i < ads.size(); i++) {

			if (ads.get(i).getStats().equals("1")) {
				LayoutInflater inflaterx = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View viewPop = inflaterx.inflate(R.layout.activity_new_user, null);

				final PopupWindow window = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				window.setFocusable(true);

				window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
				window.setAnimationStyle(R.style.newUser);

				viewPop.findViewById(R.id.new_user_close).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						window.dismiss();
					}
				});

				window.setOutsideTouchable(true);
				ImageView ivPop = (ImageView) viewPop.findViewById(R.id.new_user_join);

				final ViewGroup.LayoutParams ivParams = ivPop.getLayoutParams();
				// The image takes the screen width minus 180 px, and its height keeps the entry's
				// aspect ratio. For example, a 1080 px screen gives a width of 900, and an entry
				// with width 600 and height 800 gives 900*800/600 = 1200. The integer division
				// drops any remainder.
				ivParams.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - 180;
				ivParams.height = ivParams.width * ads.get(i).getHeight() / ads.get(i).getWidth();
				ivPop.setLayoutParams(ivParams);
				BitmapUtils.showRoundImage(ivPop, ads.get(i).getImg_path());

				// Copied into a final local because the anonymous listener can only capture
				// effectively final values, not the loop variable.
				final int finalI = i;
				ivPop.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Bundle bundle = new Bundle();
						bundle.putString("data", ads.get(finalI).getUrl());
						ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
						window.dismiss();
					}
				});

				window.showAtLocation(viewPop, Gravity.CENTER, 0, 0);
			}
		}

	}

	//-----设置用户协议-------------------------------------------------------//
	private void setAgreement() {

		// MyInfo decides whether the agreement still needs showing. Accepting sets that flag to
		// false, which is the only path shown here that stops the pop-up from coming back.
		if (!MyInfo.get().isShowAgreement(mContext)) {
			return;
		}

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final View view = inflater.inflate(R.layout.window_user_agreement, null);
		final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		window.setFocusable(true);
		window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		window.setAnimationStyle(R.style.newUser);

		view.findViewById(R.id.agreement_click).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyInfo.get().setShowAgreement(mContext, false);
				window.dismiss();
			}
		});

		// Declining closes the pop-up and asks for confirmation. "Ok" shows the same window again.
		// The other choice posts EventBean code -100 on the default EventBus for whatever
		// subscriber handles it.
		view.findViewById(R.id.agreement_click_no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				window.dismiss();

				new AlertDialog(mContext, "提示", "您需要同意相关协议才能使用本软件", "", "不同意并退出", "再想想", true, false, true, new AlertDialog.onClickListener() {
					@Override
					public void onClick(Dialog dialog, boolean ok) {
						if (ok) {
							window.showAtLocation(getView(), Gravity.CENTER, 0, 0);
						} else {
							EventBus.getDefault().post(new EventBean(-100, "关闭app"));
						}
					}
				}).show();
			}
		});

		TextView agreementContent = (TextView) view.findViewById(R.id.agreement_content);

		// The span ranges are character offsets into this string. Offsets 7 to 13 (end exclusive)
		// cover the first bracketed title, and 14 to 20 cover the second. Changing the text means
		// recounting these offsets.
		SpannableString spanableInfo = new SpannableString("(请您仔细阅读《用户协议》和《隐私政策》以了解详尽内容)");

		spanableInfo.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Bundle bundle = new Bundle();
				bundle.putString("data", "https://api.clinic-app.example/authopen/user-protocol");
				ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(ContextCompat.getColor(mContext, R.color.mainColor));
				ds.setUnderlineText(false);
			}
		}, 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Bundle bundle = new Bundle();
				bundle.putString("data", "https://api.clinic-app.example/authopen/user-privacy");
				ActivityUtils.launchActivity(mContext, HrefActivity.class, bundle);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(ContextCompat.getColor(mContext, R.color.mainColor));
				ds.setUnderlineText(false);
			}
		}, 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		// Colours the same two ranges as the clickable spans, so the links keep their colour even
		// where the ClickableSpan's updateDrawState does not apply.
		spanableInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mainColor)), 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色
		spanableInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mainColor)), 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置颜色
		agreementContent.setText(spanableInfo);
		// Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
		agreementContent.setMovementMethod(LinkMovementMethod.getInstance());

		window.setOutsideTouchable(true);
		window.setClippingEnabled(false);

		RelativeLayout window_layout = (RelativeLayout) view.findViewById(R.id.agreement_window);
		ViewGroup.LayoutParams params = window_layout.getLayoutParams();
		params.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() - 180;
		// The box keeps a fixed 5:7 width-to-height ratio. On a 1080 px screen the width is 900,
		// so the height is 900*7/5 = 1260.
		params.height = params.width * 7 / 5;
		window_layout.setLayoutParams(params);

		window.showAtLocation(getView(), Gravity.CENTER, 0, 0);
	}

	//-----更新弹出框----------------------------------------------------------//
	private void showUpdateDialog() {
		String newVersion = HttpUtils.getVersionName(mContext);
		String currentVesion = MyInfo.get().getCurrentVersion();
		// Any difference between the installed version name and the server's version triggers the
		// prompt, including a server version that is older. currentVesion must not be null, or
		// equals throws.
		if (!currentVesion.equals(newVersion)) { // 版本不一致，提示更新
			new UpdateAppDialog(mContext, R.style.alert_dialog, MyInfo.get().getUpdateInfo(), "更新包大小：" + MyInfo.get().getApkPackageSize(), new UpdateAppDialog.OnCloseListener() {
				@Override
				public void onClick(Dialog dialog, boolean ok) {
					if (ok) {
						// The download starts only after both storage permissions are granted. A
						// denial only shows a toast.
						PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
							@Override
							public void permissionGranted(@NonNull String[] permission) {

								AppUtils.downLoadApk(getActivity(), MyInfo.get().getApkDownloadUrl(), "chengxian");
							}

							@Override
							public void permissionDenied(@NonNull String[] permission) {
								ToastUtils.show("请开启权限");
							}
						}, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

						// The dialog closes as soon as the permission request is made, without
						// waiting for the user's answer.
						dialog.dismiss();
					} else {
						dialog.dismiss();
					}
				}
			}).setTitle("提示").show();
		}
	}

	// 热搜列表
	private void initHotSearch() {

		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
		mDoctorHotSearchRv.setLayoutManager(layoutManager);
		IndexHotSearchAdapter hotAdapter = new IndexHotSearchAdapter(mContext, mBean.getData().getHot_search());
		mDoctorHotSearchRv.setAdapter(hotAdapter);

		// The keyword is read from the tag of the clicked item, so the adapter must tag each item
		// view with its String. A tag of another type would make the cast throw
		// ClassCastException.
		hotAdapter.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle bundle = new Bundle();
				bundle.putString("keyWord", (String) v.getTag());
				bundle.putSerializable("data", mBean.getData());
				ActivityUtils.launchActivity(mContext, SearchActivity.class, bundle);
			}
		});
	}

	// 轮播图
	private void initBanner() {
		// The whole banner is sized from the first entry's width and height strings, parsed as
		// integers. For example, a 1080 px wide display with height "400" and width "750" gives
		// 1080*400/750 = 576 px, with integer division.
		if (mBean.getData().getBanner() != null && mBean.getData().getBanner().size() > 0) {
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			final List<IndexBean.IndexBannerData> bannerData = mBean.getData().getBanner();
			IndexBean.IndexBannerData indexBannerData = bannerData.get(0);

			int bannerWidth = display.getWidth();
			int bannerHeight = bannerWidth * Integer.parseInt(indexBannerData.getHeight()) / Integer.parseInt(indexBannerData.getWidth());

			ViewGroup.LayoutParams bannerLayout = mDoctorAdsBanner.getLayoutParams();
			bannerLayout.width = bannerWidth;
			bannerLayout.height = bannerHeight;
			mDoctorAdsBanner.setLayoutParams(bannerLayout);

			// 设置图片加载器
			mDoctorAdsBanner.setImageLoader(new ImageLoader() {
				@Override
				public void displayImage(Context context, Object path, ImageView imageView) {
					BitmapUtils.showBitmap(imageView, (String) path);
				}
			});

			List<String> images = new ArrayList<>();
			for (int i = 0; i < mBean.getData().getBanner().size(); i++) {
				images.add(mBean.getData().getBanner().get(i).getAdvertis_img());
			}

			// 设置图片集合
			mDoctorAdsBanner.setImages(images);
			// The click listener is set after start(). Positions passed to it index bannerData,
			// which has the same order as images.
			mDoctorAdsBanner.start();
			mDoctorAdsBanner.setOnBannerListener(new OnBannerListener() {
				@Override
				public void OnBannerClick(int position) {

					ClassBean tiaozhuan = bannerData.get(position).getTiaozhuan();
					ActivityUtils.launchOtherActivity(mContext, tiaozhuan);
				}
			});
		}

		// 首页中间logo
		BitmapUtils.showBitmap(mMainLogo, mBean.getData().getIndex_logo());
	}

	/**
	 * Titles for the search tab strip. Their index order is the "position" value passed to
	 * SearchActivity.
	 */
	private String[] searchTitle = {"找医生", "查项目", "看案例"};

	// 发起服务聊天
	private void serviceChat() {
		// Attached only after a successful response, so the button does nothing before the data
		// arrives.
		mIvServiceChat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				new ToChatUtils().toCat(mContext, mBean.getData().getService().getId(), mBean.getData().getService().getName());
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears every queued message, including a pending 100, so no handler case runs against a
		// destroyed fragment.
		mHandler.removeCallbacksAndMessages(null);
	}
}
