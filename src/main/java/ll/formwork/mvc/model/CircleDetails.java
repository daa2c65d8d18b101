/*
 * Serializable model type with no fields or methods declared.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;

public class CircleDetails implements Serializable {
}
