/*
 * Declares an empty public class with no fields or methods.
 */
package akf.RadioTitel;

public class akffiles {
}
