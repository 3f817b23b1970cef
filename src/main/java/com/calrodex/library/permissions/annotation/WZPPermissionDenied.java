package com.calrodex.library.permissions.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method called when a requested permission is refused for good ("don't ask again"). It takes one {@link com.calrodex.library.permissions.bean.WZPDeniedBean}.
 * requestCode links the method to the request made with the same code.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WZPPermissionDenied {
    int requestCode();
}
