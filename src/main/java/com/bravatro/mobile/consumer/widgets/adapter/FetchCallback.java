/*
 * Receives the result of one schedule-details request started by ScheduleAdapter.loadDetails. It
 * writes the outcome into the row's RowState and Schedule, then into the row's view if that view
 * still shows the same row. The values captured at request time are the data version, the position
 * and the holder. They are compared with the adapter's current dataVersion and holder.position to
 * detect a reset list or a recycled view. On error, the try-again button gets a listener that
 * calls loadDetails again for the same row.
 */
package com.bravatro.mobile.consumer.widgets.adapter;

import com.bravatro.mobile.consumer.R;

import model.Schedule;

import response.ScheduleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FetchCallback implements Callback<ScheduleResponse> {
    final ScheduleAdapter adapter;
    /**
     * Snapshot of adapter.dataVersion taken when the request was sent; a different current value
     * means notifyDataSetChanged ran since.
     */
    final int version;
    final ScheduleAdapter.RowState rowState;
    final Schedule schedule;
    final int position;
    final ScheduleAdapter.ViewHolder holder;

    FetchCallback(ScheduleAdapter adapter, int version, ScheduleAdapter.RowState rowState,
                                          Schedule schedule, int position, ScheduleAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.version = version;
        this.rowState = rowState;
        this.schedule = schedule;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public void onFailure(Call<ScheduleResponse> call, Throwable t) {
        final ScheduleAdapter.RowState r = rowState;
        r.setLoadState(ScheduleAdapter.RowState.LS_ERROR);
        r.setDetailsState(ScheduleAdapter.RowState.DS_ERROR);
        schedule.setDetailsError(adapter.errorMessage(t));

        // The view is touched only when the holder still shows this position and the adapter still
        // holds this exact RowState object; setSchedules creates new RowState objects, so a
        // replaced list fails this identity check.
        if(position == holder.position && position < adapter.getCount() && adapter.getItem(position) == r){
            holder.showError(schedule.getDetailsError());
            holder.showDetailsButton.setText(adapter.context.getString(R.string.hide_details));
            holder.tryAgainButton.setOnClickListener(new RetryOnClickListenerCopy(this));
        }
    }

    @Override
    public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
        ScheduleResponse scheduleResponse = response.body();
        final boolean successful = adapter.isSuccessful(scheduleResponse);
        final ScheduleAdapter.RowState r = rowState;
        // Stale response: successful details are still cached on the Schedule and marked ready,
        // but the load state and the view are left alone.
        if (version != adapter.dataVersion) {
            if (successful) {
                r.setDetailsState(ScheduleAdapter.RowState.DS_READY);
                schedule.setDetails(scheduleResponse.getData().getDetails());
            }
            return;
        }
        if (successful) {
            r.setLoadState(ScheduleAdapter.RowState.LS_READY);
            r.setDetailsState(ScheduleAdapter.RowState.DS_READY);
            schedule.setDetails(scheduleResponse.getData().getDetails());
            if(position == holder.position){
                holder.showDetails(adapter.context, schedule.getDetails());
            }
        }
        else {
            r.setLoadState(ScheduleAdapter.RowState.LS_ERROR);
            r.setDetailsState(ScheduleAdapter.RowState.DS_ERROR);
            schedule.setDetailsError(adapter.responseErrorMessage(scheduleResponse));
            if(position == holder.position){
                holder.showError(schedule.getDetailsError());
                holder.tryAgainButton.setOnClickListener(new RetryOnClickListener(this));
            }
        }
    }
}
