/*
 * Item-click listener for a multi-choice dialog list. It copies the list view's checked state for
 * the clicked position into the dialog parameters' checked array, then reports the position and
 * that state to the multi-choice listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class MultiChoiceClickListener implements android.widget.AdapterView.OnItemClickListener {

    public final DialogParams controller;
    public final AlertController$RecycleListView listView;
    public final DialogController dialogInterface;

    public MultiChoiceClickListener(DialogParams controller, AlertController$RecycleListView listView, DialogController dialogInterface) {
        this.controller = controller;
        this.listView = listView;
        this.dialogInterface = dialogInterface;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        boolean[] checkedItems = this.controller.checkedItems;
        // The checked array is optional. When present, it must have an entry for every position,
        // or the write throws.
        if (checkedItems != null) {
            checkedItems[position] = this.listView.isItemChecked(position);
        }
        // The listener is called whether or not a checked array exists, so it must be non-null.
        this.controller.multiChoiceListener.onClick(this.dialogInterface.dialog, position, this.listView.isItemChecked(position));
    }

}
