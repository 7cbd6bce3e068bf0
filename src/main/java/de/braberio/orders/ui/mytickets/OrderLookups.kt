package de.braberio.orders.ui.mytickets

import android.util.Pair
import android.widget.Toast
import kotlinx.coroutines.withContext
import model.SearchOrderResult

/** Finds the order of a ticket PDF's QR link and, once found, leads on as a search by hand does. */
internal suspend fun pdfOrderLookup(activity: MyTicketsFindActivity, orderIdAndHash: Pair<String, String>) {
    onLookupResult(activity, activity.getOrderInfoFromPdfUrl(orderIdAndHash))
}

/** Finds the orders of a multiple-orders link's uids and, once found, leads on. */
internal suspend fun multipleOrdersLookup(activity: MyTicketsFindActivity, uids: Set<String>) {
    onLookupResult(activity, activity.getOrderUids(uids))
}

private suspend fun onLookupResult(activity: MyTicketsFindActivity, result: SearchOrderResult) {
    withContext(activity.mainDispatcher) {
        if (result is SearchOrderResult.Error) {
            Toast.makeText(activity, result.message, Toast.LENGTH_LONG).show()
        } else {
            activity.externalNavigator.navigate(activity)
        }
        activity.finish()
    }
}
