package com.google.android.play.core.appupdate

/** The app's merged helper (prices, dates, orders), handed to the view models that format with it. */
class d_2
