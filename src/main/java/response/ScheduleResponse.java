/*
 * Mirrors the schedule details envelope: a status string, a numeric error code, and a nested data
 * object that holds the detail list.
 */
package response;

import java.util.List;

import schedule.ScheduleDetail;

/**
 * The backend's answer to a schedule details request: {status, errorCode, data:{details}}.
 */
public class ScheduleResponse {

    private String status;
    /**
     * Primitive, so 0 when nothing set it.
     */
    private int errorCode;
    private Data data;

    public String getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ScheduleDetail> details;

        public List<ScheduleDetail> getDetails() {
            return details;
        }

        /**
         * Returns the same list as getDetails.
         */
        public List<ScheduleDetail> getDetailList() {
            return details;
        }
    }
}
