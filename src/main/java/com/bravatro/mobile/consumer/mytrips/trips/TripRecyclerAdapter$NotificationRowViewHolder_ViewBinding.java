/*
 * Wires TripRecyclerAdapter.NotificationRowViewHolder to the notification prompt layout. The
 * constructor takes the holder and its item view and sets the prompt container, close icon,
 * message text and settings button fields through ViewFinder, each by id and expected class. The
 * settings button field is declared and looked up as a TextView.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TripRecyclerAdapter$NotificationRowViewHolder_ViewBinding implements Unbinder
{
    private TripRecyclerAdapter.NotificationRowViewHolder target;

    public TripRecyclerAdapter$NotificationRowViewHolder_ViewBinding(TripRecyclerAdapter.NotificationRowViewHolder target,
                                                                      View source)
    {
        this.target = target;

        target.closeButton = ViewFinder.findRequiredViewAsType(source, R.id.bt_close, "field 'closeButton'", ImageView.class);
        target.notificationPromptMessage = ViewFinder.findRequiredViewAsType(source, R.id.txt_notification_prompt_message,
                "field 'notificationPromptMessage'", TextView.class);
        target.notificationSettingsButton = ViewFinder.findRequiredViewAsType(source, R.id.bt_notification_settings,
                "field 'notificationSettingsButton'", TextView.class);
        target.notificationPromptLayout = ViewFinder.findRequiredViewAsType(source, R.id.layout_notification_prompt,
                "field 'notificationPromptLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Only the first call succeeds. After it, target is null and the next call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
