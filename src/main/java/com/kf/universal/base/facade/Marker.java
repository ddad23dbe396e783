/*
 * Marker annotation for types, with no members, kept only in source and dropped when compiled.
 */
package com.kf.universal.base.facade;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE})
public @interface Marker {

}
