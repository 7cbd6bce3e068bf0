package domain

import model.SearchOrderResult

/** Finds the orders of a link's uids, one search each; the first error ends it. */
class GetOrderUids(private val searchOrder: SearchOrderUseCase) {

    operator fun invoke(uids: Set<String>): SearchOrderResult {
        var last: SearchOrderResult = SearchOrderResult.Error("")
        for (uid in uids) {
            last = searchOrder.search(null, null, null, uid)
            if (last is SearchOrderResult.Error) return last
        }
        return last
    }
}
