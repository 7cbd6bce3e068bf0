package com.bravatro.mobile.consumer.widgets.adapter;

import com.bravatro.mobile.consumer.R;

import model.Schedule;

import response.ScheduleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the response to one schedule detail request. It carries the dataVersion, row and holder
 * position from when the request was made.
 */
class DetailCallback implements Callback<ScheduleResponse> {

    final ScheduleAdapter2 adapter;
    final int requestVersion;
    final ScheduleAdapter2.ScheduleRow row;
    final Schedule schedule;
    final int position;
    final ScheduleAdapter2.ViewHolder holder;

    DetailCallback(ScheduleAdapter2 adapter, int version, ScheduleAdapter2.ScheduleRow row, Schedule schedule,
                   int position, ScheduleAdapter2.ViewHolder holder) {
        this.adapter = adapter;
        this.requestVersion = version;
        this.row = row;
        this.schedule = schedule;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<ScheduleResponse> call, Throwable t) {
        // Detail view state 1 and load state 1 both mean error.
        row.setDetailState(1);
        row.setLoadState(1);
        schedule.setDetailError(adapter.errorMessage(t));

        // Views change only if the holder still shows the row that made the request.
        if (position == holder.position && position < adapter.getCount() && adapter.getItem(position) == row) {
            holder.showError(schedule.getDetailError());
            holder.showDetailsButton.setText(adapter.context.getString(R.string.hide_details));
            holder.tryAgainButton.setOnClickListener(new RetryTapListener(this));
        }
    }

    @Override
    public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {

        // res may be null; isSuccessful treats that as failure.
        ScheduleResponse res = response.body();
        boolean success = adapter.isSuccessful(res);

        if (requestVersion != adapter.dataVersion) {
            //if the data version is different only a successful result is stored on the model
            //so the details do not have to be loaded again
            if (success) {
                row.setLoadState(0);
                schedule.setDetails(res.getData().getDetailList());
            }
            return;
        }

        if (!success) {
            // Update model so we don't try to load again if the view is recycled
            row.setDetailState(1);
            row.setLoadState(1);
            schedule.setDetailError(adapter.responseErrorMessage(res));

            if (position == holder.position) {
                holder.showError(schedule.getDetailError());
                // Retry reuses this callback's row and holder.
                holder.tryAgainButton.setOnClickListener(new RetryClickListener(this));
            }
            return;
        }

        // Detail view state 3 shows the list; load state 0 means loaded.
        row.setDetailState(3);
        row.setLoadState(0);
        schedule.setDetails(res.getData().getDetailList());

        if (position == holder.position) {
            holder.showDetailsList(adapter.context, schedule.getDetails());
        }

    }
}
