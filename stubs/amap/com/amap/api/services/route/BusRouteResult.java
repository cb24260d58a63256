// Stand-in for the map search SDK's BusRouteResult (only named by listener signatures).
package com.amap.api.services.route;

public class BusRouteResult {
}
