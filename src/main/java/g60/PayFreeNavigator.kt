package g60

import androidx.fragment.app.FragmentActivity

/** The free payment screen's navigator: the activity whose fragments it shows. */
class PayFreeNavigator(val activity: FragmentActivity)
