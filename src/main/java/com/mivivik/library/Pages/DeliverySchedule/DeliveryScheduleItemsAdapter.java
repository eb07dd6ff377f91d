/*
 * Recycler adapter that shows delivery schedules in one of two modes. It is either a flat sorted
 * list, or, when showDates is set, rows grouped by weekday with a sticky date header before each
 * day's rows. In the grouped mode, backgrounds alternate per day. setData must receive a start
 * calendar in the grouped mode before headers bind, because DateViewHolder moves that calendar to
 * each header's weekday to format its date. Each schedule row takes its label, color and icon from
 * OfferLayoutPreference, and computes the order deadline as the delivery weekday minus the
 * order-before days.
 */
package com.mivivik.library.Pages.DeliverySchedule;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.adapters.base.VH;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule;
import com.mivivik.library.R;
import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.inverce.mod.core.IM;
import com.inverce.mod.integrations.support.annotations.IBinder;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeliveryScheduleItemsAdapter extends MultiRecyclerAdapter<Object> {
    /**
     * Picks the first available locale whose country is PL, falling back to the device default.
     * The pattern yields the full weekday name followed by ": HH:mm".
     */
    private static final SimpleDateFormat DEADLINE_TIME_FORMAT = new SimpleDateFormat("EEEE: HH:mm",
            Stream.of(Locale.getAvailableLocales())
                    .filter(locale -> "PL".equals(locale.getCountry()))
                    .findFirst()
                    .orElse(Locale.getDefault())
    );

    /**
     * Same locale choice; the pattern yields day of month, a comma, a space and the full weekday
     * name.
     */
    static final SimpleDateFormat DATE_ITEM_TIME_FORMAT = new SimpleDateFormat("dd, EEEE",
            Stream.of(Locale.getAvailableLocales())
                    .filter(locale -> "PL".equals(locale.getCountry()))
                    .findFirst()
                    .orElse(Locale.getDefault())
    );

    /**
     * Cloned from the caller's calendar in setData so header binding can change its weekday
     * without touching the caller's instance.
     */
    private Calendar startCalendar;
    /**
     * Weekdays that received a header, in list order; a day's position here decides its background
     * color.
     */
    private List<Integer> days;
    private boolean showDates;
    private int bgColorA;
    private int bgColorB;

    public DeliveryScheduleItemsAdapter(boolean showDates) {
        this.showDates = showDates;
        this.days = new ArrayList<>();
        this.bgColorA = ResourcesCompat.getColor(IM.context().getResources(), R.color.white, null);
        this.bgColorB = ResourcesCompat.getColor(IM.context().getResources(), R.color.light_gray_bg, null);

        register(o -> o instanceof DeliverySchedule, DeliveryScheduleViewHolder::new, R.layout.list_item_delivery_schedule);
        register(o -> o instanceof DateHolder, DateViewHolder::new, R.layout.list_item_delivery_schedule_date);
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> list, Calendar calendar) {
        // In the flat mode, every item is kept and sorted, and no headers or day list are built.
        if (!showDates) {
            List<Object> schortedList = new ArrayList<>(list);
            Collections.sort(schortedList, new DeliverySchedule.DayAndOfferTypeComparator());
            super.setData(schortedList);
        } else {
            // In the grouped mode calendar must be non-null, and items that are not
            // DeliverySchedule are dropped before sorting.
            startCalendar = (Calendar) calendar.clone();
            // Mapping to Object widens the element type so DateHolder headers can be inserted into
            // the same list.
            List<Object> schortedList = Stream.of(list)
                    .filter(o -> o instanceof DeliverySchedule)
                    .map(o -> (Object) o)
                    .toList();


            Collections.sort(schortedList, new DeliverySchedule.DayAndOfferTypeComparator());

            // insert a date header before the first schedule of each day
            days.clear();
            int i, currentDay = -1;
            // Inserting a header at i shifts that schedule to i+1. The next pass sees the schedule
            // again, but its day is no longer greater than currentDay, so it gets only one header.
            // Days [0,0,2] become [H0,S0,S0,H2,S2]. The greater-than test needs the sort to put
            // days in ascending order.
            for (i = 0; i < schortedList.size(); i++) {
                if (schortedList.get(i) instanceof DeliverySchedule) {
                    DeliverySchedule obj = (DeliverySchedule) schortedList.get(i);

                    if (obj.getDay() > currentDay) {
                        currentDay = obj.getDay();
                        schortedList.add(i, new DateHolder(obj.getDay()));
                        days.add(obj.getDay());
                    }
                }
            }

            super.setData(schortedList, false);
        }
    }

    private int getBackgroundColor(int day) {
        if (!showDates)
            return bgColorA;
        // Even positions in days use bgColorA and odd ones bgColorB, so consecutive day groups
        // alternate. A day missing from days gives index -1, and -1 % 2 is -1, which selects
        // bgColorB.
        if (days.indexOf(day) % 2 == 0)
            return bgColorA;
        else
            return bgColorB;
    }

    /**
     * Marker item that the sticky headers layout manager pins at the top while its day's rows
     * scroll.
     */
    public static class DateHolder implements StickyHeader {
        public int dayOfWeek;

        public DateHolder(int dayOfWeek){
            this.dayOfWeek = dayOfWeek;
        }
    }

    public class DateViewHolder extends VH implements IBinder<DateHolder> {
        TextView dateText;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.list_item_delivery_schedule_date_text);
        }

        @Override
        public void onBindViewHolder(DateHolder item, int position) {
            itemView.setBackgroundColor(getBackgroundColor(item.dayOfWeek));

            // Calendar.DAY_OF_WEEK counts SUNDAY as 1, so day 0 maps to Sunday and day 1 to
            // Monday. The date lands in startCalendar's current week.
            startCalendar.set(Calendar.DAY_OF_WEEK, item.dayOfWeek + 1);
            String text = DATE_ITEM_TIME_FORMAT.format(startCalendar.getTimeInMillis());
            int i = text.indexOf(" ");
            // Upper-cases the first letter after the first space, i.e. the weekday name, e.g. "07,
            // monday" becomes "07, Monday".
            text = text.substring(0, i + 1) + text.substring(i + 1, i + 2).toUpperCase() + text.substring(i + 2);
            dateText.setText(text);
        }
    }

    public class DeliveryScheduleViewHolder extends VH implements IBinder<DeliverySchedule> {
        AppCompatImageView icon;
        TextView offerName;
        TextView deliveryHours;
        TextView deadline;

        public DeliveryScheduleViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.list_item_delivery_schedule_offer_icon);
            offerName = itemView.findViewById(R.id.list_item_delivery_schedule_offer_name);
            deliveryHours = itemView.findViewById(R.id.list_item_delivery_schedule_delivery_hours);
            deadline = itemView.findViewById(R.id.list_item_delivery_schedule_deadline);
        }

        @Override
        public void onBindViewHolder(DeliverySchedule item, int position) {
            itemView.setBackgroundColor(getBackgroundColor(item.getDay()));

            DeliverySchedule.DayTime start = item.startHour();
            DeliverySchedule.DayTime end = item.endHour();
            String hours = String.format("%02d:%02d - %02d:%02d", start.getHour(), start.getMinute(), end.getHour(), end.getMinute());
            deliveryHours.setText(IM.context().getString(R.string.delivery_schedule_hours, hours));

            // INIT LAYOUT:

            DeliveryScheduleDataUtils.OfferLayoutPreference layoutPreference = DeliveryScheduleDataUtils.OfferLayoutPreference.forType(item.getOfferNumber());

            // forType falls back to O_1 when the offer number string is not one of the enum's
            // keys.
            offerName.setText(layoutPreference.displayName);
            offerName.setTextColor(layoutPreference.colorHint);
            icon.setImageResource(layoutPreference.iconHint);
            // SRC_IN tints the icon's opaque pixels with the offer color.
            icon.setColorFilter(layoutPreference.colorHint, PorterDuff.Mode.SRC_IN);

            Calendar deadlineCalendar = Calendar.getInstance();
            deadlineCalendar.setFirstDayOfWeek(Calendar.MONDAY);

            // Same +1 shift as the date header: day 0 is Sunday and day 1 is Monday, within the
            // current week, which starts on Monday.
            int dayOfmonth = item.getDay() + 1;
            deadlineCalendar.set(Calendar.DAY_OF_WEEK, dayOfmonth);
            deadlineCalendar.set(Calendar.HOUR_OF_DAY, DeliverySchedule.DayTime.from(item.getDeadLineHour()).getHour());
            deadlineCalendar.set(Calendar.MINUTE, DeliverySchedule.DayTime.from(item.getDeadLineHour()).getMinute());
            // Adding on DAY_OF_WEEK moves whole days and rolls into the previous week when needed.
            // A day-3 (Wednesday) delivery with a 14:00 deadline and 2 order-before days gives
            // Monday 14:00.
            deadlineCalendar.add(Calendar.DAY_OF_WEEK, - item.getOrderBeforeDays());

            String deliveryDate = DEADLINE_TIME_FORMAT.format(new Date(deadlineCalendar.getTimeInMillis()));
            // Capitalizes the leading weekday name.
            deliveryDate = deliveryDate.substring(0, 1).toUpperCase() + deliveryDate.substring(1);
            deadline.setText(deliveryDate);

        }
    }
}
