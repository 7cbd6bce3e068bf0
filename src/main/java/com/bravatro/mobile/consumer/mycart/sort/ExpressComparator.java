package com.bravatro.mobile.consumer.mycart.sort;

import com.bravatro.mobile.consumer.model.Schedule;

import java.util.Comparator;

public class ExpressComparator implements Comparator<Schedule> {

	/**
	 	* Schedule 1 Instance of Schedule object
	* Schedule 2 Instance of another Schedule object
	 	*
	* 		compare 2 objects for an ExpressComparator sort (Compare two schedule objects for an express sort)
	 	*/
	@Override
	public int compare(Schedule schedule1, Schedule schedule2) {

		int retValue = 0;

		// Express schedules come first, ordered by departure. Two non-express schedules compare
		// equal, so a stable sort keeps their existing order.
		if(schedule1.isExpress()){
			if(schedule2.isExpress()){
				retValue = schedule1.getDepartureDate().compareTo(schedule2.getDepartureDate());
			}
			else{//schedule2.isExpress() == false
				retValue =  -1;
			}
		}
		else{//schedule1.isExpress() == false
			if(schedule2.isExpress()){
				retValue =  1;
			}
			else{//schedule2.isExpress() == false
				retValue =  0; // false == false
			}
		}

		return retValue;

	  }
	}
