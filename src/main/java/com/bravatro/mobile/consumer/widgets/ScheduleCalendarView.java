/*
 * Shows a horizontally scrolling row of date cells in which tapping one selects it. Cells are made
 * on demand for each CalendarDate and cached in a TreeMap, so each date gets one cell. Only
 * setDates puts cells into the layout. A tap marks its cell with a Boolean view tag, scales and
 * raises it, and reports its date to the listener; animateCellsAroundSelection then pushes the
 * other cells away from it. setInitDate drives the same click path and then scrolls the chosen
 * cell to the centre.
 */
package com.bravatro.mobile.consumer.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import model.CalendarDate;

import ui.MoneyFormatter;

public class ScheduleCalendarView extends HorizontalScrollView {

    public interface CalendarCellSelectedListener {
        void onCellSelected(CalendarDate calendarDate);
    }

    @BindView(R.id.schedule_calendar_parent_layout)
    LinearLayout scheduleCalendarLayout;

    private boolean selectionLocked;

    private OnClickListener cellClickListener;

    /**
     * Distance that cells on each side of the selection are pushed horizontally; it comes from
     * MoneyFormatter.dpToPx(12.0F).
     */
    private int cellOffset;

    /**
     * TreeMap uses the natural ordering of CalendarDate, so that type must be Comparable for get
     * and put to work.
     */
    private Map<CalendarDate, CalendarCellView> cellViews;

    private CalendarCellSelectedListener cellSelectedListener;

    Handler handler;

    public ScheduleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_schedule_calendar, this);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);



        ButterKnife.bind(this);

        cellViews = new TreeMap<>();

        handler = new Handler();

        selectionLocked = false;

        // set initial cell offset
        cellOffset = MoneyFormatter.dpToPx(12.0F, getContext());

        cellClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionLocked) {
                    return;
                }

                int index = indexOfCell(v);
                List<CalendarCellView> allCells = getAllCells();

                // The Boolean tag set in createCell records the selection. A tap on a cell already
                // tagged true skips reselecting and only reruns the spreading animation.
                if (!((Boolean) v.getTag(R.string.tile_select_tag))) {

                    for (CalendarCellView cell : allCells) {
                        cell.setTag(R.string.tile_select_tag, false);

                        // setZ exists only from API 21, so older devices get no raise. Z 1 draws
                        // the selected cell above its neighbours while it is scaled up.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            cell.setZ(0);
                        }
                    }

                    v.setTag(R.string.tile_select_tag, true);

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        v.setZ(1);
                    }

                    // The selected cell grows to 1.25 times its size and the rest return to 1.0
                    // over 250 ms. setListener(null) drops any listener left on the view's reused
                    // animator.
                    for (int i = 0; i < allCells.size(); i++) {
                        boolean cellSelected = (boolean) allCells.get(i).getTag(R.string.tile_select_tag);

                        allCells.get(i).animate()
                                .scaleX(cellSelected ? 1.25f : 1.0f)
                                .scaleY(cellSelected ? 1.25f : 1.0f)
                                .setDuration(250)
                                .setListener(null)
                                .start();
                        allCells.get(i).setSelectedStateWithAnimation(cellSelected);
                    }

                    if (cellSelectedListener != null) {
                        cellSelectedListener.onCellSelected(allCells.get(index).getDate());
                    }
                }

                animateCellsAroundSelection();
            }
        };
    }

    /**
     * Cells are added in the set's iteration order and reused through the map. removeAllViews
     * first detaches them, because a view that still has a parent cannot be added again.
     */
    public void setDates(Set<CalendarDate> calendarDates){
        scheduleCalendarLayout.removeAllViews();
        for(CalendarDate calendarDate:calendarDates){
            setCalenderCell(calendarDate);
            scheduleCalendarLayout.addView(cellViews.get(calendarDate));
        }
    }

    private CalendarCellView createCell() {
        CalendarCellView cell = new CalendarCellView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getContext().getResources()
                .getDimensionPixelSize(R.dimen.tile_width_normal), getContext().getResources()
                .getDimensionPixelSize(R.dimen.tile_height_normal));
        params.gravity = Gravity.CENTER;

        cell.setLayoutParams(params);
        cell.setTag(R.string.tile_select_tag, false);

        cell.setOnClickListener(cellClickListener);

        return cell;
    }


    private List<CalendarCellView> getAllCells() {
        List<CalendarCellView> cells = new ArrayList<>();

        for (int i = 0; i < scheduleCalendarLayout.getChildCount(); i++) {
            cells.add((CalendarCellView) scheduleCalendarLayout.getChildAt(i));
        }

        return cells;
    }

    private int indexOfCell(View view) {
        for (int i = 0; i < scheduleCalendarLayout.getChildCount(); i++) {
            if (scheduleCalendarLayout.getChildAt(i).equals(view)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Reads each cell's isSelected state rather than the selection tag, and returns null when no
     * cell reports selected.
     */
    public CalendarDate getSelectedDate() {
        for (CalendarCellView cell : getAllCells()) {
            if (cell.isSelected()) {
                return cell.getDate();
            }
        }

        return null;
    }

    /**
     * If no cell reports selected, selectedIndex ends equal to the cell count, so every cell moves
     * left by cellOffset.
     */
    public void animateCellsAroundSelection() {
        int selectedIndex = 0;
        List<CalendarCellView> allCells = getAllCells();

        for (CalendarCellView cell : allCells) {
            if (cell.isSelected()) {
                break;
            }

            selectedIndex++;
        }

        for (int i = 0; i < allCells.size(); i++) {
            if (i != selectedIndex) {
                if (i < selectedIndex) {
                    allCells.get(i).animate()
                            .translationX(-cellOffset)
                            .start();
                } else {
                    allCells.get(i).animate()
                            .translationX(cellOffset)
                            .start();
                }
            } else {
                allCells.get(selectedIndex).animate()
                        .translationX(0)
                        .start();
            }
        }
    }

    /**
     * Centres the cell in the view. With a 1000 px view and a 200 px cell at left 1500, offset is
     * 500 - 100 = 400, so the scroll goes to 1100. The cell's centre at 1600 then sits mid-view.
     */
    public void scrollToCell(CalendarCellView view) {
        int scrollCenter = getWidth() / 2;
        int cellCenter = view.getWidth() / 2;
        int offset = scrollCenter - cellCenter;

        smoothScrollTo(view.getLeft() - offset, 0);
    }

    /**
     * Makes a cell for an unknown date but does not add it to the layout; it appears only once
     * setDates includes that date. Null dates return early here, while setCellStateWithPrice has
     * no such check.
     */
    public void setCellState(CalendarDate date, int state) {
        if(date == null) return;
        CalendarCellView cell = cellViews.get(date);

        if (cell == null) {
            cell = createCell();
            cell.setDate(date);
            cellViews.put(cell.getDate(), cell);
        }

        cell.setState(state);
    }

    public void setCellStateWithPrice(CalendarDate date, int state, double price) {
        CalendarCellView cell = cellViews.get(date);

        if (cell == null) {
            cell = createCell();
            cell.setDate(date);
            cellViews.put(cell.getDate(), cell);
        }

        cell.setState(state);
        cell.setLowestPrice(price);
    }

    /**
     * Never intercepts, so touches over a cell always reach that cell rather than the scroll view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            return false;
        }

        return false;
    }

    /**
     * Returning false for ACTION_DOWN tells Android that this view declines the gesture, so the
     * gesture's later events do not come here. Other actions fall through to the normal scroll
     * handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    public void setCalenderCell(CalendarDate date) {
        CalendarCellView cell = cellViews.get(date);

        if (cell == null) {
            cell = createCell();
            cell.setDate(date);
            cellViews.put(cell.getDate(), cell);
        }
    }

    /**
     * The date must already be in cellViews, for example through setDates. callOnClick runs the
     * click listener, which selects by tag, so setting the selected state first does not stop it.
     */
    public void setInitDate(CalendarDate date){
        CalendarCellView cell = cellViews.get(date);
        cell.setSelectedStateWithAnimation(true);
        cell.callOnClick();
        // scrollToCell reads getLeft and getWidth, which are 0 before the view is laid out.
        // Posting it 100 ms later on the handler runs it after this call returns.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToCell(cell);
            }
        }, 100);
    }

    public void setOnCalendarCellSelectedListener(CalendarCellSelectedListener cellSelectedListener) {
        this.cellSelectedListener = cellSelectedListener;
    }
}
