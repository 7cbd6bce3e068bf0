/*
 * Handles the result of the ticket email request. Any non-null result turns the request's
 * schedules from ticketCart into TripSchedule entries and saves each one through TripStore. A
 * failure is only logged.
 */
package com.bravatro.mobile.consumer.purchase;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import reminders.TripStore;

import model.Callback;
import model.TripSchedule;

import response.PurchaseResponse;

class TicketEmailCallback implements Callback<Boolean> {

	final PurchaseSubmitCallback submitCallback;

	TicketEmailCallback(PurchaseSubmitCallback submitCallback) {
		this.submitCallback = submitCallback;
	}

	@Override
	public void onFailure(String errorMessage) {
		Log.d(PaymentSummaryFragment.TAG, "Fail " + errorMessage);

	}

	@Override
	public void onSuccess(Boolean success) {
		// Boolean.FALSE also passes this check; only null skips saving.
		if (success != null) {
			Log.d(PaymentSummaryFragment.TAG, "Success");
			Context context = submitCallback.purchaseCallback.fragment.getContext();
			PurchaseResponse pr = submitCallback.response;
			String reqId = pr.getRequestId();

			HashMap<String, TripSchedule> schedule = submitCallback.purchaseCallback.fragment.ticketCart.getSchedules(reqId);
			TripSchedule[] scheduleArray = TripStore.toSchedules(schedule, true);

			for (TripSchedule ti : scheduleArray) {
				TripStore.saveSchedule(submitCallback.purchaseCallback.fragment.getContext(), ti);
			}
		}
	}
}
