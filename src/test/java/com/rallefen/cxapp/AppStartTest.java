/*
 * Runs the app's first screens under Robolectric and checks where each one leads, setting MyInfo
 * flags to skip the intro or the agreement for the returning-user and double-back cases. The
 * first-run test follows the chain by building each screen from the intent the previous one
 * started, captured through its shadow activity, and acting on the screens that need input. The
 * other tests each build one screen directly and check a single branch: the intro's entry button,
 * back during the splash, the refused agreement and the double back on MainActivity.
 */
package com.rallefen.cxapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rallefen.cxapp.app.CxApplication;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.activity.IdentityChoiceActivity;
import com.rallefen.cxapp.view.activity.IntroActivity;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a first-run user sees it: the launcher opens the app against the stand-in server
 * (sample data in stubs/server/data) and the chat stand-in; it goes through the splash, the intro
 * (tap on the third image), the identity screen (accept the agreement, ordinary user, pick a
 * project) to MainActivity. Prints each screen's visible texts and the server's request log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends StandInTest {

    @Test
    public void firstRunReachesMainWithFiveTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CxApplication);
        // The launcher intent's component names the first screen; every later pass builds whatever
        // class the previous screen started, through Class.forName on that intent's component.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Six passes bound the walk. It stops early at MainActivity or when a screen starts
        // nothing, and the assert after the loop reports the screen it ended on.
        for (int screen = 0; screen < 6; screen++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle(2500);
            if (activity instanceof MainActivity) {
                break;
            }
            show(activity);
            if (activity instanceof IntroActivity) {
                ViewPager pager = (ViewPager) find(activity.getWindow().getDecorView(), v -> v instanceof ViewPager);
                pager.setCurrentItem(2);
                settle(500);
                System.out.println("  tap the third image");
                pager.getChildAt(pager.getChildCount() - 1).performClick();
            } else if (activity instanceof IdentityChoiceActivity) {
                // The agreement popup is accepted first, then the ordinary-user button opens the
                // project popup, and a project must be picked before confirm leads on to
                // MainActivity.
                show(popup());
                tap(popup(), "agreement_click");
                tap(activity.getWindow().getDecorView(), "my_normal_user");
                settle(1500);
                show(popup());
                tapText(popup(), "全切双眼皮");
                tap(popup(), "window_project_confirm");
            }
            settle(300);
            // The intent this screen started during the pass becomes the next pass's intent; null
            // means the screen started nothing and the walk ends there.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                break;
            }
        }
        // The extra wait lets MainActivity's first requests answer before its texts are printed
        // and the feed is checked.
        settle(3000);
        show(activity);
        assertTrue("reached " + activity, activity instanceof MainActivity);
        // The Home tab's feed shows the sample posts (the channels' answer first, then the posts').
        View home = activity.getWindow().getDecorView();
        until(() -> texts(home, new ArrayList<String>()).contains("术后第一周注意冷敷，少吃辛辣。"), 5000);
        assertTrue(texts(home, new ArrayList<String>()).contains("术后第一周注意冷敷，少吃辛辣。"));
        // The two tabs that open without login load on their first show.
        tap(activity.getWindow().getDecorView(), "tab_layout_02");
        settle(2000);
        show(activity);
        tap(activity.getWindow().getDecorView(), "tab_layout_03");
        settle(2000);
        show(activity);
        ViewPager pager = activity.findViewById(R.id.main_view_page);
        // Five pages are expected, and the tab text views, found by the names tab_text_01 to
        // tab_text_05, must each be shown with its label in the order of the tabs array.
        assertEquals(5, pager.getAdapter().getCount());
        String[] tabs = {"首页", "找医生", "颜选商城", "消息", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = activity.findViewById(activity.getResources().getIdentifier("tab_text_0" + (i + 1), "id", activity.getPackageName()));
            assertTrue(tabs[i], tab.isShown() && tabs[i].contentEquals(tab.getText()));
        }
    }

    @Test
    public void introOffersItsEntryButtonOnTheLastPage() throws Exception {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View root = intro.getWindow().getDecorView();
        ViewPager pager = (ViewPager) find(root, v -> v instanceof ViewPager);
        // The entry button is hidden on the first page and shown only on the third; its tap opens
        // the identity screen and finishes the intro.
        assertFalse(showing(root, "立即进入"));
        pager.setCurrentItem(2);
        settle(500);
        assertTrue(showing(root, "立即进入"));
        tapText(root, "立即进入");
        assertEquals(IdentityChoiceActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void backDuringTheSplashOpensNoScreenAfterIt() throws Exception {
        // Back is pressed and the splash is destroyed at once; after the same wait that lets a
        // returning user's splash move on, nothing may have been started.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        settle(2500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void returningUserGoesFromSplashStraightToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Turning the intro off is what sends the splash straight to MainActivity instead of the
        // intro.
        MyInfo.get().setShowIntro(app, false);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(2500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() throws Exception {
        Activity identity = Robolectric.buildActivity(IdentityChoiceActivity.class).setup().get();
        settle(1500);
        tap(popup(), "agreement_click_no");
        // Refusing opens a confirm dialog; quitting through it finishes the screen and leaves the
        // agreement flag set, so the agreement is offered again on the next start.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        tapText(prompt.getWindow().getDecorView(), "不同意并退出");
        assertTrue(identity.isFinishing());
        assertTrue(MyInfo.get().isShowAgreement(identity));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The agreement flag is cleared so no agreement popup covers MainActivity. The first back
        // only toasts; the second, well inside the two-second window, finishes the screen.
        MyInfo.get().setShowAgreement(app, false);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
