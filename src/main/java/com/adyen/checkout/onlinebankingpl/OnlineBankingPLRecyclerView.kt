/*
 * Specializes the issuer-list recycler view for OnlineBankingPLPaymentMethod and
 * OnlineBankingPLComponent, adding no behaviour and passing 0 as the default style attribute.
 */
package com.adyen.checkout.onlinebankingpl

import android.content.Context
import android.util.AttributeSet

import com.adyen.checkout.components.model.payments.request.OnlineBankingPLPaymentMethod

import com.adyen.checkout.issuerlist.IssuerListRecyclerView

class OnlineBankingPLRecyclerView(context: Context, attrs: AttributeSet?) :
    IssuerListRecyclerView<OnlineBankingPLPaymentMethod, OnlineBankingPLComponent>(context, attrs, 0)
