/*
 * Deep-link route handler whose type number picks both the matching rule and the result. matches()
 * decides whether a request belongs to this type using its segments, host, scheme and the
 * inherited hosts list. handle() always tracks a DataEntry for the request first, then returns a
 * type-specific route: stations and waiting routes carry the request payload, the pdfqr route is
 * built with null, type 2 returns the pending marker and type 3 returns DONE.
 */
package unnamed;

import java.util.List;

public final class RouteHandler extends BaseRouteHandler {
    public final Analytics analytics;
    public final int type;

    public RouteHandler(Analytics analytics, int i) {
        this.type = i;
        // Every branch performs the same null check and assignment; only type differs, and 0 or
        // any value above 4 goes to the default branch.
        switch (i) {
            case 1:
                analytics.getClass();
                this.analytics = analytics;
                return;
            case 2:
                analytics.getClass();
                this.analytics = analytics;
                return;
            case 3:
                analytics.getClass();
                this.analytics = analytics;
                return;
            case 4:
                analytics.getClass();
                this.analytics = analytics;
                return;
            default:
                analytics.getClass();
                this.analytics = analytics;
                return;
        }
    }

    @Override
    public final boolean matches(RouteRequest request) {
        int i = this.type;
        // hosts is inherited; types 0 and 2 use it only for segmented requests.
        List list = this.hosts;
        switch (i) {
            case 0:
                List list2 = request.segments;
                String host = request.host;
                // A segmented request needs a listed host and "stations" as its first segment;
                // otherwise the host itself must be "stations".
                return request.isSegmented ? list.contains(host) && !list2.isEmpty() && ObjectsHelper.areEqual(list2.get(0), "stations") : host.equals("stations");
            case 1:
                List list3 = request.segments;
                // Matches when the first segment is "pdfqr", or when the first two segments are
                // "app" and "orders", for example [app, orders, 42].
                return (!list3.isEmpty() && ObjectsHelper.areEqual(list3.get(0), "pdfqr")) || (list3.size() > 1 && ObjectsHelper.areEqual(list3.get(0), "app") && ObjectsHelper.areEqual(list3.get(1), "orders"));
            case 2:
                List list4 = request.segments;
                String host2 = request.host;
                return request.isSegmented ? list.contains(host2) && !list4.isEmpty() && ObjectsHelper.areEqual(list4.get(0), "tickets") : host2.equals("tickets");
            case 3:
                // Type 3 accepts every request.
                return true;
            default:
                // Needs the exact checkout scheme, with "waiting" appearing as any one of the
                // segments.
                return request.scheme.equals("flixadyencheckout") && request.segments.contains("waiting");
        }
    }

    @Override
    public final Object handle(RouteRequest routeRequest, CoroutineContinuation coroutineContinuation) {
        int i = this.type;
        Analytics analytics = this.analytics;
        // Each branch tracks the request before building its result, so analytics sees every
        // handled route, including pending ones.
        switch (i) {
            case 0:
                analytics.track(new DataEntry(routeRequest));
                return new StationsRoute(routeRequest.payload);
            case 1:
                analytics.track(new DataEntry(routeRequest));
                return new PdfQrRoute(null);
            case 2:
                analytics.track(new DataEntry(routeRequest));
                return PendingRouteResult.PENDING;
            case 3:
                analytics.track(new DataEntry(routeRequest));
                return RouteResult.DONE;
            default:
                analytics.track(new DataEntry(routeRequest));
                return new WaitingRoute(routeRequest.payload);
        }
    }
}
