// Stand-in for the B4X library module dateutils: a type only, nothing calls into it.
package b4a.example;

public class dateutils {
}
