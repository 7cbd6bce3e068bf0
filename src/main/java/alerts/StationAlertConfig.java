package alerts;

import java.util.List;

/**
 * The remote config value "Station_Alerts": {"alerts":[...]}.
 */
public class StationAlertConfig {

    private List<StationAlert> alerts;

    public List<StationAlert> getAlerts() {
        return alerts;
    }
}
