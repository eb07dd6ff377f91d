/*
 * Supplies the two tabs of the schedule page: position 0 is the day view, and any other position
 * is the week view. getCount fixes the tab count at two.
 */
package com.mivivik.library.Pages.DeliverySchedule;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivivik.library.R;
import com.inverce.mod.core.IM;

public class DeliverySchedulePagerAdapter extends FragmentPagerAdapter {

    public DeliverySchedulePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // each tab page is created once per fragment manager.
        if(position == 0) return DeliveryScheduleTabPage.newInstance(DeliveryScheduleTabPage.Type.DAY);
        else return DeliveryScheduleTabPage.newInstance(DeliveryScheduleTabPage.Type.WEEK);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(position == 0) return IM.context().getText(R.string.page_delivery_schedule_tab_day);
        else return IM.context().getText(R.string.page_delivery_schedule_tab_week);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
