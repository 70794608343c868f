package com.rallefen.cxapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Group C of the jobs: finding a doctor or project, the doctor and institution pages, bookings,
 * orders, the inquiry form, the expert chat and model recruitment, each run from where the app
 * starts it against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BookingJobsTest extends StandInTest {

    /** MainActivity with the agreement accepted, logged in as user 1001 when login is true. */
    private Activity main(boolean login) throws Exception {
        MyInfo.get().setShowAgreement(RuntimeEnvironment.getApplication(), false);
        if (login) {
            MyInfo.get().setUserId("1001");
            MyInfo.get().setLogin(true);
            MyInfo.get().setName("Tester");
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        return main;
    }

    /** Taps a tab of MainActivity and ends the pager's scroll to it, as drawing frames would. */
    private void tab(Activity main, String id) throws Exception {
        tap(main.getWindow().getDecorView(), id);
        ViewPager pager = main.findViewById(R.id.main_view_page);
        pager.computeScroll();
        pager.computeScroll();
        settle(1500);
    }

    private List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    private boolean sent(String path, String... fields) {
        for (String line : new ArrayList<>(mServer.log)) {
            boolean all = line.contains(" " + path + " ");
            for (String field : fields) {
                all &= line.contains(field);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Job 23: the Find-doctor tab lists doctors, filters by area, sort, tags and city; top doctors. */
    @Test
    public void findDoctorsWithFiltersCityAndTopList() throws Exception {
        Activity main = main(false);
        View root = main.getWindow().getDecorView();
        tab(main, "tab_layout_02");
        show(main);
        assertTrue(screen(main).contains("王医生"));
        assertTrue(screen(main).contains("赵医生"));

        tap(root, "pcd_location_select");
        show(popup());
        tapText(popup(), "东城");
        settle(1000);
        assertTrue(sent("/product/project", "\"type\":\"8\"", "\"id\":\"101\""));

        tap(root, "pcd_select");
        show(popup());
        tapText(popup(), "女");
        tap(popup(), "popup_ok");
        settle(1000);
        assertTrue(sent("/product/project", "\"type\":\"5\"", "\"id\":\"2\""));

        tap(root, "pcd_location_project_select");
        show(popup());
        tapText(popup(), "全切双眼皮");
        settle(1000);
        assertTrue(sent("/product/project", "{\"id\":\"111\",\"type\":\"2\"}"));

        tap(root, "project_division");
        Activity city = next(main);
        ((EditText) city.findViewById(R.id.pic_city_edit)).setText("广");
        settle(300);
        tapText(city.getWindow().getDecorView(), "广州");
        assertTrue(city.isFinishing());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        settle(1000);
        assertTrue(sent("/product/project", "city_id=440100", "city_type=440000"));
        assertTrue(screen(main).contains("广州"));

        tap(root, "find_more_doctor");
        Activity top = next(main);
        assertTrue(screen(top).contains("Dr Li"));
        assertTrue(screen(top).contains("Dr Zhao"));
        tapText(top.getWindow().getDecorView(), "Eyes");
        settle(1000);
        assertTrue(sent("/doctor/get-doctor-list", "classify_id=1"));
    }
}
