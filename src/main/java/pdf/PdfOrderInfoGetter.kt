package pdf

import android.util.Pair
import domain.SearchOrderUseCase
import model.SearchOrderResult

/** Finds the order of a ticket PDF's QR link: its order id and the PDF's hash. */
class PdfOrderInfoGetter(private val searchOrder: SearchOrderUseCase) {

    operator fun invoke(orderIdAndHash: Pair<String, String>): SearchOrderResult =
        searchOrder.search(orderIdAndHash.first, null, orderIdAndHash.second, null)
}
