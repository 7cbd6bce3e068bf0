package client;

/**
 * Identifies this build of the app to the server: platform, version name and version code.
 */
public class ClientInfo {

    private final String platform;
    private final String version;
    private final int build;

    public ClientInfo(String platform, String version, int build) {
        this.platform = platform;
        this.version = version;
        this.build = build;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }

    public int getBuild() {
        return build;
    }
}
