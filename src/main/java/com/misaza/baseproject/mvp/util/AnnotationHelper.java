/*
 * Declares an empty helper class that has no members or behavior yet.
 */
package com.misaza.baseproject.mvp.util;

public class AnnotationHelper {

}
