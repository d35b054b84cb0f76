// Stand-in for the Flyco TabLayout library's CustomTabEntity: what one tab of a CommonTabLayout
// shows (its title and the icons drawn when it is selected or not; 0 means no icon).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
