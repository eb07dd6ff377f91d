/*
 * Day header for the calendar list, parsed from the same JSON entry as the first event of that
 * day. parse reads a timestamp in seconds, formats it as dd.MM.yyyy, and picks a yesterday, today
 * or tomorrow string resource when the date falls on one of those days. Both helpers reuse one
 * shared Calendar instance. That instance must exist before they run, and each helper overwrites
 * its time.
 */
package com.mivivik.library.Modules.Calendar;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarHeader extends BindElement {
    /**
     * 1000*3600*24 = 86,400,000 ms, which fits in an int. It is widened to long where it is added
     * to the current time.
     */
    private static final int DAY_IN_MILISECONDS = 1000*3600*24;


    private long     date;
    private Calendar calendar;
    private String   dateString;
    private int      dateAdverbial;


    @Override
    public <T extends BaseModuleElement> T parse(JSONObject object) throws JSONException {
        super.parse(object);

        // The calendar must be created first, because getDateAsAdverbial and
        // parseTimestampToString both set and read it. A missing date becomes -1, which reads as
        // one second before the epoch.
        this.calendar      = Calendar.getInstance();
        this.date          = object.optLong("date", -1);
        this.dateAdverbial = getDateAsAdverbial();
        this.dateString    = parseTimestampToString();

        bind(object);
        return (T) this;
    }

    private void bind(JSONObject element){
        addText(R.id.l_date, dateString);

        // -1 means none of the three nearby days matched, so the adverbial label gets no text.
        if(dateAdverbial != -1)
            addText(R.id.l_adverbial_date, dateAdverbial);
    }

    public long getDate() {
        return date;
    }

    public String getDateString() {
        return dateString;
    }

    public int getDateAdverbial() {
        return dateAdverbial;
    }

    private String parseTimestampToString(){
        // The date is in seconds and is scaled to milliseconds. For example, date 86400 formats as
        // 02.01.1970 in a UTC time zone.
        calendar.setTimeInMillis(date*1000L);
        return new SimpleDateFormat("dd.MM.yyyy").format(calendar.getTime());
    }

    /**
     * The result is a string resource id, or -1 when nothing matches. Yesterday and tomorrow are
     * the current moment shifted by exactly 24 hours, and each is compared by calendar date, not
     * by time.
     */
    private int getDateAsAdverbial(){
        Date now       = new Date();
        Date yesterday = new Date(now.getTime() - (long) DAY_IN_MILISECONDS);
        Date tomorrow  = new Date(now.getTime() + (long) DAY_IN_MILISECONDS);

        if(itIsThatDay(yesterday))
            return R.string.yesterday;

        if(itIsThatDay(now))
            return R.string.today;

        if(itIsThatDay(tomorrow))
            return R.string.tommorow;

        return -1;
    }

    /**
     * The method compares the day of month, month and year of the element's date with those of the
     * given day, both in the default time zone. The element's fields are read before the calendar
     * is moved to the given day, because the single instance holds one time at a time.
     */
    private boolean itIsThatDay(Date day){
        Date    elementDate = new Date(this.date*1000L);
        int     elementDay;
        int     elementMonth;
        int     comparedMonth;
        int     elementYear;

        calendar.setTime(elementDate);
        elementDay   = calendar.get(Calendar.DAY_OF_MONTH);
        elementMonth = calendar.get(Calendar.MONTH);
        elementYear  = calendar.get(Calendar.YEAR);

        calendar.setTime(day);
        comparedMonth = calendar.get(Calendar.MONTH);

        return elementDay   == calendar.get(Calendar.DAY_OF_MONTH)
            && elementMonth == comparedMonth
            && elementYear  == calendar.get(Calendar.YEAR);

    }
}
