/*
 * Declares what a schedule-list presenter calls on its screen: six abstract methods every
 * implementor must supply, pairs of default methods that forward to each other, and defaults that
 * do nothing. Within each pair, each default only passes its arguments on, in the same order, to
 * the other method, so the real work runs in whichever method the implementing class overrides.
 * Either name of a pair then reaches the same screen code. If a class overrides neither method of
 * a pair, each call bounces between the two until the stack overflows, so every implementor must
 * override at least one method of every pair.
 */
package com.bravatro.mobile.consumer.mycart.selectschedule;

import android.text.Spanned;

import java.util.List;
import java.util.Set;

import location.CalendarEvent;
import model.CalendarDate;
import model.Schedule;

/**
 * What SelectDepartureReturnPresenter shows on a departure or return list. Its two screens name
 * the same jobs differently (SelectDepartureReturnFragment, SelectDepartureReturn2Fragment): each
 * pair below maps one name to the other, and each screen implements one name of every pair.
 */
public interface SelectDepartureReturnView {

    void showSchedules(List<Schedule> schedules);

    void updateFareType(int fareType);

    void openFareFilter(int selectedFareFilter);

    void hideSoldOut();

    List<Schedule> getSchedules();

    void showSoldOutMessage(int message, boolean hideSortAndFilter);

    /**
     * Paired with highlightItem. The int goes through unchanged, so a fare type given here arrives
     * as highlightItem's position argument, and a position passed to highlightItem arrives here as
     * the type.
     */
    default void setFareType(int type) {
        highlightItem(type);
    }

    default void highlightItem(int position) {
        setFareType(position);
    }

    default void initAdapter(boolean isDeparture) {
        createAdapter(isDeparture);
    }

    default void createAdapter(boolean addRoute) {
        initAdapter(addRoute);
    }

    /**
     * Paired with showSortOptions. The names differ, but the one int is forwarded as it is, so a
     * screen that overrides only showSortOptions receives the message value as its index argument.
     */
    default void showErrorMessage(int msg) {
        showSortOptions(msg);
    }

    default void showSortOptions(int defaultSortOrderIndex) {
        showErrorMessage(defaultSortOrderIndex);
    }

    default void showSortedList() {
        showFilterSortBar();
    }

    default void showFilterSortBar() {
        showSortedList();
    }

    default void hideSortAndFilter() {
        hideFilterSortBar();
    }

    default void hideFilterSortBar() {
        hideSortAndFilter();
    }

    /**
     * Paired with showSortError, in the same pass-through way. The two-string showErrorDialog
     * below is a separate overload and takes part in no pair.
     */
    default void showErrorDialog(int message) {
        showSortError(message);
    }

    default void showSortError(int defaultSortOrderIndex) {
        showErrorDialog(defaultSortOrderIndex);
    }

    default void showLoadingAndScroll() {
        showLoading();
    }

    default void showLoading() {
        showLoadingAndScroll();
    }

    /**
     * This is the one value-returning pair of this kind. The boolean comes unchanged from
     * whichever of the two methods the screen overrides.
     */
    default boolean isSoldOutShown() {
        return isSoldOutLayoutVisible();
    }

    default boolean isSoldOutLayoutVisible() {
        return isSoldOutShown();
    }

    default void showProgressDialog() {
        showProgress();
    }

    default void showProgress() {
        showProgressDialog();
    }

    default void setCellState(CalendarDate calendarDate, int state) {
        updateCalendarCell(calendarDate, state);
    }

    default void updateCalendarCell(CalendarDate date, int index) {
        setCellState(date, index);
    }

    /**
     * Arguments are forwarded by position, not by name: title, passInfo, contentName, url and
     * offerReferences land in dialogHeader, dialogMessage, eventName, eventURL and okButton.
     */
    default void showScheduleDetails(String title, String passInfo, String contentName, String url, String offerReferences) {
        showInfoModal(title, passInfo, contentName, url, offerReferences);
    }

    default void showInfoModal(String dialogHeader, String dialogMessage, String eventName, String eventURL, String okButton) {
        showScheduleDetails(dialogHeader, dialogMessage, eventName, eventURL, okButton);
    }

    default void clearSchedules() {
        resetSchedules();
    }

    default void resetSchedules() {
        clearSchedules();
    }

    default void setCellStateWithPrice(CalendarDate calendarDate, int status, double price) {
        updateCalendarPrice(calendarDate, status, price);
    }

    default void updateCalendarPrice(CalendarDate date, int index, double minPrice) {
        setCellStateWithPrice(date, index, minPrice);
    }

    default void openLocation(CalendarEvent calendarEvent) {
        openLocationPicker(calendarEvent);
    }

    default void openLocationPicker(CalendarEvent event) {
        openLocation(event);
    }

    default void setDates(Set<CalendarDate> availableDates, CalendarDate initDate) {
        setCalendarDates(availableDates, initDate);
    }

    default void setCalendarDates(Set<CalendarDate> dates, CalendarDate input) {
        setDates(dates, input);
    }

    default void hideLoading() {
        hideLoadingFrame();
    }

    default void hideLoadingFrame() {
        hideLoading();
    }

    default void navigateTo(String dst, int requestCode) {
        openPage(dst, requestCode);
    }

    default void openPage(String url, int requestCode) {
        navigateTo(url, requestCode);
    }

    default void showSoldOut(boolean isReturn) {
        setSoldOutState(isReturn);
    }

    default void setSoldOutState(boolean state) {
        showSoldOut(state);
    }

    default void showLocations(CalendarEvent originLocation, CalendarEvent destinationLocation) {
        showOriginDestination(originLocation, destinationLocation);
    }

    default void showOriginDestination(CalendarEvent origin, CalendarEvent destination) {
        showLocations(origin, destination);
    }

    default void dismissProgressDialog() {
        dismissProgress();
    }

    default void dismissProgress() {
        dismissProgressDialog();
    }

    default void notifyDataChanged() {
        refreshAdapter();
    }

    default void refreshAdapter() {
        notifyDataChanged();
    }

    default void setSchedules(List<Schedule> schedules) {
        appendSchedules(schedules);
    }

    default void appendSchedules(List<Schedule> schedules) {
        setSchedules(schedules);
    }

    default void openSortPage(int selectedSort, String earliestDeparture, String cheapestArrival, String fastestTimeDuration) {
        showSortPage(selectedSort, earliestDeparture, cheapestArrival, fastestTimeDuration);
    }

    default void showSortPage(int selectedItem, String earliestTime, String cheapestPrice, String fastestTime) {
        openSortPage(selectedItem, earliestTime, cheapestPrice, fastestTime);
    }

    default void setReturnTitle(boolean isReturn) {
        setReturnMode(isReturn);
    }

    default void setReturnMode(boolean isReturn) {
        setReturnTitle(isReturn);
    }

    /**
     * Returns the date from whichever of getSelectedDate and getSelectedDate2 the screen
     * overrides. Overriding neither leaves no method that can return a value.
     */
    default CalendarDate getSelectedDate() {
        return getSelectedDate2();
    }

    default CalendarDate getSelectedDate2() {
        return getSelectedDate();
    }

    /**
     * This default is not part of a pair. It goes to clearSchedules, which reaches the screen's
     * clearSchedules or resetSchedules, so a screen need not override resetRowStates.
     */
    default void resetRowStates() {
        clearSchedules();
    }

    // Jobs only one of the two screens has.
    default void setSelectedSchedule(Schedule schedule) {
    }

    /**
     * Each of these defaults does nothing, so on a screen that lacks the job, the presenter's call
     * has no effect and needs no guard.
     */
    default void showEmptyState(boolean isDeparture) {
    }

    default void showDetails(Spanned details) {
    }

    default void showWarning(String header, String message) {
    }

    default void showInfo(String header, String message) {
    }

    default void setSortEnabled(boolean isEnabled) {
    }

    default void showSpannedDialog(Spanned message) {
    }

    default void showBookTrip(String orig, String dest) {
    }

    default void addScheduleItem(Schedule item) {
    }

    default void showErrorDialog(String title, String message) {
    }
}
