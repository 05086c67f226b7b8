// Stand-in for the B4X library module b4xcollections: a type only, nothing calls into it.
package akf.RadioTitel;

public class b4xcollections {
}
