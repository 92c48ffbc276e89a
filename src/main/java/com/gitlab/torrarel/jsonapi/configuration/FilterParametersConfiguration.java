/*
 * Registers one extra Spring MVC argument resolver, from the parameters package, so that
 * controller method arguments can be resolved by it.
 */
package com.gitlab.torrarel.jsonapi.configuration;

import com.gitlab.torrarel.jsonapi.configuration.parameters.RequestParamFilterParametersMethodArgumentResolver;

import java.util.List;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Bean-method proxying is off because the class declares no bean methods, only the MVC callback.
 */
@Configuration(proxyBeanMethods = false)
public class FilterParametersConfiguration implements WebMvcConfigurer {

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        argumentResolvers.add(new RequestParamFilterParametersMethodArgumentResolver());
    }

}
