/*
 * Publishes the app's launcher shortcuts, chosen by login state and doctor status from MyInfo.
 * addShortcut builds up to three ShortcutInfo entries and passes them to
 * ShortcutManager.setDynamicShortcuts, which replaces the whole dynamic set, so calling it again
 * after a login or logout swaps the shortcuts to match. Nothing happens below Android 8.0 or when
 * the launcher cannot pin shortcuts. The class keeps no state beyond the lazily created shared
 * instance returned by init.
 */
package com.rallefen.cxapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.view.activity.DoctorPublishActivity;
import com.rallefen.cxapp.view.activity.MyDocAppOrderActivity;
import com.rallefen.cxapp.view.activity.SearchActivity;
import com.rallefen.cxapp.view.client.activity.SuifangAllActivity;
import com.rallefen.cxapp.view.mine.activity.MyCombineOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class ShortcutUtils {

    static ShortcutUtils mShortcutUtils;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static ShortcutUtils init(){
        if (mShortcutUtils == null){
            mShortcutUtils = new ShortcutUtils();
        }
        return mShortcutUtils;
    }

    /**
     * 创建快捷方式
     */
    public void addShortcut(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager mShortcutManager = (ShortcutManager) mContext.getSystemService(Context.SHORTCUT_SERVICE);

            if (mShortcutManager != null && mShortcutManager.isRequestPinShortcutSupported()) {
                ShortcutInfo shortcut_1;
                ShortcutInfo shortcut_2;
                // Starts as null because the guest branch builds only one other shortcut; the null
                // check before adding it relies on this.
                ShortcutInfo shortcut_3 = null;

                List<ShortcutInfo> infoList = new ArrayList<>();

                Intent shortcutIntent_1 = new Intent(mContext, DoctorPublishActivity.class);
                shortcutIntent_1.setAction(Intent.ACTION_VIEW);
                shortcutIntent_1.addCategory("android.shortcut.conversation");
                // Each shortcut intent carries a "val" extra that numbers the shortcut (1 here, 2
                // or 3 below).
                shortcutIntent_1.putExtra("val", 1);
                shortcutIntent_1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // Shortcut IDs are what the system matches across calls: id1 is used only for
                // publishing, while id2 and id3 point at different screens depending on which
                // branch ran.
                shortcut_1 = new ShortcutInfo.Builder(mContext, "id1")
                        .setShortLabel("发布动态")
                        .setLongLabel("发布动态")
                        .setIcon(Icon.createWithResource(mContext, R.mipmap.icon_shortcut_camera))
                        .setIntent(shortcutIntent_1)
                        .build();

                // Logged-in doctors (getIsDoctor returns exactly "1") get publish, patient orders
                // and follow-up plan, in that order.
                if (MyInfo.get().isIsLogin() && "1".equals(MyInfo.get().getIsDoctor())){
                    Intent shortcutIntent_2 = new Intent(mContext, MyDocAppOrderActivity.class);
                    shortcutIntent_2.setAction(Intent.ACTION_VIEW);
                    shortcutIntent_2.addCategory("android.shortcut.conversation");
                    shortcutIntent_2.putExtra("val", 2);
                    shortcutIntent_2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    shortcut_2 = new ShortcutInfo.Builder(mContext, "id2")
                            .setShortLabel("患者订单")
                            .setLongLabel("患者订单")
                            .setIcon(Icon.createWithResource(mContext, R.mipmap.icon_shortcut_doc_order))
                            .setIntent(shortcutIntent_2)
                            .build();
                    Intent shortcutIntent_3 = new Intent(mContext, SuifangAllActivity.class);
                    shortcutIntent_3.setAction(Intent.ACTION_VIEW);
                    shortcutIntent_3.addCategory("android.shortcut.conversation");
                    shortcutIntent_3.putExtra("val", 3);
                    shortcutIntent_3.putExtra("id","360306");
                    shortcutIntent_3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    shortcut_3 = new ShortcutInfo.Builder(mContext, "id3")
                            .setShortLabel("随访计划")
                            .setLongLabel("随访计划")
                            .setIcon(Icon.createWithResource(mContext, R.mipmap.icon_shortcut_suifang))
                            .setIntent(shortcutIntent_3)
                            .build();
                    infoList.add(shortcut_1);
                }else if (MyInfo.get().isIsLogin()){
                    Intent shortcutIntent_2 = new Intent(mContext, MyCombineOrderActivity.class);
                    shortcutIntent_2.setAction(Intent.ACTION_VIEW);
                    shortcutIntent_2.addCategory("android.shortcut.conversation");
                    shortcutIntent_2.putExtra("val", 2);
                    shortcutIntent_2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    shortcut_3 = new ShortcutInfo.Builder(mContext, "id2")
                            .setShortLabel("我的订单")
                            .setLongLabel("我的订单")
                            .setIcon(Icon.createWithResource(mContext, R.mipmap.icon_shortcut_my_order))
                            .setIntent(shortcutIntent_2)
                            .build();
                    Intent shortcutIntent_3 = new Intent(mContext, SearchActivity.class);
                    shortcutIntent_3.setAction(Intent.ACTION_VIEW);
                    shortcutIntent_3.addCategory("android.shortcut.conversation");
                    shortcutIntent_3.putExtra("val", 3);
                    shortcutIntent_3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    shortcut_2 = new ShortcutInfo.Builder(mContext, "id3")
                            .setShortLabel("问医生")
                            .setLongLabel("问医生")
                            .setIcon(Icon.createWithResource(mContext, R.mipmap.icon_shortcut_question))
                            .setIntent(shortcutIntent_3)
                            .build();
                    infoList.add(shortcut_1);
                }else {
                    // Guests get only the ask-a-doctor shortcut, id3.
                    Intent shortcutIntent_2 = new Intent(mContext, SearchActivity.class);
                    shortcutIntent_2.setAction(Intent.ACTION_VIEW);
                    shortcutIntent_2.addCategory("android.shortcut.conversation");
                    shortcutIntent_2.putExtra("val", 3);
                    shortcutIntent_2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    shortcut_2 = new ShortcutInfo.Builder(mContext, "id3")
                            .setShortLabel("问医生")
                            .setLongLabel("问医生")
                            .setIcon(Icon.createWithResource(mContext, R.mipmap.icon_shortcut_question))
                            .setIntent(shortcutIntent_2)
                            .build();
                }
                // shortcut_2 is set in every branch, so it is always added; shortcut_3 is set only
                // in the two logged-in branches.
                infoList.add(shortcut_2);
                if (shortcut_3 != null){
                    infoList.add(shortcut_3);
                }
                // The list replaces every dynamic shortcut previously set by the app, so after a
                // logout the doctor's follow-up entry disappears from the long-press menu.
                mShortcutManager.setDynamicShortcuts(infoList);
            }
        }
    }
}
