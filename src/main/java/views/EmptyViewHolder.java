package views;

import android.view.View;

import base.BaseViewHolder;

/**
 * A row for an item a list can't show: empty.
 */
public class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
