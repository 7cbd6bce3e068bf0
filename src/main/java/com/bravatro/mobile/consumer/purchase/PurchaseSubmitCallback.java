/*
 * Completes a purchase once ticket details arrive. It hides the loading view in both outcomes,
 * then stores the confirmation on the ticket and builds and saves the itinerary. Next it removes
 * the bought item from the session cart, sends the ticket email, and records analytics. Finally it
 * navigates to the first top-level screen.
 */
package com.bravatro.mobile.consumer.purchase;

import android.util.Log;

import java.util.List;

import model.Callback;

import navigation.Navigator;

import location.Itinerary;
import location.CalendarEvent;

import model.AppParameters;

import response.PurchaseResponse;
import response.ResponseItem;

import session.SessionData;

import metrics.PurchaseTracker;

class PurchaseSubmitCallback implements Callback<CalendarEvent> {

	final PurchaseCallback purchaseCallback;
	final PurchaseResponse response;

	PurchaseSubmitCallback(PurchaseCallback purchaseCallback, PurchaseResponse response) {
		this.purchaseCallback = purchaseCallback;
		this.response = response;
	}

	@Override
	public void onFailure(String errorMessage) {
		purchaseCallback.fragment.loadingHost.hideLoadingView();
	}

	@Override
	public void onSuccess(final CalendarEvent event) {
		purchaseCallback.fragment.loadingHost.hideLoadingView();

		// Read before addItinerary, so it tells whether the cache was empty before this purchase.
		boolean isNewCart = purchaseCallback.fragment.ticketCart.getItineraries().isEmpty();

		response.getBooking().getTicket().setConfirmation(event.getConfirmation());

		AppParameters appParams = purchaseCallback.fragment.getAppParameters();
		Itinerary it = purchaseCallback.fragment.buildReservation(response);

		appParams.setItinerary(it);

		appParams.setPurchaseCompleted(true);
		it.setPurchased(true);

		purchaseCallback.fragment.ticketCart.addItinerary(it);

		SessionData cart = purchaseCallback.fragment.getAppParameters().getSessionData();

		purchaseCallback.fragment.removeTicketFromCart(appParams.getTicketId(), cart);

		List<Itinerary> itineraryList = purchaseCallback.fragment.ticketCart.getItineraries();

		Log.d(PaymentSummaryFragment.TAG, itineraryList.toString());

		// With a session cart, the token comes from the refreshed session. Without one, it comes
		// from the first response item, so the response needs at least one item.
		String token = null;
		if (cart != null) {
			cart.refresh();
			token = cart.getSessionToken();
		}
		else {
			int index = 0;
			List<ResponseItem> ti = response.getItems();
			token = ti.get(index).getToken();
		}
		// TicketEmailCallback saves the trip schedules once this request succeeds.
		purchaseCallback.fragment.bookingService.sendTicketEmail(null, token, it.getReservationId(), false, response, new TicketEmailCallback(this));

		purchaseCallback.fragment.eventTracker.trackPurchase(it, appParams);

		PurchaseTracker.instance.logPurchase(it.getReservationId(), it.getOrigin().getName(), it.getDestination().getName(), it.getFare(), isNewCart);

		Navigator.navigateToIndex(purchaseCallback.fragment.requireActivity(), 0);
	}


}
