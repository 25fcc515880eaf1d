/*
 * Route description passed to WUIManager.start. It holds a route key, such as one of the ROUTE_
 * constants, and a name, both set through Builder.
 */
package com.dravator.app;

public class WUIRoute {
    public static final String ROUTE_PRIVACY_POLICY = "ROUTE_PRIVACY_POLICY";
    public static final String ROUTE_USER_AGREEMENT = "ROUTE_USER_AGREEMENT";

    private String route;
    private String name;

    public String getName() {
        return name;
    }

    public String getRoute() {
        return route;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private WUIRoute wuiRoute = new WUIRoute();

        private Builder() {

        }

        /**
         * Returns the same instance every time, so setters called after build still change routes
         * already returned.
         */
        public WUIRoute build() {
            return wuiRoute;
        }

        public Builder setName(String name) {
            this.wuiRoute.name = name;
            return this;
        }

        public Builder setRoute(String route) {
            this.wuiRoute.route = route;
            return this;
        }
    }
}
