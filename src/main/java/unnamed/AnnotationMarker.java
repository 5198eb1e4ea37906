/*
 * Empty annotation with default class retention, unseen by runtime reflection.
 */
package unnamed;

public @interface AnnotationMarker {
}
