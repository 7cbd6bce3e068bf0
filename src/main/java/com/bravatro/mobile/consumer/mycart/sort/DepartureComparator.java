package com.bravatro.mobile.consumer.mycart.sort;

import com.bravatro.mobile.consumer.model.Schedule;

import java.util.Comparator;

public class DepartureComparator implements Comparator<Schedule> {

	/**
	 	* Schedule 1 Instance of Schedule object
	* Schedule 2 Instance of another Schedule object
	 	*
	* 		compare 2 objects for an DepartureComparator sort Utilizes compareTo method.
	 	*/
	@Override
	public int compare(Schedule schedule1, Schedule schedule2) {

		// Sorts ascending by departure time. A null departure date throws NullPointerException.
		return schedule1.getDepartureDate().compareTo(schedule2.getDepartureDate());

	  }
	}
