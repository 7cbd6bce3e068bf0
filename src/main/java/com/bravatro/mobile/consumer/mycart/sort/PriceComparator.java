package com.bravatro.mobile.consumer.mycart.sort;

import com.bravatro.mobile.consumer.model.Schedule;

import java.util.Comparator;

public class PriceComparator implements Comparator<Schedule> {

	private int which;

	/**
	* Sets the value for PriceComparator
	* @param whichFilter Int for which filter setting
	 	*/
	public PriceComparator(int whichFilter){
		// which selects the same fare from both schedules, so results change with the filter
		// setting chosen when the comparator is built.
		which = whichFilter;
	}

	/**
	* Schedule 1 Instance of Schedule object
	* Schedule 2 Instance of another Schedule object
	 	*
	* 		compare 2 objects for an PriceComparator sort
	 	*/
	@Override
	public int compare(Schedule schedule1, Schedule schedule2) {

		int retValue = 0;

		// Sorts cheapest total first, and equal totals keep their order under a stable sort.
		// getFare(which) must return non-null for every schedule.
		if(schedule1.getFare(which).getTotal() < schedule2.getFare(which).getTotal()){
			retValue = -1;
		}
		else if(schedule1.getFare(which).getTotal() == schedule2.getFare(which).getTotal()){
			retValue =  0;
		}
		else{
			retValue =  1; // schedule1.getFare(which).getTotal() > schedule2.getFare(which).getTotal()
		}
		return retValue;

	  }
	}
