/*
 * Turns query parameters of the form filter[field] or filter[field][op] into a FilterParameters
 * argument for any controller method that declares one. Matching names are grouped by field, and
 * each operator is resolved against FilterOperator; other parameters are skipped.
 */
package com.gitlab.torrarel.jsonapi.configuration.parameters;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.ServletRequestBindingException;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class RequestParamFilterParametersMethodArgumentResolver implements HandlerMethodArgumentResolver {

    // filter[<field>] or filter[<field>][<operator>]; other parameters are ignored.
    private static final Pattern FILTER = Pattern.compile("filter\\[([^\\]]+)\\](?:\\[([^\\]]+)\\])?");

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        // Exact type match only, so a subclass of FilterParameters is not resolved here.
        return FilterParameters.class.equals(parameter.getParameterType());
    }

    @Override
    public FilterParameters resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
            NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws Exception {
        // LinkedHashMap keeps fields in the order they are first met in the parameter map.
        Map<String, Map<FilterOperator, String>> filters = new LinkedHashMap<>();
        for (Map.Entry<String, String[]> requestParameter : webRequest.getParameterMap().entrySet()) {
            Matcher matcher = FILTER.matcher(requestParameter.getKey());
            // matches() needs the whole name to fit, so a name such as filter[a][b][c] is skipped
            // rather than partly read.
            if (matcher.matches()) {
                // With no operator segment the value means EQ: filter[author]=Herbert gives author
                // → {EQ=Herbert}, while filter[title][like]=dune looks up "like" and gives LIKE.
                FilterOperator operator = matcher.group(2) == null ? FilterOperator.EQ : operator(matcher.group(2));
                // One EnumMap per field: a second parameter with the same field and operator
                // overwrites the first, and only the first value of a repeated parameter is kept.
                filters.computeIfAbsent(matcher.group(1), field -> new EnumMap<>(FilterOperator.class))
                        .put(operator, requestParameter.getValue()[0]);
            }
        }
        return new FilterParameters(filters);
    }

    // Spring MVC answers ServletRequestBindingException with 400 Bad Request.
    private static FilterOperator operator(String name) throws ServletRequestBindingException {
        // A case-insensitive linear scan over the constants; a name that matches none ends the
        // request with an error.
        return Arrays.stream(FilterOperator.values())
                .filter(operator -> operator.name().equalsIgnoreCase(name))
                .findFirst()
                .orElseThrow(() -> new ServletRequestBindingException("Unknown filter operator: " + name));
    }

}
