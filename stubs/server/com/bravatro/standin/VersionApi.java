/*
 * Stand-in server: the version check. A client below the minimum build must update ("invalid"),
 * one below the latest build may update ("valid"), the latest is "current"; while the service is
 * in maintenance every client gets "maintenance".
 */
package com.bravatro.standin;

import com.google.gson.JsonObject;

final class VersionApi {

    private final StandInServer server;

    VersionApi(StandInServer server) {
        this.server = server;
    }

    JsonObject check(JsonObject clientInfo) {
        JsonObject version = server.data().getAsJsonObject("version");
        int build = clientInfo.has("build") ? clientInfo.get("build").getAsInt() : 0;
        String status;
        if (server.isMaintenance()) {
            status = "maintenance";
        } else if (build < version.get("minimumBuild").getAsInt()) {
            status = "invalid";
        } else if (build < version.get("latestBuild").getAsInt()) {
            status = "valid";
        } else {
            status = "current";
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
