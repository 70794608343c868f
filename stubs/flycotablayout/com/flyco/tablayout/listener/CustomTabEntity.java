/* Stand-in for FlycoTabLayout's (com.flyco.tablayout) listener.CustomTabEntity, written from the app's calls. */
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout; an icon of 0 means none. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
