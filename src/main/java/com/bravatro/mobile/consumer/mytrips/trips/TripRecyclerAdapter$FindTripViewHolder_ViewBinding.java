/*
 * Assigns the seven form views of TripRecyclerAdapter.FindTripViewHolder, the find-trip form, from
 * its item view. Each field is looked up through ViewFinder by layout id, together with the widget
 * class it is declared as and a label naming the field. ButterKnife.bind in the holder's
 * constructor reaches this class by its name, so the holder's fields are set before that
 * constructor goes on to style them. unbind releases only this object's hold on the holder.
 */
package com.bravatro.mobile.consumer.mytrips.trips;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bravatro.mobile.consumer.R;

import binding.ViewFinder;

public class TripRecyclerAdapter$FindTripViewHolder_ViewBinding implements Unbinder
{
    private TripRecyclerAdapter.FindTripViewHolder target;

    public TripRecyclerAdapter$FindTripViewHolder_ViewBinding(TripRecyclerAdapter.FindTripViewHolder target,
                                                              View source)
    {
        this.target = target;

        target.errorMessageText = ViewFinder.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'",
                TextView.class);
        target.confirmationNumberErrorText = ViewFinder.findRequiredViewAsType(source, R.id.comfirmation_number_error,
                "field 'confirmationNumberErrorText'", TextView.class);
        target.confirmationNumberEdit = ViewFinder.findRequiredViewAsType(source, R.id.comfirmation_number,
                "field 'confirmationNumberEdit'", EditText.class);
        target.lastNameErrorText = ViewFinder.findRequiredViewAsType(source, R.id.last_name_error, "field 'lastNameErrorText'",
                TextView.class);
        target.lastNameEdit = ViewFinder.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameEdit'", EditText.class);
        target.findTripsButton = ViewFinder.findRequiredViewAsType(source, R.id.find, "field 'findTripsButton'", Button.class);
        target.requiredFieldsText = ViewFinder.findRequiredViewAsType(source, R.id.required_fields,
                "field 'requiredFieldsText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Throws on a repeated call. The holder's fields are not reset here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
