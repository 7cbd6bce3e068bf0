/*
 * Flattens a list of top-level check-in rows into the rows a RecyclerView shows, expanding each
 * open ExpandableGroup in place, and binds each row by its type. Passenger taps go to a Listener,
 * while "select all" and header taps change state here and rebuild the rows through refresh. The
 * footer button sends the chosen passengers' ids through CheckInTracker for the direction set by
 * outbound. On success it updates their flags, the header counts, the schedules and the footer,
 * then tells RemoveCallback.
 */
package com.bravatro.mobile.consumer.widgets.adapter.checkin;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;

import base.BaseViewHolder;
import expandable.ExpandableGroup;
import location.Passenger;
import model.CheckInFooter;
import model.CheckInHeader;
import model.CheckInTripInfo;
import schedule.TripSchedule;
import sections.SelectAllItem;
import tickets.Ticket;
import tracking.CheckInTracker;
import trips.TripsData;
import trips.TripsService;
import ui.DialogHelper;
import ui.LaunchPrefs;

/**
 * The rows of a check-in page: the passengers' section (open: the passengers and "select all"),
 * the trip, its buses and the check-in button, which checks the chosen passengers in. The button
 * works only while at least one passenger is chosen.
 */
public class CheckInAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Receives the taps the adapter does not handle itself: a passenger's check box, and a
     * schedule's view-ticket button with that schedule's leg and number.
     */
    public interface Listener {
        void onPassengerToggled(boolean outbound, Passenger passenger);

        void onScheduleChanged(int legNumber, String scheduleNumber);
    }

    /** Told when the chosen passengers are checked in (and so leave the list of those to check in). */
    public interface RemoveCallback {
        void onRemoved();
    }

    private final Activity activity;
    /**
     * Selects which of a passenger's per-direction flags are read and set, and is passed to the
     * tracker on check-in.
     */
    private final boolean outbound;
    private final Ticket myTrip;
    private final LaunchPrefs preferences;
    private final CheckInTracker checkInTracker;
    private final RemoveCallback removeCallback;
    private final Typeface regular;
    private final Typeface light;
    private final Typeface bold;
    private Listener listener;
    /** Opens or closes the section whose header was tapped. */
    private final CheckInClickCallback headerClick = new CheckInClickCallback() {
        @Override
        public void onClick(int position) {
            // getBindingAdapterPosition returns -1 when the holder no longer has a position, for
            // example during a rebuild, so such taps are dropped.
            if (position >= 0) {
                ExpandableGroup group = (ExpandableGroup) items.get(position);
                group.setExpanded(!group.isExpanded());
                // Rebuilds the flat list, so the group's rows appear or vanish right below its
                // header.
                refresh();
            }
        }
    };
    /**
     * The top-level rows in display order; a group's own rows live inside the group, not in this
     * list.
     */
    private ArrayList<Object> passengers = new ArrayList<>();
    /**
     * The flat rows actually shown, rebuilt by refresh; every adapter position indexes this list.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    public CheckInAdapter(Activity activity, boolean outbound, Ticket myTrip, LaunchPrefs preferences,
                          CheckInTracker checkInTracker, RemoveCallback removeCallback) {
        this.activity = activity;
        this.outbound = outbound;
        this.myTrip = myTrip;
        this.preferences = preferences;
        this.checkInTracker = checkInTracker;
        this.removeCallback = removeCallback;
        // Loaded once here and shared by every view holder, so creating a row reads no font files.
        regular = Typeface.createFromAsset(activity.getAssets(), "Roboto/Roboto-Regular.ttf");
        light = Typeface.createFromAsset(activity.getAssets(), "Roboto/Roboto-Light.ttf");
        bold = Typeface.createFromAsset(activity.getAssets(), "gotham/Gotham-Bold.otf");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The page's rows; a section's own rows are shown under it while it is open. */
    public void setPassengers(ArrayList<Object> passengers) {
        // Stores the list without rebuilding, so nothing shows until refresh or expandSection
        // runs.
        this.passengers = passengers;
    }

    /** The rows as shown now. */
    public ArrayList<Object> getItems() {
        return items;
    }

    public void showSingleLeg() {
        // The first top-level row must be an ExpandableGroup; an empty list throws.
        expandSection((ExpandableGroup) passengers.get(0));
    }

    public void expandSection(ExpandableGroup group) {
        group.setExpanded(true);
        refresh();
    }

    /** Lays the rows out again from the sections' state and the passengers' choices. */
    public void refresh() {
        // Example: [open group holding 3 rows, trip info, footer] becomes 6 shown rows (the group,
        // its 3 rows, trip info, footer); a closed group adds only itself.
        items.clear();
        for (Object item : passengers) {
            items.add(item);
            if (item instanceof ExpandableGroup && ((ExpandableGroup) item).isExpanded()) {
                items.addAll(((ExpandableGroup) item).getItems());
            }
        }
        // A full reset is used because one toggle can add or remove many rows. It also rebinds the
        // footer, which recomputes the chosen passengers.
        notifyDataSetChanged();
    }

    /**
     * Collects passengers that are selectable in this direction and whose per-direction checked-in
     * flag, used here as "chosen", is set. It searches children of top-level groups, open or
     * closed.
     */
    private ArrayList<Passenger> chosen() {
        ArrayList<Passenger> chosen = new ArrayList<>();
        for (Object item : passengers) {
            if (item instanceof ExpandableGroup) {
                for (Object child : ((ExpandableGroup) item).getItems()) {
                    if (child instanceof Passenger && ((Passenger) child).isSelectable(outbound)
                            && ((Passenger) child).isCheckedIn(outbound)) {
                        chosen.add((Passenger) child);
                    }
                }
            }
        }
        return chosen;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder inflates the type it
        // receives and picks the holder from the same value; a row of any unlisted class is drawn
        // as the footer.
        Object item = items.get(position);
        if (item instanceof CheckInHeader) {
            return R.layout.item_checkin_header;
        } else if (item instanceof Passenger || item instanceof SelectAllItem) {
            return R.layout.item_checkin_passenger;
        } else if (item instanceof CheckInTripInfo) {
            return R.layout.item_checkin_trip_info;
        } else if (item instanceof TripSchedule) {
            return R.layout.item_checkin_schedule;
        }
        return R.layout.item_checkin_footer;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.item_checkin_header:
                return new CheckInHeaderViewHolder(activity, view, bold, preferences, headerClick);
            case R.layout.item_checkin_passenger:
                return new CheckInPassengersViewHolder(outbound, activity, view, regular, light, preferences);
            case R.layout.item_checkin_trip_info:
                return new CheckInTripInfoViewHolder(activity, view);
            case R.layout.item_checkin_schedule:
                return new ScheduleInfoViewHolder(activity, view, regular, bold, light);
            default:
                return new CheckInFooterViewHolder(activity, view, true);
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final Object item = items.get(position);
        holder.bind(item);
        if (holder instanceof CheckInHeaderViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than at bind, because refresh can
                    // move the header after it was bound.
                    headerClick.onClick(holder.getBindingAdapterPosition());
                }
            });
        } else if (item instanceof Passenger) {
            ((CheckInPassengersViewHolder) holder).getCheckBox().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPassengerToggled(outbound, (Passenger) item);
                    }
                }
            });
        } else if (item instanceof SelectAllItem) {
            bindSelectAll((CheckInPassengersViewHolder) holder, (SelectAllItem) item);
        } else if (item instanceof TripSchedule) {
            ((ScheduleInfoViewHolder) holder).getViewTicketButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        TripSchedule schedule = (TripSchedule) item;
                        listener.onScheduleChanged(schedule.getLegNumber(), schedule.getScheduleNumber());
                    }
                }
            });
        } else if (item instanceof CheckInFooter) {
            bindFooter((CheckInFooterViewHolder) holder, (CheckInFooter) item);
        }
    }

    private void bindSelectAll(CheckInPassengersViewHolder holder, final SelectAllItem selectAll) {
        ((android.widget.TextView) holder.itemView.findViewById(R.id.passenger_name_label)).setText(R.string.check_in_select_all);
        // Passenger and select-all rows share this holder type, so the label, box state and click
        // handler are all set fresh here.
        holder.showCheckBox();
        holder.getCheckBox().setEnabled(true);
        holder.getCheckBox().setButtonDrawable(holder.defaultTickIcon);
        holder.getCheckBox().setChecked(selectAll.isChecked());
        holder.getCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state comes from the item, not the box, and applies to every selectable
                // passenger in all groups, open or closed; unselectable passengers keep their
                // flag.
                boolean choose = !selectAll.isChecked();
                selectAll.setChecked(choose);
                for (Object item : passengers) {
                    if (item instanceof ExpandableGroup) {
                        for (Object child : ((ExpandableGroup) item).getItems()) {
                            if (child instanceof Passenger && ((Passenger) child).isSelectable(outbound)) {
                                ((Passenger) child).setCheckedIn(outbound, choose);
                            }
                        }
                    }
                }
                refresh();
            }
        });
    }

    private void bindFooter(CheckInFooterViewHolder holder, final CheckInFooter footer) {
        // Computed when the footer is bound, so a click uses the choices as of the last bind;
        // refresh rebinds the footer.
        final ArrayList<Passenger> chosen = chosen();
        if (chosen.isEmpty()) {
            holder.getCompleteCheckInButton().setEnabled(false);
            holder.getCompleteCheckInButton().setBackgroundResource(R.drawable.btn_primary_disable_mode);
        }
        holder.getCompleteCheckInButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!chosen.isEmpty()) {
                    checkIn(chosen, footer);
                }
            }
        });
    }

    private void checkIn(final ArrayList<Passenger> chosen, final CheckInFooter footer) {
        ArrayList<String> ids = new ArrayList<>();
        for (Passenger passenger : chosen) {
            ids.add(passenger.getId());
        }
        checkInTracker.checkIn(myTrip, outbound, ids, new TripsService.Callback<TripsData>() {
            @Override
            public void onSuccess(TripsData data) {
                // Starts true and is ANDed once per passenger, so an empty passenger list counts
                // as everyone checked in.
                boolean everyone = true;
                for (Passenger passenger : data.getTrip().getPassengers()) {
                    everyone &= data.getTrip().getSegment(!outbound).isCheckedIn(passenger.getId());
                }
                for (Passenger passenger : chosen) {
                    if (outbound) {
                        passenger.setDepartureCheckedIn(true);
                    } else {
                        passenger.setArrivalCheckedIn(true);
                    }
                    // Clears the choice flag now that the done flag is set, so these passengers
                    // stop counting as chosen.
                    passenger.setCheckedIn(outbound, false);
                }
                for (Object item : passengers) {
                    // Each header's count grows by the number just checked in, and every schedule
                    // row is marked as having an e-ticket.
                    if (item instanceof CheckInHeader) {
                        ((CheckInHeader) item).setCheckedCount(((CheckInHeader) item).getCheckedCount() + chosen.size());
                    } else if (item instanceof TripSchedule) {
                        ((TripSchedule) item).setETicketAvailable(true);
                    }
                }
                // Complete only when each passenger of the returned trip shows as checked in on
                // the segment that getSegment(!outbound) returns.
                footer.setComplete(everyone);
                if (removeCallback != null) {
                    removeCallback.onRemoved();
                }
            }

            @Override
            public void onError(String errorCode) {
                // The error code selects the message: the not-open and closed codes get their own
                // texts, and any other code, null included, gets the network-error text.
                DialogHelper.showMessage(activity, R.string.eticket_title, "CHECK_IN_NOT_OPEN".equals(errorCode)
                        ? R.string.check_in_notification_message : "CHECK_IN_CLOSED".equals(errorCode)
                        ? R.string.check_in_closed_message : R.string.network_error);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the flat rows, so rows inside closed groups are not included.
        return items.size();
    }
}
