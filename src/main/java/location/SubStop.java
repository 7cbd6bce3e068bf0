package location;

import java.io.Serializable;

/**
 * A stop between a leg's first and last, shown under the stop where the bus leaves.
 */
public class SubStop implements Serializable {

    private final String name;
    private final String arrivalTime;
    private final String departTime;

    public SubStop(String name, String arrivalTime, String departTime) {
        this.name = name;
        this.arrivalTime = arrivalTime;
        this.departTime = departTime;
    }

    public String getName() {
        return name;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartTime() {
        return departTime;
    }
}
