// Stand-in for the B4X library module xuiviewsutils: a type only, nothing calls into it.
package akf.RadioTitel;

public class xuiviewsutils {
}
