/*
 * Runtime-retained annotation exposing one generateAdapter flag to reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterAnnotation {
    boolean generateAdapter();
}
