/*
 * Enumerates the two filter operators, EQ and LIKE, for filter parameters.
 */
package com.gitlab.torrarel.jsonapi.configuration.parameters;

public enum FilterOperator {
    EQ,
    LIKE
}
