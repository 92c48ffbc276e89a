/*
 * Contract for turning one source value of type S into an Error.
 */
package com.gitlab.torrarel.jsonapi.configuration.converters;

import com.github.jasminb.jsonapi.models.errors.Error;

public interface ErrorConverter<S> {

    Error convert(S source);

}
