/*
 * Models a selectable filter option with a display name and a string id, and orders such options
 * for display. Equality and hashing use both fields, so list lookups in the selection code match
 * on name and id together. The nested comparator sorts by id read as a number, with 4 placed ahead
 * of 3.
 */
package com.mivivik.library.Pages.DeliverySchedule.filter;

import java.util.Comparator;

public class DeliveryScheduleFilter {
	public String name, id;

	public DeliveryScheduleFilter(String name, String id) {
		this.name = name;
		this.id = id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DeliveryScheduleFilter filter = (DeliveryScheduleFilter) o;

		if (!name.equals(filter.name)) return false;
		return id.equals(filter.id);
	}

	@Override
	public int hashCode() {
		int result = name.hashCode();
		result = 31 * result + id.hashCode();
		return result;
	}

	public static class DeliveryScheduleFilterComparator implements Comparator<Object> {
		@Override
		public int compare(Object o1, Object o2) {
			if (o1 instanceof DeliveryScheduleFilter && o2 instanceof DeliveryScheduleFilter) {
				DeliveryScheduleFilter o1Filter = (DeliveryScheduleFilter) o1;
				DeliveryScheduleFilter o2Filter = (DeliveryScheduleFilter) o2;

				// Ids that do not parse as integers fall back to Integer.MAX_VALUE, so they sort
				// after numeric ids; ids "1","3","4","x" end up ordered 1, 4, 3, x.
				int id1 = Integer.MAX_VALUE, id2 = Integer.MAX_VALUE;
				try { id1 = Integer.parseInt(o1Filter.id);} catch (Exception ignore) {}
				try { id2 = Integer.parseInt(o2Filter.id);} catch (Exception ignore) {}

				// id 4 is placed before id 3
				if(id1 == 4 && id2 == 3)	return -1;
				else if(id1 == 3 && id2 == 4)	return 1;
				else														return id1-id2;
			}
			// Any pair that is not two filters compares as 1, so the first argument is treated as
			// the greater one.
			return 1;
		}
	}
}
