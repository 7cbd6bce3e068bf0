package com.bravatro.mobile.consumer.mycart.sort;

import com.bravatro.mobile.consumer.model.Schedule;

import java.util.Comparator;

public class DurationComparator implements Comparator<Schedule> {

	/**
	* @param schedule1 Instance of Schedule object
	* @param schedule2 Instance of another Schedule object
	 	*
	* @return 		compare 2 objects for an DurationComparator sort
	 	*/
	@Override
	public int compare(Schedule schedule1, Schedule schedule2) {

		int retValue = 0;

		// Sorts shortest trip first. The values are compared rather than subtracted, so large
		// values cannot overflow the int result.
		if(schedule1.getElapsedTime() < schedule2.getElapsedTime()){
			retValue = -1;
		}
		else if(schedule1.getElapsedTime() == schedule2.getElapsedTime()){
			retValue =  0;
		}
		else{
			retValue =  1; //schedule1.getElapsedTime() > schedule2.getElapsedTime()
		}
		return retValue;

	  }
	}
