package com.calrodex.library.permissions.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method called once every requested permission is granted. It takes no arguments.
 * requestCode links the method to the request made with the same code.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WZPPermissionSuccess {
    int requestCode();
}
