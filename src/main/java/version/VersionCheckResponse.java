package version;

/**
 * The server's verdict on this app version: "valid", "invalid" or "maintenance".
 */
public class VersionCheckResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
