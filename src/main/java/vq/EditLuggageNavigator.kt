package vq

import androidx.fragment.app.FragmentActivity

/** Where the luggage screen leads. */
class EditLuggageNavigator(val activity: FragmentActivity)
