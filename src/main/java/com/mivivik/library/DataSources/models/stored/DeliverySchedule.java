/*
 * Holds one weekly delivery slot for a contractor. It is filled from JSON through Gson names and
 * stored through DBFlow's BaseModel. The fields give a weekday index, three time strings in HHMMSS
 * form and an optional validity window. getNearestDeadlineTsAfter turns the weekday and deadline
 * hour into the next matching epoch timestamp. getNearestOrderDeadlineAfterTs then moves that
 * deadline back by orderBeforeDays. DayAndOfferTypeComparator orders schedules by day, then
 * optionally by deadline hour, then by offer number.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.Custom.exceptions.HandledException;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.adapters.DateDeliveryTimestampAdapter;
import com.mivivik.library.Utility.Tools;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;

public class DeliverySchedule extends BaseModel {


	long deliveryScheduleId;

	@SerializedName("Domyslny")
	String defaultData;

	@SerializedName("Dzien")
	int day;

	/**
	 * Like startHour and deadLineHour, this is read by DayTime.from(String) as "HHMMSS". For
	 * example, "143000" gives 14:30:00.
	 */
	@SerializedName("GodzinaDo")
	String endHour;

	@SerializedName("GodzinaOd")
	String startHour;


	@SerializedName("GodzinaGraniczna")
	String deadLineHour;

	@SerializedName("KontrahentId")
	String contractorId;

	@SerializedName("Oddzial")
	String department;
    @SerializedName("OddzialOpis")
    String departmentName;


    @SerializedName("Oferta")
    String offerNumber;

    /**
     * Both validity bounds are epoch millis, and REPEAT_DATE in either one switches off the window
     * check in getNearestDeadlineTsAfter.
     */
    @JsonAdapter(DateDeliveryTimestampAdapter.class)
    @SerializedName("WazneOd")
    long validFromDate;

    @JsonAdapter(DateDeliveryTimestampAdapter.class)
    @SerializedName("WazneDo")
    long validToDate;

    @SerializedName("PartnerId")
    String partnerId;

    /**
     * The number of whole days subtracted from the delivery deadline to get the latest order time.
     */
    @SerializedName("DniGodzGranicz")
    int orderBeforeDays;

	/**
	 * Being transient, this field is skipped by Gson during serialization. It is set only through
	 * setOfferNumberInt.
	 */
	transient int offerNumberInt;



    /**
     * A sentinel for validity dates, and -1 is also what the deadline methods return when no
     * deadline falls inside the window.
     */
    public static long REPEAT_DATE = -1;
    /**
     * Maps the stored day onto Calendar's DAY_OF_WEEK constants, where SUNDAY is 1. Day 1
     * therefore becomes Calendar.MONDAY, which is 2.
     */
    public static final int CALENDAR_DAYS_OFFSET = 1;

	public long getDeliveryScheduleId() {
		return deliveryScheduleId;
	}

	public void setDeliveryScheduleId(long deliveryScheduleId) {
		this.deliveryScheduleId = deliveryScheduleId;
	}

	public String getDefaultData() {
		return defaultData;
	}

	public void setDefaultData(String defaultData) {
		this.defaultData = defaultData;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public String getEndHour() {
		return endHour;
	}

	public void setEndHour(String endHour) {
		this.endHour = endHour;
	}

	public String getStartHour() {
		return startHour;
	}

	public void setStartHour(String startHour) {
		this.startHour = startHour;
	}

	public String getDeadLineHour() {
		return deadLineHour;
	}

	public void setDeadLineHour(String deadLineHour) {
		this.deadLineHour = deadLineHour;
	}

	public String getContractorId() {
		return contractorId;
	}

	public void setContractorId(String contractorId) {
		this.contractorId = contractorId;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public int getOfferNumberInt() {
		return offerNumberInt;
	}

	public DeliverySchedule setOfferNumberInt(int offerNumberInt) {
		this.offerNumberInt = offerNumberInt;
		return this;
	}

	public DeliverySchedule setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
		return this;
	}

	public String getOfferNumber() {
		return offerNumber;
	}

	public void setOfferNumber(String offerNumber) {
		this.offerNumber = offerNumber;
	}

	public long getValidFromDate() {
		return validFromDate;
	}

	public DeliverySchedule setValidFromDate(long validFromDate) {
		this.validFromDate = validFromDate;
		return this;
	}

	public long getValidToDate() {
		return validToDate;
	}

	public DeliverySchedule setValidToDate(long validToDate) {
		this.validToDate = validToDate;
		return this;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public int getOrderBeforeDays() {
		return orderBeforeDays;
	}

	public DeliverySchedule setOrderBeforeDays(int orderBeforeDays) {
		this.orderBeforeDays = orderBeforeDays;
		return this;
	}

	public DayTime startHour() {
		return DayTime.from(startHour);
	}

	public DayTime endHour() {
		return DayTime.from(endHour);
	}

	public DayTime deadlineHour() {
		return DayTime.from(deadLineHour);
	}

	public long getNearestDeadlineTsAfter(long timeStamp) {
		DayTime dayTime = deadlineHour();
        Calendar calendar = new GregorianCalendar();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(new Date(timeStamp));
        // The weekday is set within the Monday-based week that contains timeStamp, so the result
        // can land earlier than timeStamp.
        calendar.set(Calendar.DAY_OF_WEEK, getDay() + CALENDAR_DAYS_OFFSET);
		calendar.set(Calendar.HOUR_OF_DAY, dayTime.getHour());
		calendar.set(Calendar.MINUTE, dayTime.getMinute());
		calendar.set(Calendar.SECOND, dayTime.getSeconds());
		calendar.set(Calendar.MILLISECOND, 0);
        // Moves forward a week at a time until the candidate is at or after timeStamp. For
        // example, from Wednesday 10:00 with day 1 and deadline "120000", Monday 12:00 of the same
        // week is earlier, so the loop yields the next Monday at 12:00.
        while (timeStamp > calendar.getTimeInMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 7);
        }
		// The window is checked only when both bounds are real dates. A candidate outside
		// [validFromDate, validToDate] gives -1 instead of searching later weeks.
		if (getValidToDate() != REPEAT_DATE && getValidFromDate() != REPEAT_DATE)
			if (calendar.getTimeInMillis() < getValidFromDate() || calendar.getTimeInMillis() > getValidToDate())
				return -1;
		return calendar.getTimeInMillis();
	}

	public long getNearestOrderDeadlineAfterTs(long timeStamp) {
		long deadline = getNearestDeadlineTsAfter(timeStamp);
		if (deadline == -1)
			return -1;
		// The 1000L literal keeps the product in long arithmetic. For example, 2 days subtract
		// 172,800,000 ms.
		return deadline - getOrderBeforeDays() * 1000L * 60L * 60L * 24L;
	}

    /**
     * Orders by day first. If sortByHour is set, ties break on the deadline-hour string, where
     * null counts as empty. Remaining ties go by numeric offer number, with 4 placed before 3.
     */
    public static class DayAndOfferTypeComparator implements Comparator<Object> {

        boolean sortByHour = false;

        public DayAndOfferTypeComparator() {
        }

        public DayAndOfferTypeComparator(boolean sortByHour) {
            this.sortByHour = sortByHour;
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            if (lhs instanceof DeliverySchedule && rhs instanceof DeliverySchedule) {
                DeliverySchedule ds1 = (DeliverySchedule) lhs;
                DeliverySchedule ds2 = (DeliverySchedule) rhs;

                if (ds1.day != ds2.day) {
                    return ds1.day - ds2.day;
                }
                if (sortByHour) {
                    // The strings are compared as text, which matches time order only while every
                    // value has the same fixed HHMMSS width.
                    String x = ds1.getDeadLineHour() != null ? ds1.getDeadLineHour() : "";
                    String y = ds2.getDeadLineHour() != null ? ds2.getDeadLineHour() : "";
                    int comp = x.compareTo(y);
                    if (comp != 0) {
                        return comp;
                    }
                }
                // A missing or non-numeric offer number stays at Integer.MAX_VALUE, so such
                // schedules sort after numeric ones.
                int enum1 = Integer.MAX_VALUE;
                int enum2 = Integer.MAX_VALUE;
                try {
                    enum1 = Integer.parseInt(ds1.getOfferNumber());
                } catch (Exception e) {
                }
                try {
                    enum2 = Integer.parseInt(ds2.getOfferNumber());
                } catch (Exception e) {
                }
                // 4 and 3 are the only pair reversed. Other pairs compare by difference, so 2
                // versus 4 gives -2 and 2 sorts first.
                if (enum1 == 4 && enum2 == 3) return -1;
                if (enum1 == 3 && enum2 == 4) return 1;
                return enum1 - enum2;
            }
            return 1;
        }
    }

    /**
     * A null or too-short input makes substring throw. The exception is reported together with the
     * current contractor login, and the field then becomes 0.
     */
    private static int subInt(String input, int startIndex, int length) {
		try {
			return Tools.MathEx.parseInt(input.substring(startIndex, startIndex + length), 0);
		} catch (Exception e) {
			Tools.getReporter().reportException(new HandledException("sunbInt deliverySchedule: " + DataSource.CONTRACTOR_WITH_LOGIN(), e));
		}
		return 0;
	}
    public static class DayTime {
		int hour;
		int minute;
		int seconds;

		/**
		 * Reads fixed character positions 0-2, 2-4 and 4-6. Any part that cannot be read becomes
		 * 0, so a bad string yields 00:00:00 rather than an error.
		 */
		public static DayTime from(String time) {
			DayTime dt = new DayTime();
			dt.hour = subInt(time, 0,2);
			dt.minute = subInt(time, 2, 2);
			dt.seconds = subInt(time, 4, 2);
			return dt;
		}

		/**
		 * Takes hour, minute and second from the timestamp in the calendar's default time zone and
		 * ignores the date.
		 */
		public static DayTime from(long deliveryTimestamp) {
			Calendar calendar = new GregorianCalendar();
			calendar.setFirstDayOfWeek(Calendar.MONDAY);
			calendar.setTime(new Date(deliveryTimestamp));
			DayTime dt = new DayTime();
			dt.hour = calendar.get(Calendar.HOUR_OF_DAY);
			dt.minute = calendar.get(Calendar.MINUTE);
			dt.seconds = calendar.get(Calendar.SECOND);
			return dt;
		}

		public int getHour() {
			return hour;
		}

		public int getMinute() {
			return minute;
		}

		public int getSeconds() {
			return seconds;
		}
	}
}
