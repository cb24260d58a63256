// Stand-in for the map search SDK's WalkRouteResult (only named by listener signatures).
package com.amap.api.services.route;

public class WalkRouteResult {
}
