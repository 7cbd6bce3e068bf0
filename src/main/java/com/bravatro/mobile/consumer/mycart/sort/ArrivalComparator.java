package com.bravatro.mobile.consumer.mycart.sort;

import com.bravatro.mobile.consumer.model.Schedule;

import java.util.Comparator;

public class ArrivalComparator implements Comparator<Schedule> {

	/**
	* Schedule 1 Instance of Schedule object
	* Schedule 2 Instance of another Schedule object
	*
	*      compare 2 objects for an ArrivalComparator sort Utilizes compareTo method.
	*/
	@Override
	public int compare(Schedule schedule1, Schedule schedule2) {

		// Sorts ascending by arrival time. A null arrival date throws NullPointerException.
		return schedule1.getArrivalDate().compareTo(schedule2.getArrivalDate());

	}
}
