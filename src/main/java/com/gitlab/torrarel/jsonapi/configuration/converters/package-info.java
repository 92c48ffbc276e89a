/**
 * Makes every type in this package non-null by default for null analysis.
 */
@NonNullByDefault
package com.gitlab.torrarel.jsonapi.configuration.converters;

import org.eclipse.jdt.annotation.NonNullByDefault;
