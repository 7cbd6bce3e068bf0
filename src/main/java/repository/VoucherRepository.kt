/*
 * Redeems a voucher code on the stored reservation. redeem sends the reservation id and the code
 * to the backend and maps the network result to a RedeemVoucherResult. On success it stores the
 * code and asks the cart holder to reload the cart.
 */
package repository

import cartstore.CartHolder
import networkresult.NetworkResult
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import networkservice.NetworkService
import redemption.RedeemVoucherResult
import reservation.ReservationStore
import retrofit2.Converter
import store.VoucherStore

/** Redeems a voucher on the reservation's cart; a redeemed code is kept and the cart reloaded. */
class VoucherRepository(
    private val networkService: NetworkService,
    private val connectionChecker: ConnectionChecker,
    private val converterFactory: Converter.Factory,
    private val errorStringProvider: ErrorStringProvider,
    private val reservationStore: ReservationStore,
    private val voucherStore: VoucherStore,
    private val cartHolder: CartHolder,
) {
    fun redeem(code: String): RedeemVoucherResult {
        // Without a stored reservation id, no request is made.
        val reservationId = reservationStore.getReservationId() ?: return RedeemVoucherResult.CartNotInitialized
        val params = mapOf("reservationId" to reservationId, "code" to code)
        // A 404 error maps to ExpiredCart; any other error becomes a Failure that carries the
        // error's message.
        return when (val result = NetworkResult.execute(networkService.redeemVoucher(params), connectionChecker, converterFactory, errorStringProvider)) {
            is NetworkResult.Success -> {
                // The code is stored only after the backend has accepted it, and the cart is
                // reloaded after that.
                voucherStore.set(code)
                cartHolder.reload()
                RedeemVoucherResult.Success
            }
            is NetworkResult.Error -> if (result.code() == 404) RedeemVoucherResult.ExpiredCart else RedeemVoucherResult.Failure(result.error.message())
        }
    }
}
