/*
 * Turns one bean-validation constraint violation into a JSON:API error with status 422 and the
 * violation message as title. When the property path has nodes, it also adds a source pointer
 * built from the last node under data/attributes.
 */
package com.gitlab.torrarel.jsonapi.configuration.converters;

import com.github.jasminb.jsonapi.models.errors.Error;
import com.github.jasminb.jsonapi.models.errors.Source;

import java.util.stream.StreamSupport;

import javax.validation.ConstraintViolation;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

@Component
public class ConstraintViolationConverter implements ErrorConverter<ConstraintViolation<?>> {

    @Override
    public Error convert(ConstraintViolation<?> source) {

        Error error = new Error();
        error.setStatus(String.valueOf(HttpStatus.UNPROCESSABLE_ENTITY.value()));
        error.setTitle(source.getMessage());
        // The reduce keeps only the last path node. For example, path address.street gives pointer
        // data/attributes/street, and an empty path leaves source unset.
        StreamSupport
                .stream(source.getPropertyPath().spliterator(), false)
                .reduce((first, second) -> second)
                .ifPresent(lastNode -> {
                    error.setSource(new Source());
                    String pointer = String.join("/", "data", "attributes", lastNode.getName());
                    error.getSource().setPointer(pointer);
                });
        return error;
    }

}
