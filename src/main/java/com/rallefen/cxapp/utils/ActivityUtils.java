/*
 * Opens screens through intents and tracks open activities for the rest of the app.
 * launchOtherActivity turns a server message's type, id and url into the right screen and extras.
 * Activities register themselves in mActivities, oldest first, or under a name in mNamed. Only
 * finishActivity takes them out of mActivities, and finishAllActivity clears everything but the
 * main screen. Both collections are static and unsynchronised, so all calls are expected on the
 * main thread.
 */
package com.rallefen.cxapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.rallefen.cxapp.bean.ClassBean;
import com.rallefen.cxapp.view.activity.HrefActivity;
import com.rallefen.cxapp.view.activity.LoginActivity;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.activity.ProjectDetailsActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailImgActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailTopicActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogVideoActivity;
import com.rallefen.cxapp.view.doctor.activity.DoctorsCenterActivity;
import com.rallefen.cxapp.view.doctor.activity.HospitalsHomeActivity;
import com.rallefen.cxapp.view.mall.activity.BuyVipActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsDetailsActivity;
import com.rallefen.cxapp.view.mall.activity.GoodsSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts screens and keeps the stack of open ones (plus a few kept by name so a flow can close
 * them later).
 */
public class ActivityUtils {

    /**
     * Kept in the order added, so the last entry is the newest. Entries stay until finishActivity
     * removes them, even after the screen finishes itself.
     */
    private static final List<AppCompatActivity> mActivities = new ArrayList<>();

    /**
     * One activity per name. Adding under a used name replaces the earlier one without finishing
     * it.
     */
    private static final Map<String, AppCompatActivity> mNamed = new HashMap<>();

    public static void launchActivity(Context context, Class<?> cls) {
        launchActivity(context, cls, null);
    }

    public static void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task, or the system refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity: the result comes back to its onActivityResult.
     */
    public static void launchActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void launchLogin(Context context) {
        launchActivity(context, LoginActivity.class);
    }

    /**
     * Opens the screen a server message names. type picks the screen, id is the item it shows
     * and url a web page ("href", or any message with a url and no type). Unknown types open
     * nothing.
     */
    public static void launchOtherActivity(Context context, ClassBean bean) {
        if (bean == null) {
            return;
        }
        // A null type becomes "" because switching on a null String throws. An untyped message
        // then falls into the web-page case.
        String type = bean.getType() == null ? "" : bean.getType();
        String id = bean.getId();
        Bundle bundle = new Bundle();
        switch (type) {
            case "doctor":
                // The doctor and hospital screens read their id under "data", the others under
                // "id". The target screen decides the key.
                bundle.putString("data", id);
                launchActivity(context, DoctorsCenterActivity.class, bundle);
                break;
            case "hospital":
                bundle.putString("data", id);
                launchActivity(context, HospitalsHomeActivity.class, bundle);
                break;
            case "project":
                bundle.putString("id", id);
                launchActivity(context, ProjectDetailsActivity.class, bundle);
                break;
            case "blog":
                bundle.putString("id", id);
                launchActivity(context, DoctorBlogDetailImgActivity.class, bundle);
                break;
            case "video":
                bundle.putString("id", id);
                launchActivity(context, DoctorBlogVideoActivity.class, bundle);
                break;
            case "topic":
                bundle.putString("id", id);
                launchActivity(context, DoctorBlogDetailTopicActivity.class, bundle);
                break;
            case "goods_info":
                bundle.putString("id", id);
                launchActivity(context, GoodsDetailsActivity.class, bundle);
                break;
            case "goods_list":
                // The plain list opens with no filter. The three cases after it pass the same id
                // under brand_id, classify_id or cat_id.
                launchActivity(context, GoodsSearchActivity.class);
                break;
            case "goods_list_brand":
                bundle.putString("brand_id", id);
                launchActivity(context, GoodsSearchActivity.class, bundle);
                break;
            case "goods_list_category":
                bundle.putString("classify_id", id);
                launchActivity(context, GoodsSearchActivity.class, bundle);
                break;
            case "goods_list_cat":
                bundle.putString("cat_id", id);
                launchActivity(context, GoodsSearchActivity.class, bundle);
                break;
            case "member_buy":
                launchActivity(context, BuyVipActivity.class);
                break;
            case "":
            case "href":
                // With no url, an untyped or href message opens nothing.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    bundle.putString("data", bean.getUrl());
                    launchActivity(context, HrefActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    public static void addActivity(AppCompatActivity activity) {
        // Nothing stops a second add of the same activity; each add is its own entry.
        mActivities.add(activity);
    }

    public static void addActivity(String name, AppCompatActivity activity) {
        mNamed.put(name, activity);
    }

    /**
     * Finishes the activity kept under that name, if any.
     */
    public static void delActivity(String name) {
        // Removes the entry before finishing, so a second call with the same name does nothing.
        AppCompatActivity activity = mNamed.remove(name);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The newest open screen that is not finishing, or null.
     */
    public static AppCompatActivity getCurrentActivity() {
        // Walks from newest to oldest and skips screens that are finishing. If all are finishing,
        // or none was added, it returns null.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (!mActivities.get(i).isFinishing()) {
                return mActivities.get(i);
            }
        }
        return null;
    }

    /**
     * Takes the activity off the stack and finishes it if it is still open.
     */
    public static void finishActivity(AppCompatActivity activity) {
        mActivities.remove(activity);
        // Also drops the first named entry holding this activity, so a later delActivity cannot
        // finish it again.
        mNamed.values().remove(activity);
        // Skips finish() when the screen is already closing, for example when it called finish
        // itself first.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Closes every screen but the main one, which goes back to the home page.
     */
    public static void finishAllActivity() {
        // Iterates over a copy because finishActivity removes from mActivities, which would break
        // a loop over the list itself.
        for (AppCompatActivity activity : new ArrayList<>(mActivities)) {
            // Every MainActivity instance is kept open and stays in the list.
            if (!(activity instanceof MainActivity)) {
                finishActivity(activity);
            }
        }
    }
}
