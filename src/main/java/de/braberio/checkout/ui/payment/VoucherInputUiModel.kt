/*
 * Holds the voucher entry state and the flags derived from it. redeemVoucher moves state to
 * Redeeming, then to Redeemed on success or back to Editing on any other result. Every visibility
 * and enabled flag recomputes from state, and the redeem button also reads input. Each input
 * change strips the text to letters and digits and clears redeemedMessage, which carries failure
 * text. coroutineScope must be assigned before redeemVoucher runs.
 */
package de.braberio.checkout.ui.payment

import crashreporting.CrashReporter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import redemption.RedeemVoucherResult
import cartstore.CartStore
import repository.VoucherRepository
import store.VoucherStore
import strings.StringIds

internal class VoucherInputUiModel(
    val voucherRepository: VoucherRepository,
    val cartStore: CartStore,
    val voucherStore: VoucherStore,
    val ioDispatcher: CoroutineDispatcher,
) {

    sealed class VoucherState {
        object Idle : VoucherState()
        object Redeeming : VoucherState()
        object Editing : VoucherState()
        object Removing : VoucherState()
        data class Redeemed(val voucherCode: String) : VoucherState()
    }

    /**
     * Matches every character outside ASCII letters and digits, so accented letters such as é are
     * stripped too.
     */
    val nonAlphanumericRegex = "[^A-Za-z0-9]".toRegex()
    val state = ObservableField<VoucherState>(VoucherState.Idle)

    val redeemedMessage = ObservableField<String>("")

    val inputLength = ObservableInt(0)
    /**
     * Setting the cleaned text re-enters this callback, which then finds nothing to strip. For
     * example, "AB-12 C" becomes "AB12C" and inputLength becomes 5.
     */
    val input = ObservableField<String>("").apply {
        observables.ObservableCallbacks.onChanged(this) { input ->
            // Strips every character that is not a letter or a digit from the typed code
            input.get()
                ?.takeIf(String::isNotEmpty)
                ?.run {
                    val alphanumericText = replace(nonAlphanumericRegex, "")
                    when (this) {
                        alphanumericText -> Unit
                        else -> {
                            input.set(alphanumericText).also {
                                inputLength.apply {
                                    when (get()) {
                                        alphanumericText.length -> notifyChange()
                                        else -> set(alphanumericText.length)
                                    }
                                }
                            }
                        }
                    }
                }

            // Runs on every input change, including the nested one and the reset in showRedeemed,
            // so earlier failure text disappears once the code is edited.
            redeemedMessage.set("")
        }
    }

    val isInputOpenedGroupVisible =
        object : ObservableBoolean(state) {
            // Editing and Redeeming are singleton objects, so membership here matches exactly
            // those two states.
            override fun get() = state.get() in listOf(VoucherState.Editing, VoucherState.Redeeming)
        }
    val isInputClosedGroupVisible =
        object : ObservableBoolean(state) {
            override fun get() = state.get() is VoucherState.Idle
        }
    val isRedeemedGroupVisible =
        object : ObservableBoolean(state) {
            // Removing keeps the redeemed group on screen while the remove progress bar shows.
            override fun get() = state.get() is VoucherState.Redeemed || state.get() is VoucherState.Removing
        }
    val isRedeemingProgressBarVisible =
        object : ObservableBoolean(state) {
            override fun get() = state.get() is VoucherState.Redeeming
        }
    val isRemovingProgressBarVisible =
        object : ObservableBoolean(state) {
            override fun get() = state.get() is VoucherState.Removing
        }

    /**
     * Depends on both state and input, so typing or a state change re-enables or disables the
     * button; it stays off during Redeeming.
     */
    val isRedeemButtonEnabled =
        object : ObservableBoolean(state, input) {
            override fun get(): Boolean =
                state.get() is VoucherState.Editing
                    && !input.get().isNullOrBlank()
        }

    val isRemoveButtonEnabled =
        object : ObservableBoolean(state) {
            override fun get(): Boolean = state.get() is VoucherState.Redeemed
        }

    val redeemedVoucherMessage =
        object : ObservableInt(state) {
            // Stores the message id into its own value on the first read in Redeemed and returns
            // the stored value; before that it is 0, and afterwards it stays set in other states.
            override fun get(): Int {
                if (state.get() is VoucherState.Redeemed) {
                    set(StringIds.occ_redeemed_voucher_message)
                }
                return super.get()
            }
        }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, which
     * redeemVoucher would do.
     */
    lateinit var coroutineScope: CoroutineScope

    fun showRedeemed(voucherCode: String) {
        // Clearing input first also clears redeemedMessage through the input callback.
        input.set("")
        state.set(VoucherState.Redeemed(voucherCode))
    }

    fun redeemVoucher(voucherCode: String) {
        // Set before launching, so the progress bar shows and the redeem button disables
        // immediately.
        state.set(VoucherState.Redeeming)
        coroutineScope.launch(Dispatchers.Main) {
            // The repository call runs on ioDispatcher, while the result is handled on the main
            // dispatcher.
            when (val result = withContext(ioDispatcher) { voucherRepository.redeem(voucherCode) }) {
                RedeemVoucherResult.Success -> showRedeemed(voucherCode)
                RedeemVoucherResult.ExpiredCart -> {
                    val error = IllegalStateException("Expired cart")
                    // Neither cart result changes input; each returns to Editing. Each is only
                    // reported when a crash reporter is set.
                    if (CrashReporter.reporter != null) {
                        CrashReporter.reporter!!.report(error)
                    }
                    state.set(VoucherState.Editing)
                }
                RedeemVoucherResult.CartNotInitialized -> {
                    val error = IllegalStateException("Cart not initialized")
                    if (CrashReporter.reporter != null) {
                        CrashReporter.reporter!!.report(error)
                    }
                    state.set(VoucherState.Editing)
                }
                is RedeemVoucherResult.Failure -> VoucherState.Editing.also {
                    // Input is restored before the message is set, because the input callback
                    // clears redeemedMessage; in the reverse order the failure text would be
                    // wiped.
                    input.set(voucherCode)
                    redeemedMessage.set(result.message)
                    state.set(it)
                }
            }
        }
    }
}
