package model

import de.braberio.network.entity.order.search.RemoteOrderSearchResponse

/** The outcome of an order search: the orders found, or the message of its error. */
sealed class SearchOrderResult {
    class Success(val data: RemoteOrderSearchResponse) : SearchOrderResult()
    class Error(val message: String) : SearchOrderResult()
}
