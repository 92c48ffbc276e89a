/**
 * Makes this package's exception types non-null by default for analysis.
 */
@NonNullByDefault
package com.gitlab.torrarel.jsonapi.exceptions;

import org.eclipse.jdt.annotation.NonNullByDefault;
