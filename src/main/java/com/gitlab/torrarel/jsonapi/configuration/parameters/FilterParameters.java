/*
 * Holds the filters parsed from one request's query string and passes them into a controller
 * method; the map is stored and returned as the same instance.
 */
package com.gitlab.torrarel.jsonapi.configuration.parameters;

import java.util.Map;

/**
 * For each filtered field, in the request's order, the value of each operator.
 */
public class FilterParameters {

    /**
     * Keyed by field name, then by operator, to the raw string value.
     */
    private final Map<String, Map<FilterOperator, String>> filters;

    public FilterParameters(Map<String, Map<FilterOperator, String>> filters) {
        this.filters = filters;
    }

    public Map<String, Map<FilterOperator, String>> getFilters() {
        return filters;
    }

}
