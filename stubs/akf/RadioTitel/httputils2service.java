// Stand-in for the B4X library module httputils2service: a type only, nothing calls into it.
package akf.RadioTitel;

public class httputils2service {
}
