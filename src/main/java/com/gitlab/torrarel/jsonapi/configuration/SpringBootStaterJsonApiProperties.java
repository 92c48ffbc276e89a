/*
 * Holds four lists of option names bound from the spring.json-api configuration prefix, with
 * separate enable and disable lists for serialization and deserialization. Because unknown fields
 * are not ignored, a misspelled key under that prefix fails binding at startup instead of being
 * silently dropped.
 */
package com.gitlab.torrarel.jsonapi.configuration;

import java.util.Collections;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix="spring.json-api", ignoreUnknownFields=false)
public class SpringBootStaterJsonApiProperties {

    /**
     * Each list defaults to an immutable empty list, so an unset property yields no options, and
     * adding to a default through its getter throws UnsupportedOperationException.
     */
    private List<String> disableDeserializationOptions = Collections.emptyList();
    private List<String> enableDeserializationOptions = Collections.emptyList();
    private List<String> disableSerializationOptions = Collections.emptyList();
    private List<String> enableSerializationOptions = Collections.emptyList();

    public List<String> getDisableDeserializationOptions() {
        return disableDeserializationOptions;
    }

    public List<String> getEnableDeserializationOptions() {
        return enableDeserializationOptions;
    }

    public List<String> getDisableSerializationOptions() {
        return disableSerializationOptions;
    }

    public List<String> getEnableSerializationOptions() {
        return enableSerializationOptions;
    }

    /**
     * Each setter replaces the whole list reference rather than merging into the current list.
     */
    public void setDisableDeserializationOptions(List<String> disableDeserializationOptions) {
        this.disableDeserializationOptions = disableDeserializationOptions;
    }

    public void setEnableDeserializationOptions(List<String> enableDeserializationOptions) {
        this.enableDeserializationOptions = enableDeserializationOptions;
    }

    public void setDisableSerializationOptions(List<String> disableSerializationOptions) {
        this.disableSerializationOptions = disableSerializationOptions;
    }

    public void setEnableSerializationOptions(List<String> enableSerializationOptions) {
        this.enableSerializationOptions = enableSerializationOptions;
    }

}
