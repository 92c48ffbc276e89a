/*
 * Builds the application's single ResourceConverter from the starter's bound properties, and
 * imports the filter-parameter and constraint-violation configurations beside it. The four option
 * lists are applied in a fixed order to one fresh converter: serialization enables, serialization
 * disables, deserialization enables, then deserialization disables.
 */
package com.gitlab.torrarel.jsonapi.configuration;

import com.github.jasminb.jsonapi.DeserializationFeature;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.github.jasminb.jsonapi.SerializationFeature;
import com.gitlab.torrarel.jsonapi.configuration.converters.ConstraintViolationConverter;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * The starter's entry point, listed in META-INF/spring.factories.
 */
@Configuration(proxyBeanMethods = false)
@EnableConfigurationProperties(SpringBootStaterJsonApiProperties.class)
@Import({ FilterParametersConfiguration.class, ConstraintViolationConverter.class })
public class SpringBootStaterJsonApiAutoConfiguration {

    // An unknown option name fails startup through the enum's valueOf.
    @Bean
    public ResourceConverter resourceConverter(SpringBootStaterJsonApiProperties properties) {
        ResourceConverter converter = new ResourceConverter();
        properties.getEnableSerializationOptions()
                .forEach(option -> converter.enableSerializationOption(SerializationFeature.valueOf(option)));
        // Disables run after enables, so a name listed under both ends up disabled.
        properties.getDisableSerializationOptions()
                .forEach(option -> converter.disableSerializationOption(SerializationFeature.valueOf(option)));
        properties.getEnableDeserializationOptions()
                .forEach(option -> converter.enableDeserializationOption(DeserializationFeature.valueOf(option)));
        // The same rule holds here: a deserialization option named in both lists is disabled last
        // and stays off.
        properties.getDisableDeserializationOptions()
                .forEach(option -> converter.disableDeserializationOption(DeserializationFeature.valueOf(option)));
        return converter;
    }

}
