/*
 * Receives the purchase result for PaymentSummaryFragment. On failure, a known error code gets a
 * dialog that leads back to the schedule screen; any other code gets inline error text. On
 * success, it fetches details for the booked ticket and passes the work to PurchaseSubmitCallback.
 * Both paths return at once when the fragment is unavailable.
 */
package com.bravatro.mobile.consumer.purchase;

import com.bravatro.mobile.consumer.R;

import model.Callback;

import response.PurchaseResponse;

class PurchaseCallback implements Callback<PurchaseResponse> {
    final PaymentSummaryFragment fragment;
    PurchaseCallback(PaymentSummaryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFailure(String errorCode) {
        if (fragment.isUnavailable()) {
            return;
        }
        // The value -1 means no code matched a dialog message.
        int messageResId = -1;
        int alertTitle = R.string.error_purchase_title;
        // The loading view is hidden before any message is shown.
        fragment.loadingHost.hideLoadingView();

        if ("session_timeout".equals(errorCode)) {
            messageResId = R.string.session_time_out_msg;
        }
        else if ("restart_purchase".equals(errorCode)) {
            messageResId = R.string.invalid_request_id_msg;
        }
        else if ("sold_out".equals(errorCode)) {
            messageResId = R.string.sold_out_purchase_error;
            alertTitle = R.string.sold_out_error;
        }
        else if ("1367".equals(errorCode) || "1370".equals(errorCode)) {
            messageResId = R.string.no_wheelchair_capacity;
        }
        else if ("mobile_purchase_na".equals(errorCode)) {
            messageResId = R.string.purchase_not_available;
        }
        else if ("veterans_adv_invalid_purchase".equals(errorCode)) {
            messageResId = R.string.bad_veterans_advantage_purchase_error_msg;
        }
        else if ("000000".equals(errorCode) || "5945".equals(errorCode)) {
            messageResId = R.string.purchase_fraud;
        }

        if (messageResId != -1) {
            fragment.showErrorDialog(alertTitle, messageResId);
        }
        else {
            // Unmatched codes fall back to inline text. Because each comparison calls equals on
            // the literal, a null errorCode reaches purchase_failure instead of throwing.
            int defaultMsg = "offline".equals(errorCode) ? R.string.internet_offline_msg :
                "network_error".equals(errorCode) ? R.string.network_error :
                    R.string.purchase_failure;

            fragment.showErrorMessage(defaultMsg, fragment.errorMessageText);
        }
    }

    @Override
    public void onSuccess(final PurchaseResponse response) {
        if (fragment.isUnavailable()) {
            return;
        }
        // The loading view stays visible until PurchaseSubmitCallback finishes.
        fragment.paymentService.fetchDetails(
            String.valueOf(response.getBooking().getTicket().getTicketNumber()),
            new PurchaseSubmitCallback(this, response)
        );
    }


}
