package com.gitlab.torrarel.jsonapi.configuration;

import com.gitlab.torrarel.jsonapi.configuration.converters.ConstraintViolationConverter;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * The starter's entry point, listed in META-INF/spring.factories.
 */
@Configuration(proxyBeanMethods = false)
@EnableConfigurationProperties(SpringBootStaterJsonApiProperties.class)
@Import({ FilterParametersConfiguration.class, ConstraintViolationConverter.class })
public class SpringBootStaterJsonApiAutoConfiguration {

}
