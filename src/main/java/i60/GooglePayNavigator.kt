package i60

import androidx.fragment.app.FragmentActivity

/** The Google Pay screen's navigator: the activity whose fragment manager shows its fragment. */
class GooglePayNavigator(val activity: FragmentActivity)
